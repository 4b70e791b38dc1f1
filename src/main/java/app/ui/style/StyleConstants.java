package app.ui.style;

public abstract class StyleConstants {

    public static final b1.d_2 defaultStyle;

    public static final b1.d_2 accentStyle;

    static {
        CloseButtonContent closeContent = CloseButtonContent.INSTANCE;
        defaultStyle = new b1.d_2(800382949, closeContent, false);
        TermsTextContent termsContent = TermsTextContent.INSTANCE;
        accentStyle = new b1.d_2(1201630538, termsContent, false);
    }
}
