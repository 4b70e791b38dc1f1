/*
 * Captures every argument of one CommonUtils.TextAdButton call and replays it when invoked with a
 * composer and an Integer, which is checked to be non-null and then ignored. It carries two groups
 * of changed flags plus default bits, and each is passed on with different handling.
 */
package app.paywall.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util5.CommonUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import graphics.ColorValue;

import modifiers.UiModifier;

import kotlin.Unit;

import vectors.VectorIcon;

// Paywall text button content shim.
public final class PaywallTextFieldContent implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final UiModifier textStyle;
    public final ColorValue background;
    public final ColorValue contentColor;
    public final boolean enabled;
    public final boolean selected;
    public final VectorIcon modifier;
    /**
     * A boolean despite its name; it is forwarded as TextAdButton's ninth argument.
     */
    public final boolean density;
    /**
     * Filled from the constructor's value parameter. As an Integer reference it can hold null, and
     * it is forwarded as is, without unboxing.
     */
    public final Integer badge;
    /**
     * Filled from the type parameter and forwarded as TextAdButton's eleventh argument.
     */
    public final String tag;
    /**
     * The first flags group gets its low bit forced on, so 0 is passed as updateChangedFlags(1).
     */
    public final int changedBits;
    /**
     * The second flags group goes through updateChangedFlags without the forced low bit.
     */
    public final int otherChangedBits;
    /**
     * Forwarded unchanged as the last argument.
     */
    public final int defaultBits;

    public PaywallTextFieldContent(
            String label,
            Function0 onClick,
            UiModifier textStyle,
            ColorValue background,
            ColorValue contentColor,
            boolean enabled,
            boolean selected,
            VectorIcon modifier,
            boolean density,
            Integer value,
            String type,
            int changedBits,
            int otherChangedBits,
            int defaultBits
    ) {
        this.label = label;
        this.onClick = onClick;
        this.textStyle = textStyle;
        this.background = background;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.selected = selected;
        this.modifier = modifier;
        this.density = density;
        this.badge = value;
        this.tag = type;
        this.changedBits = changedBits;
        this.otherChangedBits = otherChangedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // The argument order mirrors the field order. Swapping two of the same type, such as
        // background and contentColor or the three booleans, would still compile but change the
        // button.
        CommonUtils.TextAdButton(
                label,
                onClick,
                textStyle,
                background,
                contentColor,
                enabled,
                selected,
                modifier,
                density,
                badge,
                tag,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedBits | 1),
                RecomposeScopeImplKt.updateChangedFlags(otherChangedBits),
                defaultBits);
        return Unit.INSTANCE;
    }
}
