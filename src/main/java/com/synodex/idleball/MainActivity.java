/*
 * Connects the Unity game to the ad helper. The game calls isLoaded and showAds with a numeric ad
 * place, and answers go back as messages to the Unity object "GameController". showAds stores the
 * place and clears the reward, then the listener callbacks set the reward and send "place_reward"
 * to GetADSReward. currAdStatus becomes 1 on impression and goes back to 0 with each reward
 * report.
 */
package com.synodex.idleball;

import android.os.Bundle;
import android.os.Environment;

import com.synodex.sdk.a.AdsUtils;
import com.synodex.sdk.a.AdsUtils.AdPlatform;
import com.synodex.sdk.a.AdsUtils.AdsUtilsListener;
import com.synodex.sdk.a.Logger;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MainActivity extends UnityPlayerActivity {

	/**
	 * Static, so every instance shares it; its single thread runs the scheduled status tasks one
	 * at a time.
	 */
	public static ScheduledExecutorService service = Executors.newScheduledThreadPool(1);
	MainActivity activity;
	/**
	 * Written by showAds and the listener callbacks; a reward of 0 means nothing was granted for
	 * the last shown ad.
	 */
	int adPlace = 0, reward = 0;

	public static void SendMessage2u3d(String methodName, String message) {
		UnityPlayer.UnitySendMessage("GameController", methodName, message);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Debug logging is on only when a file named "debug" exists at the root of external
			// storage; a failed check is printed and onCreate continues.
			Logger.setDebug((new File(Environment.getExternalStorageDirectory(), "debug")).exists());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Logger.d(this, "onCreate");
		activity = this;

		AdsUtils.getInstance().init(this, new AdsUtilsListener() {

			@Override
			public void onClose(AdPlatform adPlatform) {

				// Reports for any platform other than NOAD, for example "2_0" after an
				// interstitial at place 2.
				if (adPlatform.getValue() != AdPlatform.NOAD.getValue()) {
					SendMessage2u3d("GetADSReward", adPlace + "_" + reward);
					Logger.d(this, "onClose2 GetADSReward " + adPlace + " " + reward + " " + adPlatform.getValue());
					SendMessage2u3d("currAdStatus", "0");
				}
			}

			@Override
			public void onReward(AdPlatform adPlatform, int success) {
				// Only a success of 1 sets reward, to 2 when the shown place is 8 and to 1
				// otherwise.
				if (success == 1) {

					if (adPlace == 8) {
						reward = 2;
					} else {
						reward = 1;
					}
				}

				// Unity Ads reward videos are also reported from here, so a completed video at
				// place 8 sends "8_2".
				if (adPlatform.getValue() == AdPlatform.UNITYADS_REWARDVIDEO.getValue()) {

					SendMessage2u3d("GetADSReward", adPlace + "_" + reward);
					Logger.d(this, "onClose1 GetADSReward " + adPlace + " " + reward + " " + adPlatform.getValue());
					SendMessage2u3d("currAdStatus", "0");

				}

			}

			@Override
			public void onLoaded(AdPlatform adPlatform) {

			}

			@Override
			public void onImpression(AdPlatform adPlatform) {
				SendMessage2u3d("currAdStatus", "1");
			}
		});

		// Periodically report the reward video state to the game for places 4 and 3
		service.scheduleWithFixedDelay(new Runnable() {
			@Override
			public void run() {

				// The first run starts after 3 seconds and later runs follow 10 seconds after the
				// previous one ends; catching exceptions keeps one failure from cancelling later
				// runs.
				try {

					String rewardVideoStatus = "0";

					if (AdsUtils.getInstance().isLoadedReawrdVideo()) {
						rewardVideoStatus = "1";
					}

					SendMessage2u3d("GetADSStatus", "4_" + rewardVideoStatus);
					SendMessage2u3d("GetADSStatus", "3_" + rewardVideoStatus);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}, 3, 10, TimeUnit.SECONDS);

	}

	/**
	 * Answers asynchronously on the UI thread through GetADSStatus; places outside 1 to 8 always
	 * report 0.
	 */
	public void isLoaded(int adPlace) {

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				boolean isLoaded = false;

				if (adPlace == 1) {
					isLoaded = AdsUtils.getInstance().isLoadedBanner();
				} else if (adPlace == 2) {

					isLoaded = AdsUtils.getInstance().isLoadedInterstitial();
				} else if (adPlace == 8) {

					// Falls back to an interstitial when no reward video is ready
					if (AdsUtils.getInstance().isLoadedReawrdVideo()) {
						isLoaded = true;
					} else if (AdsUtils.getInstance().isLoadedInterstitial()) {
						isLoaded = true;
						Logger.d(this, "noReawrdVideo has Interstitial");
					}
				} else if (adPlace >= 3 && adPlace < 8) {

					isLoaded = AdsUtils.getInstance().isLoadedReawrdVideo();
				}

				Logger.d(this, "adPlace " + adPlace + " isLoaded " + isLoaded);
				SendMessage2u3d("GetADSStatus", adPlace + "_" + (isLoaded ? "1" : "0"));
			}
		});

	}

	/**
	 * Places 3 to 7 show nothing when no reward video is loaded.
	 */
	public void showAds(final int adPlace) {

		this.adPlace = adPlace;
		reward = 0;
		AdsUtils.getInstance().setAdPlace(adPlace);

		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (adPlace == 1) {

					AdsUtils.getInstance().showBannerAd();
				} else if (adPlace == 2) {

					AdsUtils.getInstance().showInterstitialAd();
				} else if (adPlace == 8) {

					if (AdsUtils.getInstance().isLoadedReawrdVideo()) {
						AdsUtils.getInstance().showRewardeVideodAd();
					} else if (AdsUtils.getInstance().isLoadedInterstitial()) {
						Logger.d(this, "no RewardVideo showFBInterstitial");
						AdsUtils.getInstance().showInterstitialAd();
					}
				} else if (adPlace >= 3 && adPlace < 8) {

					if (AdsUtils.getInstance().isLoadedReawrdVideo()) {
						AdsUtils.getInstance().showRewardeVideodAd();
					}

				}
			}
		});

		// Logged once the show is posted, before it runs on the UI thread.
		Logger.d(this, "adPlace " + adPlace + " show");
	}

}
