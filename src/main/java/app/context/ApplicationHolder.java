/*
 * Immutable holder carrying one MainApplication reference, set once in the constructor.
 */
package app.context;

import ee.evralor.security.MainApplication;

public final class ApplicationHolder {
    public final MainApplication application;

    public ApplicationHolder(MainApplication application) {
        this.application = application;
    }
}
