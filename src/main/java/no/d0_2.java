/*
 * Exposes kotlin.Unit's single instance as the static field a.
 */
package no;

import kotlin.Unit;

/** Holds kotlin.Unit under the minified name the decompiled code reads it from. */
public final class d0_2 {
    public static final Unit a = Unit.INSTANCE;

    private d0_2() {
    }
}
