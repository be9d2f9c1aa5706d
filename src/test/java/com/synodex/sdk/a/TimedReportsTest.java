/*
 * Checks work that timers start after launch, with no call from the test. The first test covers
 * the reward-video status messages sent to the game, which follow the Facebook and Unity Ads
 * reward flags. The second covers banner upkeep, which shows the AdMob native banner and reloads
 * it once it is old enough.
 */
package com.synodex.sdk.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** What runs on its own after the start. */
public class TimedReportsTest extends AppTestBase {

    @Test
    public void rewardVideoStatusReachesTheGameAfterThreeSeconds() throws Exception {
        waitFor(() -> receivedInOrder("GetADSStatus 4_1", "GetADSStatus 3_1"), 4000);
        FBAdsSDK.getInstance().setFbRewardVideoFlag(false);
        UnityAdsSDK.getInstance().setUnityAdsRewardVideoFlag(false);
        waitFor(() -> receivedInOrder("GetADSStatus 4_1", "GetADSStatus 3_1", "GetADSStatus 4_0", "GetADSStatus 3_0"), 11000);
    }

    @Test
    public void bannerUpkeepShowsABannerThenReloadsItAfterThreeMinutes() throws Exception {
        AdmobSDK admob = AdmobSDK.getInstance();
        waitFor(() -> AdsUtils.getInstance().getAdPlatformBanner() == AdsUtils.AdPlatform.ADMOB_NATIVEBANNER.getValue(), 31000);
        assertTrue(admob.nativeBannerView.isAttachedToWindow());
        long shown = admob.getNativeBannerShowTimestmp();
        // Backdates the show time by 181000 ms, one second past three minutes, so that the next
        // upkeep pass finds the banner due and reloads it, raising the timestamp above shown.
        admob.nativeBannerShowTimestmp = System.currentTimeMillis() - 3 * 60 * 1000 - 1000;
        waitFor(() -> admob.getNativeBannerShowTimestmp() > shown, 11000);
        assertEquals(AdsUtils.AdPlatform.ADMOB_NATIVEBANNER.getValue(), AdsUtils.getInstance().getAdPlatformBanner());
    }
}
