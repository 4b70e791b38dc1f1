/*
 * Coroutine lambda for a c_2 owner: invoke builds a fresh instance bound to the given continuation
 * and runs its body at once, and the body converts the captured value through owner.d and writes
 * the result into two mutable states.
 */
package animation;

import androidx.compose.runtime.MutableState;

/**
 * Coroutine body that converts the captured value through the owner and
 * writes the result into both of the owner's states.
 */
public final class StateUpdateCoroutine extends uo.i_2 implements kotlin.jvm.functions.Function1<Object, Object> {

    public final c_2 owner;
    public final Object value;

    public StateUpdateCoroutine(c_2 owner, Object value, kotlin.coroutines.Continuation completion) {
        super(1, completion);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) p1;
        StateUpdateCoroutine coroutine = new StateUpdateCoroutine(owner, value, completion);
        kotlin.Unit result = no.d0_2.a;
        // The body runs synchronously with Unit as the resume value, and invoke returns Unit.
        coroutine.k(result);
        return result;
    }

    @Override
    public final Object k(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        c_2 owner = this.owner;
        // c_2.a runs on the owner before the conversion, so its effect comes before both state
        // writes.
        c_2.a(owner);
        Object typedValue = owner.d(value);
        ((MutableState) owner.c.b_3).setValue(typedValue);
        ((MutableState) owner.e).setValue(typedValue);
        return no.d0_2.a;
    }
}
