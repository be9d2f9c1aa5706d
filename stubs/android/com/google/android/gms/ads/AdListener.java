// Stand-in for Google Mobile Ads (no registry here serves a version that runs on a JVM, and no ad
// network can be reached): what an ad tells its listener, on the
// main thread.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
