/*
 * Wraps the Unity monetization SDK for one rewarded video placement and reports its lifecycle both
 * to a game listener and to AdsUtils event logs. init stores the activity and listener on the
 * instance, starts the SDK with a callback object and logs a request. The SDK's ready callback
 * reports a load and logs a fill. showUnityAdsRewardVideo plays the placement, then reports an
 * impression and a reward and logs show and show-over events.
 */
package com.synodex.sdk.a;

import android.app.Activity;

import com.synodex.sdk.a.AdsUtils.AdPlatform;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.IShowAdListener;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class UnityAdsSDK {
	/**
	 * Shared instance created lazily by getInstance; the ready callback built in init reaches the
	 * game listener through it.
	 */
	static UnityAdsSDK uityAdsSDK;
	/**
	 * When false, isLoadedUnityAdsRewardVideo reports not loaded even if the SDK is ready;
	 * showUnityAdsRewardVideo does not read it.
	 */
	private static boolean unityAdsRewardVideoFlag = true;
	public static String unityGameID = "YOUR_UNITY_GAME_ID";
	public static String rewardedPlacementId = "rewardedVideo";

	Activity activity;
	public static boolean TEST_MODE = false;

	/**
	 * synchronized so that concurrent first calls still create a single instance.
	 */
	public static synchronized UnityAdsSDK getInstance() {
        if (uityAdsSDK == null)
            uityAdsSDK = new UnityAdsSDK();
        return uityAdsSDK;
    }

	AdsUtils.AdsUtilsListener listener;

	/**
	 * Must run before showUnityAdsRewardVideo, which uses the activity and listener stored here.
	 */
	public void init(Activity activity, AdsUtils.AdsUtilsListener listener) {
		this.activity = activity;
		this.listener = listener;
		IUnityMonetizationListener unityAdsListener = new IUnityMonetizationListener() {

			@Override
			public void onPlacementContentStateChange(String placementId,
					PlacementContent placementContent,
					UnityMonetization.PlacementContentState previousState,
					UnityMonetization.PlacementContentState newState) {

			}

			@Override
			public void onPlacementContentReady(String placementId,
					PlacementContent placementContent) {
				Logger.d(this, "UnityAds onPlacementContentReady " + placementId);
				AdsUtils.getInstance().showToast(activity,"UnityAds RewardVideo ok");
				// Only the rewarded video placement counts as a fill
				if (placementId.contains(rewardedPlacementId)) {
					UnityAdsSDK.getInstance().listener
							.onLoaded(AdsUtils.AdPlatform.UNITYADS_REWARDVIDEO);
					AdLog adlog = new AdLog();
					adlog.adPlatform = AdPlatform.UNITYADS.getValue();
					adlog.adType = AdPlatform.UNITYADS_REWARDVIDEO.getValue();
					adlog.adPlace = AdsUtils.getInstance().getAdPlace();
					// This fill=1 record pairs with the request=1 record that init logs.
					adlog.fill = 1;
					AdsUtils.getInstance().logEvent(adlog);
				}
			}

			@Override
			public void onUnityServicesError(UnityServices.UnityServicesError error,
					String message) {
				Logger.d(this, "UnityAds onUnityServicesError " + message
						+ " " + error);
			}
		};
		UnityMonetization.initialize(activity, unityGameID, unityAdsListener,
				TEST_MODE);
		// The request is logged as soon as initialization starts, before the SDK has reported any
		// placement ready.
		AdLog adlog = new AdLog();
		adlog.adPlatform = AdPlatform.UNITYADS.getValue();
		adlog.adType = AdPlatform.UNITYADS_REWARDVIDEO.getValue();
		adlog.adPlace = AdsUtils.getInstance().getAdPlace();
		adlog.request = 1;
		AdsUtils.getInstance().logEvent(adlog);
	}

	public boolean isLoadedUnityAdsRewardVideo() {
		if (!unityAdsRewardVideoFlag)
			return false;
		// Readiness is asked only for rewardedPlacementId, so other placements the SDK loads never
		// count here.
		return UnityMonetization.isReady(rewardedPlacementId);
	}

	public void showUnityAdsRewardVideo() {
		if (UnityMonetization.isReady(rewardedPlacementId)) {
			PlacementContent placementContent = UnityMonetization
					.getPlacementContent(rewardedPlacementId);
			// Only content whose type is SHOW_AD, in any case, is cast and shown; any other type
			// is passed over with no log or callback.
			if (placementContent.getType().equalsIgnoreCase("SHOW_AD")) {

				((ShowAdPlacementContent) placementContent).show(activity,
						new IShowAdListener() {

							@Override
							public void onAdStarted(String placementId) {
								Logger.d(this, "UnityAds onAdStarted "
										+ placementId);
								AdLog adlog= new AdLog();
								adlog.adPlatform = AdPlatform.UNITYADS.getValue();
								adlog.adType = AdPlatform.UNITYADS_REWARDVIDEO.getValue();
								adlog.adPlace = AdsUtils.getInstance().getAdPlace();
								adlog.show = 1;
								AdsUtils.getInstance().logEvent(adlog);
								// The impression reaches the game only after the show event has
								// been logged.
								listener.onImpression(AdPlatform.UNITYADS_REWARDVIDEO);
							}

							 @Override
							    public void onAdFinished(String placementId,UnityAds.FinishState finishState) {
									 Logger.d(this, "UnityAds onAdFinished "+placementId+" "+finishState);
									 // A reward of 1 only for a video watched to its end; a skip or an
									 // error reports 0, which still ends the show for the game.
									 listener.onReward(AdPlatform.UNITYADS_REWARDVIDEO,
											 finishState == UnityAds.FinishState.COMPLETED ? 1 : 0);
									 AdLog adlog= new AdLog();
									adlog.adPlatform = AdPlatform.UNITYADS.getValue();
									adlog.adType = AdPlatform.UNITYADS_REWARDVIDEO.getValue();
									adlog.adPlace = AdsUtils.getInstance().getAdPlace();
									adlog.showOver = 1;
									AdsUtils.getInstance().logEvent(adlog);
							    }
						});
				// The platform is recorded as soon as show() is called, before onAdStarted fires.
				AdsUtils.getInstance().setAdPlatformReawrdVideo(
						AdPlatform.UNITYADS_REWARDVIDEO.getValue());
			}
		} else {
			// Nothing is reported to the listener here, so the game hears of no failure.
			Logger.d(this, "UnityAds This Placement is not ready!");
		}

	}

	public void setUnityAdsRewardVideoFlag(boolean flag) {
		unityAdsRewardVideoFlag = flag;
	}
	
}
