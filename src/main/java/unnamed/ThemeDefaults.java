package unnamed;

public abstract class ThemeDefaults {
    /**
     * Created once when the class loads and shared by every reader of defaultStyle.
     */
    public static final b1.d_2 defaultStyle = new b1.d_2(1593805550, TryButtonContent.INSTANCE, false);
}
