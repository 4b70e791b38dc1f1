package app.files.size;

import uo.c_2;

/* Suspending operation that produces a result. */
public interface Resolver {
    /**
     * Takes the caller's continuation c and returns the produced result.
     */
    Object resolve(c_2 c);
}
