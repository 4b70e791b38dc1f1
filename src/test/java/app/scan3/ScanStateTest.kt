/*
 * Round-trips the scan states that carry data through ScanState.gson and compares them with
 * equals, so every field that equals looks at must survive the JSON form; the interrupted state
 * carries no data and is only checked to be a ScanState.
 */
package app.scan3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ScanStateTest {

    @Test
    fun statesWithDataTravelAsJsonAndBack() {
        val finished = ScanFinished(12, 3)
        val json = ScanState.gson.toJson(finished)
        assertEquals(finished, ScanState.gson.fromJson(json, ScanFinished::class.java))
        val error = ScanError(6, "no network")
        assertEquals(error, ScanState.gson.fromJson(ScanState.gson.toJson(error), ScanError::class.java))
        assertTrue(InterruptedState.INSTANCE is ScanState)
    }
}
