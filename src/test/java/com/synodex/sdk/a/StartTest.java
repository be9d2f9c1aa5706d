/*
 * Checks the state that start-up leaves behind: MyApplication as the application, a UnityPlayer as
 * the first content child, and a queued request for AdMob's interstitial and for Facebook's and
 * Unity Ads' rewarded videos. It also checks the package name that DeviceInfo reports. A second
 * test shows that Logger.DEBUG follows a file named debug in external storage, which is read when
 * MainActivity starts.
 */
package com.synodex.sdk.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.ViewGroup;

import com.synodex.idleball.MainActivity;
import com.synodex.idleball.MyApplication;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The start. */
public class StartTest extends AppTestBase {

    @Test
    public void startShowsTheUnityPlayerAndRequestsEveryNetworksAds() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertTrue(queued(AdsUtils.AdPlatform.ADMOB, AdsUtils.AdPlatform.ADMOB_INTERSTITIAL, "request"));
        assertTrue(queued(AdsUtils.AdPlatform.FBADS, AdsUtils.AdPlatform.FBADS_REWARDVIDEO, "request"));
        assertTrue(queued(AdsUtils.AdPlatform.UNITYADS, AdsUtils.AdPlatform.UNITYADS_REWARDVIDEO, "request"));
        assertEquals("com.yydgame.gpidlegame", DeviceInfo.getInstance(activity).packageName);
    }

    @Test
    public void debugLoggingIsOnOnlyWithADebugFileInExternalStorage() throws Exception {
        // This is false because no debug file existed when the shared activity started.
        assertFalse(Logger.DEBUG);
        File debug = new File(Environment.getExternalStorageDirectory(), "debug");
        // The storage directory may not exist yet, and createNewFile throws when the parent is
        // missing.
        debug.getParentFile().mkdirs();
        assertTrue(debug.createNewFile());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(Logger.DEBUG);
        debug.delete();
    }
}
