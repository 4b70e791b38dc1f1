/*
 * Draws one of two fixed pieces of email-field UI, chosen by kind. Kind 0 passes the localized
 * enter_your_email string to b7_2.b. Any other kind passes ma.f_2.x() and the localized
 * delete_email string to c2_2.b. Both branches return d0_2.a.
 */
package app.breach.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s_2;

import kotlin.jvm.functions.Function2;

import ee.evralor.security.R;

import no.d0_2;

import r0.b7_2;
import r0.c2_2;

/** Cached composables for the email field. */
public final class EmailFieldComposables implements Function2 {

	/**
	 * Kind 0, used for the enter-email content.
	 */
	public static final EmailFieldComposables enterEmail = new EmailFieldComposables(0);
	/**
	 * Kind 1, which reaches the default branch.
	 */
	public static final EmailFieldComposables deleteEmail = new EmailFieldComposables(1);

	public final int kind;

	public EmailFieldComposables(int kind) {this.kind = kind;}

	@Override
	public final Object invoke(Object compose, Object $changed) {
		switch (kind) {
			case 0:
				var varCompose = (Composer)compose;
				// The body is skipped, and N() called instead, only when the low two bits of
				// $changed are 2 and x() returns true; $changed 6 gives 6&3=2 and may skip, while
				// $changed 1 gives 1&3=1 and always draws.
				if ((((Number)$changed).intValue() & 3) != 2 || !((s_2)varCompose).x()) {
					b7_2.b(a.a_2.P(R.string.enter_your_email, varCompose),
							null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
							null, varCompose, 0, 0, 131070);
				} else {
					((s_2)varCompose).N();
				}
				break;

			// Every kind other than 0 lands here, not only kind 1.
			default:
				var composer = (Composer)compose;
				if ((((Number)$changed).intValue() & 3) != 2 || !((s_2)composer).x()) {
					c2_2.b(ma.f_2.x(),
							a.a_2.P(R.string.delete_email, composer),
							null, 0L, composer, 0, 12);
				} else {
					((s_2)composer).N();
				}
		}
		return d0_2.a;
	}
}
