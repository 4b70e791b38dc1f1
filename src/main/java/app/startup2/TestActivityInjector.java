/*
 * Marks a TestActivity injected on first context availability. Its only other work is casting the
 * component to ActivityComponent, which throws if the component is not one.
 */
package app.startup2;

import ee.evralor.security.TestActivity;

public final class TestActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {

    public final TestActivity activity;

    public TestActivityInjector(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!activity.injected) {
            activity.injected = true;

            ((ActivityComponent) activity.generatedComponent()).getClass();
        }
    }
}
