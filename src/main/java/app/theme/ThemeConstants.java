/*
 * Builds one composable lambda at class load from NotificationCardContent's content, under a fixed
 * key with tracking off.
 */
package app.theme;

public abstract class ThemeConstants {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl themeState;

    static {
        Object content = unnamed.NotificationCardContent.INSTANCE.getContent();
        themeState = new androidx.compose.runtime.internal.ComposableLambdaImpl(670143735, false, content);
    }
}
