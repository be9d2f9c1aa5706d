// Stand-in for Audience Network (no ad network can be reached here, and the served SDK ships its
// code as a dex that a JVM cannot load): what its ads share. A load fills on the main
// thread; a shown ad is no longer loaded until it is loaded again; a destroyed ad is invalid.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

abstract class StandInAd implements Ad {

    final String placementId;
    AdListener adListener;
    private volatile boolean loaded;
    private volatile boolean destroyed;

    StandInAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    loaded = true;
                    adListener.onAdLoaded(StandInAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    /** Marks the ad as used and plays its callbacks on the main thread. */
    void play(Runnable callbacks) {
        loaded = false;
        post(callbacks);
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + placementId + ")";
    }
}
