/*
 * Composable lambda that draws a card around a DialogCard built from its fourteen captured values.
 * invoke takes a skip path when the low two bits of its int argument equal 2 and x() on the
 * ComposerImpl returns true; on that path it calls N() and draws nothing. Otherwise it reads
 * colors through the composition local e1_2.a and calls e5_2.c with a shape from h0.e_2.a(12),
 * those colors, an elevation from e5_2.j, and content made by b1.j_2.d around a new DialogCard.
 */
package app.gallery.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import r0.c1_2;
import r0.e1_2;
import r0.e5_2;
import r0.p0;
import r0.s0_2;

import app.overscroll.y1_2;

public final class PlayerTopBar implements Function2 {
    public final Function2 content;
    public final t1.f_2 shape;
    public final String title;
    public final Function0 onBack;
    public final y1_2 colors;
    public final String subtitle;
    public final String navIcon;
    public final String actionIcon;
    public final MutableState scrollState;
    public final String contentDesc;
    public final String tag;
    public final Function1 onAction;
    public final n1.q_2 style;
    public final Function0 onMore;

    public PlayerTopBar(Function2 function2, t1.f_2 shape, String str, Function0 function0, y1_2 colors, String str2, String str3, String str4, MutableState scrollState, String str5, String str6, Function1 function1, n1.q_2 style, Function0 function02) {
        this.content = function2;
        this.shape = shape;
        this.title = str;
        this.onBack = function0;
        this.colors = colors;
        this.subtitle = str2;
        this.navIcon = str3;
        this.actionIcon = str4;
        this.scrollState = scrollState;
        this.contentDesc = str5;
        this.tag = str6;
        this.onAction = function1;
        this.style = style;
        this.onMore = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl skippingComposer;
        // Only bits 0 and 1 are tested: flags 6 give 6 & 3 = 2, so the skip path depends on x(),
        // while flags 3 always draw. Because && short-circuits, the ComposerImpl cast happens only
        // after the mask test passes.
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).x()) {
            skippingComposer.N();
        } else {
            h0.d_2 cornerShape = h0.e_2.a(12);
            StaticProvidableCompositionLocal localColors = e1_2.a;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The colors come from fields n and a of the same composition-local value, which is
            // read twice.
            p0 cardColors = e5_2.i(((c1_2) composerImpl.k(localColors)).n, ((c1_2) composerImpl.k(localColors)).a, composer, 0, 12);
            s0_2 cardElevation = e5_2.j(63, 0.0f);
            // Each time this branch runs, a new DialogCard holding all fourteen captured values is
            // created and passed into b1.j_2.d along with the fixed key.
            e5_2.c(null, cornerShape, cardColors, cardElevation, b1.j_2.d(1405504055, new DialogCard(this.content, this.shape, this.title, this.onBack, this.colors, this.subtitle, this.navIcon, this.actionIcon, this.scrollState, this.contentDesc, this.tag, this.onAction, this.style, this.onMore), composer), composer, 196608, 17);
        }
        return Unit.INSTANCE;
    }
}
