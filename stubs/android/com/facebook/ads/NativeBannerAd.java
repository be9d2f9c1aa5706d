// Stand-in for Audience Network (no ad network can be reached here, and the served SDK ships its
// code as a dex that a JVM cannot load): a native banner whose parts the app lays out
// itself. Registering a view logs an impression, and a click on a registered view reports a click.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAd extends StandInAd {

    private final List<View> registeredViews = new ArrayList<>();
    private View.OnTouchListener touchListener;

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(NativeAdListener listener) {
        adListener = listener;
    }

    public String getAdvertiserName() {
        return "Test ad " + placementId;
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Learn More";
    }

    /**
     * Logs the impression at once and ignores adView, unlike Audience Network, which logs it once
     * the ad is on screen. The icon also gets a plain color here instead of an image.
     */
    public void registerViewForInteraction(View adView, AdIconView iconView, List<View> clickableViews) {
        iconView.setBackgroundColor(Color.rgb(66, 103, 178));
        for (View view : clickableViews) {
            registeredViews.add(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adListener.onAdClicked(NativeBannerAd.this);
                }
            });
            view.setOnTouchListener(touchListener);
        }
        adListener.onLoggingImpression(this);
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
        touchListener = listener;
        for (View view : registeredViews) {
            view.setOnTouchListener(listener);
        }
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
            view.setOnTouchListener(null);
        }
        registeredViews.clear();
    }
}
