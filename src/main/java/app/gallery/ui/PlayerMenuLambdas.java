package app.gallery.ui;

/**
 * These are five shared instances created once at class load: the confirm and cancel buttons in
 * lambdaA and lambdaB, then the delete-image, delete and close texts in lambdaC to lambdaE.
 */
public abstract class PlayerMenuLambdas {
    public static final b1.d_2 lambdaA;
    public static final b1.d_2 lambdaB;
    public static final b1.d_2 lambdaC;
    public static final b1.d_2 lambdaD;
    public static final b1.d_2 lambdaE;

    static {
        b1.d_2 confirm = new b1.d_2(116873967, DialogButtonContent.confirmButton, false);
        lambdaA = confirm;
        b1.d_2 cancel = new b1.d_2(589213613, DialogButtonContent.cancelButton, false);
        lambdaB = cancel;
        DialogTextComposables deleteImage = DialogTextComposables.DELETE_IMAGE;
        b1.d_2 deleteImageLambda = new b1.d_2(251524699, deleteImage, false);
        lambdaC = deleteImageLambda;
        DialogTextComposables deleteButton = DialogTextComposables.DELETE_BUTTON;
        b1.d_2 deleteButtonLambda = new b1.d_2(2092870463, deleteButton, false);
        lambdaD = deleteButtonLambda;
        DialogTextComposables closeButton = DialogTextComposables.CLOSE_BUTTON;
        b1.d_2 closeButtonLambda = new b1.d_2(-824789519, closeButton, false);
        lambdaE = closeButtonLambda;
    }
}
