// Stand-in for Unity Ads (not reachable here). initialize fills Unity's two default placements,
// "video" and "rewardedVideo", on the main thread; a shown placement is filled again after its
// show, as the real service does by itself.
package com.unity3d.services.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UnityMonetization {

    public enum PlacementContentState {
        READY, NOT_AVAILABLE, DISABLED, WAITING, NO_FILL
    }

    private static final Map<String, PlacementContent> ready = new ConcurrentHashMap<>();
    private static IUnityMonetizationListener listener;

    /**
     * Ignores gameId and testMode and fills both placements as READY without contacting any
     * service. Unity Ads checks the game ID and can report NO_FILL.
     */
    public static void initialize(Activity activity, String gameId,
            IUnityMonetizationListener monetizationListener, boolean testMode) {
        listener = monetizationListener;
        fill("video");
        fill("rewardedVideo");
    }

    public static boolean isReady(String placementId) {
        return ready.containsKey(placementId);
    }

    public static PlacementContent getPlacementContent(String placementId) {
        return ready.get(placementId);
    }

    public static void onShown(String placementId) {
        ready.remove(placementId);
    }

    public static void fill(final String placementId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PlacementContent content = new ShowAdPlacementContent(placementId);
                ready.put(placementId, content);
                listener.onPlacementContentStateChange(placementId, content,
                        PlacementContentState.WAITING, PlacementContentState.READY);
                listener.onPlacementContentReady(placementId, content);
            }
        });
    }
}
