/*
 * Routes banner, interstitial and rewarded-video requests either to a platform forced through the
 * static AdPlatform* settings or to the first of the AdmobSDK, UnityAdsSDK and FBAdsSDK wrappers
 * that has an ad loaded. It relays their callbacks to the game's listener. getInstance creates the
 * singleton and starts two fixed-delay jobs on the shared pool: a banner refresher, and a sender
 * that drains queued log payloads one per tick. init must run before any ad is shown, because it
 * sets gameListener and hands every wrapper the internal relay listener. That relay keeps
 * currShowingAdType, which showBannerAd checks so it does not fill an empty banner slot while
 * another ad is up.
 */
package com.synodex.sdk.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.synodex.sdk.a.utils.HttpUtils;
import com.synodex.sdk.a.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class AdsUtils{
    /**
     * Five-thread pool shared by the two repeating jobs that getInstance starts. It is public and
     * static, so other classes can schedule work on it as well.
     */
    public static ScheduledExecutorService service =
            Executors.newScheduledThreadPool(5);

    static AdsUtils adsUtils;
    Activity activity;
    static AdsUtilsListener gameListener;

    /**
     * getValue gives the int that the AdPlatform* fields and currShowingAdType store, with NOAD's
     * -1 meaning none. ADMOB, UNITYADS and FBADS are not matched by any routing branch in this
     * class.
     */
    public enum AdPlatform{
        NOAD(-1),ADMOB(0),ADMOB_BANNER(1),ADMOB_NATIVEBANNER(2),
        ADMOB_INTERSTITIAL(3),ADMOB_NATIVEINTERSTITIAL(4),UNITYADS_REWARDVIDEO(5),
        FBADS_NATIVEBANNER(6),FBADS_INTERSTITIAL(7),FBADS_REWARDVIDEO(8),UNITYADS(9),FBADS(10);

         AdPlatform(int value){
            this.value = value;
        }
        private int value=0;

        public int getValue() {
            return value;
        }
    }

    /**
     * Forced platform per ad format. -1 means the show methods pick whichever network has an ad
     * loaded. Because these fields are static, one setting applies to every caller.
     */
    private static int AdPlatformBanner=-1;
    private static int AdPlatformInterstitial=-1;
    private static int AdPlatformReawrdVideo=-1;

    /**
     * 60*3*1000 = 180000 ms. A forced banner whose last show is older than this is reloaded by the
     * refresh job.
     */
    private static int BANNER_IDLE_REFRESH=60*3*1000;

    /**
     * Synchronized, so concurrent first calls still create a single instance and start the two
     * jobs only once. Every later call returns that same object.
     */
    public static synchronized AdsUtils getInstance(){
        if(adsUtils==null){
            adsUtils = new AdsUtils();

        // refreshes an idle banner, or shows one when none is set
        service.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                try{
                    // The job first runs 20 seconds after creation, then 10 seconds after each run
                    // ends. Only a forced banner platform is checked against its own show
                    // timestamp.
                    long curTime = System.currentTimeMillis();

                    // Example with ADMOB_NATIVEBANNER forced and its last show at t=0: a check at
                    // t=190 s sees 190000 > 180000 and reloads it, while a check at t=170 s does
                    // nothing.
                    if(AdPlatformBanner== AdPlatform.ADMOB_NATIVEBANNER.getValue()){
                         if(curTime-AdmobSDK.getInstance().getNativeBannerShowTimestmp()> BANNER_IDLE_REFRESH){
                            AdmobSDK.getInstance().loadAdmobNativeBanner();
                            Logger.d(this,"admob native banner refresh");
                        }
                    }else if(AdPlatformBanner== AdPlatform.ADMOB_BANNER.getValue()){
                        if(curTime-AdmobSDK.getInstance().getBannerShowTime()> BANNER_IDLE_REFRESH) {
                            AdmobSDK.getInstance().loadAdmobBanner();
                            Logger.d(this,"admob banner refresh");
                        }
                    }else if(AdPlatformBanner== AdPlatform.FBADS_NATIVEBANNER.getValue()){
                        if(curTime-FBAdsSDK.getInstance().getNativeBannerShowTimestmp()> BANNER_IDLE_REFRESH){
                            FBAdsSDK.getInstance().loadFBNativeBanner();
                            Logger.d(this,"fb native banner refresh");
                        }
                    }else if(AdPlatformBanner==-1){
                        // With no forced banner, each tick retries showBannerAd. That call returns
                        // early while another ad is showing, so a banner appears once an ad has
                        // loaded and nothing else is up.
                        Logger.d(this,"curr Banner is -1 then show");
                        getInstance().showBannerAd();
                    }
                }catch (Exception e){
                    // Caught here because an exception escaping run would stop a fixed-delay task
                    // from being scheduled again.
                    e.printStackTrace();
                }
            }
        }, 20, 10, TimeUnit.SECONDS);

            // sends queued log jobs one at a time
            service.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    try{
                        // poll returns null at once on an empty queue, so an idle tick costs
                        // nothing. At one payload every 3 seconds, at most 20 are sent per minute.
                        String job = jobQueue.poll();
                        if(job!=null){
                            HttpUtils.doRequest(job);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, 1, 3, TimeUnit.SECONDS);
        }

        return adsUtils;
    }

    //initSDK
    public void init(Activity act,AdsUtilsListener listener){
        // Kept so logEvent can look up DeviceInfo later.
        activity = act;
        gameListener = listener;
        // The wrappers receive this.listener, the internal relay, rather than the game's listener,
        // so currShowingAdType is updated on every callback before or after forwarding.
        AdmobSDK.getInstance().init(act,this.listener);
        UnityAdsSDK.getInstance().init(act,this.listener);
        FBAdsSDK.getInstance().init(act,this.listener);
        // Builds and caches device data now, while a live Activity is at hand.
        DeviceInfo.getInstance(act);
    }
    //showBanner
    public void showBannerAd(){
        Logger.d(this,AdPlatformBanner+" banner not show currShowingAd is "+currShowingAdType);
        if(AdPlatformBanner==-1&&currShowingAdType!=-1){//正在显示其他广告
            return;
        }
        // A forced platform is shown directly without checking whether it has loaded. A forced
        // value that is not one of the three banner types shows nothing.
        if(AdPlatformBanner!=-1) {
            if(AdPlatformBanner== AdPlatform.ADMOB_NATIVEBANNER.getValue()){
                AdmobSDK.getInstance().showAdmobNativeBanner();
            }else if(AdPlatformBanner== AdPlatform.ADMOB_BANNER.getValue()){
                AdmobSDK.getInstance().showAdmobBanner();
            }else if(AdPlatformBanner== AdPlatform.FBADS_NATIVEBANNER.getValue()){
                FBAdsSDK.getInstance().showFBNativeBanner();
            }

        }else {
            // Without a forced platform, the order of preference is Admob native banner, then
            // Admob banner, then FB native banner. The first one loaded is shown.
            if (AdmobSDK.getInstance().isLoadedAdmobNativeBanner()) {
                Logger.d(this, "AdmobNativeBanner loaded");
                if (AdPlatformBanner != -1 && AdPlatformBanner != AdPlatform.ADMOB_NATIVEBANNER.getValue()) {
                    AdmobSDK.getInstance().removeAdmobBanner();
                    FBAdsSDK.getInstance().removeFBNativeBanner();
                }
                AdmobSDK.getInstance().showAdmobNativeBanner();
            } else if (AdmobSDK.getInstance().isLoadedAdmobBanner()) {
                Logger.d(this, "AdmobBanner loaded");
                if (AdPlatformBanner != -1 && AdPlatformBanner != AdPlatform.ADMOB_BANNER.getValue()) {
                    AdmobSDK.getInstance().removeAdmobNativeBanner();
                    FBAdsSDK.getInstance().removeFBNativeBanner();
                }
                AdmobSDK.getInstance().showAdmobBanner();
            } else if (FBAdsSDK.getInstance().isLoadedFBNativeBanner()) {
                Logger.d(this, "FBNativeBanner loaded");
                if (AdPlatformBanner != -1 && AdPlatformBanner != AdPlatform.FBADS_NATIVEBANNER.getValue()) {
                    AdmobSDK.getInstance().removeAdmobBanner();
                    AdmobSDK.getInstance().removeAdmobNativeBanner();
                }
                FBAdsSDK.getInstance().showFBNativeBanner();
            }else {
                Logger.d(this, "no Banner loaded");
            }
        }
        Logger.d(this,"now AdPlatformBanner "+AdPlatformBanner);

    }
    //showInterstitial
    public void showInterstitialAd(){
        // A forced interstitial is shown without a load check. A forced value that matches none of
        // the three interstitial types reports a NOAD close right away, so the game is not left
        // waiting.
        if(AdPlatformInterstitial!=-1) {
            if(AdPlatformInterstitial== AdPlatform.ADMOB_INTERSTITIAL.getValue()){
                AdmobSDK.getInstance().showAdmobInterstitial();
            }else if(AdPlatformInterstitial== AdPlatform.ADMOB_NATIVEINTERSTITIAL.getValue()){
                AdmobSDK.getInstance().showAdmobNativeInterstitial();
            }else if(AdPlatformInterstitial== AdPlatform.FBADS_INTERSTITIAL.getValue()){
                FBAdsSDK.getInstance().showFBInterstitial();
            }else {
                // This goes through the internal relay, which forwards the close to gameListener
                // and resets currShowingAdType to -1.
                listener.onClose(AdPlatform.NOAD);
            }
        }else {
            // Order of preference: Admob interstitial, Admob native interstitial, then FB
            // interstitial. If none is loaded, a NOAD close is reported.
            if (AdmobSDK.getInstance().isLoadedAdmobInterstitial()) {
                Logger.d(this, "AdmobInterstitial loaded");
                AdmobSDK.getInstance().showAdmobInterstitial();
            } else if (AdmobSDK.getInstance().isLoadedAdmobNativeInterstitial()) {
                Logger.d(this, "AdmobNativeInterstitial loaded");
                AdmobSDK.getInstance().showAdmobNativeInterstitial();
            } else if (FBAdsSDK.getInstance().isLoadedFBInterstitial()) {
                Logger.d(this, "FBInterstitial loaded");
                FBAdsSDK.getInstance().showFBInterstitial();
            }else {
                Logger.d(this, "no Interstitial loaded");
                listener.onClose(AdPlatform.NOAD);
            }
        }



    }
    /**
     * Uses the same forced-platform handling and fallback order as showInterstitialAd.
     */
    public void showNativeAd(int x ,int y, int w){
        if(AdPlatformInterstitial!=-1) {
            if(AdPlatformInterstitial== AdPlatform.ADMOB_INTERSTITIAL.getValue()){
                AdmobSDK.getInstance().showAdmobInterstitial();
            }else if(AdPlatformInterstitial== AdPlatform.ADMOB_NATIVEINTERSTITIAL.getValue()){
                AdmobSDK.getInstance().showAdmobNativeInterstitial();
            }else if(AdPlatformInterstitial== AdPlatform.FBADS_INTERSTITIAL.getValue()){
                FBAdsSDK.getInstance().showFBInterstitial();
            }else {
                listener.onClose(AdPlatform.NOAD);
            }
        }else {
            if (AdmobSDK.getInstance().isLoadedAdmobInterstitial()) {
                Logger.d(this, "AdmobInterstitial loaded");
                AdmobSDK.getInstance().showAdmobInterstitial();
            } else if (AdmobSDK.getInstance().isLoadedAdmobNativeInterstitial()) {
                Logger.d(this, "AdmobNativeInterstitial loaded");
                AdmobSDK.getInstance().showAdmobNativeInterstitial();
            } else if (FBAdsSDK.getInstance().isLoadedFBInterstitial()) {
                Logger.d(this, "FBInterstitial loaded");
                FBAdsSDK.getInstance().showFBInterstitial();
            }else {
                Logger.d(this, "no Interstitial loaded");
                listener.onClose(AdPlatform.NOAD);
            }
        }
    }
    /**
     * True if any of the three banner types is loaded, whatever platform is forced.
     */
    public boolean isLoadedBanner(){
        if(AdmobSDK.getInstance().isLoadedAdmobNativeBanner()||
                AdmobSDK.getInstance().isLoadedAdmobBanner()||
                FBAdsSDK.getInstance().isLoadedFBNativeBanner()
                ){
            return true;
        }
        return false;
    }
    /**
     * True if any of the three interstitial types is loaded, whatever platform is forced.
     */
    public boolean isLoadedInterstitial(){
        if(
                AdmobSDK.getInstance().isLoadedAdmobInterstitial()||
                AdmobSDK.getInstance().isLoadedAdmobNativeInterstitial()||
                FBAdsSDK.getInstance().isLoadedFBInterstitial()
                ){
            return true;
        }
        return false;
    }
    /**
     * True if either the FB or the Unity rewarded video is loaded.
     */
    public boolean isLoadedReawrdVideo(){
       if(FBAdsSDK.getInstance().isLoadedFBRewardVideo()||
               UnityAdsSDK.getInstance().isLoadedUnityAdsRewardVideo()){
           return true;
       }
       return false;
    }
    //showRewardVideo
    public void showRewardeVideodAd(){
        // Here a forced platform is only a preference. The forced network is tried first, then the
        // other one. For example, with UNITYADS_REWARDVIDEO forced and only FB loaded, the FB
        // video is shown. A non -1 value matching neither reward type returns without any
        // callback.
        if(AdPlatformReawrdVideo!=-1) {
            if(AdPlatformReawrdVideo== AdPlatform.FBADS_REWARDVIDEO.getValue()){
                if(FBAdsSDK.getInstance().isLoadedFBRewardVideo()){
                    // FBAdsSDK takes the relay listener here on each show, while UnityAdsSDK's
                    // show call takes none.
                    FBAdsSDK.getInstance().showFBRewardVideo(listener);
                }else if(UnityAdsSDK.getInstance().isLoadedUnityAdsRewardVideo()){
                    UnityAdsSDK.getInstance().showUnityAdsRewardVideo();
                }else {
                    listener.onClose(AdPlatform.NOAD);
                    Logger.d(this, "no rewardVideo loaded "+AdPlatformReawrdVideo);
                }
            }else if(AdPlatformReawrdVideo== AdPlatform.UNITYADS_REWARDVIDEO.getValue()){
                if(UnityAdsSDK.getInstance().isLoadedUnityAdsRewardVideo()){
                    UnityAdsSDK.getInstance().showUnityAdsRewardVideo();
                }else if(FBAdsSDK.getInstance().isLoadedFBRewardVideo()){
                    FBAdsSDK.getInstance().showFBRewardVideo(listener);
                }else {
                    listener.onClose(AdPlatform.NOAD);
                    Logger.d(this, "no rewardVideo loaded "+AdPlatformReawrdVideo);
                }
            }

        }else {
            // With nothing forced, FB is preferred over Unity, and a NOAD close is reported when
            // neither is loaded.
            if (FBAdsSDK.getInstance().isLoadedFBRewardVideo()) {
                Logger.d(this, "FBRewardVideo loaded");
                FBAdsSDK.getInstance().showFBRewardVideo(listener);
            } else if (UnityAdsSDK.getInstance().isLoadedUnityAdsRewardVideo()) {
                Logger.d(this, "UnityAdsRewardVideo loaded");
                UnityAdsSDK.getInstance().showUnityAdsRewardVideo();
            }else {
                Logger.d(this, "no RewardeVideod loaded");
                listener.onClose(AdPlatform.NOAD);
            }
        }


    }

    /**
     * Internal relay given to every network wrapper. It forwards each event to gameListener and
     * maintains currShowingAdType: set on impression, cleared on any close and on a Unity reward.
     */
    AdsUtilsListener listener = new AdsUtilsListener() {
        @Override
        public void onReward(AdPlatform platform,final int success) {
            gameListener.onReward(platform,success);
            // Unity rewards clear the showing flag here, while the other networks clear it only
            // through onClose.
            if(platform.getValue()==AdPlatform.UNITYADS_REWARDVIDEO.getValue()){
                currShowingAdType=-1;
            }
        }

        @Override
        public void onClose(AdPlatform platform) {
            gameListener.onClose(platform);
            Logger.d(this,"listener onClose "+platform.getValue()+" "+currShowingAdType);
            currShowingAdType=-1;
            // After an FB rewarded video closes, FBAdsSDK.initFBRewardVideo is called once more
            // before control returns to the wrapper.
            if(platform.getValue()== AdPlatform.FBADS_REWARDVIDEO.getValue()){
                FBAdsSDK.getInstance().initFBRewardVideo();
            }
        }
        @Override
        public void onImpression(AdPlatform platform) {
            // Set before forwarding, so by the time the game's onImpression runs, showBannerAd
            // already treats this ad as showing.
            currShowingAdType = platform.getValue();
            gameListener.onImpression(platform);
            Logger.d(this,"listener onImpression "+platform.getValue()+" "+currShowingAdType);
        }

        @Override
        public void onLoaded(AdPlatform platform) {
            gameListener.onLoaded(platform);
        }
    };

    /**
     * -1 when no impression has been reported since the last close. Otherwise it holds the
     * AdPlatform value of the ad that reported one.
     */
    int currShowingAdType=-1;

    public int getAdPlatformBanner() {
        return AdPlatformBanner;
    }

    /**
     * -1 restores automatic choice. Any other value makes showBannerAd and the refresh job use
     * only that platform.
     */
    public void setAdPlatformBanner(int adPlatformBanner) {
        AdPlatformBanner = adPlatformBanner;
        Logger.d(this,"NOW AdPlatformBanner "+AdPlatformBanner);
    }

    public int getAdPlatformInterstitial() {
        return AdPlatformInterstitial;
    }

    /**
     * -1 restores automatic choice. Other values make showInterstitialAd and showNativeAd go
     * straight to that platform.
     */
    public void setAdPlatformInterstitial(int adPlatformInterstitial) {
        AdPlatformInterstitial = adPlatformInterstitial;
        Logger.d(this,"NOW AdPlatformInterstitial "+AdPlatformInterstitial);
    }

    public int getAdPlatformReawrdVideo() {
        return AdPlatformReawrdVideo;
    }

    /**
     * -1 restores the FB-then-Unity order. The Unity or FB value only changes which of the two is
     * tried first.
     */
    public void setAdPlatformReawrdVideo(int adPlatformReawrdVideo) {
        AdPlatformReawrdVideo = adPlatformReawrdVideo;
        Logger.d(this,"NOW AdPlatformReawrdVideo "+AdPlatformReawrdVideo);
    }

    private int adPlace=-1;


    public int getAdPlace() {
        return adPlace;
    }

    public void setAdPlace(int adPlace) {
        this.adPlace = adPlace;
    }

    /**
     * Toasts must be created on the UI thread, so the toast is posted through runOnUiThread and
     * this method may be called from any thread.
     */
    public void showToast(final Activity act, final String content){
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(act, content, Toast.LENGTH_SHORT).show();
            }
        });
    }
    public interface AdsUtilsListener{
        void onClose(AdPlatform platform);
        void onReward(AdPlatform platform,int success);
        void onLoaded(AdPlatform platform);
        void onImpression(AdPlatform platform);
    }

    /**
     * Bounded at 500 entries. add throws IllegalStateException when the queue is full, and
     * logEvent catches it, so that event is dropped.
     */
    static final LinkedBlockingQueue<String> jobQueue = new LinkedBlockingQueue<>(500);

    /**
     * Builds {"requestId":1, "adlog":{...}, "deviceInfo":{...}} and queues its string. The sender
     * job makes the request later, never on the caller's thread.
     */
    public void logEvent(AdLog log){
        try {
             // Overwrites any localTime the caller set, using the 14-digit yyyyMMddHHmmss pattern.
             log.localTime = Utils.getTimeUTCStr("yyyyMMddHHmmss");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("requestId",1);
            if(log!=null) {
                jsonObject.put("adlog", log.build());
            }
            // Returns the object cached during init. The deviceInfo key is added only when that
            // object is non-null.
            if (DeviceInfo.getInstance(activity) != null) {
                jsonObject.put("deviceInfo", DeviceInfo.getInstance(activity).build());
            }


            jobQueue.add(jsonObject.toString());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Depth-first, each child listed before its own descendants. For example, a group with
     * children A (which holds A1) and B yields [A, A1, B]. The root is excluded, and a view that
     * is not a ViewGroup yields an empty list.
     */
    public List<View> getAllChildViews(View view) {
        List<View> allChildren = new ArrayList<>();

            if (view instanceof ViewGroup) {
                ViewGroup vp = (ViewGroup) view;
                for (int i = 0; i < vp.getChildCount(); i++) {
                    View viewChild = vp.getChildAt(i);

                    allChildren.add(viewChild);
                    //再次 调用本身（递归）
                    allChildren.addAll(getAllChildViews(viewChild));
                }
            }

        return allChildren;
    }
}
