package app.theme;

public abstract class ThemeConstants {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl themeState;

    static {
        NotificationCard content = NotificationCard.INSTANCE;
        // Built once when the class loads and shared by every reader.
        themeState = new androidx.compose.runtime.internal.ComposableLambdaImpl(670143735, false, content);
    }
}
