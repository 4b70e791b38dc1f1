/*
 * Runs one of many small deferred actions chosen by kind, casting target and arg to the types that
 * action expects, so a single Runnable class can be posted for unrelated callbacks. A wrong
 * pairing of kind and arguments fails with ClassCastException when run, not when constructed.
 * Kinds 0 to 13 call into app code: player state, image events, stream restarts, analytics,
 * lock-guarded runs, timed dispatch, toasts, typefaces, transport scheduling, registration and
 * work cancellation. Kinds 14 and above, and any unmatched value, forward the pair to static
 * helpers in the com.inmobi packages.
 */
package app.dispatch3

import app.core.PlaybackPeriod
import app.events.ImageEvent
import app.media.ListenerEvent
import app.priority.Transport
import animation.HashUtil
import app.util.PlatformUtil
import app.ui.SideSheetHelpers
import app.util5.DbUtil
import app.db.QueryTarget
import androidx.work.impl.WorkDatabase
import android.app.job.JobParameters
import android.graphics.Typeface
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import java.util.UUID
import java.util.concurrent.CountDownLatch

class SwitchRunnable(
    val target: Any?,
    val kind: Int,
    val arg: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val thumbnailLoader = target as app.thumbnail.ThumbnailLoader
                val listener = arg as app.media.PlaybackListener
                thumbnailLoader.javaClass
                // Entering and leaving an empty synchronized block on listener waits until any
                // thread currently holding its monitor releases it, before the player is updated.
                synchronized(listener) {}
                val playerHolder = thumbnailLoader.playerHolder
                val sdkInt = PlatformUtil.sdkInt
                val player = playerHolder.a.s as app.media.SessionController
                val session = player.session
                player.updateState(player.currentTask(session.currentPeriod as PlaybackPeriod), 1013, ListenerEvent(2))
            }
            1 -> {
                val imageSource = target as app.util.ImageSource
                val imageEvent = arg as ImageEvent
                val registry = imageSource.owner.thumbnailLoader
                val handler = registry.handler
                // The event is posted only when the registry has a handler; with a null handler it
                // is dropped without notice.
                if (handler != null) {
                    handler.post(app.util2.Serializer(registry, imageEvent, 2))
                }
            }
            2 -> {
                val remoteStore = target as app.net.RemoteStore
                val status = arg as app.net.NetworkStatus
                remoteStore.javaClass
                val state = remoteStore.state
                // No restart happens for the two status and state pairings tested here; any other
                // combination restarts streams, but only when the store is enabled.
                if (status == app.net.NetworkStatus.REACHABLE && HashUtil.matches(state.code, 2) || status == app.net.NetworkStatus.UNREACHABLE && HashUtil.matches(state.code, 3)) {
                    return
                }
                if (remoteStore.enabled) {
                    app.util5.DbUtil.log(1, "RemoteStore", "Restarting streams for network reachability change.")
                    remoteStore.restartStreams()
                }
            }
            3 -> {
                val name = target as String
                val buttonText = arg as String
                val loggedViews = app.analytics2.ClickLoggingListener.loggedViews
                // target is used as the event name and arg as the button text, with an empty float
                // array as the values.
                app.analytics2.Analytics.logEvent(name, buttonText, FloatArray(0))
            }
            4 -> {
                val lock = target as app.core.ReleasableLock
                lock.javaClass
                val runnable = arg as Runnable
                // The semaphore is released after the runnable finishes, even if it throws.
                try {
                    runnable.run()
                } finally {
                    lock.semaphore.release()
                }
            }
            5 -> {
                val timedTask = target as app.core.TimedTask
                timedTask.javaClass
                // lastRun is stamped with the wall-clock time before the dispatcher runs, so it is
                // set even if the dispatcher throws.
                timedTask.lastRun = java.util.Date().time
                val dispatcher = arg as app.dispatch4.TaskDispatcher
                dispatcher.run()
            }
            6 -> {
                val notifier = target as app.device.SecurityNotifier
                val message = arg as String
                val toast = android.widget.Toast.makeText(notifier.appContext, message, 1)
                toast.show()
            }
            7 -> {
                val typefaceSetter = target as app.util5.TypefaceSetter
                val typeface = arg as Typeface
                typefaceSetter.applyTypeface(typeface)
            }
            8 -> {
                val readinessTask = target as app.core2.ReadinessTask
                readinessTask.javaClass
                // Any Exception from scheduling is swallowed so the latch below is still counted
                // down and a thread waiting on it is not left blocked.
                try {
                    val holder = readinessTask.transportHolder
                    val priority = app.priority.Priority.HIGHEST
                    val transport = (holder.b_3 as Transport).forPriority(priority)
                    app.priority.TransportRuntime.instance().scheduler.schedule(transport, 1)
                } catch (e: Exception) {
                }
                val latch = arg as CountDownLatch
                latch.countDown()
            }
            9 -> {
                val acceptor = target as app.util.Acceptor
                // arg is passed through uncast, so the acceptor alone decides what type it
                // accepts.
                acceptor.accept(arg)
            }
            10 -> {
                val registry = target as app.core.Registry
                val event = arg as app.events.Event
                registry.register(event)
            }
            11 -> {
                val workDatabase = target as WorkDatabase
                val workSpecDao = workDatabase.w() as app.work.WorkSpecDao
                workSpecDao.javaClass
                // Collects the ids of work specs whose state is not 2, 3 or 5. The cursor and
                // query are released in finally before any cancellation starts, so no cancellation
                // runs with the cursor open.
                val query = QueryTarget.acquire(0, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5)")
                val db = workSpecDao.database
                db.open()
                val arrayList = DbUtil.query(db, query, false)
                val result = try {
                    // The cursor's row count sizes the list up front.
                    val list = java.util.ArrayList<String>(arrayList.count)
                    while (arrayList.moveToNext()) {
                        list.add(arrayList.getString(0))
                    }
                    list
                } finally {
                    arrayList.close()
                    query.release()
                }
                val iterator = result.iterator()
                val scheduleTarget = arg as app.work.dao.ScheduleTarget
                while (iterator.hasNext()) {
                    val workSpecId = iterator.next()
                    // Each id goes through the same recursive cancel helper that kind 12 uses.
                    SideSheetHelpers.cancelWorkRecursively(workSpecId, scheduleTarget)
                }
                scheduleTarget.target.clock.javaClass
                // The time is stored under last_cancel_all_time_ms only after every id is
                // cancelled; an exception from a cancellation skips the write.
                val now = System.currentTimeMillis()
                val preference = app.work.Preference("last_cancel_all_time_ms", now)
                val preferenceDao = workDatabase.s() as app.work.dao.PreferenceDao
                preferenceDao.upsert(preference)
            }
            12 -> {
                val uuid = arg as UUID
                // The UUID is turned into its string form because work ids are handled as strings,
                // as the query above reads them.
                val workId = uuid.toString()
                val scheduleTarget = target as app.work.dao.ScheduleTarget
                SideSheetHelpers.cancelWorkRecursively(workId, scheduleTarget)
            }
            13 -> {
                val initFlag = JobInfoSchedulerService.a
                val service = target as JobInfoSchedulerService
                val params = arg as JobParameters
                // Passing false tells the platform the job does not need to be rescheduled.
                service.jobFinished(params, false)
            }
            14 -> {
                val banner = target as com.inmobi.ads.InMobiBanner
                val action = arg as () -> Unit
                com.inmobi.ads.InMobiBanner.a(banner, action)
            }
            // Kinds 14 to 28 only cast target and arg and hand them to a static helper on the
            // named class; those casts are the only checks made here.
            15 -> {
                val mediaPlayer = arg as com.inmobi.media.A7
                com.inmobi.media.A7.a(target, mediaPlayer)
            }
            16 -> {
                val context = target as android.content.Context
                val config = arg as com.inmobi.media.E0
                com.inmobi.media.E0.a(context, config)
            }
            17 -> {
                val event = target as com.inmobi.media.E0
                val args = arg as org.json.JSONObject
                com.inmobi.media.E0.a(event, args)
            }
            18 -> {
                val config = target as com.inmobi.media.E0
                val value = arg as com.inmobi.media.Xb
                com.inmobi.media.E0.a(config, value)
            }
            19 -> {
                val receiver = target as com.inmobi.media.H5
                val value = arg as com.inmobi.media.m8_2
                com.inmobi.media.H5.a(receiver, value)
            }
            20 -> {
                val receiver = target as com.inmobi.media.M5
                val value = arg as com.inmobi.media.R1
                com.inmobi.media.M5.a(receiver, value)
            }
            21 -> {
                val receiver = target as com.inmobi.media.b8_2
                val json = arg as com.inmobi.media.e8_2
                com.inmobi.media.N8.a(receiver, json)
            }
            22 -> {
                val receiver = target as com.inmobi.media.O0
                val exitInfo = arg as android.app.ApplicationExitInfo
                com.inmobi.media.O0.a(receiver, exitInfo)
            }
            23 -> {
                val receiver = target as com.inmobi.media.Pa
                val value = arg as com.inmobi.media.Sa
                com.inmobi.media.Pa.a(receiver, value)
            }
            24 -> {
                val receiver = target as com.inmobi.media.P1
                val value = arg as com.inmobi.media.Q6
                com.inmobi.media.Q6.a(receiver, value)
            }
            25 -> {
                val map = target as java.util.LinkedHashMap<*, *>
                val value = arg as com.inmobi.media.N5
                com.inmobi.media.R5.a(map, value)
            }
            26 -> {
                val context2 = target as android.content.Context
                val value = arg as com.inmobi.media.V0
                com.inmobi.media.V0.a(context2, value)
            }
            27 -> {
                val callback = target as Function1<Any?, Any?>
                val value = arg as com.inmobi.media.U9
                com.inmobi.media.V9.a(callback, value)
            }
            28 -> {
                val receiver = target as com.inmobi.media.k_2
                val ad = arg as String
                com.inmobi.media.f1_2.b(receiver, ad)
            }
            else -> {
                val event2 = target as com.inmobi.media.V1
                val value = arg as com.inmobi.media.N4
                com.inmobi.media.h2.a(event2, value)
            }
        }
    }
}
