/*
 * Supplies vector icons for the app, with a file-type lookup that picks one of them. Each getter
 * follows the same steps. It returns its cached value if that is non-null. Otherwise it creates a
 * t1.e_2 builder with the icon's name and a fill from p0(q_2.b), assembles the path data, passes
 * them to t1.e_2.a, calls builder.b() and stores the result. Only expandLess keeps its cache in
 * this object; the private getters write static fields of other classes, so state is shared with
 * those classes. fileTypeIcon mixes these lazily built icons with icons returned by static calls
 * elsewhere.
 */
package app.helpers

import java.util.Locale
import n1.p0
import n1.q_2
import t1.f_2

// Material icon copies (Filled.ExpandLess, PictureAsPdf, AutoMirrored TextSnippet, TableChart, Slideshow) and the file-type icon pick built on them, written through minified vector names, moved verbatim out of AppUtils' companion so its other helpers can compile; the real icons are in material-icons-extended, and no compiling caller names these.
object AppUtilsIcons {
        /**
         * Public cache for expandLess. It is written only after a build finishes, and any code may
         * read it or set it to null; a null value makes the next expandLess access build a new
         * instance.
         */
        @JvmField
        var expandLessIcon: f_2? = null

        @JvmStatic
        val expandLess: f_2
            get() {
                // Built once and cached in expandLessIcon, the same way as carretRight.
                val cached = expandLessIcon
                if (cached != null) {
                    return cached
                }
                // Every builder in this file gets the same argument list apart from the name
                // string and, for textSnippetIcon, the eighth argument.
                val builder = t1.e_2("Filled.ExpandLess", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = p0(q_2.b)
                // Unlike the other getters, this one passes a plain ArrayList of node objects to
                // t1.e_2.a instead of building a t_2 path object and passing its a_4 field.
                val nodes = arrayListOf(
                    t1.n_2(12.0f, 8.0f),
                    t1.u_2(-6.0f, 6.0f),
                    t1.u_2(1.41f, 1.41f),
                    t1.m_2(12.0f, 10.83f),
                    t1.u_2(4.59f, 4.58f),
                    t1.m_2(18.0f, 14.0f),
                    t1.j_2.c,
                )
                // If anything from here to builder.b() throws, expandLessIcon stays null, so a
                // later access tries the whole build again rather than returning a partial result.
                t1.e_2.a(builder, nodes, fill, 1.0f, 2, 1.0f)
                val icon = builder.b()
                // Storing the icon before returning makes every later access take the early return
                // above.
                expandLessIcon = icon
                return icon
            }

        /**
         * Matching is exact after lowercasing. A leading dot, surrounding spaces or a whole file
         * name such as "report.pdf" do not match any branch and fall to else.
         */
        @JvmStatic
        fun fileTypeIcon(fileType: String): f_2 {
            // Locale.ROOT gives the same result on every device. Under a Turkish default locale,
            // "ZIP" would lowercase with a dotless i and miss the "zip" branch.
            val type = fileType.lowercase(Locale.ROOT)
            // "image" and "video" are category words rather than extensions. An unknown or empty
            // type gets the same zd.a_2.p() result as "doc" and "docx".
            return when (type) {
                "apk" -> com.facebook.appevents.h_2.j()
                "doc", "docx" -> zd.a_2.p()
                "pdf" -> pictureAsPdfIcon
                "ppt", "pptx" -> slideshowIcon
                "rar", "zip" -> com.facebook.appevents.j_2.o()
                "txt" -> textSnippetIcon
                "xls", "xlsx" -> tableIcon
                "image" -> com.facebook.appevents.j_2.r()
                "video" -> ea.i_2.A()
                else -> zd.a_2.p()
            }
        }

        /**
         * Reached only through fileTypeIcon("pdf"), so the build cost is paid on the first PDF
         * lookup rather than when the object loads.
         */
        private val pictureAsPdfIcon: f_2
            get() {
                // Built once and cached in oq.k_2.g; setting that field to null forces a rebuild.
                val cached = oq.k_2.g
                if (cached != null) {
                    return cached
                }
                val builder = t1.e_2("Filled.PictureAsPdf", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = p0(q_2.b)
                // Each build uses a fresh t_2, so nothing from an earlier build carries over. Its
                // a_4 field is passed to t1.e_2.a after the last call below has run.
                val path = com.android.billingclient.api.t_2(4)
                path.o(20.0f, 2.0f)
                path.m(8.0f, 2.0f)
                path.i(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.t(12.0f)
                path.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.l(12.0f)
                path.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.m(22.0f, 4.0f)
                path.i(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.g()
                path.o(11.5f, 9.5f)
                path.i(0.0f, 0.83f, -0.67f, 1.5f, -1.5f, 1.5f)
                path.m(9.0f, 11.0f)
                path.t(2.0f)
                path.m(7.5f, 13.0f)
                path.m(7.5f, 7.0f)
                path.m(10.0f, 7.0f)
                path.i(0.83f, 0.0f, 1.5f, 0.67f, 1.5f, 1.5f)
                path.t(1.0f)
                path.g()
                path.o(16.5f, 11.5f)
                path.i(0.0f, 0.83f, -0.67f, 1.5f, -1.5f, 1.5f)
                path.l(-2.5f)
                path.m(12.5f, 7.0f)
                path.m(15.0f, 7.0f)
                path.i(0.83f, 0.0f, 1.5f, 0.67f, 1.5f, 1.5f)
                path.t(3.0f)
                path.g()
                path.o(20.5f, 8.5f)
                path.m(19.0f, 8.5f)
                path.t(1.0f)
                path.l(1.5f)
                path.m(20.5f, 11.0f)
                path.m(19.0f, 11.0f)
                path.t(2.0f)
                path.l(-1.5f)
                path.m(17.5f, 7.0f)
                path.l(3.0f)
                path.t(1.5f)
                path.g()
                path.o(9.0f, 9.5f)
                path.l(1.0f)
                path.t(-1.0f)
                path.m(9.0f, 8.5f)
                path.t(1.0f)
                path.g()
                path.o(4.0f, 6.0f)
                path.m(2.0f, 6.0f)
                path.t(14.0f)
                path.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.l(14.0f)
                path.t(-2.0f)
                path.m(4.0f, 20.0f)
                path.m(4.0f, 6.0f)
                path.g()
                path.o(14.0f, 11.5f)
                path.l(1.0f)
                path.t(-3.0f)
                path.l(-1.0f)
                path.t(3.0f)
                path.g()
                // All four path-based getters end with this same t1.e_2.a call and arguments; only
                // the path contents and the cache field differ.
                t1.e_2.a(builder, path.a_4, fill, 1.0f, 2, 1.0f)
                val icon = builder.b()
                oq.k_2.g = icon
                return icon
            }

        /**
         * Reached only through fileTypeIcon("txt").
         */
        private val textSnippetIcon: f_2
            get() {
                // Built once and cached in yq.a_2.c; setting that field to null forces a rebuild.
                val cached = yq.a_2.c
                if (cached != null) {
                    return cached
                }
                // This builder differs from the others in its name and in its eighth argument,
                // which is true here and false everywhere else.
                val builder = t1.e_2(
                    "AutoMirrored.Filled.TextSnippet",
                    24.0f,
                    24.0f,
                    24.0f,
                    24.0f,
                    0L,
                    0,
                    true,
                    96,
                )
                val fill = p0(q_2.b)
                val path = com.android.billingclient.api.t_2(4)
                path.o(20.41f, 8.41f)
                path.n(-4.83f, -4.83f)
                path.h(15.21f, 3.21f, 14.7f, 3.0f, 14.17f, 3.0f)
                path.k(5.0f)
                path.h(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f)
                path.t(14.0f)
                path.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.l(14.0f)
                path.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.s(9.83f)
                path.h(21.0f, 9.3f, 20.79f, 8.79f, 20.41f, 8.41f)
                path.g()
                path.o(7.0f, 7.0f)
                path.l(7.0f)
                path.t(2.0f)
                path.k(7.0f)
                path.s(7.0f)
                path.g()
                path.o(17.0f, 17.0f)
                path.k(7.0f)
                path.t(-2.0f)
                path.l(10.0f)
                path.s(17.0f)
                path.g()
                path.o(17.0f, 13.0f)
                path.k(7.0f)
                path.t(-2.0f)
                path.l(10.0f)
                path.s(13.0f)
                path.g()
                t1.e_2.a(builder, path.a_4, fill, 1.0f, 2, 1.0f)
                val icon = builder.b()
                yq.a_2.c = icon
                return icon
            }

        /**
         * Both "xls" and "xlsx" reach this getter, so they share one cached instance.
         */
        private val tableIcon: f_2
            get() {
                // Built once and cached in co.g6_2.e; setting that field to null forces a rebuild.
                val cached = co.g6_2.e
                if (cached != null) {
                    return cached
                }
                val builder = t1.e_2("Filled.TableChart", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = p0(q_2.b)
                val path = com.android.billingclient.api.t_2(4)
                path.o(10.0f, 10.02f)
                path.l(5.0f)
                path.m(15.0f, 21.0f)
                path.l(-5.0f)
                path.g()
                path.o(17.0f, 21.0f)
                path.l(3.0f)
                path.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.t(-9.0f)
                path.l(-5.0f)
                path.t(11.0f)
                path.g()
                path.o(20.0f, 3.0f)
                path.m(5.0f, 3.0f)
                path.i(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.t(3.0f)
                path.l(19.0f)
                path.m(22.0f, 5.0f)
                path.i(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.g()
                path.o(3.0f, 19.0f)
                path.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.l(3.0f)
                path.m(8.0f, 10.0f)
                path.m(3.0f, 10.0f)
                path.t(9.0f)
                path.g()
                t1.e_2.a(builder, path.a_4, fill, 1.0f, 2, 1.0f)
                val icon = builder.b()
                co.g6_2.e = icon
                return icon
            }

        /**
         * Both "ppt" and "pptx" reach this getter and share its cached instance.
         */
        private val slideshowIcon: f_2
            get() {
                // Built once and cached in android.support.v4.media.session.c_2.c; setting that
                // field to null forces a rebuild.
                val cached = android.support.v4.media.session.c_2.c
                if (cached != null) {
                    return cached
                }
                val builder = t1.e_2("Filled.Slideshow", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = p0(q_2.b)
                val path = com.android.billingclient.api.t_2(4)
                path.o(10.0f, 8.0f)
                path.t(8.0f)
                path.n(5.0f, -4.0f)
                path.n(-5.0f, -4.0f)
                path.g()
                path.o(19.0f, 3.0f)
                path.m(5.0f, 3.0f)
                path.i(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.t(14.0f)
                path.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.l(14.0f)
                path.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.m(21.0f, 5.0f)
                path.i(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.g()
                path.o(19.0f, 19.0f)
                path.m(5.0f, 19.0f)
                path.m(5.0f, 5.0f)
                path.l(14.0f)
                path.t(14.0f)
                path.g()
                t1.e_2.a(builder, path.a_4, fill, 1.0f, 2, 1.0f)
                val icon = builder.b()
                android.support.v4.media.session.c_2.c = icon
                return icon
            }
}
