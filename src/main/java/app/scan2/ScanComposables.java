package app.scan2;

public abstract class ScanComposables {
    public static final b1.d_2 headerContent = new b1.d_2(1618909851, ListItemContent.INSTANCE, false);
    public static final b1.d_2 warningContent = new b1.d_2(379682219, WarningBanner.INSTANCE, false);
}
