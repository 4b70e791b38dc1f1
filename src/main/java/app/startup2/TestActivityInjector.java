package app.startup2;

import ee.evralor.security.TestActivity;

public final class TestActivityInjector implements h.b {

    public final TestActivity activity;

    public TestActivityInjector(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(f.l context) {
        // Injects nothing; the cast only checks that the component is an ActivityComponent.
        if (!activity.injected) {
            activity.injected = true;

            ((ActivityComponent) activity.generatedComponent()).getClass();
        }
    }
}
