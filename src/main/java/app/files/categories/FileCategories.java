package app.files.categories;

import app.util2.g6_2;

import com.facebook.appevents.h_2;
import com.facebook.appevents.j_2;

import ea.i_2;

import ee.evralor.security.R;

import app.ui.util.t_2;

import n1.p0;
import n1.q_2;

import kotlin.Pair;

import app.collections.readonly.c0_2;

import t1.e_2;
import t1.f_2;
import t1.h0_2;

import app.ui.a_2;

// Each category name paired with its title string and icon.
public abstract class FileCategories {
    /**
     * Built once from seven pairs of a category name and a (title resource, icon) pair, in the
     * array order set below.
     */
    public static final java.util.Map<String, kotlin.Pair<Integer, androidx.compose.ui.graphics.vector.ImageVector>> categories;

    static {
        Pair images = new Pair(
                Integer.valueOf(R.string.category_images),
                j_2.r()
        );
        Pair categoryImages = new Pair("images", images);
        Pair videos = new Pair(
                Integer.valueOf(R.string.category_videos),
                i_2.A()
        );
        Pair categoryVideos = new Pair("videos", videos);
        Pair apks = new Pair(
                Integer.valueOf(R.string.category_apks),
                h_2.j()
        );
        Pair categoryApks = new Pair("apks", apks);
        Pair archives = new Pair(
                Integer.valueOf(R.string.category_archives),
                j_2.o()
        );
        Pair categoryArchives = new Pair("archives", archives);
        Pair documents = new Pair(
                Integer.valueOf(R.string.category_documents),
                a_2.p()
        );
        Pair categoryDocuments = new Pair("documents", documents);
        Pair other = new Pair(
                Integer.valueOf(R.string.category_other),
                g6_2.o()
        );
        Pair categoryOther = new Pair("other", other);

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
        Pair audio = new Pair(
                Integer.valueOf(R.string.category_audio),
                audioIcon
        );
        Pair categoryAudio = new Pair("audio", audio);

        // The array length must match the seven entries; a new category needs a larger array and
        // its own index.
        Pair[] categoryArray = new Pair[7];
        categoryArray[0] = categoryImages;
        categoryArray[1] = categoryVideos;
        categoryArray[2] = categoryApks;
        categoryArray[3] = categoryArchives;
        categoryArray[4] = categoryDocuments;
        categoryArray[5] = categoryOther;
        categoryArray[6] = categoryAudio;

        // Later code sees categories in this order, with images first and audio last.
        categories = c0_2.u(categoryArray);
    }
}
