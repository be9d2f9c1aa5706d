// Stand-in for Audience Network (no ad network can be reached here, and the served SDK ships its
// code as a dex that a JVM cannot load): why an ad failed.
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
