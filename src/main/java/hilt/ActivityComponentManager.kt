/*
 * Builds a component for one activity on first request and caches it, with the role picked by
 * mode. In mode 0, createComponent makes the component from an entry point looked up on a mode-1
 * manager for the same activity, kept in retainedSource. In mode 1, the component is read from a
 * RetainedComponentViewModel fetched from the activity's view model store. Both modes use
 * double-checked locking on a volatile field, so concurrent first calls create at most one
 * component.
 */
package hilt

import activity.ActivityHost
import android.app.Application
import com.google.firebase.messaging.y_2
import component.ComponentManager
import di.ActivityComponentImpl
import di.RetainedComponentImpl
import factory.ComponentViewModelFactory
import settings.SettingsScreen

/**
 * Lazily creates and caches a Hilt component for an activity.
 * Mode 0 builds the activity component; mode 1 holds the retained component,
 * which is kept in a ViewModel.
 */
public class ActivityComponentManager(
  private val activity: ActivityHost,
  private val mode: Int,
) : ComponentManager {
  @Volatile
  private var component: kotlin.Any? = null
  private val componentLock: kotlin.Any = kotlin.Any()
  /**
   * Mode 1 uses the activity itself as the owner passed to the factory; mode 0 builds a mode-1
   * sibling so createComponent can reach the retained component through it.
   */
  private val retainedSource: kotlin.Any = if (mode == 1) activity else ActivityComponentManager(activity, 1)

  override fun generatedComponent(): kotlin.Any? {
    when (mode) {
      0 -> {
        if (component == null) {
          synchronized(componentLock) {
            // Second null check inside the lock, so a thread that waited on the lock sees the
            // component the first thread set and does not create another.
            if (component == null) {
              component = createComponent()
            }
          }
        }
        return component
      }
      else -> {
        if (component == null) {
          synchronized(componentLock) {
            if (component == null) {
              val host = this.activity
              val owner = retainedSource as ActivityHost
              val hiltViewModelFactory = ComponentViewModelFactory(1, owner)
              val viewModelProvider = y_2(host.viewModelStore(), hiltViewModelFactory, host.creationExtras())
              val keyPrefix = RetainedComponentViewModel::class
              val canonicalName = keyPrefix.qualifiedName
              if (canonicalName != null) {
                // The key is the DefaultKey prefix plus the class's qualified name, so every
                // lookup for this class in the same store asks for the same key.
                this.component = (viewModelProvider.v(keyPrefix, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName") as RetainedComponentViewModel).component
              } else {
                throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
              }
            }
          }
        }
        return component
      }
    }
  }

  public fun createComponent(): ActivityComponentImpl {
    val host = this.activity
    // Fails fast unless the application is a ComponentManager; the message differs when the app
    // class is the bare Application, meaning no custom class was named.
    if (host.application !is ComponentManager) {
      val message = if (Application::class.java == host.application.javaClass) {
        "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?"
      } else {
        "Found: " + host.application.javaClass
      }
      throw IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. $message")
    }
    val entryPoint = SettingsScreen.getEntryPoint(retainedSource as ActivityComponentManager, ComponentEntryPoint::class.java) as RetainedComponentImpl
    return ActivityComponentImpl(entryPoint.singletonComponent, entryPoint.retainedComponent, host)
  }
}
