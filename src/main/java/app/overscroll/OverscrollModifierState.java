/*
 * An f2.n_2 subclass adding one mutable field, state, of type f2.m_2.
 */
package app.overscroll;

public final class OverscrollModifierState extends f2.n_2 {
    public f2.m_2 state;
}
