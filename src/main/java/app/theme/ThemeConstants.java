package app.theme;

public abstract class ThemeConstants {

    public static final b1.d_2 themeState;

    static {
        NotificationCard content = NotificationCard.INSTANCE;
        // Built once when the class loads and shared by every reader.
        themeState = new b1.d_2(670143735, content, false);
    }
}
