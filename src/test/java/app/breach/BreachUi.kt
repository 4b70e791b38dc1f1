/*
 * Helpers that let the breach tests drive the Compose UI under Robolectric. Waits advance the main
 * looper's clock in 100 ms steps and poll. Clicks and typing find nodes in the unmerged semantics
 * tree of the window's Compose root, invoke their semantics actions directly and then idle the
 * looper. The top-level functions prepare the device (network, frame timing, process name) and
 * feed the messaging service tokens and pushes. endProcess and composeFramesAfresh reset the
 * static state that Robolectric keeps between tests.
 */
package app.breach

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.work.impl.WorkManagerImpl
import app.campaign.AppDataStores
import com.google.firebase.messaging.RemoteMessage
import ee.evralor.security.Screen
import ee.evralor.security.database.AppDatabase
import ee.evralor.security.service.messaging.AppMessagingService
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Small helpers for the breach tests beside Screen: wait while the app's background work and
 * animations run, click the innermost clickable holding a text, type into a text field.
 */
object BreachUi {
    /**
     * Lets the main looper's clock run (navigation transitions, main-thread work) until [value]
     * gives something, for at most [millis].
     */
    fun <T : Any> await(millis: Long = 30_000, what: () -> String = { "" }, value: () -> T?): T {
        // The deadline is in real time: the default 30_000 ms means 30 s on the wall clock,
        // whatever the looper clock does.
        val end = System.currentTimeMillis() + millis
        while (true) {
            // Each turn moves the looper clock on by 100 ms, so timed UI work advances quickly;
            // the 20 ms sleep gives the server and IO threads real time to run.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // The value is read before the deadline check, so a value that is ready at the
            // deadline still wins.
            value()?.let { return it }
            // what() is evaluated only on timeout, to build the message.
            check(System.currentTimeMillis() < end) { "timed out; ${what()}" }
            Thread.sleep(20)
        }
    }

    /** Waits until the screen's texts satisfy [done]; returns them. */
    fun waitFor(activity: Activity, millis: Long = 30_000, done: (List<String>) -> Boolean): List<String> =
        await(millis, { "the screen shows ${Screen.texts(activity)}" }) { Screen.texts(activity).takeIf(done) }

    /**
     * The first ViewRootForTest found depth-first is the Compose root; null if the window has no
     * Compose content.
     */
    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        // Idling first applies any pending recomposition before the tree is read.
        ShadowLooper.idleMainLooper()
        val owner = root(activity.window.decorView)?.semanticsOwner ?: return emptyList()
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        // The unmerged tree keeps each node's own texts and actions apart; walk lists a parent
        // before its children, depth-first.
        return walk(owner.unmergedRootSemanticsNode)
    }

    /**
     * A node may hold several texts; these are joined by spaces with its content description, so
     * an icon's description also counts as text.
     */
    private fun textOf(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

    /**
     * Recursive: a node holds a text if it, or any descendant, contains it.
     */
    private fun holds(node: SemanticsNode, text: String): Boolean =
        textOf(node).contains(text) || node.children.any { holds(it, text) }

    /** Clicks the innermost clickable node whose text, or a descendant's, contains [text]. */
    fun click(activity: Activity, text: String) {
        // walk lists ancestors before descendants, so the last match is the deepest clickable,
        // such as a button inside a clickable card; it throws if none matches.
        val target = nodes(activity).last { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it, text) }
        // The click action is invoked directly; no touch events are sent.
        target.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Clicks the button beside the only editable field on the screen (an icon button with no text). */
    fun clickFieldButton(activity: Activity) {
        // single throws if the screen has no editable field or more than one.
        val field = nodes(activity).single { it.config.getOrNull(SemanticsActions.SetText) != null }
        // The first clickable sibling under the field's parent, other than the field itself.
        val button = field.parent!!.children.first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.id != field.id }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Forgets what the app keeps for its process (the preference stores of AppDataStores, the
     * database), as the end of a process would: Robolectric keeps static state from one test to
     * the next, while each test gets new files.
     */
    fun endProcess() {
        // Goes through every declared field of AppDataStores; fields that are not preference store
        // delegates are skipped by the as? cast.
        for (field in AppDataStores::class.java.declaredFields) {
            field.isAccessible = true
            val delegate = field.get(AppDataStores) as? PreferenceDataStoreSingletonDelegate ?: continue
            // Clearing the delegate's cached store makes the next access open a new store on the
            // next test's files.
            PreferenceDataStoreSingletonDelegate::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        }
        // Closed and then nulled, so the next use opens the database afresh.
        AppDatabase.instance?.close()
        AppDatabase.instance = null
        // The two static instances are cleared only if WorkManager was initialised, so the next
        // test initialises it afresh.
        if (WorkManagerImpl.isInitialized()) {
            WorkManagerImpl.getInstance()?.workDatabase?.close()
            for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
                WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
            }
        }
        // Back to immediate frames, undoing framesOnTheClock.
        ShadowChoreographer.setPostFrameCallbackDelay(0)
        composeFramesAfresh()
    }

    /** Types [value] into the editable field labelled [label]. */
    fun type(activity: Activity, label: String, value: String) {
        val field = nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null && holds(it, label) }
        // Replaces the field's whole text with value.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        ShadowLooper.idleMainLooper()
    }
}

/**
 * Hands the app's messaging service a new push token, as Firebase does once Google's servers give it one (offline,
 * none comes): the app registers the device with it and the installation id Firebase Installations made.
 */
fun newToken(token: String) = Robolectric.setupService(AppMessagingService::class.java).onNewToken(token)

/** Hands the app's messaging service a data message, as Firebase does when the server pushes one. */
fun push(vararg data: Pair<String, String>) {
    // Each call sets up a new service instance to receive the message.
    Robolectric.setupService(AppMessagingService::class.java)
        .onMessageReceived(RemoteMessage.Builder("server").setData(mapOf(*data)).build())
}

/**
 * The device as the breach jobs need it: online, frames on the looper's clock, and the process
 * WorkManager takes for the app's own (Robolectric leaves the application's process name unset;
 * Android sets it to the package, and WorkManager runs work in-process only there).
 */
fun breachDevice() {
    // Frames left pending by an earlier test are cleared first; then the network and the frame
    // delay are set.
    composeFramesAfresh()
    online()
    framesOnTheClock()
    val application = RuntimeEnvironment.getApplication()
    application.applicationInfo.processName = application.packageName
}

/**
 * Compose's main dispatcher is made once per class loader and outlives a test. A test that ends
 * while it waits for a frame leaves it waiting for a frame that never comes, so the next test's
 * screen never recomposes. Forget the pending frame and trampoline.
 */
fun composeFramesAfresh() {
    // The dispatcher behind Compose's Main context.
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val type = AndroidUiDispatcher::class.java
    // Held on the dispatcher's own lock object, so the flags are not changed halfway through a
    // dispatch.
    synchronized(type.getDeclaredField("lock").apply { isAccessible = true }.get(main)) {
        // With both flags false, the next dispatch schedules a new frame and trampoline instead of
        // waiting on the old ones.
        type.getDeclaredField("scheduledFrameDispatch").apply { isAccessible = true }.setBoolean(main, false)
        type.getDeclaredField("scheduledTrampolineDispatch").apply { isAccessible = true }.setBoolean(main, false)
    }
}

/**
 * Frames come 16 ms apart on the main looper's clock instead of at once, so a running spinner
 * (an endless animation) doesn't keep an idle of the looper from ending.
 */
fun framesOnTheClock() = ShadowChoreographer.setPostFrameCallbackDelay(16)

/** The device is online: the active network has validated internet, as the app's ConnectivityMonitor asks. */
fun online() {
    // Relies on Robolectric's default active network being present.
    val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    val network = manager.activeNetwork!!
    shadowOf(manager).setNetworkCapabilities(network, capabilities)
    // Callbacks already registered are called directly with the new capabilities, so a monitor
    // that has listened since start-up also sees the device go online.
    shadowOf(manager).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
}
