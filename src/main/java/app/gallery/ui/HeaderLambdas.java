package app.gallery.ui;

/**
 * Each of the three fields is assigned once in the static block, so all three exist as soon as the
 * class loads.
 */
public abstract class HeaderLambdas {
    public static final b1.d_2 headerLambda;
    public static final b1.d_2 bodyLambda;
    public static final b1.d_2 footerLambda;

    static {
        b1.d_2 header = new b1.d_2(2005854972, DialogButtonContent.okTextButton, false);
        headerLambda = header;
        DialogTextComposables errorOccurred = DialogTextComposables.ERROR_OCCURRED;
        b1.d_2 body = new b1.d_2(323136213, errorOccurred, false);
        bodyLambda = body;
        DialogTextComposables checkPermissions = DialogTextComposables.CHECK_PERMISSIONS;
        b1.d_2 footer = new b1.d_2(1661899636, checkPermissions, false);
        footerLambda = footer;
    }
}
