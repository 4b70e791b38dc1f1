/*
 * Holds two shared composable blocks that the static initializer builds once: the notification
 * card content and the email hint label. Each is wrapped with its own fixed int key and a false
 * flag.
 */
package unnamed;

import lambdas.ComposableBlock;

public abstract class ComposableConstants {
    public static final ComposableBlock firstLambda;
    public static final ComposableBlock secondLambda;

    static {
        CreateNotificationActivity$NotificationCardContent$1 content = CreateNotificationActivity$NotificationCardContent$1.INSTANCE;
        firstLambda = new ComposableBlock(-1603403500, content, false);
        EmailHintLambda content2 = EmailHintLambda.INSTANCE;
        secondLambda = new ComposableBlock(1811205035, content2, false);
    }
}
