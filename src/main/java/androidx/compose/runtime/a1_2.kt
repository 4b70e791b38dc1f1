/*
 * Bundles a work request builder, a disk cache editor, a name-and-value string builder, a change
 * tracker over counters and a garbage collection scheduler, among other modes; the fields c, d, e
 * and b_3 take a different meaning in each mode. As a builder, c holds the id, d a WorkSpecRecord
 * and e the tag set, and f validates and returns the request. As an editor, h hands out writable
 * files and g closes the edit once, both under the cache's lock. Mode 2 collects entries for
 * toString, mode 7 reports count changes through i, and mode 4 schedules collection in start.
 */
package androidx.compose.runtime

import androidx.appcompat.widget.i2_2
import diskcache.CacheEntry
import diskcache.DiskCache
import events.EventSink
import filepath.FilePath
import fileutil.FileUtils
import gc.DocumentStore
import gc.GarbageCollector
import gc.GcTask
import gc.Startable
import keyvalue.KeyValueMap
import provider.ValueProvider
import registry.ComponentRegistry
import scheduling.TaskQueue
import scheduling.TimerKind
import tostring.UnconditionalEntry
import work.JobConstraints
import work.WorkData
import work.WorkLogger
import work.WorkRequestInfo
import worker.BackgroundWorker
import workspec.WorkSpecRecord
import java.util.ArrayList
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

// Holds one of several unrelated states; [a_4] tells which constructor built it.
class a1_2 : Startable {
	
	@JvmField
	val a_4: Int
	
	@JvmField
	var c: Any? = null
	
	@JvmField
	var d: Any? = null
	
	@JvmField
	var e: Any? = null
	
	@JvmField
	var b_3: Boolean = false
	
	constructor() {
		a_4 = 0
		c = Any()
		d = ArrayList<Any?>()
		e = ArrayList<Any?>()
		b_3 = true
	}
	
	constructor(registry: ComponentRegistry, provider: ValueProvider, events: EventSink, enabled: Boolean) {
		a_4 = 3
		c = registry
		d = provider
		e = events
		b_3 = enabled
	}
	
	/**
	 * Mode 5 starts with a random id, a spec that sets only the id and worker class name, and a
	 * tag set that already holds that class name.
	 */
	constructor(workerClass: Class<*>) {
		a_4 = 5
		val uuid = UUID.randomUUID()
		c = uuid
		val companion = WorkSpecRecord.Companion
		val id = (c as UUID).toString()
		val name = workerClass.name
		// The last argument is the mask of parameters left at their defaults.
		d = WorkSpecRecord(
			id, 0, name, null, null, null, 0L, 0L, 0L, null, 0, 0, 0L, 0L, 0L, 0L, false, 0, 0, 0L, 0, 0, null, 16777210
		)
		e = mutableSetOf(workerClass.name)
	}
	
	/**
	 * Mode 4 sets b_3 to false, so start waits the initial delay rather than the regular one.
	 */
	constructor(collector: GarbageCollector, queue: TaskQueue, store: DocumentStore) {
		a_4 = 4
		e = collector
		b_3 = false
		c = queue
		d = store
	}
	
	/**
	 * Mode 2 points d and e at one empty head entry. d stays on the head for toString while e
	 * advances to the newest entry, and b_3 false means null values are printed.
	 */
	constructor(className: String?) {
		a_4 = 2
		val head = i2_2(14, false)
		d = head
		e = head
		b_3 = false
		c = className
	}
	
	constructor(worker: BackgroundWorker, largeCapacity: Boolean) {
		a_4 = 6
		e = worker
		d = AtomicReference<Any?>(null)
		b_3 = largeCapacity
		val map = KeyValueMap(if (largeCapacity) 8192 else 1024)
		c = AtomicMarkableReference<Any?>(map, false)
	}
	
	/**
	 * Mode 7 gives the three arrays the same size, and i walks them in step; b_3 stays false, so i
	 * returns null until it is set true.
	 */
	constructor(size: Int) {
		a_4 = 7
		c = LongArray(size)
		d = BooleanArray(size)
		e = IntArray(size)
	}
	
	/**
	 * Mode 1: d records which of the two files were opened for writing, so h accepts only index 0
	 * or 1.
	 */
	constructor(cache: DiskCache, entry: CacheEntry) {
		a_4 = 1
		e = cache
		c = entry
		d = BooleanArray(2)
	}
	
	/**
	 * Numbers and booleans go through e as text and become unconditional entries, which toString
	 * prints even when nulls are omitted.
	 */
	fun a(value: Long, name: String?) {
		e(name, value.toString())
	}
	
	/**
	 * Appends at the tail: the old tail's d links to the new entry, then e moves onto it; this
	 * plain entry is skipped by toString when its value is null and b_3 is true.
	 */
	fun b(value: Any?, name: String?) {
		val entry = i2_2(14, false)
		(e as i2_2).d = entry
		e = entry
		(e as i2_2).c = (value)
		(e as i2_2).b = (name)
	}
	
	fun c(name: String?, value: Boolean) {
		e(name, value.toString())
	}
	
	@Suppress("UNCHECKED_CAST")
	fun d(tag: String) {
		(e as MutableSet<String>).add(tag)
	}
	
	fun e(name: String?, value: String?) {
		val entry: i2_2 = UnconditionalEntry(14, false)
		(e as i2_2).d = entry
		e = entry
		(e as i2_2).c = (value)
		(e as i2_2).b = (name)
	}
	
	// Builds the request, then moves the builder onto a copy of the spec under a fresh id.
	fun f(): WorkRequestInfo {
		// b_3 is set by j, so a request with backoff settings may not also require device idle.
		if (b_3 && (d as WorkSpecRecord).constraints.requiresDeviceIdle) {
			throw IllegalArgumentException("Cannot set backoff criteria on an idle mode job")
		}
		val id = c as UUID
		val spec = d as WorkSpecRecord
		@Suppress("UNCHECKED_CAST")
		val tags = e as Set<String>
		val request = WorkRequestInfo(
			id, spec, tags
		)
		val constraints = (d as WorkSpecRecord).constraints
		// unsupported is 1 when any content URI trigger or a battery-not-low, charging or idle
		// requirement is set; expedited requests reject that.
		val unsupported = if (((constraints.contentUriTriggers as Collection<*>).isEmpty() && !constraints.requiresBatteryNotLow) && !constraints.requiresCharging && !constraints.requiresDeviceIdle) 0 else 1
		val current = d as WorkSpecRecord
		if (current.expedited) {
			if (unsupported != 0) {
				throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
			}
			if (current.initialDelay > 0L) {
				throw IllegalArgumentException("Expedited jobs cannot be delayed")
			}
		}
		if (current.traceTag == null) {
			// For a worker class a.b.SyncWorker the tag becomes SyncWorker, and a tag longer than
			// 127 characters is cut to its first 127.
			val list = current.workerClassName.split(".")
			val tag: String = if (list.size == 1) list[0] else list.last()
			current.traceTag = (if (tag.length > 127) tag.take(127) else tag)
		}
		// The returned request keeps the old id and spec. The builder moves to a fresh id and a
		// copy of the spec with copied input, output and constraints, so later changes here leave
		// the built request as it was.
		val uuid = UUID.randomUUID()
		c = uuid
		val companion = WorkSpecRecord.Companion
		val newId = uuid.toString()
		val other = d as WorkSpecRecord
		val state = other.state
		val dataCompanion = WorkData.Companion
		val input = other.input
		val inputCopy = WorkData(input)
		val output = other.output
		val outputCopy = WorkData(output)
		val initialDelay = other.initialDelay
		val constraintsCompanion = JobConstraints.Companion
		val otherConstraints = other.constraints
		val constraintsCopy = JobConstraints(otherConstraints)
		val backoffPolicy = other.backoffPolicy
		val backoffDelay = other.backoffDelayDuration
		val lastEnqueueTime = other.lastEnqueueTime
		val expedited = other.expedited
		val traceTag = other.traceTag
		val workerClassName = other.workerClassName
		val inputMergerClassName = other.inputMergerClassName
		val intervalDuration = other.intervalDuration
		val flexDuration = other.flexDuration
		val runAttemptCount = other.runAttemptCount
		val minimumRetentionDuration = other.minimumRetentionDuration
		val scheduleRequestedAt = other.scheduleRequestedAt
		val outOfQuotaPolicy = other.outOfQuotaPolicy
		val periodCount = other.periodCount
		val nextScheduleTimeOverride = other.nextScheduleTimeOverride
		val overrideGeneration = other.nextScheduleTimeOverrideGeneration
		val stopReason = other.stopReason
		d = WorkSpecRecord(
			newId, state, workerClassName, inputMergerClassName, inputCopy, outputCopy, initialDelay, intervalDuration,
			flexDuration, constraintsCopy, runAttemptCount, backoffPolicy, backoffDelay, lastEnqueueTime,
			minimumRetentionDuration, scheduleRequestedAt, expedited, outOfQuotaPolicy, periodCount,
			nextScheduleTimeOverride, overrideGeneration, stopReason, traceTag, 524288
		)
		return request
	}
	
	fun g(success: Boolean) {
		val cache = (e as DiskCache)
		synchronized(cache) {
			if (b_3) {
				throw IllegalStateException("editor is closed")
			}
			// The edit is completed only if this editor is still the entry's current one; either
			// way it is then marked closed, so a second call throws.
			if ((c as CacheEntry).currentEditor == this) {
				DiskCache.completeEdit(cache, this, success)
			}
			b_3 = true
		}
	}
	
	fun h(index: Int): FilePath {
		val cache = e as DiskCache
		synchronized(cache) {
			if (b_3) {
				throw IllegalStateException("editor is closed")
			}
			(d as BooleanArray)[index] = true
			val file = (c as CacheEntry).dirtyFiles[index]
			val fileSystem = cache.fileSystem
			val path = file as FilePath
			// Opening and closing a sink creates an empty file when none exists, so the returned
			// path exists.
			if (!fileSystem.exists(path)) {
				FileUtils.closeQuietly(fileSystem.sink(path))
			}
			return path
		}
	}
	
	// Marks each slot 1 when its count became positive, 2 when it dropped to zero, 0 otherwise.
	fun i(): IntArray? {
		val lock = this
		synchronized(lock) {
			if (!b_3) {
				return null
			}
			var index = 0
			for (count in (c as LongArray)) {
				val next = index + 1
				val added = 1
				val active = count > 0L
				// Example: a count of 3 after being inactive gives 1, a count of 0 after being
				// active gives 2, and an unchanged state gives 0; the new state is stored for the
				// next call.
				if (active != (d as BooleanArray)[index]) {
					(e as IntArray)[index] = if (active) added else 2
				} else {
					(e as IntArray)[index] = 0
				}
				(d as BooleanArray)[index] = active
				index = next
			}
			// Clearing the flag makes the next call return null until b_3 is set again. The result
			// is cloned so that callers cannot change the reused buffer.
			b_3 = false
			return (e as IntArray).clone()
		}
	}
	
	fun j(backoffPolicy: Int, unit: TimeUnit) {
		b_3 = true
		val spec = d as WorkSpecRecord
		spec.backoffPolicy = backoffPolicy
		// The delay is always 10000 of the given unit, clamped to the range 10,000 to 18,000,000
		// ms. MILLISECONDS gives 10,000 and SECONDS gives 10,000,000, while HOURS gives
		// 36,000,000,000, which is cut to 18,000,000.
		val millis = unit.toMillis(10000L)
		if (millis > 18000000L) {
			WorkLogger.get()
		}
		if (millis < 10000L) {
			WorkLogger.get()
		}
		spec.backoffDelayDuration = millis.coerceIn(
			10000L, 18000000L
		)
	}
	
	fun k(duration: Long, timeUnit: TimeUnit) {
		(d as WorkSpecRecord).initialDelay = timeUnit.toMillis(duration)
		// The delay must stay below Long.MAX_VALUE minus the current time, so that adding it to
		// the current time cannot overflow.
		if (Long.MAX_VALUE - System.currentTimeMillis() <= (d as WorkSpecRecord).initialDelay) {
			throw IllegalArgumentException("The given initial delay is too large and will cause an overflow!")
		}
	}
	
	override fun start() {
		val params = (e as GarbageCollector).params
		val delay = if (b_3) GarbageCollector.REGULAR_DELAY_MS else GarbageCollector.INITIAL_DELAY_MS
		val timerKind = TimerKind.GARBAGE_COLLECTION
		val task = GcTask(2, this)
		(c as TaskQueue).enqueueAfterDelay(timerKind, delay, task)
	}
	
	override fun toString(): String {
		when (a_4) {
			
			2 -> {
				val omitNulls = b_3
				val builder = StringBuilder(32)
				builder.append(c as String?)
				builder.append('{')
				// Starts after the head entry, which only anchors the list and is never printed.
				var entry = (d as i2_2).d as i2_2?
				var separator = ""
				while (entry != null) {
					val value = entry.c
					// Unconditional entries are always printed; others are skipped when null and nulls are omitted.
					if (entry !is UnconditionalEntry && value == null && omitNulls) {} else {
						builder.append(separator)
						val name = entry.b as String?
						if (name != null) {
							builder.append(name)
							builder.append('=')
						}
						// Wrapping the array in a one-element array lets deepToString print nested
						// contents, and the outer brackets are then dropped, so intArrayOf(1, 2)
						// shows as [1, 2].
						if (value != null && value.javaClass.isArray) {
							val text = Arrays.deepToString(arrayOf<Any?>(value))
							builder.append(text, 1, text.length - 1)
						} else {
							builder.append(value)
						}
						separator = ", "
					}
					entry = entry.d as i2_2?
				}
				builder.append('}')
				return builder.toString()
			}
			else -> return super.toString()
		}
	}
}
