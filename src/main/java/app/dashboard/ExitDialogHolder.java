package app.dashboard;

public abstract class ExitDialogHolder {
    /**
     * One shared instance around CardContent.instance, created when the class initialises.
     */
    public static final b1.d_2 ExitDialogContent = new b1.d_2(-1801329145, CardContent.instance, false);
}
