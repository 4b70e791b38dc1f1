package app.cleaner

/** The similar-photos progress view model, under the name its jobs use. */
typealias CleanerViewModel = ScanProgressViewModel
