/*
 * Holds one shared ComposableLambdaImpl wrapping the IconComposable singleton, created once at
 * class load.
 */
package app.promotion;

public abstract class IconHolder {

	public final static androidx.compose.runtime.internal.ComposableLambdaImpl iconContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(589085864, false, IconComposable.INSTANCE);
}
