package app.breach.ui;

/** Cached composables for the email field. */
public abstract class EmailComposableCache {

	/**
	 * Each wrapper is created once at class load around a shared instance.
	 */
	public final static b1.d_2 enterEmailContent = new b1.d_2(1998099973, EmailFieldComposables.enterEmail, false);

	public final static b1.d_2 deleteEmailContent = new b1.d_2(169155554, EmailFieldComposables.deleteEmail, false);
}
