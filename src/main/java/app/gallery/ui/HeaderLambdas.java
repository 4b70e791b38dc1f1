/*
 * Holds three ComposableLambdaImpl instances that are built once in the static initializer. They
 * wrap DialogButtonContent.okTextButton, DialogTextComposables.ERROR_OCCURRED and
 * DialogTextComposables.CHECK_PERMISSIONS, each with its own fixed numeric key and false as the
 * second argument.
 */
package app.gallery.ui;

public abstract class HeaderLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl headerLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl bodyLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl footerLambda;

    static {
        // Because these are static finals, every reader gets the same lambda objects; none are
        // rebuilt per use.
        androidx.compose.runtime.internal.ComposableLambdaImpl header = new androidx.compose.runtime.internal.ComposableLambdaImpl(2005854972, false, DialogButtonContent.okTextButton);
        headerLambda = header;
        DialogTextComposables errorOccurred = DialogTextComposables.ERROR_OCCURRED;
        androidx.compose.runtime.internal.ComposableLambdaImpl body = new androidx.compose.runtime.internal.ComposableLambdaImpl(323136213, false, errorOccurred);
        bodyLambda = body;
        DialogTextComposables checkPermissions = DialogTextComposables.CHECK_PERMISSIONS;
        androidx.compose.runtime.internal.ComposableLambdaImpl footer = new androidx.compose.runtime.internal.ComposableLambdaImpl(1661899636, false, checkPermissions);
        footerLambda = footer;
    }
}
