package app.startup2

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.util.Checks
import app.util5.ActivityHost
import app.util5.ViewModelHolder
import ee.evralor.security.MainActivity

/**
 * Its generated component comes from the lazily built manager, and the default view model factory
 * is wrapped by Checks around the superclass factory.
 */
abstract class BaseMainActivity : ActivityHost(), kj.b<Any> {
    @Volatile
    var componentManager: ij.b? = null
    var viewModelHolder: ViewModelHolder? = null
    var injected = false
    val componentLock = Any()

    init {
        // Registered in init so the listener is in place before onCreate delivers a context; the
        // cast makes construction fail for any subclass that is not MainActivity.
        addOnContextAvailableListener(Store(this as MainActivity))
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return Checks.activityViewModelFactory(
            this,
            super.getDefaultViewModelProviderFactory())
    }

    final override fun generatedComponent(): Any {
        return this.getComponentManager().generatedComponent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only when the application is a kj.b; otherwise viewModelHolder stays null and onDestroy
        // has nothing to clear.
        if (application is kj.b<*>) {
            // Fetch the holder kept by the retained activity-scoped view model
            val retainedManager = getComponentManager().d as ij.b
            val owner = retainedManager.b
            val context = retainedManager.d as ActivityHost
            val factory = hj.c_2(1, context)
            val store = owner.viewModelStore
            val extras = owner.defaultViewModelCreationExtras
            val provider = com.google.firebase.messaging.y_2(store, factory, extras)
            val modelClass = ij.d_2::class
            val className = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key matches ViewModelProvider's default key format, so repeated lookups return
            // the same retained instance.
            viewModelHolder = (provider.v(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as ij.d_2).c
            viewModelHolder?.apply {
                // An existing componentHolder survives recreation; only an empty one gets this
                // activity's creation extras.
                if (componentHolder == null) {
                    componentHolder = getDefaultViewModelCreationExtras()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops componentHolder so the retained holder stops referencing extras from a destroyed
        // activity.
        if (viewModelHolder != null) {
            viewModelHolder?.componentHolder = null
        }
    }


    fun getComponentManager(): ij.b {
        // Double-checked locking: the unlocked read relies on @Volatile, and the second check
        // stops two threads each building a manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ij.b(this, 0)
                }
            }
        }
        return componentManager!!
    }
}
