/*
 * Routes many single-argument callbacks through one Function1 class: the kind set at construction
 * picks a branch in invoke, which casts the argument and the captured value to that branch's
 * types. Branches forward to a captured function, channel or view model, launch coroutines in a
 * view model's scope, format collection entries, or filter check results. The captured object must
 * match the kind's expected type on every call.
 */
package app.breach.data

import account.AccountViewModel
import account.EmailSubmitTask
import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import billing.PaywallViewModel
import billing.PurchaseTask
import checks.CheckResult
import checks.CheckType
import com.revenuecat.purchases.models.SubscriptionOption
import d0.x_2
import dialogs.DialogController
import importer.ImportRequest
import importer.ImportViewModel
import jobs.JobLambda
import kotlinx.coroutines.Dispatchers
import lists.ItemTypeLambda
import model.ScanItem
import model.ScanUpdate
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import scan.ScanItemTask
import app.scan2.ScanViewModel
import screens.ListHeader
import security.CheckFilters
import settings.SwitchViewModel
import state.ListScreenState
import tasks.TaskRunner
import widgets.ItemContentLambda
import widgets.PositionTracker

/**
 * kind is never validated: any value outside 0 to 15, negatives included, falls to the final
 * filter branch, and a captured value of the wrong type fails with ClassCastException only when
 * invoke runs.
 */
class ActionLambda(@JvmField val kind: Int, @JvmField val captured: Any?) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val continuation = p1 as kotlin.coroutines.Continuation<Any?>
                val target = captured as SuspendTarget
                return TaskRunner.run(target, continuation)
            }
            1 -> {
                // The captured function receives this Long first and always false second, and its
                // result is dropped.
                val value = p1 as Long
                (captured as Function2<Any?, Any?, Any?>).invoke(value, false)
                return Unit
            }
            2 -> {
                val update = p1 as ScanUpdate
                // trySend never suspends; a full or closed channel is reported inside the returned
                // ChannelResult rather than thrown, so callers must inspect it.
                val result = (captured as ProducerScope<Any?>).trySend(update)
                return result
            }
            3 -> {
                // $this$LazyColumn
                val scope = p1 as x_2
                val state = captured as ListScreenState
                // The header is added before the item block so it precedes every item; the type
                // and content lambdas capture the same list whose size is passed as count.
                val header = ListHeader(state)
                x_2.a(scope, b1.d_2(1551437876, header, true))
                val items = state.items
                val count = items.size
                val itemType = ItemTypeLambda(2, items)
                val content = ItemContentLambda(1, items)
                val itemContent = b1.d_2(-632812321, content, true)
                (scope as d0.i_2).o(count, itemType, itemContent)
                return Unit
            }
            4 -> {
                p1 as Boolean
                val viewModel = captured as SwitchViewModel
                // The Boolean is ignored: every call enables the setting and passes false to
                // dialogShown.h.
                viewModel.setEnabled(true)
                viewModel.dialogShown.h(false)
                return Unit
            }
            5 -> {
                val index = p1 as Int
                return (captured as kp.h_2).b(index)
            }
            6 -> {
                val email = p1 as String
                val viewModel = captured as AccountViewModel
                // launch returns at once, so Unit comes back before the submission finishes; the
                // work runs on Dispatchers.IO and is cancelled with viewModelScope when the view
                // model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = EmailSubmitTask(viewModel, email, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return Unit
            }
            7 -> {
                val item = p1 as ScanItem
                val viewModel = captured as ScanViewModel
                // Without a dispatcher argument this runs on viewModelScope's default main
                // dispatcher.
                viewModel.viewModelScope.launch(block = ScanItemTask(item, viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return Unit
            }
            8 -> {
                p1 as Boolean
                val controller = captured as DialogController
                val callback = controller.callback
                if (callback != null) {
                    // The callback, when set, runs before close(); a null callback only skips this
                    // step.
                    callback.invoke()
                }
                controller.close()
                return Unit
            }
            // Substitutes a placeholder when the element is the collection itself, so printing a
            // self-containing collection does not recurse endlessly.
            9 -> return if (p1 === (captured as kotlin.collections.AbstractCollection<*>)) "(this Collection)" else p1.toString()
            10 -> {
                val entry = p1 as Map.Entry<*, *>
                val map = captured as kotlin.collections.AbstractMap<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Key and value are compared with the map by identity, so an entry (1, map)
                // formats as 1=(this Map).
                val withKey = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return withKey.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            11 -> {
                val uri = p1 as Uri
                val viewModel = captured as ImportViewModel
                val request = ImportRequest(uri, viewModel)
                uri.toString()
                viewModel.launchTask(JobLambda(viewModel, uri, request, 7))
                return Unit
            }
            12 -> {
                p1 as Context
                // The Context is ignored and the one captured PlayerView is returned on every
                // call.
                return captured as androidx.media3.ui.PlayerView
            }
            13 -> {
                val event = p1 as z8.d_2
                val position = event.a.h()
                val tracker = captured as PositionTracker
                // The position is stored before update() is called, so update() sees the new
                // value.
                tracker.position = position
                tracker.update()
                return Unit
            }
            14 -> {
                val option = p1 as SubscriptionOption
                val viewModel = captured as PaywallViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = PurchaseTask(viewModel, option, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return Unit
            }
            15 -> {
                val results = p1 as List<*>
                val list = ArrayList<CheckResult>()
                for (item in results) {
                    val result = item as CheckResult
                    // Example: [proxy result, B] with captured C yields [B, C]; C is appended even
                    // when nothing was removed, and plus builds a new list, leaving the input
                    // unchanged.
                    if (result.type == CheckType.PROXY_DETECTED) {
                        continue
                    }
                    list.add(result)
                }
                return list + (captured as CheckResult)
            }
            else -> {
                val results = p1 as List<*>
                val list = ArrayList<CheckResult>()
                for (item in results) {
                    val result = item as CheckResult
                    // Drops types in CheckFilters.hiddenTypes, then appends all captured results;
                    // an empty input yields a copy of the captured list.
                    if (!CheckFilters.hiddenTypes.contains(result.type)) {
                        list.add(result)
                    }
                }
                return list + (captured as List<CheckResult>)
            }
        }
    }
}
