package app.scan3

import androidx.work.WorkInfo

/** What the scan screen observes of the scan work: the work infos tagged SelbeRixWorker. */
typealias SelbeRixState = List<WorkInfo>
