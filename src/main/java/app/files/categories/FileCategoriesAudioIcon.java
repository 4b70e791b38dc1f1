/*
 * Returns the icon named "Filled.MusicNote". On the first call it is built from one path on a 24
 * by 24 canvas and stored in the static field t_2.b_3. Nothing in this class resets that field, so
 * later calls hand back the stored object.
 */
package app.files.categories;

import n1.p0;
import n1.q_2;

import app.ui.util.t_2;

import t1.e_2;
import t1.f_2;
import t1.h0_2;

// The Filled.MusicNote path data that FileCategories built through minified vector names, kept verbatim
// apart (left pending); FileCategories uses the real icon from material-icons-extended.
abstract class FileCategoriesAudioIcon {
    /**
     * The method is package-private and static, so code in app.files.categories calls it through
     * the class name; the class is abstract and never instantiated here.
     */
    static f_2 audioIcon() {
        // The audio icon is cached in t_2.b_3; it is built only while that field is null, and
        // later reads reuse the stored instance.
        f_2 audioIcon = t_2.b_3;
        if (audioIcon == null) {
            // All path coordinates below lie inside a 24 by 24 box, matching the four 24.0f sizes
            // given here.
            e_2 builder = new e_2(
                    "Filled.MusicNote",
                    24.0f,
                    24.0f,
                    24.0f,
                    24.0f,
                    0L,
                    0,
                    false,
                    96
            );
            int vectorDefault = h0_2.a;
            long value = q_2.b;
            // brush is made from q_2.b alone and is the only paint passed to e_2.a with the path.
            p0 brush = new p0(value);
            com.android.billingclient.api.t_2 builderPath = new com.android.billingclient.api.t_2(4);
            // The path starts at (12, 3); the calls must stay in this order, since reordering them
            // changes the outline.
            builderPath.o(12.0f, 3.0f);
            builderPath.t(10.55f);
            builderPath.i(-0.59f, -0.34f, -1.27f, -0.55f, -2.0f, -0.55f);
            builderPath.i(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
            builderPath.q(1.79f, 4.0f, 4.0f, 4.0f);
            builderPath.q(4.0f, -1.79f, 4.0f, -4.0f);
            builderPath.s(7.0f);
            builderPath.l(4.0f);
            builderPath.s(3.0f);
            builderPath.l(-6.0f);
            builderPath.g();
            // The finished path is added before builder.b() builds the icon, so the icon includes
            // it.
            e_2.a(builder, builderPath.a_4, brush, 1.0f, 2, 1.0f);
            audioIcon = builder.b();
            t_2.b_3 = audioIcon;
        }
        return audioIcon;
    }
}
