/*
 * Runs four Admob ad units for one activity. init builds a banner view, an interstitial and two
 * native loaders, then requests each of them once. The load callbacks keep the filled ad, or a
 * loaded flag. For the two banners, they also show it at once when AdsUtils says that banner kind
 * is the one on screen. The show methods change views only through runOnUiThread, tell AdsUtils
 * which platform is now current, and log the show. Closes reach the AdsUtilsListener, which hears
 * of them before the next load starts.
 */
package com.synodex.sdk.a;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Singleton wrapper around four Admob ad units (banner, native banner, interstitial, native
 * interstitial) bound to one activity. Like FBAdsSDK, every request, fill, show and click is
 * reported through AdsUtils.logEvent, with the matching AdLog counter set to 1.
 */
public class AdmobSDK {

    /**
     * These ids are read only when init builds the units, so a new value must be set before init
     * runs.
     */
    public static String BANNER_ID = "YOUR_ADMOB_BANNER_ID";
    public static String NATIVE_BANNER_ID = "YOUR_ADMOB_NATIVE_BANNER_ID";
    public static String INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String NATIVE_INTERSTITIAL_ID = "YOUR_ADMOB_NATIVE_INTERSTITIAL_ID";

    Activity activity;
    /**
     * Created lazily by getInstance; its activity, listener and units stay null until init.
     */
    static AdmobSDK instance;
    AdsUtils.AdsUtilsListener listener;

    AdView bannerAdView;
    /**
     * Set on the first banner fill; nothing in this class clears it, so it stays true after later
     * reloads.
     */
    boolean isBannerLoaded = false;
    /**
     * Stays -1 until the first banner show, then holds the wall-clock ms of the latest show.
     */
    long bannerShowTime = -1;

    AdLoader nativeBannerLoader;
    UnifiedNativeAdView nativeBannerView;
    /**
     * Holds the latest filled native banner ad; showing it does not clear it, so the same ad can
     * be laid out again.
     */
    UnifiedNativeAd nativeBannerAd = null;
    long nativeBannerShowTimestmp = -1;

    InterstitialAd interstitialAd;

    AdLoader nativeInterstitialLoader;
    UnifiedNativeAdView nativeInterstitialView;
    /**
     * Cleared when shown, so isLoadedAdmobNativeInterstitial is true only between a fill and the
     * next show.
     */
    UnifiedNativeAd nativeInterstitialAd = null;

    /**
     * Synchronized so that callers on two threads still share one instance.
     */
    public static synchronized AdmobSDK getInstance() {
        if (instance == null) {
            instance = new AdmobSDK();
        }
        return instance;
    }

    /**
     * Must run before any other method: it creates the four ad units and loads each once.
     */
    public void init(Activity activity, AdsUtils.AdsUtilsListener listener) {
        this.activity = activity;
        this.listener = listener;

        // One AdView serves every banner load; each reload refreshes this same view.
        bannerAdView = new AdView(activity);
        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.setAdUnitId(BANNER_ID);
        bannerAdView.setAdListener(new AdmobListener(AdsUtils.AdPlatform.ADMOB_BANNER) {
            @Override
            public void onAdLoaded() {
                Logger.d(this, "Admob banner loaded");
                isBannerLoaded = true;
                logEvent(AdsUtils.AdPlatform.ADMOB_BANNER, "fill");
                // A reload of the banner on screen shows the new ad at once.
                if (AdsUtils.getInstance().getAdPlatformBanner() == AdsUtils.AdPlatform.ADMOB_BANNER.getValue()) {
                    showAdmobBanner();
                }
            }
        });

        // This view is created once and refilled by populateNativeAdView for every native banner
        // ad.
        nativeBannerView = new UnifiedNativeAdView(activity);
        nativeBannerLoader = new AdLoader.Builder(activity, NATIVE_BANNER_ID)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        Logger.d(this, "Admob native banner loaded");
                        nativeBannerAd = ad;
                        logEvent(AdsUtils.AdPlatform.ADMOB_NATIVEBANNER, "fill");
                        if (AdsUtils.getInstance().getAdPlatformBanner() == AdsUtils.AdPlatform.ADMOB_NATIVEBANNER.getValue()) {
                            showAdmobNativeBanner();
                        }
                    }
                })
                .withAdListener(new AdmobListener(AdsUtils.AdPlatform.ADMOB_NATIVEBANNER))
                .build();

        // The interstitial unit reloads itself on close, so after its first fill a new ad is
        // normally requested after each show.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(INTERSTITIAL_ID);
        interstitialAd.setAdListener(new AdmobListener(AdsUtils.AdPlatform.ADMOB_INTERSTITIAL) {
            @Override
            public void onAdLoaded() {
                Logger.d(this, "Admob interstitial loaded");
                logEvent(AdsUtils.AdPlatform.ADMOB_INTERSTITIAL, "fill");
            }

            @Override
            public void onAdClosed() {
                Logger.d(this, "Admob interstitial closed");
                // The listener hears of the close before the next load starts.
                listener.onClose(AdsUtils.AdPlatform.ADMOB_INTERSTITIAL);
                loadAdmobInterstitial();
            }
        });

        nativeInterstitialView = new UnifiedNativeAdView(activity);
        nativeInterstitialLoader = new AdLoader.Builder(activity, NATIVE_INTERSTITIAL_ID)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        Logger.d(this, "Admob native interstitial loaded");
                        nativeInterstitialAd = ad;
                        logEvent(AdsUtils.AdPlatform.ADMOB_NATIVEINTERSTITIAL, "fill");
                    }
                })
                .withAdListener(new AdmobListener(AdsUtils.AdPlatform.ADMOB_NATIVEINTERSTITIAL))
                .build();

        // The four loads start only after every unit and listener exists, because a fill may call
        // the show methods, and those use all these fields.
        loadAdmobBanner();
        loadAdmobNativeBanner();
        loadAdmobInterstitial();
        loadAdmobNativeInterstitial();
    }

    public void loadAdmobBanner() {
        // Every call sends a new request and logs "request", even while an earlier request is
        // still pending; the fill is logged by the listener set in init.
        bannerAdView.loadAd(new AdRequest.Builder().build());
        logEvent(AdsUtils.AdPlatform.ADMOB_BANNER, "request");
    }

    public void loadAdmobNativeBanner() {
        // A fill arrives through the OnUnifiedNativeAdLoadedListener in init, which stores the ad
        // in nativeBannerAd.
        nativeBannerLoader.loadAd(new AdRequest.Builder().build());
        logEvent(AdsUtils.AdPlatform.ADMOB_NATIVEBANNER, "request");
    }

    public void loadAdmobInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
        logEvent(AdsUtils.AdPlatform.ADMOB_INTERSTITIAL, "request");
    }

    public void loadAdmobNativeInterstitial() {
        nativeInterstitialLoader.loadAd(new AdRequest.Builder().build());
        logEvent(AdsUtils.AdPlatform.ADMOB_NATIVEINTERSTITIAL, "request");
    }

    public boolean isLoadedAdmobBanner() {
        return isBannerLoaded;
    }

    public boolean isLoadedAdmobNativeBanner() {
        // Stays true after a show, because showAdmobNativeBanner keeps the ad for reuse.
        return nativeBannerAd != null;
    }

    public boolean isLoadedAdmobInterstitial() {
        // Answers from the InterstitialAd itself, so the state after a show comes from the SDK and
        // not from a field here.
        return interstitialAd.isLoaded();
    }

    public boolean isLoadedAdmobNativeInterstitial() {
        return nativeInterstitialAd != null;
    }

    /**
     * Adds the banner on top of the content once; a later call only records the show.
     */
    public void showAdmobBanner() {
        if (!isBannerLoaded) {
            Logger.d(this, "Admob banner not loaded");
            return;
        }
        // Only the view work goes to the UI thread; the "show" log below is queued at once, so it
        // can come before the banner is actually attached.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The parent check keeps the single AdView from being added twice; after
                // removeAdmobBanner detaches it, the next show adds it again.
                if (bannerAdView.getParent() == null) {
                    activity.addContentView(bannerAdView, topLayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT));
                }
                bannerShowTime = System.currentTimeMillis();
                // The platform is recorded inside the runnable, so getAdPlatformBanner changes
                // only once the UI thread has run it.
                AdsUtils.getInstance().setAdPlatformBanner(AdsUtils.AdPlatform.ADMOB_BANNER.getValue());
            }
        });
        logEvent(AdsUtils.AdPlatform.ADMOB_BANNER, "show");
    }

    /**
     * Lays the latest native ad out on top of the content, replacing the one shown before.
     */
    public void showAdmobNativeBanner() {
        // The ad is read into a local, so the runnable lays out this ad even if a newer fill
        // replaces the field before it runs.
        final UnifiedNativeAd ad = nativeBannerAd;
        if (ad == null) {
            Logger.d(this, "Admob native banner not loaded");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeBannerView.getParent() == null) {
                    // The native banner spans the full width, while the fixed-size AdView uses
                    // WRAP_CONTENT.
                    activity.addContentView(nativeBannerView, topLayoutParams(FrameLayout.LayoutParams.MATCH_PARENT));
                }
                populateNativeAdView(ad, nativeBannerView, LinearLayout.HORIZONTAL);
                nativeBannerShowTimestmp = System.currentTimeMillis();
                AdsUtils.getInstance().setAdPlatformBanner(AdsUtils.AdPlatform.ADMOB_NATIVEBANNER.getValue());
            }
        });
        logEvent(AdsUtils.AdPlatform.ADMOB_NATIVEBANNER, "show");
    }

    public void showAdmobInterstitial() {
        // When no ad is loaded, nothing is shown, logged or reported, and the recorded
        // interstitial platform is left as it was.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            AdsUtils.getInstance().setAdPlatformInterstitial(AdsUtils.AdPlatform.ADMOB_INTERSTITIAL.getValue());
            logEvent(AdsUtils.AdPlatform.ADMOB_INTERSTITIAL, "show");
        } else {
            Logger.d(this, "Admob interstitial not loaded");
        }
    }

    /**
     * Covers the screen with the native ad and its own close button; the close loads the next one.
     */
    public void showAdmobNativeInterstitial() {
        final UnifiedNativeAd ad = nativeInterstitialAd;
        if (ad == null) {
            Logger.d(this, "Admob native interstitial not loaded");
            return;
        }
        // A shown native ad is used up.
        nativeInterstitialAd = null;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A fresh layout and close button are built on each show, because
                // populateNativeAdView removes the children of the earlier show.
                LinearLayout layout = populateNativeAdView(ad, nativeInterstitialView, LinearLayout.VERTICAL);
                Button close = new Button(activity);
                close.setText("Close");
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In this class, this click is the only path that takes the native
                        // interstitial off the screen. It removes the view, then tells the
                        // listener, then requests the next ad.
                        removeView(nativeInterstitialView);
                        listener.onClose(AdsUtils.AdPlatform.ADMOB_NATIVEINTERSTITIAL);
                        loadAdmobNativeInterstitial();
                    }
                });
                layout.addView(close);
                // After a close the view has no parent, so each new show attaches it again over
                // the whole content.
                if (nativeInterstitialView.getParent() == null) {
                    activity.addContentView(nativeInterstitialView, new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }
            }
        });
        // These run at once on the caller's thread, before the runnable above has added the view.
        AdsUtils.getInstance().setAdPlatformInterstitial(AdsUtils.AdPlatform.ADMOB_NATIVEINTERSTITIAL.getValue());
        logEvent(AdsUtils.AdPlatform.ADMOB_NATIVEINTERSTITIAL, "show");
    }

    /**
     * This only detaches the view. isBannerLoaded and bannerShowTime keep their values, so a later
     * showAdmobBanner attaches the same AdView again.
     */
    public void removeAdmobBanner() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeView(bannerAdView);
            }
        });
    }

    /**
     * This only detaches the view; nativeBannerAd is kept, so the native banner still counts as
     * loaded.
     */
    public void removeAdmobNativeBanner() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeView(nativeBannerView);
            }
        });
    }

    /**
     * Returns -1 until the native banner has been shown; after that, the time of the latest show.
     */
    public long getNativeBannerShowTimestmp() {
        return nativeBannerShowTimestmp;
    }

    /**
     * Written on the UI thread by showAdmobBanner, so a read on another thread right after a show
     * can still see the older value.
     */
    public long getBannerShowTime() {
        return bannerShowTime;
    }

    /**
     * Does nothing for a view without a parent, so a remove can be repeated safely.
     */
    private void removeView(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Places a view at the top centre with content height; the caller chooses the width.
     */
    private FrameLayout.LayoutParams topLayoutParams(int width) {
        return new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP);
    }

    /**
     * Fills the view with the ad's headline and call-to-action button, and hands the ad to it.
     */
    private LinearLayout populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView, int orientation) {
        // Clearing first lets one UnifiedNativeAdView be reused across ads without stacking old
        // layouts.
        adView.removeAllViews();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(orientation);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        TextView headline = new TextView(activity);
        headline.setTextColor(Color.BLACK);
        headline.setText(ad.getHeadline());
        Button callToAction = new Button(activity);
        callToAction.setText(ad.getCallToAction());
        layout.addView(headline);
        layout.addView(callToAction);
        adView.addView(layout);
        // The button is registered as the ad's call-to-action view before the ad is bound to the
        // view.
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(ad);
        // The layout is returned so the caller can add more children; the native interstitial adds
        // its close button here.
        return layout;
    }

    /**
     * Queues an AdLog of this Admob ad type with the named counter ("request", "fill", "show" or
     * "click") set to 1.
     */
    private void logEvent(AdsUtils.AdPlatform adType, String counter) {
        // adPlatform is always ADMOB here, and adType tells the four units apart. adPlace is
        // whatever place AdsUtils holds at the moment of logging, so the show log of place 2
        // carries adPlace 2.
        AdLog adLog = new AdLog();
        adLog.adPlatform = AdsUtils.AdPlatform.ADMOB.getValue();
        adLog.adType = adType.getValue();
        adLog.adPlace = AdsUtils.getInstance().getAdPlace();
        // Any counter other than "request", "fill" or "show" sets click; for example,
        // logEvent(ADMOB_BANNER, "fill") sets only fill to 1.
        if (counter.equals("request")) {
            adLog.request = 1;
        } else if (counter.equals("fill")) {
            adLog.fill = 1;
        } else if (counter.equals("show")) {
            adLog.show = 1;
        } else {
            adLog.click = 1;
        }
        AdsUtils.getInstance().logEvent(adLog);
    }

    /**
     * Reports an impression to the listener and logs a click, for one ad type.
     */
    class AdmobListener extends AdListener {
        /**
         * Fixed per unit, so the impression and click reports name the unit that raised them.
         */
        final AdsUtils.AdPlatform adType;

        AdmobListener(AdsUtils.AdPlatform adType) {
            this.adType = adType;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Logger.d(this, "Admob " + adType + " failed to load: " + errorCode);
        }

        @Override
        public void onAdImpression() {
            Logger.d(this, "Admob " + adType + " impression");
            // Impressions go only to the listener; no AdLog counter is set for them.
            listener.onImpression(adType);
        }

        @Override
        public void onAdClicked() {
            Logger.d(this, "Admob " + adType + " clicked");
            logEvent(adType, "click");
        }
    }
}
