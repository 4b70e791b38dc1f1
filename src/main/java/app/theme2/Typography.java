/*
 * Builds one typography object at class load from four font resources. Each font comes from c_2.F
 * given a resource id and a weight, and the four are gathered in order into a q_2 family. Fifteen
 * z0_2 styles share that family and use ColorTokens.colorOutline as their color. Loading this
 * class also initializes ColorTokens through that read.
 */
package app.theme2;

import ee.evralor.security.R;

import app.drarodor.c_2;

import app.collections.readonly.m_2;

import q2.z0_2;

import r0.v7_2;

import u2.f0_2;
import u2.l;
import u2.q_2;
import u2.y_2;

public abstract class Typography {
    public static final v7_2 typography;

    static {
        // sans is the only font given a null weight; the other three get the y_2 values stored in
        // bold, semiBold and medium, and the styles below reuse those same values.
        f0_2 sans = c_2.F(R.font.noto_sans_regular, null, 14);
        y_2 bold = y_2.h;

        f0_2 boldSans = c_2.F(R.font.noto_sans_bold, bold, 12);
        y_2 semiBold = y_2.g;

        f0_2 semiBoldSans = c_2.F(R.font.noto_sans_semibold, semiBold, 12);
        y_2 medium = y_2.f;

        f0_2 mediumSans = c_2.F(R.font.noto_sans_medium, medium, 12);

        l[] array = new l[]{sans, boldSans, semiBoldSans, mediumSans};
        q_2 fontFamily = new q_2(m_2.A(array));

        long textColor = ColorTokens.colorOutline;

        // Each style gets two a.a_2.z values, the second 4 to 8 above the first: 28 and 36 here,
        // 12 and 20 for semiBold12, but 12 and 16 for medium12.
        z0_2 bold28 = new z0_2(textColor, a.a_2.z(28), bold, fontFamily, 0L, 0, a.a_2.z(36), 16646104);
        z0_2 bold20 = new z0_2(textColor, a.a_2.z(20), bold, fontFamily, 0L, 0, a.a_2.z(28), 16646104);
        z0_2 bold16 = new z0_2(textColor, a.a_2.z(16), bold, fontFamily, 0L, 0, a.a_2.z(24), 16646104);
        z0_2 semiBold14 = new z0_2(textColor, a.a_2.z(14), semiBold, fontFamily, 0L, 0, a.a_2.z(20), 16646104);
        z0_2 semiBold12 = new z0_2(textColor, a.a_2.z(12), semiBold, fontFamily, 0L, 0, a.a_2.z(20), 16646104);
        z0_2 semiBold11 = new z0_2(textColor, a.a_2.z(11), semiBold, fontFamily, 0L, 0, a.a_2.z(16), 16646104);
        z0_2 medium16 = new z0_2(textColor, a.a_2.z(16), medium, fontFamily, 0L, 0, a.a_2.z(24), 16646104);
        z0_2 medium14 = new z0_2(textColor, a.a_2.z(14), medium, fontFamily, 0L, 0, a.a_2.z(20), 16646104);
        z0_2 medium12 = new z0_2(textColor, a.a_2.z(12), medium, fontFamily, 0L, 0, a.a_2.z(16), 16646104);
        z0_2 semiBold16 = new z0_2(textColor, a.a_2.z(16), semiBold, fontFamily, 0L, 0, a.a_2.z(24), 16646104);
        // medium14Alt, medium12Alt and bold28Alt repeat the arguments of medium14, medium12 and
        // bold28 but are separate objects, so changing one leaves the other's slot as it was.
        z0_2 medium14Alt = new z0_2(textColor, a.a_2.z(14), medium, fontFamily, 0L, 0, a.a_2.z(20), 16646104);
        z0_2 medium12Alt = new z0_2(textColor, a.a_2.z(12), medium, fontFamily, 0L, 0, a.a_2.z(16), 16646104);

        z0_2 bold32 = new z0_2(textColor, a.a_2.z(32), bold, fontFamily, 0L, 0, a.a_2.z(40), 16646104);
        z0_2 bold28Alt = new z0_2(textColor, a.a_2.z(28), bold, fontFamily, 0L, 0, a.a_2.z(36), 16646104);
        z0_2 bold24 = new z0_2(textColor, a.a_2.z(24), bold, fontFamily, 0L, 0, a.a_2.z(32), 16646104);

        // v7_2 takes the styles by position, in an order that differs from the order they were
        // created. Moving an argument changes which slot it fills: bold32, bold28Alt and bold24
        // sit fourth to sixth, ahead of semiBold14.
        typography = new v7_2(
                bold28, 
                bold20, 
                bold16, 
                bold32, 
                bold28Alt, 
                bold24,
                semiBold14, 
                semiBold12, 
                semiBold11, 
                medium16, 
                medium14,
                medium12, 
                semiBold16, 
                medium14Alt, 
                medium12Alt
        );
    }
}
