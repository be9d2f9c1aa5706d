/*
 * Calls MainActivity's isLoaded and showAds for each ad place, with the ads already loaded by
 * AppTestBase. It checks the messages the game receives: GetADSStatus place_status, GetADSReward
 * place_amount and currAdStatus 1 or 0. It also checks which platform AdsUtils records and which
 * AdLogs are queued. Availability is changed through the SDK flags, by using up the Admob
 * interstitials, or by moving the clock forward.
 */
package com.synodex.sdk.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.yydgame.gpidlegame.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** What the game asks of each ad place, and what it hears back. */
public class AdPlacesTest extends AppTestBase {

    @Test
    public void isLoadedAnswersEachPlaceFromItsAdKind() {
        // Expected: places 0 and 9 answer 0, and the checked places 1, 2, 3, 7 and 8 answer 1;
        // receivedInOrder skips the rest.
        for (int place = 0; place <= 9; place++) {
            activity.isLoaded(place);
        }
        assertTrue(receivedInOrder("GetADSStatus 0_0", "GetADSStatus 1_1", "GetADSStatus 2_1", "GetADSStatus 3_1",
                "GetADSStatus 7_1", "GetADSStatus 8_1", "GetADSStatus 9_0"));
    }

    @Test
    public void rewardVideoPlacesFallBackOnlyAtPlace8() {
        // With both reward videos off, place 3 reports 0 while place 8 still reports 1 through an
        // interstitial. Place 8 drops to 0 only after the FB interstitial is turned off and both
        // Admob interstitials are used up.
        FBAdsSDK.getInstance().setFbRewardVideoFlag(false);
        UnityAdsSDK.getInstance().setUnityAdsRewardVideoFlag(false);
        activity.isLoaded(3);
        activity.isLoaded(8);
        FBAdsSDK.getInstance().setFbInterstitialFlag(false);
        AdmobSDK.getInstance().showAdmobInterstitial();
        AdmobSDK.getInstance().showAdmobNativeInterstitial();
        activity.isLoaded(8);
        assertTrue(receivedInOrder("GetADSStatus 3_0", "GetADSStatus 8_1", "GetADSStatus 8_0"));
    }

    @Test
    public void bannerShowsTheFirstLoadedAdmobNativeBanner() {
        activity.showAds(1);
        idle();
        // With no banner platform chosen, the Admob native banner is the one shown first.
        assertEquals(AdsUtils.AdPlatform.ADMOB_NATIVEBANNER.getValue(), AdsUtils.getInstance().getAdPlatformBanner());
        View banner = AdmobSDK.getInstance().nativeBannerView;
        assertTrue(banner.isAttachedToWindow());
        assertTrue(receivedInOrder("currAdStatus 1"));
    }

    @Test
    public void bannerWaitsWhileAnotherAdShowsUnlessAPlatformIsChosen() throws Exception {
        // Marking another ad as showing blocks the banner, so the banner platform stays -1.
        AdsUtils.getInstance().currShowingAdType = AdsUtils.AdPlatform.FBADS_INTERSTITIAL.getValue();
        activity.showAds(1);
        idle();
        assertEquals(-1, AdsUtils.getInstance().getAdPlatformBanner());

        // Choosing a platform lets the banner show even while the other ad is still marked as
        // showing.
        AdsUtils.getInstance().setAdPlatformBanner(AdsUtils.AdPlatform.FBADS_NATIVEBANNER.getValue());
        activity.showAds(1);
        idle();
        TextView title = activity.findViewById(R.id.native_ad_title);
        // The title must read "Test ad " followed by the placement id.
        assertEquals("Test ad " + FBAdsSDK.NATIVE_BANNER_ID, title.getText().toString());
        // a click on the registered call to action is logged
        activity.findViewById(R.id.native_ad_call_to_action).performClick();
        assertTrue(queued(AdsUtils.AdPlatform.FBADS, AdsUtils.AdPlatform.FBADS_NATIVEBANNER, "click"));
    }

    @Test
    public void interstitialReportsImpressionThenCloseWithNoReward() throws Exception {
        // Place 2 is an interstitial: the game hears the start, a reward of 0, then the end.
        activity.showAds(2);
        idle();
        assertTrue(receivedInOrder("currAdStatus 1", "GetADSReward 2_0", "currAdStatus 0"));
        assertEquals(AdsUtils.AdPlatform.ADMOB_INTERSTITIAL.getValue(), AdsUtils.getInstance().getAdPlatformInterstitial());
        // The show log carries adPlace 2, because the place is set before the show is logged.
        assertEquals(2, queuedLog(AdsUtils.AdPlatform.ADMOB, AdsUtils.AdPlatform.ADMOB_INTERSTITIAL, "show").getInt("adPlace"));
        // the next one is loaded after the close
        assertTrue(AdmobSDK.getInstance().isLoadedAdmobInterstitial());
    }

    @Test
    public void nativeInterstitialClosesThroughItsOwnButton() {
        AdsUtils.getInstance().setAdPlatformInterstitial(AdsUtils.AdPlatform.ADMOB_NATIVEINTERSTITIAL.getValue());
        // The native interstitial stays open with no reward message until its own close button is
        // clicked.
        AdsUtils.getInstance().showNativeAd(0, 0, 0);
        idle();
        UnifiedNativeAdView view = AdmobSDK.getInstance().nativeInterstitialView;
        assertTrue(view.isAttachedToWindow());
        assertFalse(receivedInOrder("GetADSReward 0_0"));
        Button close = null;
        // The close button is found by its text among all descendants of the ad view.
        for (View child : AdsUtils.getInstance().getAllChildViews(view)) {
            if (child instanceof Button && ((Button) child).getText().toString().equals("Close")) {
                close = (Button) child;
            }
        }
        assertNotNull(close);
        close.performClick();
        idle();
        assertFalse(view.isAttachedToWindow());
        assertTrue(receivedInOrder("currAdStatus 1", "GetADSReward 0_0", "currAdStatus 0"));
        assertTrue(AdmobSDK.getInstance().isLoadedAdmobNativeInterstitial());
    }

    @Test
    public void interstitialWithNothingLoadedClosesAsNoAdAndTellsTheGameNothing() {
        // With every interstitial used up or turned off, showAds(2) resets currShowingAdType to -1
        // and sends no reward.
        FBAdsSDK.getInstance().setFbInterstitialFlag(false);
        AdmobSDK.getInstance().showAdmobInterstitial();
        AdmobSDK.getInstance().showAdmobNativeInterstitial();
        AdsUtils.getInstance().setAdPlatformInterstitial(-1);
        AdsUtils.getInstance().currShowingAdType = AdsUtils.AdPlatform.ADMOB_BANNER.getValue();
        activity.showAds(2);
        assertEquals(-1, AdsUtils.getInstance().currShowingAdType);
        assertFalse(receivedInOrder("GetADSReward 2_0"));
    }

    @Test
    public void rewardVideoPlaysFacebookFirstAndLoadsItAgain() throws Exception {
        // With no platform chosen, place 5 plays the FB reward video, rewards 1, logs showOver and
        // loads the next video.
        activity.showAds(5);
        idle();
        assertTrue(receivedInOrder("currAdStatus 1", "GetADSReward 5_1", "currAdStatus 0"));
        assertTrue(queued(AdsUtils.AdPlatform.FBADS, AdsUtils.AdPlatform.FBADS_REWARDVIDEO, "showOver"));
        assertEquals(5, queuedLog(AdsUtils.AdPlatform.FBADS, AdsUtils.AdPlatform.FBADS_REWARDVIDEO, "show").getInt("adPlace"));
        assertTrue(FBAdsSDK.getInstance().isLoadedFBRewardVideo());
    }

    @Test
    public void chosenUnityAdsRewardVideoRewardsOnlyAVideoWatchedToItsEnd() throws Exception {
        AdsUtils.getInstance().setAdPlatformReawrdVideo(AdsUtils.AdPlatform.UNITYADS_REWARDVIDEO.getValue());
        activity.showAds(4);
        idle();
        assertTrue(receivedInOrder("currAdStatus 1", "GetADSReward 4_1", "currAdStatus 0"));
        assertTrue(queued(AdsUtils.AdPlatform.UNITYADS, AdsUtils.AdPlatform.UNITYADS_REWARDVIDEO, "showOver"));
        // After the finish state is switched to skipped, the same place rewards 0.
        ShowAdPlacementContent.finishState = UnityAds.FinishState.SKIPPED;
        activity.showAds(4);
        idle();
        assertTrue(receivedInOrder("GetADSReward 4_1", "currAdStatus 0", "currAdStatus 1", "GetADSReward 4_0", "currAdStatus 0"));
    }

    @Test
    public void expiredFacebookRewardVideoIsLoadedAgain() {
        UnityAdsSDK.getInstance().setUnityAdsRewardVideoFlag(false);
        activity.isLoaded(3);
        // An hour on the clock makes the loaded FB video expire. The next check answers 0 and
        // starts a reload, and after idling the check answers 1 again.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        activity.isLoaded(3);
        idle();
        activity.isLoaded(3);
        assertTrue(receivedInOrder("GetADSStatus 3_1", "GetADSStatus 3_0", "GetADSStatus 3_1"));
    }

    @Test
    public void place8RewardsTwoOrFallsBackToAnInterstitial() {
        // Place 8 rewards 2 when a video plays; with both videos off it falls back to an
        // interstitial and rewards 0.
        activity.showAds(8);
        idle();
        FBAdsSDK.getInstance().setFbRewardVideoFlag(false);
        UnityAdsSDK.getInstance().setUnityAdsRewardVideoFlag(false);
        activity.showAds(8);
        idle();
        assertTrue(receivedInOrder("GetADSReward 8_2", "currAdStatus 0", "currAdStatus 1", "GetADSReward 8_0"));
    }
}
