/*
 * Drives the app from the game's side for manual runs. It can redirect the ad-log URL, builds
 * MainActivity and gives the looper a second before each place's isLoaded and showAds calls. It
 * then keeps the looper running until a deadline fixed at the start. Messages to the game are read
 * from the log under UnityPlayer.TAG and printed as they appear.
 */
package com.synodex.idleball;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.synodex.sdk.a.utils.HttpUtils;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The start (not a test): plays the Unity engine's part and no more. It starts the app through the
 * manifest, then for each ad place in -Dplaces calls isLoaded and showAds as the game's scripts do,
 * keeps the app running for -Dseconds, and prints every message the game receives. -Dlog.url points
 * the app at an ad-log server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    /**
     * Counts the log entries already printed, so each runFor prints only the new ones.
     */
    private int printed = 0;

    @Test
    public void run() throws Exception {
        if (System.getProperty("log.url") != null) {
            HttpUtils.AD_LOG_URL = System.getProperty("log.url");
        }
        // The deadline is set before startup, so -Dseconds covers the whole run: startup, the
        // places and the tail.
        long end = System.currentTimeMillis() + 1000L * Integer.parseInt(System.getProperty("seconds", "15"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("started " + activity.getClass().getName());
        // With no -Dplaces set, places 1, 2, 3 and 8 are used.
        for (String place : System.getProperty("places", "1,2,3,8").split(",")) {
            runFor(1000);
            int adPlace = Integer.parseInt(place.trim());
            System.out.println("game -> isLoaded(" + adPlace + "), showAds(" + adPlace + ")");
            activity.isLoaded(adPlace);
            activity.showAds(adPlace);
        }
        // If the places already used up the time, this value is negative, and runFor still idles
        // once because its loop is a do-while.
        runFor(end - System.currentTimeMillis());
    }

    /** Lets the main looper run, printing what the game receives, for about this many ms. */
    private void runFor(long millis) throws InterruptedException {
        long until = System.currentTimeMillis() + millis;
        do {
            // Idling runs the posted UI work and ad callbacks that are due before the new log
            // entries are read.
            shadowOf(Looper.getMainLooper()).idle();
            List<ShadowLog.LogItem> messages = ShadowLog.getLogsForTag(UnityPlayer.TAG);
            for (; printed < messages.size(); printed++) {
                System.out.println("game <- " + messages.get(printed).msg);
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < until);
    }
}
