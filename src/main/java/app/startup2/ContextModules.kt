package app.startup2

import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import ee.evralor.security.MainApplication

/**
 * The application the component's context module holds, typed as the bindings take it.
 */
val ApplicationContextModule.application: MainApplication
    get() = ApplicationContextModule_ProvideApplicationFactory.provideApplication(this) as MainApplication
