/*
 * Gathers unrelated static helpers that share no state and need no call order. Two suspend loops
 * keep reading pointer changes from a z1.b scope until a condition on those changes holds. Another
 * helper runs a block in the caller's coroutine context. A constraint check rejects an unbounded
 * maximum along the scroll axis. The Room helpers create a dispatcher on first use and keep it in
 * each database's backingFieldMap. The font reader walks an OpenType table directory to the emoji
 * metadata payload and throws IOException when it cannot find it.
 */
package app.util5

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.room.RoomDatabase
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

// Copies of library internals (Compose pointer-input and scroll checks, Room dispatchers, emoji2 metadata reader) moved verbatim out of CommonUtils' companion so its own helpers can compile; no caller names them.
object CommonUtilsLibraryCopies {

        // Waits until an event arrives whose changes are all unconsumed, pressed and not previously pressed.
        @JvmStatic
        suspend fun awaitWorkFinished(scope: z1.b): Any {
            // The return below is the loop's only exit, so the call keeps suspending on scope.n()
            // until an event passes both checks.
            while (true) {
                val event = scope.n()
                if ((event.c and 0x42) != 0) {
                    val changes = event.a
                    if (changes.none { it.b() || it.h || !it.d }) {
                        // Returns the first change of the matching event, typed as Any.
                        return changes[0]
                    }
                }
            }
        }

        // Keeps waiting on the final pass while any pointer is still pressed.
        @JvmStatic
        suspend fun awaitFinalState(scope: z1.b) {
            // The cast throws ClassCastException unless scope is a z1.j0_2. The first list checked
            // comes from node.f.t, without a new call.
            val node = scope as z1.j0_2
            var changes = node.f.t.a
            // Returns at once if no pointer was pressed in the current event.
            while (changes.any { it.d }) {
                // Each pass replaces the list with the changes from node.b on the Final pass, so
                // the condition is tested again on the newer list.
                changes = node.b(z1.k_2.Final).a
            }
        }

        /**
         * Captures the calling coroutine's context and passes it, with block, into a z.v0_2 that
         * is handed to K0. The scope must be a z1.l0_2, or the cast throws ClassCastException.
         */
        @JvmStatic
        suspend fun runBlockInContext(scope: z1.w_2, block: suspend z1.b.() -> Unit) {
            val context = coroutineContext
            (scope as z1.l0_2).K0(z.v0_2(context, block, null))
        }

        /**
         * Returns without effect when the maximum read from c for the scroll axis is bounded. When
         * it equals Int.MAX_VALUE, it throws IllegalStateException with the message below, and
         * that message lambda is built only on failure.
         */
        @JvmStatic
        fun checkScrollConstraints(
            c: Long,
            orientation: z.x0_2
        ) {
            // Int.MAX_VALUE marks an unbounded maximum. Any orientation other than Vertical checks
            // the width instead.
            if (orientation == z.x0_2.Vertical) {
                check(
                    c3.a_2.g(c) != Int.MAX_VALUE
                ) {
                    "Vertically scrollable component was measured with an infinity maximum height " +
                            "constraints, which is disallowed. One of the common reasons is nesting layouts " +
                            "like LazyColumn and Column(Modifier.verticalScroll()). " +
                            "If you want to add a header before the list of items please add a header as a " +
                            "separate item() before the main items() inside the LazyColumn scope. " +
                            "There are could be other reasons for this to happen: your ComposeView " +
                            "was added into a LinearLayout with some weight, you applied " +
                            "Modifier.wrapContentSize(unbounded = true) or wrote a " +
                            "custom layout. Please try to remove the source of infinite constraints " +
                            "in the hierarchy above the scrolling container."
                }
            } else {
                check(
                    c3.a_2.h(c) != Int.MAX_VALUE
                ) {
                    "Horizontally scrollable component was measured with an " +
                            "infinity maximum width constraints, which is disallowed. " +
                            "One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). " +
                            "If you want to add a header before the list of items please add a header as a " +
                            "separate item() before the main items() inside the LazyRow scope. " +
                            "There are could be other reasons for this to happen: your ComposeView " +
                            "was added into a LinearLayout with some weight, you applied " +
                            "Modifier.wrapContentSize(unbounded = true) or wrote a " +
                            "custom layout. Please try to remove the source of infinite constraints " +
                            "in the hierarchy above the scrolling container."
                }
            }
        }

        @JvmStatic
        fun getQueryDispatcher(db: RoomDatabase): CoroutineDispatcher {
            val backingFieldMap = db.backingFieldMap
            // Cached in backingFieldMap, so repeated calls on one database return the same
            // dispatcher instead of wrapping the executor again.
            var queryDispatcher = backingFieldMap["QueryDispatcher"]
            if (queryDispatcher == null) {
                // asCoroutineDispatcher wraps the executor itself, so coroutines on this
                // dispatcher run on the database's query executor threads.
                queryDispatcher = db.internalQueryExecutor.asCoroutineDispatcher()
                backingFieldMap.put("QueryDispatcher", queryDispatcher)
            }
            // The cast throws ClassCastException if the map holds something else under this key.
            return queryDispatcher as CoroutineDispatcher
        }

        /**
         * Follows the scheme of getQueryDispatcher but wraps the transaction executor, so
         * transactions and plain queries get distinct dispatchers.
         */
        @JvmStatic
        fun getTransactionDispatcher(db: RoomDatabase): CoroutineDispatcher {
            val backingFieldMap = db.backingFieldMap
            // Cached under its own key, separate from the query dispatcher.
            var transactionDispatcher = backingFieldMap["TransactionDispatcher"]
            if (transactionDispatcher == null) {
                transactionDispatcher = db.internalTransactionExecutor.asCoroutineDispatcher()
                backingFieldMap.put("TransactionDispatcher", transactionDispatcher)
            }
            return transactionDispatcher as CoroutineDispatcher
        }

        // Finds the 'meta' table of a font and reads the root of the 'Emji'/'emji' metadata record.
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(fontBuffer: MappedByteBuffer): p4.b {
            // Works on a duplicate so the caller's position and byte order stay untouched; both
            // buffers still share the same bytes.
            val buffer = fontBuffer.duplicate()
            // OpenType table directories are big-endian. Offsets below are used as absolute
            // indices, so the font must begin at index 0 of the buffer with the position there.
            // The 4 bytes skipped next are the sfnt version.
            buffer.order(ByteOrder.BIG_ENDIAN)
            (buffer as Buffer).position(buffer.position() + 4)
            // The table count is an unsigned 16-bit value, and anything above 100 is rejected
            // before the loop reads that many records.
            val numTables = buffer.short.toInt() and 0xffff
            if (numTables > 100) {
                throw IOException("Cannot read metadata.")
            }
            (buffer as Buffer).position(buffer.position() + 6)
            var metaOffset = -1L
            // Each table record is 16 bytes: tag, 4 skipped, offset, 4 skipped. The records begin
            // 12 bytes in, after the 4, 2 and 6 bytes read or skipped above.
            for (i in 0 until numTables) {
                // In the OpenType layout, the 4 bytes skipped after the tag are the record's
                // checksum and the 4 after the offset are its length.
                val tag = buffer.int
                (buffer as Buffer).position(buffer.position() + 4)
                // Masked so offsets of 2^31 and above stay positive. This also keeps any real
                // offset distinct from the -1 sentinel.
                val offset = buffer.int.toLong() and 0xffffffffL
                (buffer as Buffer).position(buffer.position() + 4)
                // 'meta'
                if (1835365473 == tag) {
                    metaOffset = offset
                    // Only the first 'meta' record counts, and the position is left just after it.
                    break
                }
            }
            if (metaOffset != -1L) {
                // The skip is relative to where the loop stopped. For example, a match in the
                // third record leaves the position at 12 + 3*16 = 60, so a meta table at 300 needs
                // a skip of 240.
                val skip = (metaOffset - buffer.position()).toInt()
                (buffer as Buffer).position(buffer.position() + skip)
                (buffer as Buffer).position(buffer.position() + 12)
                // This follows the meta header's version, flags and reserved data offset, 4 bytes
                // each, and counts the data maps. It is read unsigned so large counts stay
                // positive.
                val numRecords = buffer.int.toLong() and 0xffffffffL
                // With zero records the loop is skipped and the method ends in the IOException
                // below.
                var i = 0
                // Each record is 12 bytes: tag, offset from the meta table start, and a length
                // that is read and ignored. Only the first matching record is used.
                while (i < numRecords) {
                    val tag = buffer.int
                    // The offset is masked unsigned like the table offsets, then added to
                    // metaOffset below to give an absolute index.
                    val dataOffset = buffer.int.toLong() and 0xffffffffL
                    buffer.int
                    // 'Emji' or 'emji'
                    if (1164798569 != tag && 1701669481 != tag) {
                        i++
                        continue
                    }
                    (buffer as Buffer).position((dataOffset + metaOffset).toInt())
                    val table = p4.b()
                    // The payload is read little-endian, unlike the big-endian font tables. The
                    // order change stays on the duplicate.
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    // An absolute get, so the position stays at the payload start. The root offset
                    // is relative to that start.
                    val rootOffset = buffer.getInt(buffer.position())
                    // Example: a payload starting at 1000 whose first int is 16 puts the root
                    // table at 1016.
                    val tableStart = buffer.position() + rootOffset
                    table.d = buffer
                    table.a = tableStart
                    // The vtable lies before the table by the signed int stored at the table
                    // start. For example, a table at 400 holding 10 puts the vtable at 390.
                    val vtableStart = tableStart - buffer.getInt(tableStart)
                    table.b_3 = vtableStart
                    // This is read with the little-endian order set above, from the same duplicate
                    // stored in the table.
                    table.c = (table.d as ByteBuffer).getShort(vtableStart)
                    // The returned object holds the duplicate, whose position stays at the payload
                    // start.
                    return table
                }
            }
            // Reached when there is no 'meta' table or none of its records carry either tag.
            throw IOException("Cannot read metadata.")
        }

}
