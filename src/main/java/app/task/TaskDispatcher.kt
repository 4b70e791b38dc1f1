/*
 * Runs one of many unrelated background jobs, chosen by an integer kind that is fixed at
 * construction. The three untyped slots payload, first and second hold that job's arguments, and
 * run casts them back to the types the chosen branch expects. A caller must put the right objects
 * in the right slots for its kind; a mismatch shows up only as a cast failure when run executes.
 * The branches cover billing client callbacks, ad request delivery, tag container loading,
 * resource file reads and writes, analytics event routing, WorkManager constraint proxies, crash
 * report sending with backoff, and a self-rescheduling watchdog for a stalled scan worker.
 */
package app.task

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import androidx.fragment.app.f1_2
import androidx.work.impl.background.systemalarm.ConstraintProxy.BatteryChargingProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.BatteryNotLowProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.NetworkStateProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.StorageNotLowProxy
import ao.w1_2
import ao.x1_2
import app.scan8.WorkerRestarter
import com.android.billingclient.api.a1_2
import com.android.billingclient.api.b0_2
import com.android.billingclient.api.v0_2
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.internal.client.zzby
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.analytics.zzr
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.ij_2
import com.google.android.gms.internal.ads.zzapm
import com.google.android.gms.internal.ads.zzaps
import com.google.android.gms.internal.ads.zzayz
import com.google.android.gms.internal.ads.zzazg
import com.google.android.gms.internal.ads.zzazj
import com.google.android.gms.internal.ads.zzcaw
import com.google.android.gms.internal.gtm.a2_2
import com.google.android.gms.internal.gtm.s1_2
import com.google.android.gms.internal.gtm.zzbp
import com.google.android.gms.internal.gtm.zzbw
import com.google.android.gms.internal.gtm.zzeh
import com.google.android.gms.internal.gtm.zzff
import com.google.android.gms.internal.gtm.zzgq
import com.google.android.gms.internal.gtm.zzhi
import com.google.android.gms.internal.gtm.zzix
import com.google.android.gms.internal.gtm.zzpq
import com.google.android.gms.internal.measurement.zzad
import com.google.android.gms.internal.measurement.zzb
import com.google.android.gms.internal.measurement.zzc
import com.google.android.gms.internal.measurement.zzdq
import com.google.android.gms.internal.measurement.zzgc
import com.google.android.gms.internal.play_billing.r0_2
import com.google.android.gms.measurement.internal.zzag
import com.google.android.gms.measurement.internal.zzbl
import com.google.android.gms.measurement.internal.zzig
import com.google.android.gms.measurement.internal.zzjj
import com.google.android.gms.measurement.internal.zzjp
import com.google.android.gms.measurement.internal.zzlx
import com.google.android.gms.measurement.internal.zzme
import com.google.android.gms.measurement.internal.zzou
import com.google.android.gms.measurement.internal.zzp
import com.google.android.gms.measurement.internal.zzpj
import com.google.android.gms.measurement.internal.zzpm
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.ads.InMobiNative
import ee.evralor.security.features.av.workers.SelbeRixWorker
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import kotlinx.coroutines.isActive

/**
 * Runnable whose work is picked by [kind]; [payload], [first] and [second] carry
 * the arguments of that work.
 */
class TaskDispatcher : Runnable {
  /**
   * Branch selector for run; any value without its own branch falls through to the else branch,
   * which is the stalled-scan watchdog.
   */
  val kind : Int
  /**
   * The meaning of each slot depends on kind; for example, kind 22 keeps the Intent here, the
   * Context in first and the PendingResult in second.
   */
  var payload : Any? = null
  var first : Any? = null
  var second : Any? = null

  /**
   * Kind 0 with every slot null, so the slots must be filled before run, because branch 0 casts
   * payload, first and second.
   */
  constructor() {
    kind = 0
  }

  /**
   * Puts each argument into the slot of the same position name, with kind first.
   */
  constructor(k : Int, p : Any?, f : Any?, s : Any?, flag : Boolean) {
    kind = k
    payload = p
    first = f
    second = s
  }

  /**
   * Takes the same values in a different order: second, payload, first, then kind. Passing
   * arguments in the other constructor's order would fill the wrong slots.
   */
  constructor(s : Any?, p : Any?, f : Any?, k : Int) {
    kind = k
    second = s
    payload = p
    first = f
  }

  /**
   * Builds a kind 8 task. The WebView goes into first, s into second, and payload gets a zzazg
   * callback built from this task, zzayz, the WebView and flag; branch 8 then hands that callback
   * to evaluateJavascript.
   */
  constructor(s : zzazj, zzayz : zzayz, webView : WebView, flag : Boolean) {
    kind = 8
    first = webView
    second = s
    payload = zzazg(this, zzayz, webView, flag)
  }

  override fun run() {
    when (kind) {
      // Any exception from call is swallowed, leaving cService null. The result, or null, is still
      // always posted through the Handler in second to the callback in first.
      0 -> {
        var cService : Any? = null
        try {
          cService = (payload as MiscUtils).call()
        } catch (e : Exception) {
        }
        (second as Handler).post(r0_2(first as ResultCallback, 2, cService))
      }
      1 -> {
        val me = first as f1_2
        // The follow-up call runs only when the entry was still listed and has just been removed,
        // so running this task twice for the same entry calls it at most once.
        if ((payload as ArrayList<f1_2?>).contains(me)) {
          (payload as ArrayList<f1_2?>).remove(me)
          unnamed.g_2.a(me.c.H, me.a)
        }
      }
      // toString labels this kind using first, while run only uses payload and second.
      2 -> {
        (second as x1_2).execute(payload as w1_2?)
      }
      // The client is given the fixed result a1_2.l with codes 24 and 4 first; that same result,
      // with params.b, then goes to the listener in first.
      3 -> {
        val client = payload as com.android.billingclient.api.d_2
        val result = a1_2.l
        client.D(24, 4, result)
        val params = second as af.d_2
        (first as com.revenuecat.purchases.google.usecase.a_2).b(result, params.b)
      }
      4 -> (payload as v0_2).J(first as b0_2?, second as com.revenuecat.purchases.google.usecase.c_2?)
      5 -> (payload as v0_2).I(first as af.d_2?, second as com.revenuecat.purchases.google.usecase.a_2?)
      6 -> (payload as v0_2).H(first as af.d_2?, second as com.revenuecat.purchases.google.usecase.a_2?)
      7 -> {
        val request = payload as zzapm
        synchronized(request.e) {}
        val response = first as zzaps
        val error = response.c
        // A null error means success, so response.a is delivered; otherwise the error goes to the
        // listener read from request.f.
        if (error == null) {
          request.i(response.a)
        } else {
          // The listener is read while holding request.e, the same lock the request uses for that
          // field.
          val listener = synchronized(request.e) { request.f }
          listener.h(error)
        }
        // An intermediate response closes the request with "intermediate-response"; any other
        // closes it with "done". The optional runnable in second runs only after that.
        if ((first as zzaps).d) {
          request.h("intermediate-response")
        } else {
          request.j("done")
        }
        val next = second as ij_2?
        if (next != null) {
          next.run()
        }
      }
      8 -> {
        val callback = payload as zzazg
        val webView = first as WebView
        // When JavaScript is disabled the callback is never called. If evaluation throws, the
        // callback receives an empty string, so it is still answered once.
        if (webView.settings.javaScriptEnabled) {
          try {
            webView.evaluateJavascript("(function() { return  {text:document.body.innerText}})();", callback)
          } catch (throwable : Throwable) {
            callback.onReceiveValue("")
          }
        }
      }
      9 -> {
        if ((payload as AdManagerAdView).a(first as zzby?)) {
          throw NullPointerException()
        }
        zzo.f("Could not bind.")
      }
      10 -> {
        val listener = (second as zzcaw).p
        // Notifies only when listener p is set, passing payload and first as the two strings.
        if (listener != null) {
          listener.e(payload as String?, first as String?)
        }
      }
      11 -> {
        val backend = (second as zzbp).c
        val campaign = payload as String
        // The campaign must pass the precondition and parse; an unparseable campaign is logged and
        // dropped, and the runnable in first still runs at the end.
        Preconditions.e(campaign)
        zzr.a()
        val campaignData = zzff.a(backend.t(), campaign)
        if (campaignData == null) {
          backend.n(campaign, "Parsing failed. Ignoring invalid campaign data")
        } else {
          val settings = backend.b()
          zzr.a()
          settings.u()
          var string = settings.c.getString("installation_campaign", null)
          // A stored empty string is treated as no stored campaign, so the comparisons below see
          // null.
          if (TextUtils.isEmpty(string)) {
            string = null
          }
          // If it matches the stored campaign it is a duplicate; a different stored one wins and
          // the new one is ignored. Only when nothing is stored is the new campaign saved.
          if (campaign == string) {
            backend.m("Ignoring duplicate install campaign")
          } else if (!TextUtils.isEmpty(string)) {
            backend.q(6, "Ignoring multiple install campaigns. original, new", string, campaign, null)
          } else {
            val editingSettings = backend.b()
            zzr.a()
            editingSettings.u()
            val z = editingSettings.c.edit()
            if (TextUtils.isEmpty(campaign)) {
              z.remove("installation_campaign")
            } else {
              z.putString("installation_campaign", campaign)
            }
            // A failed commit is only logged; the timing check and sending still go ahead.
            if (!z.commit()) {
              editingSettings.m("Failed to commit campaign data")
            }
            val timeSettings = backend.b()
            val c = timeSettings.a.c
            val l1 = timeSettings.B()
            Preconditions.h(c)
            val longValue = zzeh.y.a() as Long
            // The campaign is rejected if B() is 0 or its age exceeds the zzeh.y limit. For
            // example, with a limit of 10000 ms, a B() taken 3000 ms ago passes and one taken
            // 12000 ms ago is rejected.
            if (l1 == 0L || SystemClock.elapsedRealtime() - l1 > longValue) {
              backend.n(campaignData, "Campaign received too late, ignoring")
            } else {
              backend.e(campaignData, "Received installation campaign")
              val store = backend.d
              store.u()
              zzr.a()
              val database = store.J()
              val arrayList = ArrayList<zzbw>()
              var cursorQuery : Cursor? = null
              try {
                // The zzeh.d value caps how many property rows are read. Reaching the cap logs a
                // warning, since further properties get no campaign.
                val limit = zzeh.d.a() as Int
                val cursor = database.query(
                  "properties",
                  arrayOf("cid", "tid", "adid", "hits_count", "params"),
                  "app_uid=?",
                  arrayOf("0"),
                  null,
                  null,
                  null,
                  limit.toString()
                )
                cursorQuery = cursor
                if (cursor.moveToFirst()) {
                  do {
                    val string2 = cursor.getString(0)
                    val string3 = cursor.getString(1)
                    val z2 = cursor.getInt(2) != 0
                    val l2 = cursor.getInt(3).toLong()
                    val map = store.N(cursor.getString(4))
                    // Rows missing either cid or tid are logged and skipped instead of being sent.
                    if (!TextUtils.isEmpty(string2) && !TextUtils.isEmpty(string3)) {
                      arrayList.add(zzbw(string2, string3, z2, l2, map))
                    } else {
                      store.o("Read property with empty client id or tracker id", string2, string3)
                    }
                  } while (cursor.moveToNext())
                }
                if (arrayList.size >= limit) {
                  store.m("Sending hits to too many properties. Campaign report might be incorrect")
                }
              } catch (sQLiteException : SQLiteException) {
                store.h("Error loading hits from the database", sQLiteException)
                throw sQLiteException
              } finally {
                if (cursorQuery != null) {
                  cursorQuery.close()
                }
              }
              // Each loaded property receives the parsed campaign through backend.K.
              for (property in arrayList) {
                backend.K(property, campaignData)
              }
            }
          }
        }
        (first as androidx.core.widget.b).run()
      }
      12 -> {
        zzgq.a(2)
        val loader = second as zzix
        // Loading may begin only from state 1. Setting the state to 2 before the remote call makes
        // a repeat run report the unexpected-state message instead.
        if (loader.k != 1) {
          android.support.v4.media.session.c_2.G(
            loader.a,
            "Unexpected state - container loading already initiated."
          )
        } else {
          loader.k = 2
          val value : String? = first as String?
          val callback = s1_2(loader)
          val client = loader.c
          val containerId = payload as String?
          if (client.a()) {
            try {
              client.e.k2(containerId, value, null, callback)
            } catch (e : RemoteException) {
              zzgq.a(5)
              try {
                callback.F2(containerId, false)
              } catch (e2 : RemoteException) {
                zzhi.b("Error - local callback should not throw RemoteException", e2)
              }
            }
          } else {
            try {
              callback.F2(containerId, false)
            } catch (e2 : RemoteException) {
              zzhi.b("Error - local callback should not throw RemoteException", e2)
            }
          }
        }
      }
      13 -> {
        val name = payload as String?
        val callback = first as a2_2
        val storage = second as zzpq
        zzgq.a(2)
        try {
          // A missing file is logged and reported through callback.b(0, 1) rather than thrown.
          val file = storage.a(name)
          callback.c(zzpq.b(FileInputStream(file)))
        } catch (e : FileNotFoundException) {
          zzhi.a("Saved resource not found: " + ("resource_" + name))
          callback.b(0, 1)
        }
      }
      14 -> {
        val file = (second as zzpq).a(payload as String?)
        val bytes = first as ByteArray
        val stream : FileOutputStream
        // If the file cannot be opened, the task returns without writing. A failed write deletes
        // the partial file. The finally block closes the stream in both cases.
        try {
          stream = FileOutputStream(file)
        } catch (e : FileNotFoundException) {
          zzhi.a("Error opening resource file for writing")
          return
        }
        try {
          try {
            stream.write(bytes)
          } catch (e : IOException) {
            zzhi.a("Error writing resource to disk. Removing resource from disk")
            file.delete()
          }
        } finally {
          try {
            stream.close()
            zzgq.a(2)
          } catch (e : IOException) {
            zzhi.a("Error closing stream for writing resource to disk")
          }
        }
      }
      15 -> {
        val service = second as zzig
        // h0 is always called first. A null value from conditional.c.c() routes the conditional to
        // q; otherwise it goes to M.
        service.a.h0()
        val conditional = payload as zzag
        val target = first as zzp?
        if (conditional.c.c() == null) {
          service.a.q(conditional, target)
        } else {
          service.a.M(conditional, target)
        }
      }
      16 -> {
        val service = second as zzig
        var bl = payload as zzbl
        val manager = service.a
        // A "_cmp" event whose "_cis" is "referrer broadcast" or "referrer API" is renamed
        // "_cmpx", keeping its params, origin and time.
        if ("_cmp" == bl.a) {
          val params = bl.b_3
          if (params != null) {
            val bundle = params.a
            if (bundle.size() != 0) {
              val string = bundle.getString("_cis")
              if ("referrer broadcast" == string || "referrer API" == string) {
                manager.i().l.a(bl.toString(), "Event has been filtered ")
                bl = zzbl("_cmpx", bl.b_3, bl.c, bl.d)
              }
            }
          }
        }
        val eventName = bl.a
        val configs = manager.a
        val helper = manager.g
        zzou.v(configs)
        val target = first as zzp
        // The event-editing path applies only when the target has an app id and a config whose y()
        // is non-zero. Every other path sends the event unchanged through y2.
        if (!TextUtils.isEmpty(target.a)) {
          val config = configs.h.get(target.a) as zzgc.zzd?
          if (config != null && config.y() != 0) {
            val appId = target.a
            manager.i().n.a(appId, "EES config found for")
            val loadedConfigs = manager.a
            zzou.v(loadedConfigs)
            var engine : zzb? = null
            if (!TextUtils.isEmpty(appId)) {
              engine = loadedConfigs.j.c(appId) as zzb?
            }
            // Without a loaded engine for the app id, the event is sent unchanged.
            if (engine == null) {
              manager.i().n.a(appId, "EES not loaded for")
              service.y2(bl, target)
              return
            }
            // z stays false if the engine throws zzc, so a failing engine also leads to the
            // unchanged event.
            var z = false
            try {
              zzou.v(helper)
              val map = zzpj.A(bl.b_3.r(), true)
              val mappedName = zzlx.a(eventName, zzjp.c, zzjp.a)
              z = engine.b(zzad(mappedName ?: eventName, bl.d, map))
            } catch (e : zzc) {
              manager.i().f.c("EES error. appId, eventName", target.b, eventName)
            }
            if (!z) {
              manager.i().n.a(eventName, "EES was not applied to event")
              service.y2(bl, target)
              return
            }
            val state = engine.c
            // The engine's state holds the original event in a and the processed one in b; if they
            // differ, the edited event is sent in place of bl.
            val unchanged = state.b.equals(state.a)
            val edited = engine.c
            if (!unchanged) {
              manager.i().n.a(eventName, "EES edited event")
              zzou.v(helper)
              service.y2(zzpj.v(edited.b), target)
            } else {
              service.y2(bl, target)
            }
            // Events the engine created are sent after the main event, each with the same target.
            if (!engine.c.c.isEmpty()) {
              for (created in edited.c) {
                manager.i().n.a(created.a, "EES logging created event")
                zzou.v(helper)
                service.y2(zzpj.v(created), target)
              }
            }
            return
          }
        }
        service.y2(bl, target)
      }
      17 -> {
        (second as zzig).a.h0()
        (second as zzig).a.s(payload as zzbl?, first as String?)
      }
      18 -> {
        val service = second as zzig
        service.a.h0()
        val property = payload as zzpm
        val target = first as zzp?
        if (property.c() == null) {
          service.a.y(property.b, target)
        } else {
          service.a.t(property, target)
        }
      }
      19 -> {
        val target = payload as zzp?
        val callback = first as zzdq?
        val manager = second as zzme
        var str : String? = null
        try {
          // Without analytics storage consent the stored instance id is cleared to null. With
          // consent, a non-null id from the service is stored in both places.
          if (manager.b().p().i(zzjj.zza.ANALYTICS_STORAGE)) {
            val service = manager.d
            if (service == null) {
              manager.i().f.b("Failed to get app instance id")
            } else {
              str = service.n2(target)
              if (str != null) {
                manager.g().I(str)
                manager.b().h.b(str)
              }
              manager.y()
            }
          } else {
            manager.i().k.b("Analytics storage consent denied; will not get app instance id")
            manager.g().I(null)
            manager.b().h.b(null)
          }
        } catch (e : RemoteException) {
          manager.i().f.a(e, "Failed to get app instance id")
        } finally {
          // The callback always gets str, which is null on a missing service, a denied consent or
          // a RemoteException.
          manager.e().J(str, callback)
        }
      }
      20 -> {
        val manager = second as zzme
        val target = payload as zzp?
        val sopsTicket = manager.d
        // With no service connected the parameters are dropped and only an error is logged, as
        // also happens on a RemoteException.
        if (sopsTicket == null) {
          manager.i().f.b("Failed to send default event parameters to service")
        } else {
          try {
            sopsTicket.W_2(first as Bundle?, target)
          } catch (e : RemoteException) {
            manager.i().f.a(e, "Failed to send default event parameters to service")
          }
        }
      }
      21 -> {
        val o = second as hb.o_2
        val container = first as hb.a_2
        val width = container.width
        // The view is sized to the container's current width.
        val adView = (o.s.b_3 as InMobiNative).getPrimaryViewOfWidth(payload as Context?, null, container, width)
        if (adView != null) {
          container.addView(adView)
          val height = adView.layoutParams.height
          // The width-to-height ratio is stored only for a positive height, which avoids division
          // by zero; for example, 300 by 250 gives 1.2.
          if (height > 0) {
            o.r = adView.layoutParams.width.toFloat() / height
          }
        }
      }
      22 -> {
        val pendingResult = second as BroadcastReceiver.PendingResult
        val context = first as Context
        val intent = payload as Intent
        try {
          // Each flag defaults to false when the extra is missing, and each is passed with its
          // proxy class to v8.h_2.a.
          val batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false)
          val batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false)
          val storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false)
          val networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false)
          androidx.work.Logger.get()
          v8.h_2.a(context, BatteryNotLowProxy::class.java, batteryNotLow)
          v8.h_2.a(context, BatteryChargingProxy::class.java, batteryCharging)
          v8.h_2.a(context, StorageNotLowProxy::class.java, storageNotLow)
          v8.h_2.a(context, NetworkStateProxy::class.java, networkState)
        } finally {
          // finish runs even if a call throws, so the broadcast's pending result is always
          // completed.
          pendingResult.finish()
        }
      }
      23 -> {
        val queue = second as uf.c_2
        val report = payload as nf.a_2
        // The report is handed on and the AtomicInteger is reset to 0 before the delay is
        // computed.
        queue.b(report, first as TaskCompletionSource<nf.a_2>?)
        (queue.i.b_3 as AtomicInteger).set(0)
        // The delay is the base 60000 / queue.a times queue.b raised to queue.a(), capped at one
        // hour. For example, a = 10, b = 2 and a() = 3 give 6000 × 8 = 48000 ms.
        val l1 = 60000.0 / queue.a
        val period = Math.min(
          3600000.0,
          Math.pow(queue.b, queue.a()) * l1
        )
        String.format(Locale.US, "%.2f", period / 1000.0)
        Log.isLoggable("FirebaseCrashlytics", 3)
        try {
          // Blocks this thread for the whole delay; an interrupt ends the wait early and is
          // ignored.
          Thread.sleep(period.toLong())
        } catch (_ : InterruptedException) {
        }
      }
      else -> {
        // Restarts the scan once no progress has been reported for a minute.
        val worker = payload as SelbeRixWorker
        // If the job has stopped, the handler thread quits and checking ends. Otherwise a stall is
        // checked every 10 s; progress 45 s old is re-checked at 55 s and triggers a restart at 65
        // s.
        val running = worker.progressCheckJob.b()
        val thread = first as HandlerThread
        if (!running) {
          thread.quitSafely()
        } else if (System.currentTimeMillis() - worker.lastProgressTime > 60_000L) {
          // A cancelled job is not restarted, but a(null) is still called and the thread still
          // quits.
          if (worker.progressCheckJob.b()) {
            if (!worker.progressCheckJob.isCancelled) {
              val builder = androidx.work.OneTimeWorkRequest.Builder(SelbeRixWorker::class.java)
              // The new request copies the worker's input data and every tag, so the restarted
              // scan gets the same arguments and can be found by the same tags.
              builder.setInputData(worker.inputData)
              for (tag in worker.tags) {
                builder.addTag(tag)
              }
              val newRequest = builder.build()
              val workManager = androidx.work.WorkManager.getInstance(worker.appContext)
              workManager.enqueue(newRequest)
              val scope = worker.scope
              // The new request is already enqueued at this point, so an inactive scope skips only
              // the WorkerRestarter coroutine.
              if (!scope.a.isActive) {
                Log.e("SelbeRixWorker", "Coroutine scope is no longer active. Aborting restartWorker")
              } else {
                scope.launch(block = WorkerRestarter(newRequest, worker, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
              }
            }
            worker.progressCheckJob.a(null)
          }
          thread.quitSafely()
        } else {
          (second as Handler).postDelayed(this, 10_000L)
        }
      }
    }
  }

  override fun toString(): String {
    when (kind) {
      2 -> {
        // Only kind 2 gets this label, which is built from first's own toString; every other kind
        // uses the default.
        return (first as Runnable).toString() + "(scheduled in SynchronizationContext)"
      }
    }
    return super.toString()
  }
}
