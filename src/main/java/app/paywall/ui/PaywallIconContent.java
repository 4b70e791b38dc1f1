/*
 * Captures the arguments of one TrackedIconButton call so the call can be replayed later as a
 * function of a composer and changed flags. invoke casts the first argument to Composer and checks
 * that the second is a non-null Integer. It then forwards every captured value in constructor
 * order.
 */
package app.paywall.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util5.ErrorReporter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import material.IconButtonStyle;

import modifiers.UiModifier;

import kotlin.Unit;

// Paywall icon content shim.
public final class PaywallIconContent implements Function2 {
    public final Function0 onClick;
    public final UiModifier textStyle;
    public final boolean enabled;
    public final IconButtonStyle modifier;
    public final String contentDescription;
    public final Function2 content;
    /**
     * Changed flags from the capturing call; invoke sets the low bit before updateChangedFlags, so
     * for example a tag of 6 is passed on as updateChangedFlags(7).
     */
    public final int tag;
    /**
     * Forwarded unchanged as the last argument, without going through updateChangedFlags.
     */
    public final int defaultBits;

    public PaywallIconContent(Function0 onClick, UiModifier textStyle, boolean enabled, IconButtonStyle modifier, String contentDescription, Function2 content, int tag, int defaultBits) {
        this.onClick = onClick;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.content = content;
        this.tag = tag;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // The Integer cast just above throws if the second argument is null or of another type;
        // its value is otherwise unused, because the flags come from tag.
        ErrorReporter.TrackedIconButton(
                onClick,
                textStyle,
                enabled,
                modifier,
                contentDescription,
                content,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(tag | 1),
                defaultBits);
        return Unit.INSTANCE;
    }
}
