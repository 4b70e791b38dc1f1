package app.promotion;

import app.scan3.ScanPromotionType;

import bp.l;
import bp.p_2;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import qf.y1_2;

import so.e_2;

import uo.i_2;

public final class InvokeOnScope extends i_2 implements p_2 {

	public final l action;
	public final ScanPromotionType param;
	
	public InvokeOnScope(l action, ScanPromotionType param, e_2 continuation) {
		super(2, continuation);
		this.action = action;
		this.param = param;
	}
	
	@Override
	public final e_2 i(Object value, e_2 continuation) {
		// value is ignored; each start gets a new instance holding its own continuation.
		return new InvokeOnScope(action, param, continuation);
	}
	
	@Override
	public final Object invoke(Object scope, Object continuation) {
		((InvokeOnScope)i((CoroutineScope) scope, (e_2)continuation))
				.k(d0_2.a);
		return d0_2.a;
	}
	
	@Override
	public final Object k(Object resultBootstrap) {
		to.a_2 toBe = to.a_2.COROUTINE_SUSPENDED;
		y1_2.G(resultBootstrap);
		// Runs the action once with param; the body has no suspension point and returns at once.
		action.invoke(param);
		return d0_2.a;
	}
}
