// Stand-in for Audience Network (no ad network can be reached here, and the served SDK ships its
// code as a dex that a JVM cannot load): a rewarded video that, shown, is seen to its end
// and closed.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends StandInAd {

    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        adListener = listener;
    }

    public void setRewardData(RewardData rewardData) {
    }

    /**
     * Fires impression, completed and closed at once. Audience Network instead plays the video and
     * reports completed only when it is watched to the end.
     */
    public void show() {
        final RewardedVideoAdListener listener = (RewardedVideoAdListener) adListener;
        play(new Runnable() {
            @Override
            public void run() {
                listener.onLoggingImpression(RewardedVideoAd.this);
                listener.onRewardedVideoCompleted();
                listener.onRewardedVideoClosed();
            }
        });
    }
}
