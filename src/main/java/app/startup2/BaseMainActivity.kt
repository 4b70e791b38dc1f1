package app.startup2

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.activity.ComponentActivity
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import ee.evralor.security.MainActivity

/**
 * Its generated component comes from the lazily built manager, and the default view model factory
 * is wrapped by DefaultViewModelFactories around the superclass factory.
 */
abstract class BaseMainActivity : ComponentActivity(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    @Volatile
    private var componentManager: dagger.hilt.android.internal.managers.ActivityComponentManager? = null
    var viewModelHolder: SavedStateHandleHolder? = null
    @JvmField
    var injected = false
    val componentLock = Any()

    init {
        // Registered in init so the listener is in place before onCreate delivers a context; the
        // cast makes construction fail for any subclass that is not MainActivity.
        addOnContextAvailableListener(MainActivityInjector(this as MainActivity))
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory)
    }

    final override fun generatedComponent(): Any {
        return this.getComponentManager().generatedComponent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only when the application is a GeneratedComponentManager; otherwise viewModelHolder stays null and onDestroy
        // has nothing to clear.
        if (application is dagger.hilt.internal.GeneratedComponentManager<*>) {
            // Fetch the holder kept by the retained activity-scoped view model
            viewModelHolder = getComponentManager().getSavedStateHandleHolder()
            viewModelHolder?.apply {
                // An existing componentHolder survives recreation; only an empty one gets this
                // activity's creation extras.
                if (isInvalid) {
                    setExtras(defaultViewModelCreationExtras)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops componentHolder so the retained holder stops referencing extras from a destroyed
        // activity.
        if (viewModelHolder != null) {
            viewModelHolder?.clear()
        }
    }


    fun getComponentManager(): dagger.hilt.android.internal.managers.ActivityComponentManager {
        // Double-checked locking: the unlocked read relies on @Volatile, and the second check
        // stops two threads each building a manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }
}
