/*
 * Acts as a multi-role holder in which the integer kind picks what value holds and which methods
 * apply: a JSON adapter for HTTP bodies, a performance trace, a sorted map of document changes, a
 * depth-sorted node set, an encoder config, a two-level cache, an atomic store-state holder, a
 * view for keyboard control, a client stream, or a database reference for parsing user data. Each
 * method casts value to the type its role needs, so a method called on a holder of another kind
 * fails with a ClassCastException. Constructors fix the kind and build the matching value.
 * parseValue recurses through maps and lists, and the ParsingContext collects field-mask and
 * transform paths along the way.
 */
package app.data

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import accessibility.NodeInfo
import accessibility.NodeProviderWrapper

import assertions.Assertions

import bounds.BoundsChecks

import checks.Failures

import codec.TextEncoding

import com.google.android.gms.internal.consent_sdk.zzat
import com.google.android.gms.internal.consent_sdk.zzay
import com.google.android.gms.internal.consent_sdk.zzaz
import com.google.android.gms.internal.consent_sdk.zzbm
import com.google.android.gms.internal.consent_sdk.zzbs
import com.google.android.gms.internal.consent_sdk.zzbu
import com.google.android.gms.internal.consent_sdk.zzby
import com.google.android.gms.internal.consent_sdk.zzdi
import com.google.android.gms.internal.consent_sdk.zzdj
import com.google.android.gms.internal.consent_sdk.zzdl
import com.google.android.gms.internal.consent_sdk.zzdn
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.google.protobuf.j2_2

import connection.ConnectionCache

import conversion.ResponseConverter

import datastate.ClosedState
import datastate.DataState
import datastate.FailedReadState
import datastate.StoreState
import datastate.UninitializedState

import descriptors.TypeDescriptor

import docvalues.ArrayData
import docvalues.FieldData
import docvalues.FieldDataBuilder
import docvalues.MapData

import encoding.EncoderConfig
import encoding.JsonValueWriter

import flow.StateHolder
import flow.StateHolders

import flowinternal.Sentinels

import graphics.OutlineShape
import graphics.PathOutline
import graphics.ShapeOutline
import graphics.ShapePath

import http.BodyReader
import http.HttpBody

import java.io.IOException
import java.io.StringWriter
import java.security.SecureRandom
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import json.JsonTokenReader

import layout.NodeComparators
import layout.SortedNodeSet
import layout.UiNode

import longcollections.GrowableLongList

import mapping.PlainTypeMapper
import mapping.SharedRandom

import metrics.TraceRecord

import model.DatabaseRef
import model.DocKey
import model.EditableDocument
import model.ObjectData

import parsing.ParsingContext

import reflection.InstanceAllocator
import reflection.InstanceConstructor

import rpc.Headers

import scheduling.TaskScheduler

import schemacache.CacheKey

import sentinels.DeleteSentinel
import sentinels.DocRef
import sentinels.FieldSentinel
import sentinels.TransformSentinel

import tracing.Tracing

import transport.ClientStream
import transport.StreamState

import units.Direction
import units.ScreenDensity

import viewchanges.DocChange
import viewchanges.DocChangeType

import viewsupport.ViewHelper

// Multi-purpose holder; [kind] selects which role [value] plays.
open class FirestoreConverter(val kind: Int, var value: Any?) : ResponseConverter, Continuation<Any?, Any?>, OutlineShape, InstanceConstructor, zzat, zzdn, OnTokenCanceledListener, OnSuccessListener<Any?> {
	
	/**
	 * Kind 22 keeps the list as is; h later copies it.
	 */
	constructor(list: List<*>)                                                  : this(22, list) {}
	/**
	 * Kind 6 wires the consent providers into one delegate, stores that delegate in value and
	 * leaves it for getResult. A null provider is rejected before anything is built.
	 */
	constructor(component: com.google.android.gms.internal.consent_sdk.b, provider: zzbm?) : this(6, null) {
		val contextProvider = component.c
		val cachedProvider = zzdj.a(zzbu(contextProvider))
		if (provider == null) {
			throw NullPointerException("instance cannot be null")
		}
		val instanceProvider = zzdl(provider)
		val delegate = zzdi()
		value = delegate
		val firstMarker = com.google.android.gms.internal.consent_sdk.d_2.a
		val secondMarker = com.google.android.gms.internal.consent_sdk.e_2.a
		val sourceProvider = component.c
		val optionsProvider = component.d
		val formProvider = zzby(sourceProvider, cachedProvider, component.g, component.h, delegate, optionsProvider)
		val loaderProvider = zzbs(cachedProvider, formProvider)
		val managerProvider = zzdj.a(zzaz(sourceProvider, component.e, cachedProvider, optionsProvider, instanceProvider, loaderProvider))
		// The delegate accepts its provider only once; a delegate that already has one makes this
		// constructor throw.
		if (delegate.a != null) {
			throw IllegalStateException()
		}
		delegate.a = managerProvider
	}
	/**
	 * Kind 2 stores only the adapter, which convert applies to each response body.
	 */
	constructor(gson: com.google.gson.d_2, adapter: com.google.gson.m_2)      : this(2, adapter)
	/**
	 * Kind 12 wraps a kind-11 keyboard helper for the view: a ViewHelper on API 30 and above,
	 * otherwise a plain holder whose hideKeyboard and showKeyboard treat value as the View.
	 */
	constructor(view: View)                                                     : this(12, if (Build.VERSION.SDK_INT >= 30) ViewHelper(11, view).apply { this.view = view } else FirestoreConverter(11, view)) {}
	/**
	 * Kind 15 builds a long list holding a copy of the array, or an empty list of initial capacity
	 * 16 when the array is null.
	 */
	constructor(longs: LongArray?)                                              : this(15, null) {
		val list: GrowableLongList
		if (longs != null) {
			// Appends a copy of the values at the end, growing the buffer as needed.
			val copy = longs.copyOf()
			list = GrowableLongList(copy.size)
			val index = list.size
			if (index < 0) {
				BoundsChecks.invalidIndex("")
				throw NullPointerException()
			}
			if (copy.size != 0) {
				val end = copy.size + index
				val content = list.content
				if (content.size < end) {
					// Growth takes the larger of the needed end and one and a half times the old
					// capacity: with capacity 4 and end 10 it grows to 10, with capacity 10 and
					// end 12 it grows to 15.
					list.content = content.copyOf(Math.max(end, content.size * 3 / 2))
				}
				val target = list.content
				val size = list.size
				// Moves any existing tail right by the inserted count so that it isn't overwritten
				// when inserting before the end.
				if (index != size) {
					target.copyInto(target, copy.size + index, index, size)
				}
				copy.copyInto(target, index, 0, copy.size)
				list.size += copy.size
			}
		} else {
			list = GrowableLongList(16)
		}
		value = list
	}
	/**
	 * The kind code chooses the container: 9 is a concurrent map for getCached, 16 a node provider
	 * wrapping this holder, 18 the depth-ordered node set, 19 a connection cache, 26 an atomic
	 * counter, 27 a state holder starting uninitialized, and 29 the change map for addChange. Kind
	 * 4 keeps a null value, and any other code gets a HashSet.
	 */
	constructor(filter: Int)                                                    : this(filter, null) {
		when (filter) {
			4 -> {}
			9 -> value = ConcurrentHashMap<Any, Any>(16)
			16 -> value = NodeProviderWrapper(this)
			18 -> value = SortedNodeSet(NodeComparators.depthOrder)
			19 -> value = ConnectionCache(TaskScheduler.shared, TimeUnit.MINUTES)
			26 -> value = AtomicInteger(0)
			27 -> value = StateHolders.create(UninitializedState.instance)
			29 -> value = TreeMap<Any, Any>()
			else -> value = HashSet<Any?>()
		}
	}
	
	/**
	 * Reads the whole body as one JSON document through the stored adapter. The body's reader is
	 * cached on the body, so later reads reuse it.
	 */
	override fun convert(stream: Any?): Any? {
		stream as HttpBody
		var reader = stream.reader
		if (reader == null) {
			val source = stream.source()
			val contentType = stream.contentType()
			// A missing content type or charset falls back to UTF-8.
			val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
			reader = BodyReader(source, charset)
			stream.reader = reader
		}
		val jsonReader = JsonTokenReader(reader)
		// Strict parsing rejects JSON that the lenient mode would accept.
		jsonReader.lenient = false
		try {
			val result = (value as com.google.gson.m_2).a(jsonReader)
			// A peeked token other than 10 means input remains after the value, and the read
			// fails.
			if (jsonReader.peekToken() != 10) throw com.google.gson.g_2("JSON document was not fully consumed.")
			return result
		} finally {
			// The body is closed whether parsing succeeds or throws.
			stream.close()
		}
	}
	/**
	 * Success callback whose value is another holder wrapping a TaskCompletionSource; the result
	 * itself is ignored.
	 */
	override fun b(result: Any?) {
		result as Void?
		with((value as FirestoreConverter).value as TaskCompletionSource<*>) {
			a.r()
		}
	}
	override fun c(): Any? {
		return com.google.android.gms.internal.consent_sdk.c_2((value as com.google.android.gms.internal.consent_sdk.b).b)
	}
	/**
	 * Creates an instance of the stored class. Any failure is rethrown as a RuntimeException that
	 * names the type and keeps the cause.
	 */
	override fun construct(): Any {
		val type = value as Class<*>
		try {
			return InstanceAllocator.shared.allocate(type)
		} catch (e: Exception) {
			throw RuntimeException(
				"Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
				e,
			)
		}
	}
	/**
	 * Size, direction and density are ignored; the outline always wraps the stored path.
	 */
	override fun createOutline(size: Long, direction: Direction, density: ScreenDensity): ShapeOutline {
		return PathOutline(value as ShapePath)
	}
	override fun h(task: Task<Any?>): Any? {
		// A fresh ArrayList is passed on, so later changes to the stored list don't reach it.
		return ArrayList<Any?>().apply { addAll(value as List<*>) }.let { Tasks.e(it) }
	}
	
	/**
	 * Converts the stored trace into a record: name, start time, duration, counters, nested
	 * subtraces, custom attributes and sessions, in that order.
	 */
	fun buildTraceRecord(): TraceRecord {
		val builder = TraceRecord.newBuilder()
		builder.setName((value as Trace).d)
		builder.setStartTimeUs((value as Trace).k.a)
		val trace = value as Trace
		builder.setDurationUs(trace.k.b(trace.l))
		for (counter in (value as Trace).e.values as Collection<Counter>) {
			val name = counter.a
			builder.putCounter(counter.b.get(), name)
		}
		val subtraces = (value as Trace).h
		if (!subtraces.isEmpty()) {
			for (subtrace in subtraces as ArrayList<Trace>) {
				// Each subtrace gets its own kind-8 holder, so the recursion goes as deep as the
				// subtraces nest.
				builder.addSubtrace(FirestoreConverter(8, subtrace).buildTraceRecord())
			}
		}
		val attributes = (value as Trace).getAttributes()
		builder.m()
		TraceRecord.customAttributesOf(builder.b as TraceRecord).putAll(attributes)
		val sessionTrace = value as Trace
		// The session list is used as its own lock while it is copied, and null entries are
		// skipped.
		val sessions = synchronized(sessionTrace.g) {
			val list = ArrayList<PerfSession>()
			for (session in sessionTrace.g as List<PerfSession?>) {
				if (session != null) {
					list.add(session)
				}
			}
			Collections.unmodifiableList(list)
		}
		val records = PerfSession.b(sessions)
		// Sessions are attached only when the conversion returns an array.
		if (records != null) {
			val recordList = Arrays.asList(*records)
			builder.m()
			TraceRecord.addSessions(builder.b as TraceRecord, recordList)
		}
		return builder.k() as TraceRecord
	}
	
	/**
	 * Keeps at most one change per document key, merging a new change with the one already stored.
	 * For example, ADDED then MODIFIED stays ADDED with the newer document, and ADDED then REMOVED
	 * drops the key entirely.
	 */
	fun addChange(change: DocChange) {
		val document = change.document
		val id = (document as EditableDocument).key
		val changes = value as TreeMap<DocKey, DocChange>
		val conflictingChange = changes.get(id)
		if (conflictingChange == null) {
			changes.put(id, change)
			return
		}
		
		val changeType = change.type
		val conflictingChangeType = conflictingChange.type
		// A stored METADATA change is simply replaced by any later change except ADDED.
		if (changeType != DocChangeType.ADDED && conflictingChangeType == DocChangeType.METADATA) {
			changes.put(id, change)
		} else if (changeType == DocChangeType.METADATA && conflictingChangeType != DocChangeType.REMOVED) {
			// A later METADATA change keeps the stored type but takes the newer document.
			changes.put(id, DocChange(conflictingChangeType, document))
		} else if (changeType == DocChangeType.MODIFIED && conflictingChangeType == DocChangeType.MODIFIED) {
			changes.put(id, DocChange(DocChangeType.MODIFIED, document))
		} else if (changeType == DocChangeType.MODIFIED && conflictingChangeType == DocChangeType.ADDED) {
			changes.put(id, DocChange(DocChangeType.ADDED, document))
		} else if (changeType == DocChangeType.REMOVED && conflictingChangeType == DocChangeType.ADDED) {
			changes.remove(id)
		} else if (changeType == DocChangeType.REMOVED && conflictingChangeType == DocChangeType.MODIFIED) changes.put(id, DocChange(DocChangeType.REMOVED, conflictingChange.document)) else if (changeType == DocChangeType.ADDED && conflictingChangeType == DocChangeType.REMOVED) {
			changes.put(id, DocChange(DocChangeType.MODIFIED, document))
		} else {
			// This includes these cases, which don't make sense:
			// Added -> Added
			// Removed -> Removed
			// Modified -> Added
			// Removed -> Modified
			Assertions.fail("Unsupported combination of changes %s after %s", changeType, conflictingChangeType)
			throw NullPointerException()
		}
	}
	
	/**
	 * Unattached nodes are reported through Failures.illegalState before the set is touched.
	 */
	fun addNode(node: UiNode) {
		if (!node.isAttached()) Failures.illegalState("DepthSortedSet.add called on an unattached node")
		(value as SortedNodeSet).add(node)
	}
	
	fun removeNode(node: UiNode): Boolean {
		if (!node.isAttached()) Failures.illegalState("DepthSortedSet.remove called on an unattached node")
		// Returns whether the set held the node.
		return (value as SortedNodeSet).remove(node)
	}
	
	/**
	 * The parameter shadows the field, so the encoder config is read through this.value.
	 */
	fun encodeToString(value: Any?): String {
		val writer = StringWriter()
		try {
			val config = this.value as EncoderConfig
			JsonValueWriter(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues).apply {
				add(value)
				// Closing and then flushing the writer makes sure all buffered output reaches the
				// StringWriter before it is read.
				close()
				jsonWriter.flush()
			}
		} catch (ignored: IOException) {
			// StringWriter does not throw IOExceptions
		}
		return writer.toString()
	}
	
	/**
	 * Returns null for every index.
	 */
	fun createFragment(index: Int): NodeInfo? {
		return null
	}
	
	/**
	 * Returns null for every index.
	 */
	fun findFragment(index: Int): NodeInfo? {
		return null
	}
	
	/**
	 * Two-level lookup: by descriptor first, then by key. It gives null if either level is
	 * missing.
	 */
	fun getCached(descriptor: TypeDescriptor, key: CacheKey): Any? {
		val seral = (value as ConcurrentHashMap<Any, Any>).get(descriptor) as Map<Any, Any>?
		return seral?.get(key) ?: null
	}
	
	fun getState(): StoreState {
		return ((value as StateHolder).value as StoreState)
	}
	
	/**
	 * Compare-and-set loop that applies newState only when the stored state allows it, and retries
	 * if another thread changed the holder between the read and the swap.
	 */
	fun updateState(newState: StoreState) {
		var holder: StateHolder
		var current: Any?
		var next: Any?
		do {
			holder = value as StateHolder
			current = holder.value
			val state = current as StoreState?
			next = state
			// Failed-read and uninitialized states are always replaced. A closed state is kept
			// unchanged, and any other state type throws.
			if (if (next is FailedReadState) false else next != UninitializedState.instance) {
				if (next !is DataState) {
					if (next !is ClosedState) {
						throw androidx.fragment.app.v_2(8)
					}
				} else {
					val version = state!!.version
					// Data states advance only to a strictly newer version: with a stored version
					// 5, a new version 5 keeps the old state and a new version 6 replaces it.
					if (newState.version > version) {
						next = newState
					}
				}
			} else {
				next = newState
			}
			// Null is swapped for the shared NULL sentinel on both sides, so the compare-and-set
			// works with the holder's own form of null.
			val nullSymbol = Sentinels.NULL
			if (current == null) {
				current = nullSymbol
			}
			if (next == null) {
				next = nullSymbol
			}
		} while (!holder.compareAndSet(current, next))
	}
	
	/**
	 * Always reports the command as unhandled.
	 */
	fun handleCommand(index: Int, index2: Int, bundle: Bundle?): Boolean {
		return false
	}
	
	/**
	 * A null view makes this a no-op; otherwise the keyboard is hidden for the view's window token
	 * with no flags.
	 */
	fun hideKeyboard() {
		val view = value as View?
		view?.let {
			val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
			imm.hideSoftInputFromWindow(it.windowToken, 0)
		}
	}
	
	fun showKeyboard() {
		val view = value as View? ?: return
		var target: View?
		if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
			target = view.rootView.findFocus()
		} else {
			view.requestFocus()
			target = view
		}
		if (target == null) {
			// The window's content view is the fallback target when nothing has focus.
			target = view.rootView.findViewById(android.R.id.content)
		}
		// The request is posted only when the target's window has focus.
		if (target != null && target.hasWindowFocus()) {
			target.post(com.google.android.material.internal.m_2(target, 1))
		}
	}
	
	/**
	 * Ignores all of its arguments.
	 */
	fun onExtraCallback(index: Int, info: NodeInfo, key: String?, bundle: Bundle?) {}
	
	/**
	 * Sends the request headers under the stream state's lock. The path is the slash plus the
	 * method's full name; a payload switches the stream to GET and is appended as Base64, as in
	 * "/Svc/Call?" followed by the encoded bytes.
	 */
	fun writeHeaders(headers: Headers, payload: ByteArray?) {
		Tracing.begin()
		try {
			var path = "/" + ((value as ClientStream).method.fullName as String)
			if (payload != null) {
				(value as ClientStream).useGet = true
				path = path + "?" + TextEncoding.BASE64.encode(payload)
			}
			synchronized((value as ClientStream).state.lock) {
				StreamState.writeHeaders((value as ClientStream).state, headers, path)
			}
		} catch (e: Throwable) {
			// The tracing scope is closed on both paths.
			try {
				Tracing.impl.javaClass
			} catch (suppressed: Throwable) {
				// A failure while closing is attached to the original exception rather than
				// replacing it.
				e.addSuppressed(suppressed)
			}
			throw e
		}
		Tracing.impl.javaClass
	}
	
	/**
	 * Top-level data must parse to a map value; kind number 11 is accepted, and any other result
	 * is rejected with a message that names the map's class.
	 */
	fun parseMapData(map: HashMap<*, *>, context: ParsingContext): ObjectData {
		if (map.javaClass.isArray) throw IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was an array")
		val fieldValue = parseValue(PlainTypeMapper.toPlainTypes(map), context)!!
		if (fieldValue.kindNumber() == 11) {
			return ObjectData(fieldValue)
		} else {
			val random: SecureRandom = SharedRandom.random
			throw IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: ${map.javaClass.name}")
		}
	}
	
	/**
	 * Converts one user value to field data, recursing into maps and lists. It returns null only
	 * for sentinels, which callers then leave out of the data.
	 */
	fun parseValue(o: Any?, context: ParsingContext): FieldData? {
		if (o is Map<*, *>) {
			var c: FieldDataBuilder
			if (o.isEmpty()) {
				// Preserve empty map
				// Ensure at least one ancestor of the field path is included in the field
				// mask to distinguish |delete()| from an empty map. For example,
				// |{'foo' : {}}| should replace 'foo' on both servers whereas |'foo' :
				// delete()| should delete the path.
				if (context.path() !== null && !context.path().isEmpty()) context.addToFieldMask(context.path())
				// The builder is given an empty map value rather than leaving the field unset.
				c = FieldData.newBuilder().apply { setMap(MapData.defaultInstance()) }
			} else {
				val mapBuilder = MapData.newBuilder()
				for (entry in o.entries) {
					val key = entry.key
					var childKey: String
					if (key is String) childKey = key else throw context.createError(String.format("Non-String Map key (%s) is not allowed", entry.value))
					val fieldValue = parseValue(entry.value, context.forKey(childKey))
					// Children that parsed to null (sentinels) are left out of the map.
					fieldValue?.let { mapBuilder.putField(childKey, it) }
				}
				c = FieldData.newBuilder().apply { setMapFrom(mapBuilder) }
			}
			return c.k() as FieldData
		} else if (o is FieldSentinel) {
			// DELETE sentinels.
			val sentinel = o
			// Sentinels are allowed only in writes and only at a known path, so never inside
			// arrays.
			if (!context.isWrite()) throw context.createError(sentinel.methodName().plus("() can only be used with set() and update()"))
			
			if (context.path() === null) throw context.createError(sentinel.methodName().plus("() is not currently supported inside arrays"))
			
			if (sentinel is DeleteSentinel) {
				// Add it to the mask and remove it from the data. Deletes will be applied
				// based on whether they're in the update mask.
				when (context.dataSource()) {
					
					// Only data source 2 accepts a delete, and records it just as a mask path;
					// source 3 and all others raise errors.
					2 -> context.addToFieldMask(context.path())
					
					3 -> {
						Assertions.hardAssert(context.path().segments.size > 0, "FieldValue.delete() at the top level should have already been handled.")
						throw context.createError("FieldValue.delete() can only appear at the top level of your update data")
					}
					
					else -> throw context.createError("FieldValue.delete() can only be used with update() and set() with SetOptions.merge()")
				}
			} else if (sentinel is TransformSentinel) {
				// Transforms are recorded by path and also left out of the data.
				context.addToFieldTransforms(context.path())
			} else {
				val random: SecureRandom = SharedRandom.random
				Assertions.fail("Unknown FieldValue type: %s", sentinel.javaClass.name)
				throw NullPointerException()
			}
			return null
		} else {
			// Every non-map, non-sentinel value adds its own path to the field mask when the path
			// is known.
			if (context.path() != null) context.addToFieldMask(context.path())
			
			if (o is List<*>) {
				// A list inside an array element is rejected unless the data source is 5.
				if (context.isArrayElement() && context.dataSource() != 5) throw context.createError("Nested arrays are not supported")
				
				val list = o
				val arrayBuilder = ArrayData.newBuilder()
				for (element in list) {
					var fieldValue = parseValue(element, context.forArrayElement())
					if (fieldValue === null) // A null element is effectively a null value in Firestore.
						fieldValue = FieldData.newBuilder().apply { m(); FieldData.setNull(b as FieldData) }.k() as FieldData
					
					arrayBuilder.m()
					ArrayData.addValue(arrayBuilder.b as ArrayData, fieldValue)
				}
				return FieldData.newBuilder().apply { setArray(arrayBuilder) }.k() as FieldData
			} else if (o === null) // Null values are stored as null primitives.
				return FieldData.newBuilder().apply { m(); FieldData.setNull(b as FieldData) }.k() as FieldData
			else if (o is Int)
				// Ints are widened to 64-bit integers and floats to doubles, so each becomes one
				// integer or double value.
				return FieldData.newBuilder().apply { m(); FieldData.setInteger(b as FieldData, o.toLong()) }.k() as FieldData
			else if (o is Long)
				return FieldData.newBuilder().apply { m(); FieldData.setInteger(b as FieldData, o) }.k() as FieldData
			else if (o is Float)
				return FieldData.newBuilder().apply { setDouble(o.toDouble()) }.k() as FieldData
			else if (o is Double)
				return FieldData.newBuilder().apply { setDouble(o) }.k() as FieldData
			else if (o is Boolean)
				return FieldData.newBuilder().apply { m(); FieldData.setBoolean(b as FieldData, o) }.k() as FieldData
			else if (o is String)
				return FieldData.newBuilder().apply { setString(o) }.k() as FieldData
			else if (o is Date)
				// Dates are wrapped in a Timestamp and share its conversion.
				return timestampToProto(Timestamp(o))
			else if (o is Timestamp)
				return timestampToProto(o)
			else if (o is DocRef) {
				val doc = o
				val firestore = doc.firestore()
				val databaseRef = value as DatabaseRef
				val databaseId = databaseRef.databaseId
				val projectId = databaseRef.projectId
				if (firestore != null) {
					val otherDb = doc.firestore().c
					// A reference from another database is rejected; a reference with no firestore
					// skips the check.
					if (otherDb != databaseRef) throw context.createError("Document reference is for database ".plus(otherDb.projectId).plus("/").plus(otherDb.databaseId).plus(" but should be for database ").plus(projectId).plus("/").plus(databaseId))
				}
				val ref = FieldData.newBuilder()
				// For project p, database d and document users/u1, this gives
				// projects/p/databases/d/documents/users/u1.
				val path = "projects/".plus(projectId).plus("/databases/").plus(databaseId).plus("/documents/").plus(doc.pathString())
				ref.apply {
					m()
					FieldData.setReference(path, b as FieldData)
				}
				return ref.k() as FieldData
			} else {
				// Java arrays get their own message pointing to List; any other unsupported type
				// is rejected by class name.
				if (o.javaClass.isArray) throw context.createError("Arrays are not supported; use a List instead")
				
				val random: SecureRandom = SharedRandom.random
				throw context.createError("Unsupported type: ".plus(o.javaClass.name))
			}
		}
	}
	
	override fun toString(): String {
		// Only kind 18 delegates to the node set's text.
		return when (kind) {
			18 -> (value as SortedNodeSet).toString()
			else -> super.toString()
		}
	}

	companion object {
		@JvmField
		@Volatile
		var instance: FirestoreConverter? = null
		
		@JvmStatic
		fun timestampToProto(timestamp: Timestamp): FieldData {
			// Format resolution to micros not nanos
			val microsNanos = timestamp.b / 1000 * 1000
			val builder = FieldData.newBuilder()
			val timestampProto = j2_2.H()
			timestampProto.m()
			j2_2.C(timestampProto.b as j2_2, timestamp.a)
			timestampProto.m()
			j2_2.D(timestampProto.b as j2_2, microsNanos)
			builder.m()
			FieldData.setTimestamp(builder.b as FieldData, timestampProto.k() as j2_2)
			return builder.k() as FieldData
		}
	}

	/**
	 * Reads the result from the delegate built by the kind-6 constructor.
	 */
	fun getResult() = (value as zzdi).c() as zzay
}
