/*
 * Extends w0_2 with createEffect, which maps a b0.k_2 to an f2.m_2.
 */
package app.overscroll;

import app.overscroll.w0_2;

public interface OverscrollFactory extends w0_2 {
    f2.m_2 createEffect(b0.k_2 overscrollState);
}
