/*
 * Holds a single value in snapshot state. b keeps the first record, g replaces it, and toString
 * reads the record visible in the current snapshot. The policy that c returns comes from p1_2.e.
 */
package androidx.compose.runtime

import snapshot.SnapshotRecord
import snapshot.SnapshotState
import snapshot.Snapshots
import snapshot.StateObjectBase

abstract class a3_2 : StateObjectBase(), j1_2, SnapshotState {
	
	@JvmField
	var b: z2? = null
	
	override fun a(): SnapshotRecord? {
		return b
	}
	
	override fun c(): j3_2 {
		return p1_2.e
	}
	
	override fun g(record: SnapshotRecord) {
		b = (record as z2)
	}
	
	// Records merge only when both hold the same value.
	override fun h(previous: SnapshotRecord, current: SnapshotRecord, applied: SnapshotRecord): SnapshotRecord? {
		val currentRecord = current as z2
		val appliedRecord = applied as z2
		// A null result reports a conflict; when the values match, the current record is kept.
		return if (currentRecord.c != appliedRecord.c) null else current
	}
	
	override fun toString(): String {
		return ("MutableDoubleState(value=" + (Snapshots.currentRecord(b) as z2).c + ")@" + hashCode())
	}
}
