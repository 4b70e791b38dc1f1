package ads

/**
 * The InMobi ad object (InMobiInterstitial, InMobiNative...) an adapter loads into.
 */
class AdHolder(val adObject: Any)
