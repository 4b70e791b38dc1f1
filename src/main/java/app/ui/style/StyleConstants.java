/*
 * Builds two composable lambdas once at class load, each under its own fixed key with tracking
 * off: defaultStyle wraps the close button content and accentStyle wraps
 * TermsTextContent.INSTANCE.
 */
package app.ui.style;

public abstract class StyleConstants {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl defaultStyle;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl accentStyle;

    static {
        Object closeContent = CloseButtonContentKt.getCloseButtonContent();
        defaultStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(800382949, false, closeContent);
        TermsTextContent termsContent = TermsTextContent.INSTANCE;
        accentStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1201630538, false, termsContent);
    }
}
