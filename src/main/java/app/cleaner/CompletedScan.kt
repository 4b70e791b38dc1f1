package app.cleaner

/** What a finished scan found; the progress screen only clears it (null) when a new pass starts. */
class CompletedScan
