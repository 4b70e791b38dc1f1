/*
 * Implements many single-method callback interfaces in one class: the integer id picks the
 * behaviour and target is cast to whatever type each path expects. Only a, h and invoke branch on
 * id; every other override ignores it and uses target directly, so an instance is usable only
 * through the interfaces that match its target's type. The database paths run a query and a delete
 * inside one transaction. The e path parses a weights file into named float tensors, renames them,
 * builds a model and then hands each rule a local or downloaded file. The i path reschedules
 * retries with a growing delay.
 */
package app.core

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import androidx.compose.runtime.MutableState as n1_2
import androidx.lifecycle.m1_2
import androidx.media3.common.Metadata

import c6.i0_2
import c6.u_2

import com.facebook.login.t_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.j0_2

import f5.d0_2
import f5.o0_2
import f5.w_2

import i5.r_2
import i5.z_2

import j5.n_2

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Deferred as n0
import kotlinx.coroutines.Job as y1_2

import org.json.JSONObject

import xb.p_2

@Suppress("UNCHECKED_CAST")
class MultiTaskHandler(val id: Int, val target: Any?) :
    SuccessContinuation<Any?, Any?>,
    OnFailureListener,
    e4.b,
    OnSuccessListener<Any?>,
    OnCompleteListener<Any?>,
    i.a_2,
    Continuation<Any?, Any?>,
    c6.g_2,
    n_2,
    i5.h_2,
    la.k_2,
    h3.i_2,
    yb.b.a_2 {

    /**
     * Ignores owner and keeps only id and target.
     */
    constructor(owner: n5.b, target: Any?, id: Int) : this(id, target)

    /**
     * Fixes id at 20, so a and h take their else branches and invoke matches no case.
     */
    constructor(owner: n5.b, target: Any?, time: Long) : this(20, target)

    /**
     * For id 28 it reads dropped-event rows into a summary; for any other id it deletes events
     * older than a cutoff and returns the number of rows removed.
     */
    override fun a(): Any? {
        when (id) {
            28 -> {
                val store = target as p_2
                sb.a_2.e
                // The builder's fields start as null, an empty list, null and an empty string
                // before the row callback fills them.
                val builder = androidx.fragment.app.f_2(21, false)
                builder.b = null
                builder.c = ArrayList<Any?>()
                builder.d = null
                builder.e = ""
                val droppedCounts = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.a()
                // setTransactionSuccessful is reached only if the query and callback finish, so a
                // throw inside leaves endTransaction to roll the transaction back.
                database.beginTransaction()
                val result = try {
                    // Hands the cursor and a callback holding store, droppedCounts and builder to
                    // p_2.i, and casts the return to sb.a_2.
                    val summary = p_2.i(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        xb.m_2(store, droppedCounts, builder, 1)
                    ) as sb.a_2
                    database.setTransactionSuccessful()
                    summary
                } finally {
                    database.endTransaction()
                }
                return result
            }
            else -> {
                val store = target as p_2
                // Example: store.b.a() of 1,000,000 minus store.d.d of 600,000 gives a cutoff of
                // 400,000, so rows with timestamp_ms below 400,000 are counted and deleted.
                val cutoff = store.b.a() - store.d.d
                val database: SQLiteDatabase = store.a()
                database.beginTransaction()
                val deleted = try {
                    // One args array binds the same cutoff in both the count query and the delete.
                    val args = arrayOf(cutoff.toString())
                    // Per-transport counts go to the callback before the delete, because counting
                    // afterwards would find no matching rows.
                    p_2.i(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        xb.k_2(store, 0)
                    )
                    // delete returns the number of rows removed, which becomes the method's
                    // result.
                    val count = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    count
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
        }
    }

    override fun b(o: Any?) {
        FirebaseMessaging.a(target as FirebaseMessaging, o as Void?)
    }

    /**
     * Reads the state's current value at call time, so whatever function is stored there when c
     * runs receives o.
     */
    override fun c(o: Any?) {
        ((target as n1_2<*>).value as Function1<Any?, Any?>).invoke(o)
    }

    /**
     * Multiplies before dividing so integer division does not truncate early, then passes bounds 0
     * and config.j - 1 to z_2.h. Example: value 2,500,000 with e 44,100 gives 110,250.
     */
    override fun d(value: Long): Long {
        val config = target as u_2
        return z_2.h(value * config.e / 1000000L, 0L, config.j - 1L)
    }

    /**
     * Parses file into named tensors, maps their names through ma.b.m and builds an ma.b model.
     * Then, for each rule, it either starts a download or passes an existing file to that rule's
     * callback.
     */
    override fun e(file: File) {
        val rules = target as ArrayList<ma.d_2>
        ma.b.m
        // File layout: 4-byte little-endian header length, a JSON header of tensor shapes,
        // then the float data of each tensor in sorted key order.
        var weights: HashMap<String, ma.a_2>? = null
        // When xa.a_2.b is true for ma.g_2, parsing is skipped, weights stays null and no rule is
        // processed.
        if (!xa.a_2.b(ma.g_2::class.java)) {
            try {
                // available() sets the buffer size and readFully fills it, so the whole file sits
                // in bytes.
                val stream: InputStream = FileInputStream(file)
                val available = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(available)
                dataStream.readFully(bytes)
                dataStream.close()
                // Files shorter than 4 bytes leave weights null.
                if (available >= 4) {
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    // Example: header length 20 puts the JSON at bytes 4 to 23 and the first
                    // tensor at offset 24.
                    val headerLength = header.int
                    var offset = headerLength + 4
                    if (available >= offset) {
                        val json = JSONObject(String(bytes, 4, headerLength, kp.a_2.a))
                        val names = json.names()
                        val length = names.length()
                        val keys = arrayOfNulls<String>(length)
                        for (index in 0 until length) {
                            keys[index] = names.getString(index)
                        }
                        // Sorting fixes which byte block each key receives, since blocks are
                        // consumed in key order.
                        if (length > 1) {
                            Arrays.sort(keys)
                        }
                        val parsed = HashMap<String, ma.a_2>()
                        var complete = true
                        for (key in keys) {
                            if (key == null) {
                                continue
                            }
                            val shapeJson = json.getJSONArray(key)
                            val shapeLength = shapeJson.length()
                            val shape = IntArray(shapeLength)
                            // size is the product of the dimensions, e.g. shape [3, 4] gives 12
                            // floats and 48 bytes; an empty shape gives 1.
                            var size = 1
                            for (index in 0 until shapeLength) {
                                shape[index] = shapeJson.getInt(index)
                                size *= shape[index]
                            }
                            val byteCount = size * 4
                            val end = offset + byteCount
                            // A tensor that would run past the buffer ends the loop, and complete
                            // = false discards every tensor parsed so far.
                            if (end > available) {
                                complete = false
                                break
                            }
                            val data = ByteBuffer.wrap(bytes, offset, byteCount)
                            data.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = ma.a_2(shape)
                            data.asFloatBuffer().get(tensor.c, 0, size)
                            parsed[key] = tensor
                            // Advancing offset makes the next sorted key read the block right
                            // after this one.
                            offset = end
                        }
                        if (complete) {
                            weights = parsed
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (e: Throwable) {
                // Exceptions are caught by the first clause and only leave weights null; other
                // Throwables are passed with ma.g_2 to xa.a_2.a.
                xa.a_2.a(ma.g_2::class.java, e)
            }
        }
        var renamed: HashMap<String, ma.a_2>? = null
        if (weights != null) {
            val result = HashMap<String, ma.a_2>()
            // The mapping is null when the guard is true for ma.b or when reading ma.b.m throws.
            val mapping: Map<*, *>? = if (!xa.a_2.b(ma.b::class.java)) {
                try {
                    ma.b.m
                } catch (e: Throwable) {
                    xa.a_2.a(ma.b::class.java, e)
                    null
                }
            } else {
                null
            }
            var complete = true
            // Names found in mapping take the mapped name and the others are kept. Example:
            // mapping {"a" to "b"} stores tensor a under b. A null mapped value drops the whole
            // result.
            for ((name, tensor) in weights) {
                var key = name
                if (mapping!!.containsKey(name)) {
                    val mapped = mapping[name] as String?
                    if (mapped == null) {
                        complete = false
                        break
                    }
                    key = mapped
                }
                result[key] = tensor
            }
            if (complete) {
                renamed = result
            }
        }
        // If ma.b throws an Exception, model is null and no rule is handled.
        val model: ma.b? = if (renamed != null) {
            try {
                ma.b(renamed)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            for (rule in rules) {
                // The file name comes from rule.a, an underscore, rule.d and the suffix _rule,
                // passed through unnamed.g_2.n.
                val fileName = unnamed.g_2.n(StringBuilder().append(rule.a).append('_'), rule.d, "_rule")
                val callback = com.facebook.login.n_2(rule, 4, model)
                val ruleFile = File(ma.g_2.b(), fileName)
                val url = rule.c
                // A download starts only when a URL exists and the file is missing; continue then
                // skips the direct callback, which otherwise gets the existing file.
                if (url != null && !ruleFile.exists()) {
                    la.l(url, ruleFile, callback).execute()
                    continue
                }
                callback.e(ruleFile)
            }
        }
    }

    /**
     * Returns a fixed description string; the completer is reached only through the completion
     * handler built with it and the job.
     */
    override fun f(completer: h3.h_2): Any? {
        val job: y1_2 = target as n0<*>
        job.invokeOnCompletion(t_2(completer, 8, job))
        return "Deferred.asListenableFuture"
    }

    override fun g(time: Long, data: r_2) {
        // Passes time, data and the i0_2 array held in target's c field to c6.b.d.
        c6.b.d(time, data, (target as m1_2).c as Array<i0_2>)
    }

    /**
     * id 8 returns target, id 22 handles a report file, id 23 releases a latch, and every other id
     * returns the Task made by the nf.k_2 call.
     */
    override fun h(task: Task<Any?>): Any? {
        return when (id) {
            8 -> {
                task.i()
                target as gg.c_2
            }
            22 -> {
                // When task.m() is false, task.h() is called and false is returned.
                if (task.m()) {
                    val report = task.i() as nf.a_2
                    Log.isLoggable("FirebaseCrashlytics", 3)
                    val file = report.c()
                    // Either outcome of the delete still returns true.
                    if (file.delete()) {
                        file.path
                        Log.isLoggable("FirebaseCrashlytics", 3)
                    } else {
                        file.path
                    }
                    true
                } else {
                    task.h()
                    false
                }
            }
            // Counting down lets a thread waiting on the latch continue once the count reaches
            // zero.
            23 -> {
                (target as CountDownLatch).countDown()
                null
            }
            else -> (target as nf.k_2).call() as Task<*>
        }
    }

    /**
     * Calls retry.a(), grows the delay, then schedules a6.i_2 on retry.c and keeps the returned
     * handle in retry.d.
     */
    override fun i(e: Exception) {
        val retry = target as bf.i_2
        retry.a()
        // Retry delay in seconds: 30 at first, then doubled up to 960.
        retry.e = if (retry.e == -1L) 30L else if (retry.e * 2L < 960L) retry.e * 2L else 960L
        // -1 marks no earlier delay. Trace: -1 to 30, 30 to 60, 480 to 960, and 960 stays 960
        // because 1,920 is not below 960.
        retry.d = retry.c.schedule(a6.i_2(3, retry), retry.e, TimeUnit.SECONDS)
    }

    /**
     * Casts o and target for the given id; ids with no case do nothing.
     */
    override fun invoke(o: Any?) {
        when (id) {
            11 -> (o as d0_2.a_2).C(target as w_2)
            12 -> (o as d0_2.a_2).n(target as o0_2)
            13 -> (o as d0_2.a_2).q(target as h5.c_2)
            14 -> (o as d0_2.a_2).C((target as androidx.media3.exoplayer.a_2).a.P)
            15 -> (o as d0_2.a_2).t(target as Metadata)
            18 -> (o as n5.l).n = target as f5.z_2
            19 -> {
                val stats = o as n5.l
                val x = stats.x
                // Adds counters.g to stats.x and counters.e to stats.y, so repeated calls
                // accumulate.
                val counters = target as m5.g_2
                stats.x = x + counters.g
                stats.y += counters.e
            }
        }
    }

    /**
     * Wraps token in af.d_2 and returns the Task from Tasks.c, built from af.b(client, 0, request)
     * and client.c.
     */
    override fun o(o: Any?): Task<Any?> {
        val token = o as String
        val client = target as af.c_2
        val request = af.d_2(token, 0)
        return Tasks.c(af.b(client, 0, request), client.c) as Task<Any?>
    }

    /**
     * Ignores task and passes the stored Intent to j0_2.b.
     */
    override fun q(task: Task<Any?>) {
        j0_2.b(target as Intent)
    }
}
