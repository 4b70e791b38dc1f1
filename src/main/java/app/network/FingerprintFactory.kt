package app.network

import app.diagnostics.DiagnosticsCollector

/**
 * What computes a network's fingerprint (DiagnosticsCollector.computeNetworkFingerprint), under
 * the name the network callback reads.
 */
val NetworkFingerprint.Companion.emptyFactory: DiagnosticsCollector get() = DiagnosticsCollector()
