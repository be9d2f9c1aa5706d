// Stand-in for Google Mobile Ads (no registry here serves a version that runs on a JVM, and no ad
// network can be reached): the view that holds a native ad. Setting
// the ad reports an impression; a click on its call-to-action view reports a click.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {

    private View callToActionView;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    /**
     * Reports the impression at once, unlike Google Mobile Ads, which records it once the ad view
     * is on screen.
     */
    public void setNativeAd(final UnifiedNativeAd ad) {
        if (callToActionView != null) {
            callToActionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.adListener.onAdClicked();
                }
            });
        }
        ad.adListener.onAdImpression();
    }
}
