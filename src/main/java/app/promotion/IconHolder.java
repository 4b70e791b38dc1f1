package app.promotion;

public abstract class IconHolder {

	/**
	 * Created once at class load and shared by every use of the icon.
	 */
	public final static b1.d_2 iconContent = new b1.d_2(589085864, IconComposable.INSTANCE, false);
}
