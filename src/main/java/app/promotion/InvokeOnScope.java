/*
 * Runs as a coroutine body that, when started, calls action with the stored ScanPromotionType.
 * invoke copies itself with the given continuation through i and runs k on the copy at once. The
 * body has no suspension point, so the action runs synchronously in the caller's scope.
 */
package app.promotion;

import app.scan3.ScanPromotionType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import uo.i_2;

public final class InvokeOnScope extends i_2 implements Function2<Object, Object, Object> {

	public final Function1 action;
	public final ScanPromotionType param;
	
	public InvokeOnScope(Function1 action, ScanPromotionType param, Continuation continuation) {
		super(2, continuation);
		this.action = action;
		this.param = param;
	}
	
	@Override
	public final Continuation i(Object value, Continuation continuation) {
		// Each call builds a new instance with the same action and param, leaving this one
		// reusable.
		return new InvokeOnScope(action, param, continuation);
	}
	
	@Override
	public final Object invoke(Object scope, Object continuation) {
		((InvokeOnScope)i((CoroutineScope) scope, (Continuation)continuation))
				.k(d0_2.a);
		return d0_2.a;
	}
	
	@Override
	public final Object k(Object resultBootstrap) {
		kotlin.coroutines.intrinsics.CoroutineSingletons toBe = to.a_2.COROUTINE_SUSPENDED;
		// Rethrows when resumed with a failed Result, before the action runs.
		ResultKt.throwOnFailure(resultBootstrap);
		// Any exception thrown by action propagates out of k and invoke.
		action.invoke(param);
		return d0_2.a;
	}
}
