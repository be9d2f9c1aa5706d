// Stand-in for Audience Network (no ad network can be reached here, and the served SDK ships its
// code as a dex that a JVM cannot load): what its ads share. A load fills on the main
// thread; a shown ad is no longer loaded until it is loaded again; a destroyed ad is invalid,
// and so is a loaded ad an hour after it filled, until it is loaded again.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

abstract class StandInAd implements Ad {

    static final long EXPIRY_MILLIS = 60 * 60 * 1000;

    final String placementId;
    AdListener adListener;
    private volatile boolean loaded;
    private volatile boolean destroyed;
    private volatile long filledAt;

    StandInAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * Always fills and never calls onError, unlike Audience Network, where a load can fail for
     * lack of fill or a network error.
     */
    public void loadAd() {
        post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    filledAt = SystemClock.elapsedRealtime();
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
        return destroyed || loaded && SystemClock.elapsedRealtime() - filledAt >= EXPIRY_MILLIS;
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
