// Stand-in for the Trustlook scan SDK (com.trustlook.sdk, not served by Maven Central): the region the client is built
// for.
package com.trustlook.sdk.data;

public enum Region {
    INTL
}
