/*
 * Holds two shared KeyedLambda instances, each pairing a fixed key with a StatLabelLambda
 * constant, created once when the class loads.
 */
package app.ui.sort;

import lambdas.KeyedLambda;

public abstract class ComposableLambdaHolder {
    public static final KeyedLambda darkLambda = new KeyedLambda(-1223434173, StatLabelLambda.TWO, false);
    public static final KeyedLambda lightLambda = new KeyedLambda(1410935116, StatLabelLambda.ONE, false);
}
