/*
 * Five shared ComposableLambdaImpl instances built once in the static initializer. lambdaA and
 * lambdaB wrap DialogButtonContent.confirmButton and cancelButton. lambdaC, lambdaD and lambdaE
 * wrap DialogTextComposables.DELETE_IMAGE, DELETE_BUTTON and CLOSE_BUTTON. Each gets its own fixed
 * numeric key and false as the second argument, and every reference to the fields reuses these
 * same objects.
 */
package app.gallery.ui;

public abstract class PlayerMenuLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaA;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaB;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaC;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaD;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaE;

    static {
        // Reading the static fields of DialogButtonContent and DialogTextComposables here
        // initializes those classes first if that has not happened yet, so their content objects
        // exist before being wrapped.
        androidx.compose.runtime.internal.ComposableLambdaImpl confirm = new androidx.compose.runtime.internal.ComposableLambdaImpl(116873967, false, DialogButtonContent.confirmButton);
        lambdaA = confirm;
        androidx.compose.runtime.internal.ComposableLambdaImpl cancel = new androidx.compose.runtime.internal.ComposableLambdaImpl(589213613, false, DialogButtonContent.cancelButton);
        lambdaB = cancel;
        DialogTextComposables deleteImage = DialogTextComposables.DELETE_IMAGE;
        androidx.compose.runtime.internal.ComposableLambdaImpl deleteImageLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(251524699, false, deleteImage);
        lambdaC = deleteImageLambda;
        DialogTextComposables deleteButton = DialogTextComposables.DELETE_BUTTON;
        androidx.compose.runtime.internal.ComposableLambdaImpl deleteButtonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(2092870463, false, deleteButton);
        lambdaD = deleteButtonLambda;
        DialogTextComposables closeButton = DialogTextComposables.CLOSE_BUTTON;
        androidx.compose.runtime.internal.ComposableLambdaImpl closeButtonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-824789519, false, closeButton);
        lambdaE = closeButtonLambda;
    }
}
