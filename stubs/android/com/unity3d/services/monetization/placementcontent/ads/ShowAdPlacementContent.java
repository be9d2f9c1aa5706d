// Stand-in for Unity Ads (not reachable here): a video ad that plays through to the end when
// shown, unless a test has its viewer skip it. The placement is no longer ready until
// UnityMonetization has filled it again.
package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class ShowAdPlacementContent extends PlacementContent {

    /** How the viewer ends each shown video. */
    public static UnityAds.FinishState finishState = UnityAds.FinishState.COMPLETED;

    private final String placementId;

    public ShowAdPlacementContent(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getType() {
        return "SHOW_AD";
    }

    /**
     * Unlike Unity Ads, this shows no video: both callbacks run back to back on the UI thread,
     * ending with the static finishState.
     */
    public void show(Activity activity, final IShowAdListener listener) {
        UnityMonetization.onShown(placementId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onAdStarted(placementId);
                listener.onAdFinished(placementId, finishState);
                UnityMonetization.fill(placementId);
            }
        });
    }
}
