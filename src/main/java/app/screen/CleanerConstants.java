/*
 * Holds one composable lambda, built once in the static initializer from
 * CleanerResultsComposableSingletons.INSTANCE under a fixed key with tracking off.
 */
package app.screen;

public abstract class CleanerConstants {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl cleanerState;

    static {
        CleanerResultsComposableSingletons content = CleanerResultsComposableSingletons.INSTANCE;
        cleanerState = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1439745310, false, content);
    }
}
