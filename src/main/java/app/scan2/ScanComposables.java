/*
 * Holds two shared ComposableLambdaImpl objects. Each wraps a singleton lambda, ListItemContent or
 * WarningBanner, under a fixed integer key with false as the second argument.
 */
package app.scan2;

public abstract class ScanComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl headerContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1618909851, false, ListItemContent.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl warningContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(379682219, false, WarningBanner.INSTANCE);
}
