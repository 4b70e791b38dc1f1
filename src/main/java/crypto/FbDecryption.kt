package crypto

/** The graph's name for FacebookDecryption (ScanModule.getFbDecryption). */
typealias FbDecryption = app.facebook.FacebookDecryption
