package crypto

/** The graph's name for FacebookActivationTracker (ScanModule.providePEncryptionHelper). */
typealias EncryptionHelper = app.facebook.FacebookActivationTracker
