/*
 * Wraps the Facebook Audience Network SDK for one activity, managing a native banner, an
 * interstitial and a rewarded video through one lazily created shared instance. init stores the
 * activity and listener and must run before the other methods, because every ad and view is built
 * from that activity; it creates all three ads and starts their first loads. Requests, fills,
 * shows and clicks are reported as AdLog records through AdsUtils, and the rewarded video also
 * reports completions. AdsUtils also records which platform owns the banner and interstitial
 * slots. The native banner's load callback reads that banner record to decide whether to show at
 * once. A false per-format flag makes the matching isLoaded check report false.
 */
package com.synodex.sdk.a;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardData;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.yydgame.gpidlegame.R;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class FBAdsSDK {

    /**
     * Read only in init and passed to AdInternalSettings before any ad object exists, so changing
     * it later has no effect until init runs again.
     */
    public static boolean TEST_MODE = false;
    /**
     * Each placement ID is read when its ad object is constructed in the init methods, so it must
     * be set before init.
     */
    public static String BANNER_ID = "YOUR_BANNER_PLACEMENT_ID";
    public static String NATIVE_BANNER_ID = "YOUR_NATIVE_BANNER_PLACEMENT_ID";
    public static String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static String REWARDVIDEO_ID = "YOUR_REWARDVIDEO_PLACEMENT_ID";

    Activity activity;
    static FBAdsSDK instance;
    /**
     * Receives load, impression, close and reward callbacks for every format; showFBRewardVideo
     * replaces it, so later interstitial callbacks also reach the replacement.
     */
    AdsUtils.AdsUtilsListener listener;
    InterstitialAd interstitialAd;
    NativeAdScrollView scrollView;
    private FrameLayout scrollViewContainer;
    FrameLayout.LayoutParams scrollViewContainerLayoutParams;
    /**
     * When false, the matching isLoaded method returns false without checking the ad; these start
     * true and change only through the setters at the end.
     */
    private boolean fbNativeBannerFlag = true;
    private boolean fbInterstitialFlag = true;
    private boolean fbRewardVideoFlag = true;

    /**
     * Gets the fixed id 1004 in initNativeBannerAd so removeFBNativeBanner can look it up in the
     * activity to learn whether it is attached.
     */
    private FrameLayout mNativeBannerAdContainer;
    private FrameLayout.LayoutParams mNativeBannerLayoutParams;
    NativeBannerAd mNativeBannerAd = null;
    private LinearLayout mInterstitialAdView;
    private LinearLayout mAdView;
    AdChoicesView mAdChoicesView;
    private RelativeLayout mAdChoicesContainer;

    /**
     * Holds the object passed to onAdLoaded; showFBNativeBanner runs only once this is the same
     * object as mNativeBannerAd.
     */
    private Ad nativeBannerAd = null;
    /**
     * True while the banner container is attached to the activity content; it keeps
     * showFBNativeBanner from adding the container a second time, and is only read or written
     * inside UI-thread runnables.
     */
    private boolean isAdViewAdded = false;
    private boolean isInterstitialAdViewAdded = false;
    private Ad nativeInterstitialAd = null;
    NativeAdsManager manager;
    RewardedVideoAd rewardedVideoAd;
    NativeAd nativeInterstitial;
    /**
     * Stays -1 until the first show; afterwards it holds the wall-clock milliseconds of the most
     * recent show.
     */
    long nativeBannerShowTimestmp = -1;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized FBAdsSDK getInstance() {
        if (instance == null) {
            instance = new FBAdsSDK();
        }
        return instance;
    }

    public void init(Activity activity, AdsUtils.AdsUtilsListener listener) {
        this.activity = activity;
        this.listener = listener;

        // Test mode is applied before the init calls below construct any ad object.
        AdInternalSettings.setTestMode(TEST_MODE);

        initNativeBannerAd();
        initFBInterstitial();
        initFBRewardVideo();
    }

    public void initNativeBannerAd() {
        mNativeBannerAdContainer = new FrameLayout(activity);
        mNativeBannerAdContainer.setId(1004);
        mNativeBannerLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        mNativeBannerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        // Inflated with attachToRoot false, so the layout exists now but joins the container only
        // when showFBNativeBanner adds it.
        mAdView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.native_banner_ad_unit, mNativeBannerAdContainer, false);
        mAdChoicesContainer = mAdView.findViewById(R.id.ad_choices_container);
        mNativeBannerAd = new NativeBannerAd(activity, NATIVE_BANNER_ID);

        mNativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Logger.d(this, "FB Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Logger.d(this, "FB Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Logger.d(this, "FB Native banner loaded");
                // Storing the loaded object is what lets showFBNativeBanner pass its identity
                // check.
                nativeBannerAd = ad;
                //如果布局区域中的广告是自己，进行展示！不是，就是有加载的状态存在。
                if (AdsUtils.getInstance().getAdPlatformBanner() == AdsUtils.AdPlatform.FBADS_NATIVEBANNER.getValue()) {
                    showFBNativeBanner();
                } else {
                    //状态是渠道-格式-加载是否填充
                    AdLog adLog = new AdLog();
                    adLog.adPlatform = AdsUtils.AdPlatform.FBADS.getValue();
                    adLog.adType = AdsUtils.AdPlatform.FBADS_NATIVEBANNER.getValue();
                    adLog.fill = 1;
                    AdsUtils.getInstance().logEvent(adLog);
                }
                AdsUtils.getInstance().showToast(activity,"FB Native banner ok");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Logger.d(this, "FB Native ad clicked!");
                AdLog adLog = new AdLog();
                adLog.adPlatform = AdsUtils.AdPlatform.FBADS.getValue();
                adLog.adType = AdsUtils.AdPlatform.FBADS_NATIVEBANNER.getValue();
                adLog.adPlace = AdsUtils.getInstance().getAdPlace();
                adLog.click = 1;
                AdsUtils.getInstance().logEvent(adLog);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Logger.d(this, "FB Native ad impression logged!");
            }
        });
        // The first load starts only after the listener is attached, so no load callback can be
        // missed.
        loadFBNativeBanner();
    }

    /**
     * Every call starts a new load and records one request; a successful load comes back through
     * onAdLoaded above.
     */
    public void loadFBNativeBanner() {
        mNativeBannerAd.loadAd();
        AdLog adLog = new AdLog();
        adLog.adPlatform = AdsUtils.AdPlatform.FBADS.getValue();
        adLog.adType = AdsUtils.AdPlatform.FBADS_NATIVEBANNER.getValue();
        adLog.request = 1;
        AdsUtils.getInstance().logEvent(adLog);
    }

    /**
     * With the flag true, a loaded but invalidated ad triggers a reload and returns false, a
     * loaded valid ad returns true, and an unloaded ad returns false without starting any load.
     */
    public boolean isLoadedFBNativeBanner() {
        if (!fbNativeBannerFlag) {
            return false;
        }
        boolean isLoadedFBNativeBanner = false;
        if (mNativeBannerAd.isAdLoaded()) {
            if (mNativeBannerAd.isAdInvalidated()) {
                loadFBNativeBanner();
            } else {
                isLoadedFBNativeBanner = true;
            }
        }
        return isLoadedFBNativeBanner;
    }

    public void removeFBNativeBanner() {
        try {
            // View hierarchy changes are posted to the UI thread; exceptions from posting and from
            // the removal itself are both caught and printed.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Cleared before the lookup, so the next show re-attaches the container
                        // even if the removal below throws.
                        isAdViewAdded = false;
                        // Returns null when the container is not attached, and then nothing is
                        // removed.
                        ViewGroup container = activity.findViewById(mNativeBannerAdContainer.getId());
                        if (container != null) {
                            Logger.d(this, "FB  remove fb native banner");
                            ViewGroup parent = (ViewGroup) container.getParent();
                            parent.removeView(mNativeBannerAdContainer);
                            // mAdView is also detached from the container so that the next show
                            // can add it again, since a view can have only one parent.
                            mNativeBannerAdContainer.removeView(mAdView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showFBNativeBanner() {
        // The identity check passes only after onAdLoaded has stored this same ad; the null checks
        // cover calls made before initNativeBannerAd.
        if (mNativeBannerAd == null || mNativeBannerAd != nativeBannerAd || mNativeBannerAdContainer == null || mAdChoicesContainer == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first show, and the first show after a removal, attach the container to the
                // activity content and the ad layout to the container; other shows reuse both.
                if (!isAdViewAdded) {
                    isAdViewAdded = true;
                    activity.addContentView(mNativeBannerAdContainer, mNativeBannerLayoutParams);
                    mNativeBannerAdContainer.addView(mAdView);
                }

                nativeBannerShowTimestmp = System.currentTimeMillis();
                // Marks the banner slot as owned by the FB native banner, which is the value
                // onAdLoaded compares against on later loads.
                AdsUtils.getInstance().setAdPlatformBanner(AdsUtils.AdPlatform.FBADS_NATIVEBANNER.getValue());
                // Drops any earlier view registration before nativeBannerInflateAd registers
                // mAdView again on this show.
                mNativeBannerAd.unregisterView();
                // Add the AdChoices icon
                if (mAdChoicesView == null) {
                    mAdChoicesView = new AdChoicesView(activity, mNativeBannerAd, true);
                    if (mAdChoicesContainer != null) {
                        mAdChoicesContainer.addView(mAdChoicesView, 0);
                    }
                }

                nativeBannerInflateAd(mNativeBannerAd, mAdView);
                // On ACTION_DOWN it only logs which part was pressed; returning false leaves the
                // touch unconsumed, so the ad's own click handling still receives it.
                mNativeBannerAd.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            int buttonId = v.getId();
                            if (buttonId == R.id.native_ad_call_to_action) {
                                Logger.d(this, "FB Call to action button clicked");
                            } else if (buttonId == R.id.native_icon_view) {
                                Logger.d(this, "FB Main image clicked");
                            } else {
                                Logger.d(this, "FB Other ad component clicked");
                            }
                        }
                        return false;
                    }
                });
            }
        });
        // The show record is written at once on the calling thread, before the posted runnable has
        // run.
        AdLog adLog = new AdLog();
        adLog.adPlatform = AdsUtils.AdPlatform.FBADS.getValue();
        adLog.adType = AdsUtils.AdPlatform.FBADS_NATIVEBANNER.getValue();
        adLog.adPlace = AdsUtils.getInstance().getAdPlace();
        adLog.show = 1;
        AdsUtils.getInstance().logEvent(adLog);
    }

    /**
     * Copies the ad's text into the inflated layout and registers the view for interaction with
     * the icon view. A missing call to action is set INVISIBLE rather than GONE, so it keeps its
     * space. Only the call-to-action button goes into the clickable list.
     */
    private void nativeBannerInflateAd(NativeBannerAd nativeBannerAd, View adView) {

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);

        // Register the CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Creates the interstitial, attaches its listener, starts the first load with video caching
     * and records one request.
     */
    public void initFBInterstitial() {
        interstitialAd = new InterstitialAd(activity, INTERSTITIAL_ID);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Logger.d(this, "FB  interstitialAd onInterstitialDisplayed");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Logger.d(this, "FB  interstitialAd onInterstitialDismissed");
                // The listener hears about the close first; then a new load with video caching
                // starts so another interstitial can be ready for the next show.
                listener.onClose(AdsUtils.AdPlatform.FBADS_INTERSTITIAL);
                // Interstitial dismissed callback
                interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));
                AdLog adLog = new AdLog();
                adLog.adPlatform = AdsUtils.AdPlatform.FBADS.getValue();
                adLog.adType = AdsUtils.AdPlatform.FBADS_INTERSTITIAL.getValue();
                adLog.request = 1;
                AdsUtils.getInstance().logEvent(adLog);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Logger.d(this, "FB  interstitialAd onError " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Logger.d(this, "FB  interstitialAd onAdLoaded");
                AdsUtils.getInstance().showToast(activity,"FB InterstitialAd ok");
                //状态是渠道-格式-加载是否填充
                AdLog adLog = new AdLog();
                adLog.adPlatform = AdsUtils.AdPlatform.FBADS.getValue();
                adLog.adType = AdsUtils.AdPlatform.FBADS_INTERSTITIAL.getValue();
                adLog.fill = 1;
                AdsUtils.getInstance().logEvent(adLog);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Logger.d(this, "FB  interstitialAd onAdClicked");
                AdLog adLog = new AdLog();
                adLog.adPlatform = AdsUtils.AdPlatform.FBADS.getValue();
                adLog.adType = AdsUtils.AdPlatform.FBADS_INTERSTITIAL.getValue();
                adLog.adPlace = AdsUtils.getInstance().getAdPlace();
                adLog.click = 1;
                AdsUtils.getInstance().logEvent(adLog);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Logger.d(this, "FB  interstitialAd onLoggingImpression");
                // Only forwarded to the listener; the interstitial's show record is written in
                // showFBInterstitial.
                listener.onImpression(AdsUtils.AdPlatform.FBADS_INTERSTITIAL);
            }
        });

        interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));
        AdLog adLog = new AdLog();
        adLog.adPlatform = AdsUtils.AdPlatform.FBADS.getValue();
        adLog.adType = AdsUtils.AdPlatform.FBADS_INTERSTITIAL.getValue();
        adLog.request = 1;
        AdsUtils.getInstance().logEvent(adLog);
    }

    public void initFBNativeInterstitial() {
    }

    /**
     * Follows the native-banner pattern: an invalidated ad starts a reload, here without a cache
     * flag, records a request and returns false, and only a loaded valid ad returns true.
     */
    public boolean isLoadedFBInterstitial() {
        if (!fbInterstitialFlag) {
            return false;
        }
        boolean isLoadedFBInterstitialAd = false;
        if (interstitialAd.isAdLoaded()) {
            if (interstitialAd.isAdInvalidated()) {
                interstitialAd.loadAd();
                AdLog adLog = new AdLog();
                adLog.adPlatform = AdsUtils.AdPlatform.FBADS.getValue();
                adLog.adType = AdsUtils.AdPlatform.FBADS_INTERSTITIAL.getValue();
                adLog.request = 1;
                AdsUtils.getInstance().logEvent(adLog);
            } else {
                isLoadedFBInterstitialAd = true;
            }
        }
        return isLoadedFBInterstitialAd;
    }

    public void showFBInterstitial() {
        // Checks validity itself, so it can be called without isLoadedFBInterstitial first; when
        // not ready it writes one debug line and starts no load.
        if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
            // Show the ad
            interstitialAd.show();
            AdsUtils.getInstance().setAdPlatformInterstitial(AdsUtils.AdPlatform.FBADS_INTERSTITIAL.getValue());
            AdLog adLog = new AdLog();
            adLog.adPlatform = AdsUtils.AdPlatform.FBADS.getValue();
            adLog.adType = AdsUtils.AdPlatform.FBADS_INTERSTITIAL.getValue();
            adLog.adPlace = AdsUtils.getInstance().getAdPlace();
            adLog.show = 1;
            AdsUtils.getInstance().logEvent(adLog);
        } else {
            Logger.d(this, "FB  interstitialAd.isAdLoaded() " + interstitialAd.isAdLoaded());
        }
    }

    public void initFBRewardVideo() {
        // Any earlier rewarded ad is destroyed before a new one replaces it, so each call gives a
        // fresh instance and a fresh load.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
        }
        rewardedVideoAd = new RewardedVideoAd(activity, REWARDVIDEO_ID);
        rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoCompleted() {
                // Rewarded Video View Complete - the video has been played to the end.
                Logger.d(this, "FB  rewardedVideoAd onRewardedVideoCompleted");
                // Playing to the end reports a reward amount of 1 to the listener and writes a
                // showOver record.
                listener.onReward(AdsUtils.AdPlatform.FBADS_REWARDVIDEO, 1);
                AdLog adLog = new AdLog();
                adLog.adPlatform = AdsUtils.AdPlatform.FBADS.getValue();
                adLog.adType = AdsUtils.AdPlatform.FBADS_REWARDVIDEO.getValue();
                adLog.adPlace = AdsUtils.getInstance().getAdPlace();
                adLog.showOver = 1;
                AdsUtils.getInstance().logEvent(adLog);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded Video impression - the user has been shown the video ad.
                Logger.d(this, "FB  rewardedVideoAd onLoggingImpression " + ad.toString());
                // Unlike the interstitial, an impression here is both forwarded to the listener
                // and written as a show record.
                listener.onImpression(AdsUtils.AdPlatform.FBADS_REWARDVIDEO);
                AdLog adLog = new AdLog();
                adLog.adPlatform = AdsUtils.AdPlatform.FBADS.getValue();
                adLog.adType = AdsUtils.AdPlatform.FBADS_REWARDVIDEO.getValue();
                adLog.adPlace = AdsUtils.getInstance().getAdPlace();
                adLog.show = 1;
                AdsUtils.getInstance().logEvent(adLog);
            }

            @Override
            public void onRewardedVideoClosed() {
                // The Rewarded Video ad was closed
                Logger.d(this, "FB  rewardedVideoAd onRewardedVideoClosed");
                listener.onClose(AdsUtils.AdPlatform.FBADS_REWARDVIDEO);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Rewarded Video ad failed to load
                Logger.d(this, "FB  rewardedVideoAd onError " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Rewarded Video View is loaded and ready to be displayed
                Logger.d(this, "FB  rewardedVideoAd onAdLoaded " + ad.toString());
                // The listener is told about the load before the fill record is written.
                listener.onLoaded(AdsUtils.AdPlatform.FBADS_REWARDVIDEO);
                AdsUtils.getInstance().showToast(activity,"FB RewardVideo ok");
                //状态是渠道-格式-加载是否填充
                AdLog adLog = new AdLog();
                adLog.adPlatform = AdsUtils.AdPlatform.FBADS.getValue();
                adLog.adType = AdsUtils.AdPlatform.FBADS_REWARDVIDEO.getValue();
                adLog.fill = 1;
                AdsUtils.getInstance().logEvent(adLog);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded Video view is clicked
                Logger.d(this, "FB  rewardedVideoAd onAdClicked " + ad.toString());
                AdLog adLog = new AdLog();
                adLog.adPlatform = AdsUtils.AdPlatform.FBADS.getValue();
                adLog.adType = AdsUtils.AdPlatform.FBADS_REWARDVIDEO.getValue();
                adLog.adPlace = AdsUtils.getInstance().getAdPlace();
                adLog.click = 1;
                AdsUtils.getInstance().logEvent(adLog);
            }
        });
        rewardedVideoAd.loadAd();
        rewardedVideoAd.setRewardData(
                new RewardData(
                        "YOUR_USER_ID",
                        "YOUR_REWARD"));
        AdLog adLog = new AdLog();
        adLog.adPlatform = AdsUtils.AdPlatform.FBADS.getValue();
        adLog.adType = AdsUtils.AdPlatform.FBADS_REWARDVIDEO.getValue();
        adLog.request = 1;
        AdsUtils.getInstance().logEvent(adLog);
    }

    public boolean isLoadedFBRewardVideo() {
        // Same pattern as the other isLoaded methods: an invalidated ad reloads, logs a request
        // and reports false.
        if (!fbRewardVideoFlag) {
            return false;
        }
        boolean isLoadedFBRewardVideo = false;
        if (rewardedVideoAd.isAdLoaded()) {
            if (rewardedVideoAd.isAdInvalidated()) {
                rewardedVideoAd.loadAd();
                AdLog adLog = new AdLog();
                adLog.adPlatform = AdsUtils.AdPlatform.FBADS.getValue();
                adLog.adType = AdsUtils.AdPlatform.FBADS_REWARDVIDEO.getValue();
                adLog.request = 1;
                AdsUtils.getInstance().logEvent(adLog);
            } else {
                isLoadedFBRewardVideo = true;
            }
        }
        return isLoadedFBRewardVideo;
    }

    public void showFBRewardVideo(AdsUtils.AdsUtilsListener listener) {
        // The shared listener is replaced before showing, so this call's listener gets the reward
        // and close callbacks.
        this.listener = listener;
        // Readiness here is isAdLoaded alone; callers that need the invalidation check call
        // isLoadedFBRewardVideo first. When nothing is loaded only a request record is written,
        // and no load is started.
        if (rewardedVideoAd.isAdLoaded()) {
            // Show the ad
            rewardedVideoAd.show();
            AdsUtils.getInstance().setAdPlatformReawrdVideo(AdsUtils.AdPlatform.FBADS_REWARDVIDEO.getValue());
        } else {
            Logger.d(this, "FB  rewardedVideoAd.isAdLoaded() " + rewardedVideoAd.isAdLoaded());
            AdLog adLog = new AdLog();
            adLog.adPlatform = AdsUtils.AdPlatform.FBADS.getValue();
            adLog.adType = AdsUtils.AdPlatform.FBADS_REWARDVIDEO.getValue();
            adLog.request = 1;
            AdsUtils.getInstance().logEvent(adLog);
        }
    }

    /**
     * Releases each ad that exists; the null checks let this run even if init never did.
     */
    public void onDestroy() {
        if (mNativeBannerAd != null) {
            mNativeBannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
        }
    }

    /**
     * A value of -1 means the native banner has not yet been shown.
     */
    public long getNativeBannerShowTimestmp() {
        return nativeBannerShowTimestmp;
    }

    public void setFbNativeBannerFlag(boolean fbNativeBannerFlag) {
        this.fbNativeBannerFlag = fbNativeBannerFlag;
    }

    public void setFbInterstitialFlag(boolean fbInterstitialFlag) {
        this.fbInterstitialFlag = fbInterstitialFlag;
    }
    public void setFbRewardVideoFlag(boolean fbRewardVideoFlag) {
        this.fbRewardVideoFlag = fbRewardVideoFlag;
    }
}
