package usecase

import app.analytics.AnalyticsUtil
import holders.ContextHolder
import repository.ScanRepository

/** Id 61 (ScanModule.provideScanUseCase); no provider reads id 61. */
class ScanUseCase(
    val repository: ScanRepository,
    val contextHolder: ContextHolder,
    val analyticsUtil: AnalyticsUtil
)
