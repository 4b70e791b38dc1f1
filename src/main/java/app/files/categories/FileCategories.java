package app.files.categories;

import app.util2.g6_2;

import com.facebook.appevents.h_2;
import com.facebook.appevents.j_2;

import ea.i_2;

import ee.evralor.security.R;

import app.ui.util.t_2;

import n1.p0;
import n1.q_2;

import no.m_2;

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
        m_2 images = new m_2(
                Integer.valueOf(R.string.category_images),
                j_2.r()
        );
        m_2 categoryImages = new m_2("images", images);
        m_2 videos = new m_2(
                Integer.valueOf(R.string.category_videos),
                i_2.A()
        );
        m_2 categoryVideos = new m_2("videos", videos);
        m_2 apks = new m_2(
                Integer.valueOf(R.string.category_apks),
                h_2.j()
        );
        m_2 categoryApks = new m_2("apks", apks);
        m_2 archives = new m_2(
                Integer.valueOf(R.string.category_archives),
                j_2.o()
        );
        m_2 categoryArchives = new m_2("archives", archives);
        m_2 documents = new m_2(
                Integer.valueOf(R.string.category_documents),
                a_2.p()
        );
        m_2 categoryDocuments = new m_2("documents", documents);
        m_2 other = new m_2(
                Integer.valueOf(R.string.category_other),
                g6_2.o()
        );
        m_2 categoryOther = new m_2("other", other);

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
        m_2 audio = new m_2(
                Integer.valueOf(R.string.category_audio),
                audioIcon
        );
        m_2 categoryAudio = new m_2("audio", audio);

        // The array length must match the seven entries; a new category needs a larger array and
        // its own index.
        m_2[] categoryArray = new m_2[7];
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
