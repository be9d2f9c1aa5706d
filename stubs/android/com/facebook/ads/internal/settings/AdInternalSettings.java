// Stand-in for Audience Network (no ad network can be reached here, and the served SDK ships its
// code as a dex that a JVM cannot load): the test-mode switch, which changes nothing here.
package com.facebook.ads.internal.settings;

public class AdInternalSettings {

    /**
     * Ignored here, unlike Audience Network, which then serves test ads.
     */
    public static void setTestMode(boolean testMode) {
    }
}
