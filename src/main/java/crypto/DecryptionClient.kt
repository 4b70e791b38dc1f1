package crypto

/** The graph's name for FacebookReferrerProvider (ScanModule.getSearch). */
typealias DecryptionClient = app.facebook.FacebookReferrerProvider
