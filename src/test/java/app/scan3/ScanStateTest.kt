package app.scan3

import app.device.NotificationChannelSpec
import app.device.NotificationKind
import ee.evralor.security.features.av.services.ServiceCommands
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

    @Test
    fun theSavedScanTypeReadsAsAModeAndFallsBackToQuick() {
        assertEquals(ScanMode.COMPREHENSIVE, PendingResultsMapper.mapStringToType("COMPREHENSIVE"))
        assertEquals(ScanMode.QUICK, PendingResultsMapper.mapStringToType(null))
        assertEquals(ScanMode.QUICK, PendingResultsMapper.mapStringToType("PACKAGE"))
    }

    @Test
    fun theServiceFindsTheCommandItsReceiverSends() {
        val sent = ServiceCommands.HANDLE_NEW_PACKAGE.value
        assertEquals(ServiceCommands.HANDLE_NEW_PACKAGE, ServiceCommands.entries.find { it.value == sent })
        assertEquals(NotificationKind.entries.size, NotificationKind.entries.map { it.notificationId() }.toSet().size)
        assertEquals(5, NotificationChannelSpec.entries.map { it.channelId }.toSet().size)
    }
}
