/*
 * Holds one shared KeyedLambda, built from a fixed key and StatLabelLambda.ZERO when the class
 * loads.
 */
package app.ui.sort;

import lambdas.KeyedLambda;

public abstract class ComposableLambdas {
    public static final KeyedLambda lambda = new KeyedLambda(-1506904273, StatLabelLambda.ZERO, false);
}
