package app.scan2

/** The av_result screen names its view model so: the scan result list of [ScanViewModel]. */
typealias AvResultViewModel = ScanViewModel
