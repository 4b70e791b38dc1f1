package antivirus.service;

import uo.c_2;

public final class PackageInstallContinuation extends c_2 {
    public String savedString;
    /** Holds the suspended function result for later resumption. */
    public Object result;
    public int labelBits;

    public final AvDeletionService owner;

    public PackageInstallContinuation(AvDeletionService owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object k(Object result) {
        // Store the result and set the sign bit to indicate resumption
        this.result = result;
        labelBits |= 0x80000000;

        // Delegate back to the suspend function
        return this.owner.deleteFile(null, this);
    }
}
