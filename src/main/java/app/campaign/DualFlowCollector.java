/*
 * Wraps a source Flow so that each collection pipes the source values through a FlowMapper bound
 * to the downstream collector and a preference key. Type code 0 builds the mapper in mode 0, and
 * every other code builds it in mode 1. Each call to collect collects the source once.
 */
package app.campaign;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DualFlowCollector implements Flow {
    public final int type;
    public final Flow source;
    public final androidx.datastore.preferences.core.Preferences.Key key;

    public DualFlowCollector(Flow source, androidx.datastore.preferences.core.Preferences.Key key, int type) {
        this.type = type;
        this.source = source;
        this.key = key;
    }

    @Override
    public final Object collect(FlowCollector value, Continuation flowCollector) {

        switch (this.type) {
            case 0:
                Flow sourceFlow = this.source;
                androidx.datastore.preferences.core.Preferences.Key preferenceKey = this.key;

                FlowMapper flowMapper = new FlowMapper(value, preferenceKey, 0);
                Object obj = sourceFlow.collect(flowMapper, flowCollector);
                // Passes the suspension marker back unchanged so the caller suspends too; a
                // completed collection is reported as Unit.
                return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;

            // Any type other than 0 lands here, so only two distinct behaviours exist.
            default:
                Flow sourceFlow2 = this.source;
                androidx.datastore.preferences.core.Preferences.Key preferenceKey2 = this.key;

                FlowMapper flowMapper2 = new FlowMapper(value, preferenceKey2, 1);
                Object obj2 = sourceFlow2.collect(flowMapper2, flowCollector);
                return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : Unit.INSTANCE;

        }
    }
}
