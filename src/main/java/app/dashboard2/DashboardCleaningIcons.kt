/*
 * Builds two 40x40 ImageVectors for the cleaning cards and caches each one in its own shared
 * field, LazyKt.deepCleanIcon or CoroutineUtils.listDuplicateFilesIcon. Each function checks its
 * field and runs the build only when the field is null. The build creates a builder and adds a
 * first part from a fixed four-element list. It then makes a long series of calls on a t_2(4)
 * object, adds that object's a_4 as a second part, and stores builder.b() back in the field. The
 * two functions share no state, so each icon is built and cached on its own.
 */
package app.dashboard2

import com.android.billingclient.api.t_2
import app.theme2.ColorTokens
import n1.k0_2
import n1.p0
import vectors.LazyKt
import widgets.CoroutineUtils
import t1.e_2
import t1.n_2
import t1.r_2
import t1.v_2
import androidx.compose.ui.graphics.vector.ImageVector

// The cleaning cards' two icon builders, kept as written: they build through minified vector names (t_2 kind 4, t1.*, n1.*) and stay out of the build until those are joined.

private fun deepCleanIcon(): ImageVector {
        // The icon is built once and cached
        var imageVector = LazyKt.deepCleanIcon
        // The cache keeps whatever ColorTokens.colorPrimary held at the first build; later changes
        // to that value never reach the icon while the field stays set.
        if (imageVector == null) {

            // Both 40x40 pairs fix the icon's size and coordinate space; every path coordinate
            // below falls inside 0..40.
            val builder = e_2("DeepClean", 40f, 40f, 40f, 40f, 0L, 0, false, 0xE0)

            // ColorTokens.colorPrimary is read only here, for the first e_2.a call; the glyph's
            // call at the end uses a fixed literal instead.
            val pathParser = p0(ColorTokens.colorPrimary)

            // Starting at (20, 20) with radii of 20 and offsets of +40 and -40, this first path
            // spans the whole 40-unit box. It is added before the glyph.
            t1.e_2.a(
                builder,
                arrayListOf(
                    n_2(20f, 20f),
                    v_2(-20f, 0f),
                    r_2(20f, 20f, 0f, true, true, 40f, 0f),
                    r_2(20f, 20f, 0f, true, true, -40f, 0f)
                ),
                pathParser,
                0f,
                0,
                4f
            )
            // Every call from here to the glyph's e_2.a call targets this one object; the
            // argument-less g() calls divide the sequence into three runs, each opening with an o
            // call.
            val pathBuilder2 = t_2(4)

            // This run opens at (30.0781, 28.3255), and its last six-number call, just before g(),
            // ends on that same point.
            pathBuilder2.o(30.0781F, 28.3255F)
            pathBuilder2.h(27.9631F, 27.2942F, 26.75F, 25.0836F, 26.75F, 22.2505F)
            pathBuilder2.s(20.6305F)
            pathBuilder2.h(26.7508F, 20.33F, 26.661F, 20.0362F, 26.4922F, 19.7875F)
            pathBuilder2.h(26.3235F, 19.5388F, 26.0837F, 19.3467F, 25.8041F, 19.2364F)
            pathBuilder2.m(23.4688F, 18.3121F)
            pathBuilder2.h(23.285F, 18.2386F, 23.1378F, 18.0954F, 23.0591F, 17.9139F)
            pathBuilder2.h(22.9805F, 17.7323F, 22.9767F, 17.527F, 23.0488F, 17.3427F)
            pathBuilder2.m(25.0475F, 12.3739F)
            pathBuilder2.h(25.1832F, 12.0478F, 25.2516F, 11.6977F, 25.2487F, 11.3445F)
            pathBuilder2.h(25.2459F, 10.9913F, 25.1718F, 10.6423F, 25.0308F, 10.3184F)
            pathBuilder2.h(24.8899F, 9.9946F, 24.6851F, 9.7025F, 24.4286F, 9.4596F)
            pathBuilder2.h(24.1721F, 9.2168F, 23.8692F, 9.0282F, 23.5381F, 8.9052F)
            pathBuilder2.h(22.8933F, 8.6689F, 22.1817F, 8.6934F, 21.5546F, 8.9735F)
            pathBuilder2.h(20.9275F, 9.2536F, 20.4344F, 9.7672F, 20.18F, 10.4052F)
            pathBuilder2.h(20.1796F, 10.4089F, 20.1796F, 10.4127F, 20.18F, 10.4164F)
            pathBuilder2.m(18.2094F, 15.4058F)
            pathBuilder2.h(18.1361F, 15.5904F, 17.9926F, 15.7384F, 17.8103F, 15.8173F)
            pathBuilder2.h(17.6281F, 15.8962F, 17.422F, 15.8996F, 17.2372F, 15.8267F)
            pathBuilder2.m(14.8541F, 14.8564F)
            pathBuilder2.h(14.5793F, 14.7451F, 14.2776F, 14.7183F, 13.9875F, 14.7794F)
            pathBuilder2.h(13.6974F, 14.8405F, 13.4321F, 14.9868F, 13.2256F, 15.1996F)
            pathBuilder2.h(11.2513F, 17.2292F, 10.25F, 19.6011F, 10.25F, 22.2496F)
            pathBuilder2.h(10.2448F, 24.9598F, 11.293F, 27.566F, 13.1731F, 29.518F)
            pathBuilder2.h(13.2436F, 29.5916F, 13.3283F, 29.6502F, 13.4221F, 29.69F)
            pathBuilder2.h(13.5159F, 29.7298F, 13.6169F, 29.7501F, 13.7188F, 29.7496F)
            pathBuilder2.k(29.75F)
            pathBuilder2.h(29.9195F, 29.7494F, 30.084F, 29.6918F, 30.2166F, 29.5862F)
            pathBuilder2.h(30.3492F, 29.4806F, 30.4421F, 29.3331F, 30.4801F, 29.168F)
            pathBuilder2.h(30.5182F, 29.0028F, 30.4992F, 28.8296F, 30.4262F, 28.6766F)
            pathBuilder2.h(30.3532F, 28.5236F, 30.2305F, 28.3998F, 30.0781F, 28.3255F)
            // Every glyph coordinate lies between about 10 and 31, within 14 units of (20, 20), so
            // the glyph stays inside the 20-unit radii of the first call.
            pathBuilder2.g()
            // The second run opens at (14.2944, 16.2496), and its last six-number call, on the
            // line before g(), comes back to that point.
            pathBuilder2.o(14.2944F, 16.2496F)
            pathBuilder2.m(16.6766F, 17.2152F)
            pathBuilder2.h(16.9516F, 17.3252F, 17.2456F, 17.3798F, 17.5417F, 17.376F)
            pathBuilder2.h(17.8378F, 17.3721F, 18.1303F, 17.3098F, 18.4023F, 17.1927F)
            pathBuilder2.h(18.6743F, 17.0755F, 18.9205F, 16.9058F, 19.1268F, 16.6933F)
            pathBuilder2.h(19.3331F, 16.4808F, 19.4954F, 16.2296F, 19.6044F, 15.9542F)
            pathBuilder2.m(21.5731F, 10.9855F)
            pathBuilder2.h(21.8131F, 10.4127F, 22.461F, 10.1164F, 23.0197F, 10.3292F)
            pathBuilder2.h(23.1622F, 10.3821F, 23.2924F, 10.4633F, 23.4027F, 10.5678F)
            pathBuilder2.h(23.5129F, 10.6724F, 23.6008F, 10.7982F, 23.6611F, 10.9377F)
            pathBuilder2.h(23.7213F, 11.0772F, 23.7527F, 11.2274F, 23.7534F, 11.3793F)
            pathBuilder2.h(23.754F, 11.5313F, 23.7238F, 11.6818F, 23.6647F, 11.8217F)
            pathBuilder2.m(21.6585F, 16.7896F)
            pathBuilder2.h(21.4388F, 17.3437F, 21.448F, 17.9623F, 21.6841F, 18.5097F)
            pathBuilder2.h(21.9201F, 19.057F, 22.3638F, 19.4884F, 22.9175F, 19.7089F)
            pathBuilder2.m(25.25F, 20.6305F)
            pathBuilder2.s(22.2496F)
            pathBuilder2.h(25.25F, 22.2805F, 25.25F, 22.3114F, 25.25F, 22.3433F)
            pathBuilder2.m(13.2285F, 17.5349F)
            pathBuilder2.h(13.5481F, 17.078F, 13.9046F, 16.6482F, 14.2944F, 16.2496F)
            pathBuilder2.g()
            // This run starts at (18.7944, 28.2496), and the two-number call just before g()
            // returns to the same point.
            pathBuilder2.o(18.7944F, 28.2496F)
            pathBuilder2.h(17.6778F, 27.1784F, 16.8867F, 25.8134F, 16.5125F, 24.3121F)
            pathBuilder2.h(16.4604F, 24.1222F, 16.3356F, 23.9604F, 16.1652F, 23.8617F)
            pathBuilder2.h(15.9948F, 23.763F, 15.7924F, 23.7352F, 15.6018F, 23.7845F)
            pathBuilder2.h(15.4111F, 23.8337F, 15.2474F, 23.956F, 15.1461F, 24.1248F)
            pathBuilder2.h(15.0448F, 24.2937F, 15.014F, 24.4957F, 15.0603F, 24.6871F)
            pathBuilder2.h(15.3875F, 25.9787F, 15.973F, 27.1906F, 16.7816F, 28.2496F)
            pathBuilder2.k(14.0413F)
            pathBuilder2.h(12.5621F, 26.6016F, 11.7458F, 24.464F, 11.75F, 22.2496F)
            pathBuilder2.h(11.7408F, 21.0762F, 11.9882F, 19.9151F, 12.4747F, 18.8474F)
            pathBuilder2.m(25.3935F, 24.0149F)
            pathBuilder2.h(25.6747F, 25.7024F, 26.3835F, 27.1536F, 27.4456F, 28.2486F)
            pathBuilder2.m(18.7944F, 28.2496F)
            pathBuilder2.g()

            // The glyph is added after the background path, with the same trailing 0f, 0, 4f
            // arguments.
            t1.e_2.a(
                builder,
                pathBuilder2.a_4,
                p0(k0_2.d(0xFFFFFFFF)),
                0f,
                0,
                4f
            )
            // Both e_2.a calls run before builder.b(), so the value stored below comes from the
            // builder after both additions.
            imageVector = builder.b()

            // Storing the icon in the shared field lets every later composition skip the whole
            // build.
            LazyKt.deepCleanIcon = imageVector
        }
        // After the if, imageVector holds either the cached field or the value just built and
        // stored, so the local and the field refer to the same object.
        return imageVector!!
}

private fun listDuplicateFilesIcon(): ImageVector {
        // The icon is built once and cached
        var imageVector22 = CoroutineUtils.listDuplicateFilesIcon
        // The same build-once cache applies here, keyed by a separate shared field, with a fixed
        // color number instead of a theme token.
        if (imageVector22 == null) {

            // Apart from the name, the builder arguments match deepCleanIcon's, so both icons
            // share one size and coordinate space.
            val builderSC = e_2("ListDuplicateFiles", 40f, 40f, 40f, 40f, 0L, 0, false, 0xE0)

            val pathParserSC = p0(k0_2.d(4282101622L))

            // The four-element list is identical to deepCleanIcon's first one, so the two cards
            // share that outline and differ there only in the color argument.
            t1.e_2.a(
                builderSC,
                arrayListOf(
                    n_2(20f, 20f),
                    v_2(-20f, 0f),
                    r_2(20f, 20f, 0f, true, true, 40f, 0f),
                    r_2(20f, 20f, 0f, true, true, -40f, 0f)
                ),
                pathParserSC,
                0f,
                0,
                4f
            )
            val pathBuilder2SC = t_2(4)

            // The first of five runs opens at (28.0306, 14.2194), and its last six-number call,
            // before g(), ends on that point again.
            pathBuilder2SC.o(28.0306F, 14.2194F)
            pathBuilder2SC.m(24.2806F, 10.4694F)
            pathBuilder2SC.h(24.2109F, 10.3997F, 24.1282F, 10.3445F, 24.0371F, 10.3069F)
            pathBuilder2SC.h(23.9461F, 10.2693F, 23.8485F, 10.2499F, 23.75F, 10.25F)
            pathBuilder2SC.k(16.25F)
            pathBuilder2SC.h(15.8522F, 10.25F, 15.4706F, 10.408F, 15.1893F, 10.6893F)
            pathBuilder2SC.h(14.908F, 10.9706F, 14.75F, 11.3522F, 14.75F, 11.75F)
            pathBuilder2SC.s(13.25F)
            pathBuilder2SC.k(13.25F)
            pathBuilder2SC.h(12.8522F, 13.25F, 12.4706F, 13.408F, 12.1893F, 13.6893F)
            pathBuilder2SC.h(11.908F, 13.9706F, 11.75F, 14.3522F, 11.75F, 14.75F)
            pathBuilder2SC.s(28.25F)
            pathBuilder2SC.h(11.75F, 28.6478F, 11.908F, 29.0294F, 12.1893F, 29.3107F)
            pathBuilder2SC.h(12.4706F, 29.592F, 12.8522F, 29.75F, 13.25F, 29.75F)
            pathBuilder2SC.k(23.75F)
            pathBuilder2SC.h(24.1478F, 29.75F, 24.5294F, 29.592F, 24.8107F, 29.3107F)
            pathBuilder2SC.h(25.092F, 29.0294F, 25.25F, 28.6478F, 25.25F, 28.25F)
            pathBuilder2SC.s(26.75F)
            pathBuilder2SC.k(26.75F)
            pathBuilder2SC.h(27.1478F, 26.75F, 27.5294F, 26.592F, 27.8107F, 26.3107F)
            pathBuilder2SC.h(28.092F, 26.0294F, 28.25F, 25.6478F, 28.25F, 25.25F)
            pathBuilder2SC.s(14.75F)
            pathBuilder2SC.h(28.2501F, 14.6515F, 28.2307F, 14.5539F, 28.1931F, 14.4629F)
            pathBuilder2SC.h(28.1555F, 14.3718F, 28.1003F, 14.2891F, 28.0306F, 14.2194F)
            pathBuilder2SC.g()
            pathBuilder2SC.o(23.75F, 28.25F)
            pathBuilder2SC.k(13.25F)
            pathBuilder2SC.s(14.75F)
            pathBuilder2SC.k(20.4397F)
            pathBuilder2SC.m(23.75F, 18.0603F)
            pathBuilder2SC.s(25.985F)
            pathBuilder2SC.h(23.75F, 25.9906F, 23.75F, 25.9953F, 23.75F, 26.0F)
            pathBuilder2SC.h(23.75F, 26.0047F, 23.75F, 26.0094F, 23.75F, 26.015F)
            pathBuilder2SC.s(28.25F)
            pathBuilder2SC.g()
            // This run repeats the corner curves of the first run, moved 3 units lower in x and 3
            // higher in y: (24.2806, 10.4694) there becomes (21.2806, 13.4694) here.
            pathBuilder2SC.o(26.75F, 25.25F)
            pathBuilder2SC.k(25.25F)
            pathBuilder2SC.s(17.75F)
            pathBuilder2SC.h(25.2501F, 17.6515F, 25.2307F, 17.5539F, 25.1931F, 17.4629F)
            pathBuilder2SC.h(25.1555F, 17.3718F, 25.1003F, 17.2891F, 25.0306F, 17.2194F)
            pathBuilder2SC.m(21.2806F, 13.4694F)
            pathBuilder2SC.h(21.2109F, 13.3997F, 21.1282F, 13.3445F, 21.0371F, 13.3069F)
            pathBuilder2SC.h(20.9461F, 13.2693F, 20.8485F, 13.2499F, 20.75F, 13.25F)
            pathBuilder2SC.k(16.25F)
            pathBuilder2SC.s(11.75F)
            pathBuilder2SC.k(23.4397F)
            pathBuilder2SC.m(26.75F, 15.0603F)
            pathBuilder2SC.s(25.25F)
            pathBuilder2SC.g()
            // This run starts and ends at (21.5, 22.25) and spans x from 15.5 to 21.5 and y from
            // 21.5 to 23.0.
            pathBuilder2SC.o(21.5F, 22.25F)
            pathBuilder2SC.h(21.5F, 22.4489F, 21.421F, 22.6397F, 21.2803F, 22.7803F)
            pathBuilder2SC.h(21.1397F, 22.921F, 20.9489F, 23.0F, 20.75F, 23.0F)
            pathBuilder2SC.k(16.25F)
            pathBuilder2SC.h(16.0511F, 23.0F, 15.8603F, 22.921F, 15.7197F, 22.7803F)
            pathBuilder2SC.h(15.579F, 22.6397F, 15.5F, 22.4489F, 15.5F, 22.25F)
            pathBuilder2SC.h(15.5F, 22.0511F, 15.579F, 21.8603F, 15.7197F, 21.7197F)
            pathBuilder2SC.h(15.8603F, 21.579F, 16.0511F, 21.5F, 16.25F, 21.5F)
            pathBuilder2SC.k(20.75F)
            pathBuilder2SC.h(20.9489F, 21.5F, 21.1397F, 21.579F, 21.2803F, 21.7197F)
            pathBuilder2SC.h(21.421F, 21.8603F, 21.5F, 22.0511F, 21.5F, 22.25F)
            pathBuilder2SC.g()
            // Identical to the run above with every y value raised by 3: 22.25 becomes 25.25 and
            // 23.0 becomes 26.0, so the two shapes sit 3 units apart.
            pathBuilder2SC.o(21.5F, 25.25F)
            pathBuilder2SC.h(21.5F, 25.4489F, 21.421F, 25.6397F, 21.2803F, 25.7803F)
            pathBuilder2SC.h(21.1397F, 25.921F, 20.9489F, 26.0F, 20.75F, 26.0F)
            pathBuilder2SC.k(16.25F)
            pathBuilder2SC.h(16.0511F, 26.0F, 15.8603F, 25.921F, 15.7197F, 25.7803F)
            pathBuilder2SC.h(15.579F, 25.6397F, 15.5F, 25.4489F, 15.5F, 25.25F)
            pathBuilder2SC.h(15.5F, 25.0511F, 15.579F, 24.8603F, 15.7197F, 24.7197F)
            pathBuilder2SC.h(15.8603F, 24.579F, 16.0511F, 24.5F, 16.25F, 24.5F)
            pathBuilder2SC.k(20.75F)
            pathBuilder2SC.h(20.9489F, 24.5F, 21.1397F, 24.579F, 21.2803F, 24.7197F)
            pathBuilder2SC.h(21.421F, 24.8603F, 21.5F, 25.0511F, 21.5F, 25.25F)
            pathBuilder2SC.g()

            // Added after the first call, as in deepCleanIcon, with the same 0xFFFFFFFF literal
            // and the same trailing 0f, 0, 4f.
            t1.e_2.a(
                builderSC,
                pathBuilder2SC.a_4,
                p0(k0_2.d(0xFFFFFFFF)),
                0f,
                0,
                4f
            )
            imageVector22 = builderSC.b()

            // This cache lives in CoroutineUtils, apart from deepCleanIcon's LazyKt field, so
            // clearing one field leaves the other icon cached.
            CoroutineUtils.listDuplicateFilesIcon = imageVector22
        }
        // As above, once the build has run, the local and the field hold the same reference.
        return imageVector22!!
}
