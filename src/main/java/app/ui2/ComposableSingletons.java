/*
 * Holds three shared ComposableLambdaImpl wrappers, each built once at class load around a fixed
 * content object. The first constructor argument is the lambda's key, and false marks it as
 * untracked.
 */
package app.ui2;

public abstract class ComposableSingletons {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl descriptionLambda =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(-699597739, false, SecurityInfoContent.DescriptionContent);

    /**
     * infoLambda wraps TooltipBoxContent.INSTANCE, while the other two wrap the two
     * SecurityInfoContent instances.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl infoLambda =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(234438568, false, TooltipBoxContent.INSTANCE);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl moreInfoLambda =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(412527941, false, SecurityInfoContent.MoreInfoContent);
}
