/*
 * Draws the app launcher icon as a composable singleton, with the localized app_icon string as its
 * content description. The modifier is built by two foundation layout calls from o_2.a with 120
 * and 10 as arguments. Drawing is skipped, and N() called, when the low two bits of $changed are 2
 * and x() returns true.
 */
package app.promotion;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s_2;

import kotlin.jvm.functions.Function2;

import ee.evralor.security.R;

import androidx.compose.ui.Modifier;

import no.d0_2;

import zh.u_2;

public final class IconComposable implements Function2 {

	public static final IconComposable INSTANCE = new IconComposable();

	@Override
	public final Object invoke(Object compose, Object $changed) {
		var composer = (Composer)compose;
		if ((((Number)$changed).intValue() & 3) != 2 || !((s_2)composer).x()) {
			var icon = u_2.M(R.drawable.ic_launcher, composer);
			String iconDescription = a.a_2.P(R.string.app_icon, composer);
			var heightPadding = androidx.compose.foundation.layout.a_2.k(
					androidx.compose.foundation.layout.c_2.i(o_2.a, 120), 0.0f, 0.0f, 10, 0.0f, 11);
			o0.d_2.b(icon, iconDescription, heightPadding, null, null, 0.0f, null, composer, 384, 120);
		} else {
			((s_2)composer).N();
		}
		return d0_2.a;
	}
}
