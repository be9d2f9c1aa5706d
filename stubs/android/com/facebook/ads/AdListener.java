// Stand-in for Audience Network (no ad network can be reached here, and the served SDK ships its
// code as a dex that a JVM cannot load): what every ad tells its listener.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
