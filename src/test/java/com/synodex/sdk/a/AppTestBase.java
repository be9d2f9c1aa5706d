/*
 * Shared fixture. Before each test it clears the AdsUtils choices and the job queue, builds
 * MainActivity and idles the main looper so the load callbacks run. After each test it removes the
 * FB native banner and restores the SDK flags and the Unity finish state. The helpers read what
 * the game received from the log under UnityPlayer.TAG and what was queued from AdsUtils.jobQueue,
 * whose entries are JSON strings holding an "adlog" object.
 */
package com.synodex.sdk.a;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.synodex.idleball.MainActivity;
import com.unity3d.ads.UnityAds;
import com.unity3d.player.UnityPlayer;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as Robolectric does from the manifest (MyApplication, then MainActivity) and lets
 * the ads load. The ad wrapper's singletons outlive a test, so their choices are reset first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected MainActivity activity;

    @Before
    public void startApp() {
        AdsUtils ads = AdsUtils.getInstance();
        // -1 means no platform is chosen, so each test starts from the default order of choice.
        ads.setAdPlatformBanner(-1);
        ads.setAdPlatformInterstitial(-1);
        ads.setAdPlatformReawrdVideo(-1);
        ads.currShowingAdType = -1;
        // Clearing the queue makes queued and queuedLog see only this test's logs.
        AdsUtils.jobQueue.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the fills that arrived during startup, so the ads count as loaded when the
        // test begins.
        idle();
    }

    @After
    public void removeBanners() {
        FBAdsSDK.getInstance().removeFBNativeBanner();
        FBAdsSDK.getInstance().setFbRewardVideoFlag(true);
        FBAdsSDK.getInstance().setFbInterstitialFlag(true);
        UnityAdsSDK.getInstance().setUnityAdsRewardVideoFlag(true);
        // Tests that change the flags or the finish state rely on this to keep them from reaching
        // the next test.
        ShowAdPlacementContent.finishState = UnityAds.FinishState.COMPLETED;
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds, for at most this many ms. */
    protected static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long until = System.currentTimeMillis() + millis;
        idle();
        // The condition is polled every 50 ms, idling each time; the final assert fails with
        // "timed out" once the limit passes.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < until) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** What the game received, as "method message". */
    protected static List<String> received() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            // The leading "GameController " is stripped, so messages compare as "method message",
            // e.g. "GetADSStatus 3_1".
            messages.add(item.msg.replaceFirst("^GameController ", ""));
        }
        return messages;
    }

    /** True when the game received these messages in this order, others between them aside. */
    protected static boolean receivedInOrder(String... expected) {
        // Subsequence match: with received [a, x, b], expected (a, b) gives true and (b, a) gives
        // false, because next only moves forward.
        int next = 0;
        for (String message : received()) {
            if (next < expected.length && message.equals(expected[next])) {
                next++;
            }
        }
        return next == expected.length;
    }

    /** The "adlog" objects queued for the ad-log server. */
    protected static List<JSONObject> queuedAdLogs() throws Exception {
        List<JSONObject> logs = new ArrayList<>();
        // toArray takes a snapshot, so logs queued while this loop runs are not read.
        for (Object job : AdsUtils.jobQueue.toArray()) {
            logs.add(new JSONObject((String) job).getJSONObject("adlog"));
        }
        return logs;
    }

    /** True when a queued log of this platform and ad type has this counter at 1. */
    protected static boolean queued(AdsUtils.AdPlatform platform, AdsUtils.AdPlatform adType, String counter) throws Exception {
        return queuedLog(platform, adType, counter) != null;
    }

    /** The first queued log of this platform and ad type with this counter at 1, or null. */
    protected static JSONObject queuedLog(AdsUtils.AdPlatform platform, AdsUtils.AdPlatform adType, String counter) throws Exception {
        for (JSONObject log : queuedAdLogs()) {
            // The first match in queue order wins, so with several shows the earliest one's
            // adPlace is returned.
            if (log.getInt("adPlatform") == platform.getValue() && log.getInt("adType") == adType.getValue()
                    && log.getInt(counter) == 1) {
                return log;
            }
        }
        return null;
    }
}
