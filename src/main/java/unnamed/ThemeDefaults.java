/*
 * Holds one shared composable lambda, built once when the class loads, that wraps
 * TryButtonContent.INSTANCE under a fixed key with tracking off.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl defaultStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1593805550, false, TryButtonContent.INSTANCE);
}
