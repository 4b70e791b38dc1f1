package antivirus.service;

import kotlin.coroutines.Continuation;

import uo.c_2;

public final class StateContinuation extends c_2 {
    // Holds the suspended function result for later resumption.
    public Object result;

    public ServiceStateCollector savedCollector;
    public boolean firstFlag;
    public boolean secondFlag;

    public int labelBits;

    public final ServiceStateCollector owner;

    public StateContinuation(ServiceStateCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object k(Object result) {
        // Store the result and set the sign bit to indicate resumption
        this.result = result;
        this.labelBits |= 0x80000000;

        return this.owner.handleState(null, this);
    }
}
