// Stand-in for Firebase App Check's provider factory type (com.google.firebase:firebase-appcheck, not served).
package com.google.firebase.appcheck;

/**
 * This stub declares no create method, unlike the App Check interface.
 */
public interface AppCheckProviderFactory {
}
