/*
 * c calls scope.b() and then, when any of three public flags is set, calls p1.e_2.W with a value
 * built by n1.q_2.b. C0 launches a0_2 on the coroutine scope returned by y0(). This class only
 * reads the flags and never writes them.
 */
package app.overscroll;

import app.overscroll.a0_2;

public final class OverscrollNode extends g1.q_2 implements f2.o_2 {
    public boolean focused;
    public boolean hovered;
    public final b0.k_2 overscrollState;
    public boolean pressed;

    public OverscrollNode(b0.k_2 overscrollState) {
        this.overscrollState = overscrollState;
    }

    @Override
    public final void C0() {
        kotlinx.coroutines.BuildersKt.launch(this.y0(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new a0_2(this, null));
    }

    @Override
    public final void c(f2.i0_2 scope) {
        scope.b();
        p1.e_2 drawScope = scope.a;
        // pressed is checked first, so it selects 0.3f even when hovered or focused is also set.
        if(this.pressed) {
            p1.e_2.W(scope, n1.q_2.b(n1.q_2.b, 0.3f), drawScope.j(), 0.0f, 122);
        } else if(this.hovered || this.focused) {
            p1.e_2.W(scope, n1.q_2.b(n1.q_2.b, 0.1f), drawScope.j(), 0.0f, 122);
        }
    }
}
