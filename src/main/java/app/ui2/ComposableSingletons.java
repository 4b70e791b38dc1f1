package app.ui2;

/**
 * Each holder wraps one content object once under a fixed integer key, so every use shares the
 * same instance.
 */
public abstract class ComposableSingletons {

    public static final b1.d_2 descriptionLambda =
            new b1.d_2(-699597739, SecurityInfoContent.DescriptionContent, false);

    public static final b1.d_2 infoLambda =
            new b1.d_2(234438568, TooltipBoxContent.INSTANCE, false);

    public static final b1.d_2 moreInfoLambda =
            new b1.d_2(412527941, SecurityInfoContent.MoreInfoContent, false);
}
