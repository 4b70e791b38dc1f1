/*
 * Runs one of twenty behaviours through a single zero-argument function object, selected by an
 * integer kind and applied to one captured object. Each branch casts that object to the type it
 * expects, and a mismatch makes the cast throw when the object is invoked. Value-producing
 * branches store their result and return it at the end: a text holder, input method services, a
 * compiled statement, classpath roots and configuration objects. Effect-only branches change the
 * captured object's state and return Unit directly, and kinds 14 and 15 return a Boolean. Any kind
 * outside 0 to 19 falls into the final branch, which installs a motion spec.
 */
package app.dispatch2

import android.content.Context
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.i2_2
import androidx.compose.runtime.MutableIntState as e3_2
import androidx.compose.runtime.MutableState as i3_2
import app.adapters.MetricsAdapter
import app.collections.GrowableArray
import app.counter.CounterState
import app.database.StatementProvider
import app.datastore.Store
import app.entries.Entry
import app.errors.Errors
import app.focus.FocusCallback
import app.focus.FocusSearch
import app.focus.FocusTarget
import app.fs.FilePath
import app.holders.Holder
import app.holders.HolderImpl
import app.input.InputViewHolder
import app.interaction.ClickHandler
import app.interaction.FocusableNode
import app.lazyinit.LazyKt
import app.locals.Locals
import app.metrics.Metrics
import app.motion.FrameTracker
import app.motion.MotionContext
import app.motion.MotionSpec
import app.nodes.MotionNode
import app.paths.PathUtils
import app.positioning.PositionedNode
import app.resources.ClasspathFileSystem
import app.sessionconfig.SessionConfig
import app.tasks.TaskAction
import app.tasks.TaskOwner
import app.toggle.ToggleHolder
import app.toggle.ToggleNode
import app.types.TypeToken
import app.ui.UiNode
import app.ui.node.DelegatingUiNode
import app.ui.node.NodeUtils
import app.values.Resolver
import app.values.ValueHolder
import app.zip.ZipUtils
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.net.URI
import java.util.Collections
import kotlin.jvm.internal.Lambda

/**
 * The kind picks the branch of invoke, and captured is that branch's only input; both are fixed,
 * so the same instance takes the same branch on every call.
 */
class DispatchLambda(val kind: Int, val captured: Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * Fixes kind 18 with the first argument as the capture, so invoke unwraps that holder's
     * content.
     */
    constructor(m: Holder, l: Long) : this(18, m)

    override fun invoke(): Any? {
        // Only the value-producing branches assign this; the other branches return early and never
        // reach the final return.
        val r: Any?
        when (kind) {
            0 -> r = TextHolder(captured as String)
            1 -> r = LazyKt.create(captured as Context)
            2 -> {
                val a = captured as PositionedNode
                // The listener is cleared before dispatch runs rather than after it.
                a.layoutListener = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    a.dispatch()
                } finally {
                    Trace.endSection()
                }
                return Unit
            }
            3 -> {
                val a = captured as ToggleHolder
                @Suppress("UNCHECKED_CAST")
                val state = a.toggled as i3_2<Any?>
                // Flips the stored Boolean; any non-Boolean value in the state makes this cast
                // throw.
                state.value = !(state.value as Boolean)
                return Unit
            }
            4 -> {
                NodeUtils.release(captured as ToggleNode)
                return Unit
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val tokens = captured as Array<TypeToken>
                // The result holds one null slot per token, so three tokens give a three-element
                // array of nulls.
                r = arrayOfNulls<Entry>(tokens.size)
            }
            6 -> {
                val a = captured as CounterState
                val lastSeen = a.lastSeen
                val count = a.count as e3_2
                // Increments only when lastSeen matches the current count: lastSeen 3 with count 3
                // makes it 4, while lastSeen 2 with count 3 leaves it unchanged, so repeated calls
                // bump it at most once until lastSeen changes.
                if (lastSeen == count.intValue) {
                    count.intValue = count.intValue + 1
                }
                return Unit
            }
            7 -> {
                val a = captured as i2_2
                val b = a.b as View
                r = b.context.getSystemService("input_method") as InputMethodManager
            }
            8 -> {
                // Passing false for the platform class's fullEditor flag creates the connection in
                // its reduced editing mode.
                r = BaseInputConnection((captured as InputViewHolder).view, false)
            }
            9 -> {
                val provider = captured as StatementProvider
                val query = provider.createQuery()
                val database = provider.database
                // Both checks run before the writable database is opened, so a failing check
                // throws before any statement is compiled.
                database.assertNotMainThread()
                database.assertNotSuspendingTransaction()
                r = database.helper().writableDatabase().compileStatement(query)
            }
            10 -> {
                val fileSystem = captured as ClasspathFileSystem
                val classLoader = fileSystem.classLoader
                // Directories on the class path.
                val directoryRoots = ArrayList<Pair<Any, FilePath>>()
                for (url in Collections.list(classLoader.getResources(""))) {
                    // Only file URLs become directory roots; any other protocol yields null and is
                    // dropped.
                    val root = if (url.protocol == "file") {
                        Pair(fileSystem.systemFileSystem, PathUtils.toPath(File(url.toURI())))
                    } else {
                        null
                    }
                    if (root != null) {
                        directoryRoots.add(root)
                    }
                }
                // Jars on the class path, found through their manifests.
                val jarRoots = ArrayList<Pair<Any, FilePath>>()
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val text = url.toString()
                    var root: Pair<Any, FilePath>? = null
                    if (text.startsWith("jar:file:")) {
                        val suffixStart = text.lastIndexOf("!")
                        // Manifest URLs without a '!' separator are skipped.
                        if (suffixStart != -1) {
                            // For jar:file:/libs/a.jar!/META-INF/MANIFEST.MF, the substring from
                            // index 4 up to the last '!' drops the four-character "jar:" prefix
                            // and the entry path, leaving file:/libs/a.jar, which is opened as a
                            // zip and rooted at ROOT.
                            val jarFile = PathUtils.toPath(File(URI.create(text.substring(4, suffixStart))))
                            root = Pair(ZipUtils.openZip(fileSystem.systemFileSystem, jarFile), ClasspathFileSystem.ROOT)
                        }
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                // In the combined list, directory roots come before jar roots.
                r = directoryRoots.plus(jarRoots)
            }
            11 -> r = MotionContext.fromContext((captured as CoroutineScope).coroutineContext)
            12 -> {
                val tracker = captured as FrameTracker
                val clock = tracker.clock
                // With no clock, the start time falls back to 0.
                tracker.startTime = if (clock != null) (clock.timeState.value as Number).toLong() else 0L
                return Unit
            }
            13 -> r = SessionConfig(captured as Store)
            14 -> {
                (captured as ClickHandler).onClick.invoke()
                // Returns true after the handler runs, rather than the Unit returned by the other
                // effect branches.
                return true
            }
            15 -> {
                val focusableNode = captured as FocusableNode
                val callback = FocusCallback.DEFAULT
                // Kind bit 0x400 marks nodes that may hold a focus target; this node and its delegates come first.
                var current: UiNode? = focusableNode.node
                var pending: GrowableArray<UiNode>? = null
                // Each pass tests current and then, if it carries the bit and delegates, walks its
                // delegate chain. The first marked delegate becomes the next current; a second
                // marked delegate moves current and every later marked delegate onto pending.
                while (current != null) {
                    if (current is FocusTarget) {
                        // A target that already has focus moves focus itself; otherwise a search
                        // starting from it does, using the default callback.
                        return if (current.focusState().hasFocus) current.moveFocus(7) else FocusSearch.findAndMove(current, 7, callback)
                    }
                    if ((current.kindSet and 0x400) != 0 && current is DelegatingUiNode) {
                        var delegate = current.delegate
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.kindSet and 0x400) != 0) {
                                if (++count == 1) {
                                    current = delegate
                                } else {
                                    if (pending == null) {
                                        pending = GrowableArray(arrayOfNulls<UiNode>(16))
                                    }
                                    if (current != null) {
                                        pending.add(current)
                                        current = null
                                    }
                                    pending.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        // With exactly one marked delegate the loop goes straight into it; with
                        // none or several, the next node is popped from pending, and the loop ends
                        // when that pop gives null.
                        if (count == 1) {
                            continue
                        }
                    }
                    current = NodeUtils.pop(pending)
                }
                // Then search the children, depth first, for the first focus target.
                if (!focusableNode.node.isAttached) {
                    Errors.illegalState("visitChildren called on an unattached node")
                }
                val branches = GrowableArray(arrayOfNulls<UiNode>(16))
                val root = focusableNode.node
                val firstChild = root.child
                if (firstChild == null) {
                    // Without a direct child, the helper adds the root's children instead.
                    NodeUtils.addChildren(branches, root)
                } else {
                    branches.add(firstChild)
                }
                search@ while (branches.size != 0) {
                    // Removing from the end makes the search depth first, taking the most recently
                    // added branch first.
                    val branch = branches.removeAt(branches.size - 1)
                    // Branches whose aggregate child kinds lack the bit are not scanned; only
                    // their children are queued.
                    if ((branch.aggregateChildKindSet and 0x400) == 0) {
                        NodeUtils.addChildren(branches, branch)
                        continue
                    }
                    var node: UiNode? = branch
                    // Walks down the branch's child chain to the first node carrying the bit.
                    while (node != null) {
                        if ((node.kindSet and 0x400) != 0) {
                            var candidate: UiNode? = node
                            var stack: GrowableArray<UiNode>? = null
                            while (candidate != null) {
                                if (candidate is FocusTarget) {
                                    return if (candidate.focusState().hasFocus) candidate.moveFocus(7) else FocusSearch.findAndMove(candidate, 7, callback)
                                }
                                if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingUiNode) {
                                    var delegate = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = GrowableArray(arrayOfNulls<UiNode>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = NodeUtils.pop(stack)
                            }
                            // After that node and its delegates yield no target, the rest of this
                            // chain is skipped and the next branch is taken.
                            continue@search
                        }
                        node = node.child
                    }
                }
                // Reached only when neither the node, its delegates nor its descendants produced a
                // focus target.
                return false
            }
            16 -> r = (captured as ValueHolder).value
            17 -> return (captured as Resolver).resolve()
            18 -> {
                val c = ((captured as Holder) as HolderImpl).content
                return c
            }
            19 -> {
                val a = captured as TaskOwner
                // Hands the task to the owner's executor and returns at once, without waiting for
                // it to run.
                a.executor().execute(TaskAction(a, 0))
                return Unit
            }
            else -> {
                val local = Locals.LOCAL_METRICS
                val node = captured as MotionNode
                // The metrics are read from the node's current local value at invoke time, so each
                // call builds the spec from the value then in effect and replaces the previous
                // one.
                val metrics = NodeUtils.currentValueOf(node, local) as Metrics
                node.config.spec = MotionSpec(MetricsAdapter(metrics))
                return Unit
            }
        }
        return r
    }
}
