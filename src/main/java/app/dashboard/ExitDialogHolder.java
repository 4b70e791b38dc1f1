/*
 * Holds ExitDialogContent, a composable lambda with a fixed key and tracked set to false that
 * wraps the content from CardContent.INSTANCE.
 */
package app.dashboard;

public abstract class ExitDialogHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl ExitDialogContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1801329145, false, CardContent.INSTANCE.getContent());
}
