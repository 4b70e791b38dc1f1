// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck, not served by Maven Central):
// the installed provider factory is kept, and no App Check token is ever requested or attached.
package com.google.firebase.appcheck;

public class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();

    private AppCheckProviderFactory providerFactory;

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        // In this stub the factory is only stored, while App Check uses it to get tokens.
        this.providerFactory = factory;
    }
}
