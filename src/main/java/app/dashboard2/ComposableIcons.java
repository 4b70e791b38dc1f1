/*
 * Supplies dashboard icon renderers as Function2 instances whose invoke takes a Composer and a
 * flag word and returns Unit. The kind given to the constructor picks the branch: 0 draws the
 * settings image, 1 the anti-malware image from Preconditions2.l(), 2 the fingerprint image
 * through renderFingerprint, and every other value the network Wi-Fi image. The settings,
 * fingerprint and Wi-Fi images are built from path data when their static cache field is null.
 * Each result is stored in a field of another class, so later calls while that field stays set
 * reuse the same ImageVector. Every branch first checks the flag word and the composer, and may
 * return before drawing.
 */
package app.dashboard2;

import androidx.compose.foundation.layout.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.util5.CommonUtils;
import app.util5.ErrorReporter;
import app.util5.IconRow;
import app.util5.Preconditions2;

import app.util.SharedHelpers;

import kotlin.jvm.functions.Function2;

import com.android.billingclient.api.t_2;

import ee.evralor.security.R;

import ui.ModifierCompanion;

import java.util.ArrayList;

import graphics.ColorSet;
import graphics.Colors;
import graphics.SolidColor;

import kotlin.Unit;

import material.ContentColor;
import material.LocalContentColors;

import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.MoveTo;
import vector.PathFillType;
import vector.RelativeArcTo;
import vector.RelativeMoveTo;

/**
 * Implements raw Function2, so arguments arrive untyped. invoke casts the first to Composer and
 * the second to Number, and a wrong type fails with ClassCastException instead of being ignored.
 */
public final class ComposableIcons implements Function2 {
    /**
     * Shared instances for kinds 0 to 3. An instance holds no state besides kind, so one instance
     * can serve any number of call sites.
     */
    public static final ComposableIcons settingsContent = new ComposableIcons(0);
    public static final ComposableIcons antiMalwareContent = new ComposableIcons(1);
    public static final ComposableIcons fingerprintContent = new ComposableIcons(2);
    public static final ComposableIcons networkWifiContent = new ComposableIcons(3);
    /**
     * Read only by invoke's switch. Every value other than 0, 1 and 2 falls to the default branch,
     * so new ComposableIcons(9) renders the same as networkWifiContent.
     */
    public final int kind;

    public ComposableIcons(int i) {
        this.kind = i;
    }

    /**
     * Returns Unit.INSTANCE on every path, whether it draws or returns early. The return value
     * therefore never tells a caller whether drawing happened.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each instance draws one dashboard icon, selected by kind.
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Every case ends in a return, so no case falls through into the next.
        switch (i) {
            case 0:
                // The cast comes before the skip test, so a first argument that is not a Composer
                // fails even when nothing would be drawn.
                Composer composer = (Composer) obj;
                // Early exit test. composerImpl.x() is consulted only when the low two bits of the
                // flag word equal 2, and if it also returns true, N is called and the branch
                // returns without drawing. For example 6 & 3 is 2, so the check runs; 7 & 3 is 3,
                // so the code goes straight on to the drawing code.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return unit;
                    }
                }
                // The settings image is cached in app.util6.CommonUtils.sharedFactory. The build
                // below runs only while that field is null, and its result is stored at the end of
                // the block, so later calls go straight to the draw call.
                ImageVector imageVector = app.util6.CommonUtils.sharedFactory;
                if (imageVector == null) {
                    // All four size arguments are 40, matching the circle below, which spans 0 to
                    // 40 on both axes.
                    ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Settings", 40.0f, 40.0f, 40.0f, 40.0f, 0L, 0, false, 224);
                    // Colours for both settings layers come from ColorSet.d applied to long
                    // literals, whereas the Wi-Fi and fingerprint images use the Colors.b
                    // constant.
                    SolidColor solidColor = new SolidColor(ColorSet.d(4294967295L));
                    ArrayList arrayList = new ArrayList(32);
                    // The first layer is a full circle. Starting at 20,20, the relative move of
                    // -20,0 lands on 0,20. The first arc, with radii 20, moves +40 to 40,20, and
                    // the second moves -40 back to 0,20. The two half-arcs therefore close a
                    // circle of radius 20 centred on 20,20 that fills the 40-unit box.
                    arrayList.add(new MoveTo(20.0f, 20.0f));
                    arrayList.add(new RelativeMoveTo(-20.0f, 0.0f));
                    arrayList.add(new RelativeArcTo(20.0f, 20.0f, 0.0f, true, true, 40.0f, 0.0f));
                    arrayList.add(new RelativeArcTo(20.0f, 20.0f, 0.0f, true, true, -40.0f, 0.0f));
                    // The circle list is added as its own layer before the detailed path is
                    // started.
                    ImageVectorBuilder.a(imageVectorBuilder, arrayList, solidColor, 0.0f, 0, 4.0f);
                    SolidColor solidColor2 = new SolidColor(ColorSet.d(4278783763L));
                    // The second layer is built on a t_2, whose accumulated a_4 list is handed to
                    // ImageVectorBuilder.a at the end. Each g() call ends one of four subpaths,
                    // begun at 20,15.5005, 20,23.0005, 28.25,20.203 and 26.7406,19.5937.
                    t_2 pathBuilder = new t_2(4);
                    // This subpath goes from 20,15.5005 through 24.5,20.0005 and back to
                    // 20,15.5005, staying 4.5 units from the centre 20,20. The next subpath runs
                    // from 20,23.0005 through 23,20.0005, about 3 units out.
                    pathBuilder.o(20.0f, 15.5005f);
                    pathBuilder.h(19.11f, 15.5005f, 18.2399f, 15.7645f, 17.4999f, 16.2589f);
                    pathBuilder.h(16.7599f, 16.7534f, 16.1831f, 17.4562f, 15.8425f, 18.2785f);
                    pathBuilder.h(15.5019f, 19.1007f, 15.4128f, 20.0055f, 15.5864f, 20.8784f);
                    pathBuilder.h(15.7601f, 21.7514f, 16.1887f, 22.5532f, 16.818f, 23.1825f);
                    pathBuilder.h(17.4473f, 23.8118f, 18.2492f, 24.2404f, 19.1221f, 24.4141f);
                    pathBuilder.h(19.995f, 24.5877f, 20.8998f, 24.4986f, 21.7221f, 24.158f);
                    pathBuilder.h(22.5443f, 23.8174f, 23.2471f, 23.2406f, 23.7416f, 22.5006f);
                    pathBuilder.h(24.2361f, 21.7606f, 24.5f, 20.8905f, 24.5f, 20.0005f);
                    pathBuilder.h(24.4987f, 18.8074f, 24.0242f, 17.6636f, 23.1806f, 16.8199f);
                    pathBuilder.h(22.3369f, 15.9763f, 21.1931f, 15.5018f, 20.0f, 15.5005f);
                    pathBuilder.g();
                    pathBuilder.o(20.0f, 23.0005f);
                    pathBuilder.h(19.4066f, 23.0005f, 18.8266f, 22.8246f, 18.3333f, 22.4949f);
                    pathBuilder.h(17.8399f, 22.1653f, 17.4554f, 21.6968f, 17.2283f, 21.1486f);
                    pathBuilder.h(17.0013f, 20.6004f, 16.9419f, 19.9972f, 17.0576f, 19.4153f);
                    pathBuilder.h(17.1734f, 18.8333f, 17.4591f, 18.2988f, 17.8787f, 17.8792f);
                    pathBuilder.h(18.2982f, 17.4597f, 18.8328f, 17.1739f, 19.4147f, 17.0582f);
                    pathBuilder.h(19.9967f, 16.9424f, 20.5999f, 17.0018f, 21.148f, 17.2289f);
                    pathBuilder.h(21.6962f, 17.456f, 22.1647f, 17.8405f, 22.4944f, 18.3338f);
                    pathBuilder.h(22.824f, 18.8272f, 23.0f, 19.4072f, 23.0f, 20.0005f);
                    pathBuilder.h(23.0f, 20.7962f, 22.6839f, 21.5592f, 22.1213f, 22.1219f);
                    pathBuilder.h(21.5587f, 22.6845f, 20.7956f, 23.0005f, 20.0f, 23.0005f);
                    pathBuilder.g();
                    // The third subpath starts at 28.25,20.203 and returns there before g(). Its
                    // points range from about 10.19 to 29.82 on each axis, so this detail sits
                    // inside the middle half of the 40-unit circle.
                    pathBuilder.o(28.25f, 20.203f);
                    pathBuilder.h(28.2537f, 20.068f, 28.2537f, 19.933f, 28.25f, 19.798f);
                    pathBuilder.m(29.6487f, 18.0505f);
                    pathBuilder.h(29.7221f, 17.9588f, 29.7728f, 17.8511f, 29.7969f, 17.7361f);
                    pathBuilder.h(29.821f, 17.6212f, 29.8178f, 17.5021f, 29.7875f, 17.3887f);
                    pathBuilder.h(29.5582f, 16.5267f, 29.2152f, 15.6991f, 28.7675f, 14.9277f);
                    pathBuilder.h(28.7089f, 14.8268f, 28.6275f, 14.7409f, 28.5298f, 14.6769f);
                    pathBuilder.h(28.4322f, 14.613f, 28.3209f, 14.5727f, 28.205f, 14.5593f);
                    pathBuilder.m(25.9812f, 14.3118f);
                    pathBuilder.h(25.8887f, 14.2143f, 25.795f, 14.1205f, 25.7f, 14.0305f);
                    pathBuilder.m(25.4375f, 11.8012f);
                    pathBuilder.h(25.424f, 11.6851f, 25.3836f, 11.5738f, 25.3194f, 11.4762f);
                    pathBuilder.h(25.2553f, 11.3785f, 25.1692f, 11.2972f, 25.0681f, 11.2387f);
                    pathBuilder.h(24.2964f, 10.7918f, 23.4689f, 10.4491f, 22.6072f, 10.2196f);
                    pathBuilder.h(22.4936f, 10.1894f, 22.3746f, 10.1863f, 22.2596f, 10.2106f);
                    pathBuilder.h(22.1446f, 10.2348f, 22.037f, 10.2858f, 21.9453f, 10.3593f);
                    pathBuilder.m(20.2025f, 11.7505f);
                    pathBuilder.h(20.0675f, 11.7505f, 19.9325f, 11.7505f, 19.7975f, 11.7505f);
                    pathBuilder.m(18.05f, 10.3546f);
                    pathBuilder.h(17.9582f, 10.2813f, 17.8505f, 10.2305f, 17.7356f, 10.2064f);
                    pathBuilder.h(17.6206f, 10.1823f, 17.5016f, 10.1855f, 17.3881f, 10.2158f);
                    pathBuilder.h(16.5263f, 10.4456f, 15.6988f, 10.7885f, 14.9272f, 11.2358f);
                    pathBuilder.h(14.8262f, 11.2945f, 14.7403f, 11.3758f, 14.6764f, 11.4735f);
                    pathBuilder.h(14.6124f, 11.5711f, 14.5721f, 11.6824f, 14.5587f, 11.7983f);
                    pathBuilder.m(14.3112f, 14.0258f);
                    pathBuilder.h(14.2137f, 14.119f, 14.12f, 14.2127f, 14.03f, 14.3071f);
                    pathBuilder.m(11.8006f, 14.563f);
                    pathBuilder.h(11.6846f, 14.5765f, 11.5733f, 14.617f, 11.4756f, 14.6811f);
                    pathBuilder.h(11.3779f, 14.7452f, 11.2966f, 14.8313f, 11.2381f, 14.9324f);
                    pathBuilder.h(10.7912f, 15.7041f, 10.4486f, 16.5316f, 10.219f, 17.3933f);
                    pathBuilder.h(10.1889f, 17.5069f, 10.1858f, 17.626f, 10.21f, 17.7409f);
                    pathBuilder.h(10.2343f, 17.8559f, 10.2852f, 17.9635f, 10.3587f, 18.0552f);
                    pathBuilder.m(11.75f, 19.798f);
                    pathBuilder.h(11.75f, 19.933f, 11.75f, 20.068f, 11.75f, 20.203f);
                    pathBuilder.m(10.354f, 21.9505f);
                    pathBuilder.h(10.2807f, 22.0423f, 10.2299f, 22.15f, 10.2058f, 22.2649f);
                    pathBuilder.h(10.1817f, 22.3799f, 10.185f, 22.4989f, 10.2153f, 22.6124f);
                    pathBuilder.h(10.4446f, 23.4743f, 10.7876f, 24.3019f, 11.2353f, 25.0733f);
                    pathBuilder.h(11.2939f, 25.1743f, 11.3753f, 25.2602f, 11.4729f, 25.3241f);
                    pathBuilder.h(11.5706f, 25.3881f, 11.6818f, 25.4284f, 11.7978f, 25.4418f);
                    pathBuilder.m(14.0215f, 25.6893f);
                    pathBuilder.h(14.1147f, 25.7868f, 14.2084f, 25.8805f, 14.3028f, 25.9705f);
                    pathBuilder.m(14.5625f, 28.1999f);
                    pathBuilder.h(14.576f, 28.316f, 14.6164f, 28.4273f, 14.6805f, 28.5249f);
                    pathBuilder.h(14.7447f, 28.6226f, 14.8307f, 28.7039f, 14.9319f, 28.7624f);
                    pathBuilder.h(15.7036f, 29.2093f, 16.5311f, 29.5519f, 17.3928f, 29.7815f);
                    pathBuilder.h(17.5063f, 29.8117f, 17.6254f, 29.8147f, 17.7404f, 29.7905f);
                    pathBuilder.h(17.8553f, 29.7662f, 17.963f, 29.7153f, 18.0547f, 29.6418f);
                    pathBuilder.m(19.7975f, 28.2505f);
                    pathBuilder.h(19.9325f, 28.2543f, 20.0675f, 28.2543f, 20.2025f, 28.2505f);
                    pathBuilder.m(21.95f, 29.6493f);
                    pathBuilder.h(22.0417f, 29.7226f, 22.1494f, 29.7734f, 22.2644f, 29.7975f);
                    pathBuilder.h(22.3794f, 29.8216f, 22.4984f, 29.8183f, 22.6119f, 29.788f);
                    pathBuilder.h(23.4738f, 29.5587f, 24.3014f, 29.2157f, 25.0728f, 28.768f);
                    pathBuilder.h(25.1737f, 28.7094f, 25.2596f, 28.628f, 25.3236f, 28.5304f);
                    pathBuilder.h(25.3875f, 28.4327f, 25.4278f, 28.3215f, 25.4412f, 28.2055f);
                    pathBuilder.m(25.6887f, 25.9818f);
                    pathBuilder.h(25.7862f, 25.8893f, 25.88f, 25.7955f, 25.97f, 25.7005f);
                    pathBuilder.m(28.1994f, 25.438f);
                    pathBuilder.h(28.3154f, 25.4245f, 28.4267f, 25.3841f, 28.5244f, 25.32f);
                    pathBuilder.h(28.622f, 25.2558f, 28.7033f, 25.1698f, 28.7619f, 25.0687f);
                    pathBuilder.h(29.2087f, 24.2969f, 29.5514f, 23.4694f, 29.7809f, 22.6077f);
                    pathBuilder.h(29.8111f, 22.4942f, 29.8142f, 22.3751f, 29.7899f, 22.2601f);
                    pathBuilder.h(29.7657f, 22.1452f, 29.7147f, 22.0375f, 29.6412f, 21.9458f);
                    pathBuilder.m(28.25f, 20.203f);
                    pathBuilder.g();
                    // The fourth subpath starts 6.74 units right of the centre, inside the third
                    // subpath. It closes with a k(26.7406) call before g().
                    pathBuilder.o(26.7406f, 19.5937f);
                    pathBuilder.h(26.7565f, 19.8647f, 26.7565f, 20.1364f, 26.7406f, 20.4074f);
                    pathBuilder.h(26.7294f, 20.593f, 26.7876f, 20.776f, 26.9037f, 20.9212f);
                    pathBuilder.m(28.234f, 22.5833f);
                    pathBuilder.h(28.0814f, 23.0685f, 27.8859f, 23.5391f, 27.65f, 23.9896f);
                    pathBuilder.m(25.5312f, 24.2296f);
                    pathBuilder.h(25.3467f, 24.2501f, 25.1764f, 24.3383f, 25.0531f, 24.4771f);
                    pathBuilder.h(24.8726f, 24.6801f, 24.6804f, 24.8723f, 24.4775f, 25.0527f);
                    pathBuilder.h(24.3386f, 25.176f, 24.2505f, 25.3463f, 24.23f, 25.5308f);
                    pathBuilder.m(23.9947f, 27.6477f);
                    pathBuilder.h(23.5442f, 27.8838f, 23.0736f, 28.0792f, 22.5884f, 28.2318f);
                    pathBuilder.m(20.9253f, 26.9015f);
                    pathBuilder.h(20.7922f, 26.7951f, 20.6269f, 26.7373f, 20.4565f, 26.7374f);
                    pathBuilder.k(20.4115f);
                    pathBuilder.h(20.1405f, 26.7533f, 19.8688f, 26.7533f, 19.5978f, 26.7374f);
                    pathBuilder.h(19.4122f, 26.7262f, 19.2292f, 26.7844f, 19.084f, 26.9005f);
                    pathBuilder.m(17.4172f, 28.2318f);
                    pathBuilder.h(16.932f, 28.0791f, 16.4614f, 27.8837f, 16.0109f, 27.6477f);
                    pathBuilder.m(15.7709f, 25.5318f);
                    pathBuilder.h(15.7504f, 25.3473f, 15.6623f, 25.1769f, 15.5234f, 25.0537f);
                    pathBuilder.h(15.3205f, 24.8732f, 15.1283f, 24.681f, 14.9478f, 24.478f);
                    pathBuilder.h(14.8245f, 24.3392f, 14.6542f, 24.251f, 14.4697f, 24.2305f);
                    pathBuilder.m(12.3528f, 23.9943f);
                    pathBuilder.h(12.1167f, 23.5438f, 11.9213f, 23.0732f, 11.7687f, 22.588f);
                    pathBuilder.m(13.099f, 20.9249f);
                    pathBuilder.h(13.2152f, 20.7798f, 13.2733f, 20.5967f, 13.2622f, 20.4112f);
                    pathBuilder.h(13.2462f, 20.1401f, 13.2462f, 19.8684f, 13.2622f, 19.5974f);
                    pathBuilder.h(13.2733f, 19.4119f, 13.2152f, 19.2288f, 13.099f, 19.0837f);
                    pathBuilder.m(11.7687f, 17.4177f);
                    pathBuilder.h(11.9214f, 16.9326f, 12.1168f, 16.462f, 12.3528f, 16.0115f);
                    pathBuilder.m(14.4687f, 15.7715f);
                    pathBuilder.h(14.6532f, 15.751f, 14.8236f, 15.6628f, 14.9469f, 15.524f);
                    pathBuilder.h(15.1273f, 15.321f, 15.3195f, 15.1288f, 15.5225f, 14.9483f);
                    pathBuilder.h(15.6619f, 14.825f, 15.7504f, 14.6543f, 15.7709f, 14.4693f);
                    pathBuilder.m(16.0062f, 12.3533f);
                    pathBuilder.h(16.4567f, 12.1173f, 16.9273f, 11.9218f, 17.4125f, 11.7693f);
                    pathBuilder.m(19.0756f, 13.0996f);
                    pathBuilder.h(19.2207f, 13.2158f, 19.4038f, 13.2739f, 19.5894f, 13.2627f);
                    pathBuilder.h(19.8604f, 13.2468f, 20.1321f, 13.2468f, 20.4031f, 13.2627f);
                    pathBuilder.h(20.5887f, 13.2739f, 20.7717f, 13.2158f, 20.9169f, 13.0996f);
                    pathBuilder.m(22.5828f, 11.7693f);
                    pathBuilder.h(23.0679f, 11.9219f, 23.5385f, 12.1174f, 23.989f, 12.3533f);
                    pathBuilder.m(24.229f, 14.4693f);
                    pathBuilder.h(24.2495f, 14.6538f, 24.3377f, 14.8242f, 24.4765f, 14.9474f);
                    pathBuilder.h(24.6795f, 15.1279f, 24.8717f, 15.3201f, 25.0522f, 15.523f);
                    pathBuilder.h(25.1754f, 15.6619f, 25.3458f, 15.75f, 25.5303f, 15.7705f);
                    pathBuilder.m(27.6472f, 16.0058f);
                    pathBuilder.h(27.8832f, 16.4563f, 28.0787f, 16.9269f, 28.2312f, 17.4121f);
                    pathBuilder.m(26.9009f, 19.0752f);
                    pathBuilder.h(26.7836f, 19.2216f, 26.7254f, 19.4065f, 26.7378f, 19.5937f);
                    pathBuilder.k(26.7406f);
                    pathBuilder.g();
                    // The four subpaths go in as one layer, added after the circle, so the
                    // settings image has exactly two layers.
                    ImageVectorBuilder.a(imageVectorBuilder, pathBuilder.a_4, solidColor2, 0.0f, 0, 4.0f);
                    // The image is stored only after b() returns, so the cache field never holds a
                    // half-built image.
                    imageVector = imageVectorBuilder.b();
                    app.util6.CommonUtils.sharedFactory = imageVector;
                }
                // Unlike the other branches, the settings image is passed to ErrorReporter.c
                // rather than IconRow.b. It is labelled with the dashboard_account_cont_desc
                // string and given a modifier that c_2.i makes from ModifierCompanion.a and 40.
                ErrorReporter.c(imageVector, SharedHelpers.stringResource(R.string.dashboard_account_cont_desc, composer), c_2.i(ModifierCompanion.a, 40), null, composer, 384, 120);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                // Same skip test as kind 0.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.x()) {
                        composerImpl2.N();
                        return unit;
                    }
                }
                // The anti-malware image is not built here. Preconditions2.l() supplies it, so any
                // caching for it lives outside this class.
                ImageVector antiMalwareIcon = Preconditions2.l();
                String stringResource = SharedHelpers.stringResource(R.string.anti_malware, composer2);
                long defaultColor = Colors.e;
                ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                // IconRow.b receives the image, its label, Colors.e, and the a value of the
                // ContentColor that composerImpl3.k returns for LocalContentColors.a, followed by
                // 40 and 30. k must return a ContentColor, or the cast fails.
                IconRow.b(antiMalwareIcon, stringResource, defaultColor, ((ContentColor) composerImpl3.k(LocalContentColors.a)).a, 40, 30, composer2, 221568, 0);
                return unit;
            case 2:
                // Nothing is checked before delegating, because renderFingerprint repeats the skip
                // test itself.
                return renderFingerprint(obj, obj2);
            // Reached for kind 3 and for any other value not matched above.
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer3;
                    if (composerImpl4.x()) {
                        composerImpl4.N();
                        return unit;
                    }
                }
                // The Wi-Fi image cache lives in ErrorReporter.cachedWifiIcon and follows the same
                // build-once pattern as the settings image.
                ImageVector imageVector2 = ErrorReporter.cachedWifiIcon;
                if (imageVector2 == null) {
                    // 24-unit viewport. The single layer is filled with Colors.b and passed 1.0f,
                    // 2, 1.0f, the same arguments as the fingerprint image and different from the
                    // 0.0f, 0, 4.0f used for the settings layers.
                    ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Filled.NetworkWifi", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFillType = PathFillType.a;
                    SolidColor solidColor3 = new SolidColor(Colors.b);
                    t_2 pathBuilder2 = new t_2(4);
                    // The first subpath spans the full 0 to 24 width at height 8.98, with its
                    // highest point at 12,4 and a point at 12,21 below it.
                    pathBuilder2.o(24.0f, 8.98f);
                    pathBuilder2.h(20.93f, 5.9f, 16.69f, 4.0f, 12.0f, 4.0f);
                    pathBuilder2.h(7.31f, 4.0f, 3.07f, 5.9f, 0.0f, 8.98f);
                    pathBuilder2.m(12.0f, 21.0f);
                    pathBuilder2.t(0.0f);
                    pathBuilder2.n(0.0f, 0.0f);
                    pathBuilder2.m(24.0f, 8.98f);
                    pathBuilder2.g();
                    // The second subpath starts at 2.92,9.07, passes through 12,6 and returns to
                    // its start point before g().
                    pathBuilder2.o(2.92f, 9.07f);
                    pathBuilder2.h(5.51f, 7.08f, 8.67f, 6.0f, 12.0f, 6.0f);
                    pathBuilder2.q(6.49f, 1.08f, 9.08f, 3.07f);
                    pathBuilder2.n(-1.43f, 1.43f);
                    pathBuilder2.h(17.5f, 8.94f, 14.86f, 8.0f, 12.0f, 8.0f);
                    pathBuilder2.q(-5.5f, 0.94f, -7.65f, 2.51f);
                    pathBuilder2.m(2.92f, 9.07f);
                    pathBuilder2.g();
                    ImageVectorBuilder.a(imageVectorBuilder2, pathBuilder2.a_4, solidColor3, 1.0f, 2, 1.0f);
                    imageVector2 = imageVectorBuilder2.b();
                    ErrorReporter.cachedWifiIcon = imageVector2;
                }
                // Labelled with breach_check, the same string the fingerprint image uses.
                String stringResource2 = SharedHelpers.stringResource(R.string.breach_check, composer3);
                long defaultColor2 = Colors.e;
                ComposerImpl composerImpl5 = (ComposerImpl) composer3;
                // Same IconRow.b arguments as kind 1 apart from the image and label, so the Wi-Fi,
                // anti-malware and fingerprint images are drawn with the same colours and sizes.
                IconRow.b(imageVector2, stringResource2, defaultColor2, ((ContentColor) composerImpl5.k(LocalContentColors.a)).a, 40, 30, composer3, 221568, 0);
                return unit;
        }
    }

    /**
     * Kind 2 renderer, called only from invoke. It applies the same flag and composer check, then
     * builds or reuses the fingerprint image and passes it to IconRow.b.
     */
    private final Object renderFingerprint(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return Unit.INSTANCE;
            }
        }
        // Cached in CommonUtils.cachedIcon from app.util5. The settings icon uses a field in
        // app.util6.CommonUtils, so the two caches are separate even though the class names match.
        ImageVector imageVector = CommonUtils.cachedIcon;
        // Built on the first call that finds CommonUtils.cachedIcon null, and stored there once
        // b() returns; later calls draw the stored image.
        if (imageVector == null) {
            // Same 24-unit viewport as the Wi-Fi image, so the two images share one coordinate
            // scale.
            ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Fingerprint", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int defaultFillType = PathFillType.a;
            SolidColor solidColor = new SolidColor(Colors.b);
            // Five subpaths, each begun by o and ended by g, starting at 17.81,4.47, 3.5,9.72,
            // 9.75,21.79, 16.92,19.94 and 14.91,22.0. All their absolute coordinates stay within
            // the 24-unit viewport.
            t_2 pathBuilder = new t_2(4);
            pathBuilder.o(17.81f, 4.47f);
            pathBuilder.i(-0.08f, 0.0f, -0.16f, -0.02f, -0.23f, -0.06f);
            pathBuilder.h(15.66f, 3.42f, 14.0f, 3.0f, 12.01f, 3.0f);
            pathBuilder.i(-1.98f, 0.0f, -3.86f, 0.47f, -5.57f, 1.41f);
            pathBuilder.i(-0.24f, 0.13f, -0.54f, 0.04f, -0.68f, -0.2f);
            pathBuilder.i(-0.13f, -0.24f, -0.04f, -0.55f, 0.2f, -0.68f);
            pathBuilder.h(7.82f, 2.52f, 9.86f, 2.0f, 12.01f, 2.0f);
            pathBuilder.i(2.13f, 0.0f, 3.99f, 0.47f, 6.03f, 1.52f);
            pathBuilder.i(0.25f, 0.13f, 0.34f, 0.43f, 0.21f, 0.67f);
            pathBuilder.i(-0.09f, 0.18f, -0.26f, 0.28f, -0.44f, 0.28f);
            pathBuilder.g();
            pathBuilder.o(3.5f, 9.72f);
            pathBuilder.i(-0.1f, 0.0f, -0.2f, -0.03f, -0.29f, -0.09f);
            pathBuilder.i(-0.23f, -0.16f, -0.28f, -0.47f, -0.12f, -0.7f);
            pathBuilder.i(0.99f, -1.4f, 2.25f, -2.5f, 3.75f, -3.27f);
            pathBuilder.h(9.98f, 4.04f, 14.0f, 4.03f, 17.15f, 5.65f);
            pathBuilder.i(1.5f, 0.77f, 2.76f, 1.86f, 3.75f, 3.25f);
            pathBuilder.i(0.16f, 0.22f, 0.11f, 0.54f, -0.12f, 0.7f);
            pathBuilder.i(-0.23f, 0.16f, -0.54f, 0.11f, -0.7f, -0.12f);
            pathBuilder.i(-0.9f, -1.26f, -2.04f, -2.25f, -3.39f, -2.94f);
            pathBuilder.i(-2.87f, -1.47f, -6.54f, -1.47f, -9.4f, 0.01f);
            pathBuilder.i(-1.36f, 0.7f, -2.5f, 1.7f, -3.4f, 2.96f);
            pathBuilder.i(-0.08f, 0.14f, -0.23f, 0.21f, -0.39f, 0.21f);
            pathBuilder.g();
            pathBuilder.o(9.75f, 21.79f);
            pathBuilder.i(-0.13f, 0.0f, -0.26f, -0.05f, -0.35f, -0.15f);
            pathBuilder.i(-0.87f, -0.87f, -1.34f, -1.43f, -2.01f, -2.64f);
            pathBuilder.i(-0.69f, -1.23f, -1.05f, -2.73f, -1.05f, -4.34f);
            pathBuilder.i(0.0f, -2.97f, 2.54f, -5.39f, 5.66f, -5.39f);
            pathBuilder.q(5.66f, 2.42f, 5.66f, 5.39f);
            pathBuilder.i(0.0f, 0.28f, -0.22f, 0.5f, -0.5f, 0.5f);
            pathBuilder.q(-0.5f, -0.22f, -0.5f, -0.5f);
            pathBuilder.i(0.0f, -2.42f, -2.09f, -4.39f, -4.66f, -4.39f);
            pathBuilder.i(-2.57f, 0.0f, -4.66f, 1.97f, -4.66f, 4.39f);
            pathBuilder.i(0.0f, 1.44f, 0.32f, 2.77f, 0.93f, 3.85f);
            pathBuilder.i(0.64f, 1.15f, 1.08f, 1.64f, 1.85f, 2.42f);
            pathBuilder.i(0.19f, 0.2f, 0.19f, 0.51f, 0.0f, 0.71f);
            pathBuilder.i(-0.11f, 0.1f, -0.24f, 0.15f, -0.37f, 0.15f);
            pathBuilder.g();
            pathBuilder.o(16.92f, 19.94f);
            pathBuilder.i(-1.19f, 0.0f, -2.24f, -0.3f, -3.1f, -0.89f);
            pathBuilder.i(-1.49f, -1.01f, -2.38f, -2.65f, -2.38f, -4.39f);
            pathBuilder.i(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f);
            pathBuilder.q(0.5f, 0.22f, 0.5f, 0.5f);
            pathBuilder.i(0.0f, 1.41f, 0.72f, 2.74f, 1.94f, 3.56f);
            pathBuilder.i(0.71f, 0.48f, 1.54f, 0.71f, 2.54f, 0.71f);
            pathBuilder.i(0.24f, 0.0f, 0.64f, -0.03f, 1.04f, -0.1f);
            pathBuilder.i(0.27f, -0.05f, 0.53f, 0.13f, 0.58f, 0.41f);
            pathBuilder.i(0.05f, 0.27f, -0.13f, 0.53f, -0.41f, 0.58f);
            pathBuilder.i(-0.57f, 0.11f, -1.07f, 0.12f, -1.21f, 0.12f);
            pathBuilder.g();
            pathBuilder.o(14.91f, 22.0f);
            pathBuilder.i(-0.04f, 0.0f, -0.09f, -0.01f, -0.13f, -0.02f);
            pathBuilder.i(-1.59f, -0.44f, -2.63f, -1.03f, -3.72f, -2.1f);
            pathBuilder.i(-1.4f, -1.39f, -2.17f, -3.24f, -2.17f, -5.22f);
            pathBuilder.i(0.0f, -1.62f, 1.38f, -2.94f, 3.08f, -2.94f);
            pathBuilder.i(1.7f, 0.0f, 3.08f, 1.32f, 3.08f, 2.94f);
            pathBuilder.i(0.0f, 1.07f, 0.93f, 1.94f, 2.08f, 1.94f);
            pathBuilder.q(2.08f, -0.87f, 2.08f, -1.94f);
            pathBuilder.i(0.0f, -3.77f, -3.25f, -6.83f, -7.25f, -6.83f);
            pathBuilder.i(-2.84f, 0.0f, -5.44f, 1.58f, -6.61f, 4.03f);
            pathBuilder.i(-0.39f, 0.81f, -0.59f, 1.76f, -0.59f, 2.8f);
            pathBuilder.i(0.0f, 0.78f, 0.07f, 2.01f, 0.67f, 3.61f);
            pathBuilder.i(0.1f, 0.26f, -0.03f, 0.55f, -0.29f, 0.64f);
            pathBuilder.i(-0.26f, 0.1f, -0.55f, -0.04f, -0.64f, -0.29f);
            pathBuilder.i(-0.49f, -1.31f, -0.73f, -2.61f, -0.73f, -3.96f);
            pathBuilder.i(0.0f, -1.2f, 0.23f, -2.29f, 0.68f, -3.24f);
            pathBuilder.i(1.33f, -2.79f, 4.28f, -4.6f, 7.51f, -4.6f);
            pathBuilder.i(4.55f, 0.0f, 8.25f, 3.51f, 8.25f, 7.83f);
            pathBuilder.i(0.0f, 1.62f, -1.38f, 2.94f, -3.08f, 2.94f);
            pathBuilder.q(-3.08f, -1.32f, -3.08f, -2.94f);
            pathBuilder.i(0.0f, -1.07f, -0.93f, -1.94f, -2.08f, -1.94f);
            pathBuilder.q(-2.08f, 0.87f, -2.08f, 1.94f);
            pathBuilder.i(0.0f, 1.71f, 0.66f, 3.31f, 1.87f, 4.51f);
            pathBuilder.i(0.95f, 0.94f, 1.86f, 1.46f, 3.27f, 1.85f);
            pathBuilder.i(0.27f, 0.07f, 0.42f, 0.35f, 0.35f, 0.61f);
            pathBuilder.i(-0.05f, 0.23f, -0.26f, 0.38f, -0.47f, 0.38f);
            pathBuilder.g();
            // The fingerprint image has only this one layer, unlike the two-layer settings image.
            ImageVectorBuilder.a(imageVectorBuilder, pathBuilder.a_4, solidColor, 1.0f, 2, 1.0f);
            imageVector = imageVectorBuilder.b();
            CommonUtils.cachedIcon = imageVector;
        }
        // The label uses breach_check, the same string as the Wi-Fi branch in invoke.
        String stringResource = SharedHelpers.stringResource(R.string.breach_check, composer);
        long defaultColor = Colors.e;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // Colour and size arguments match the IconRow.b calls in invoke, so this image lines up
        // with the anti-malware and Wi-Fi images.
        IconRow.b(imageVector, stringResource, defaultColor, ((ContentColor) composerImpl2.k(LocalContentColors.a)).a, 40, 30, composer, 221568, 0);
        return Unit.INSTANCE;
    }
}
