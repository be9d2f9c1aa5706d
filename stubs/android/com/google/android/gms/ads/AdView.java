// Stand-in for Google Mobile Ads (no registry here serves a version that runs on a JVM, and no ad
// network can be reached): a banner view. A load fills it with a
// plain placeholder; it reports an impression when it is on screen with an ad, and a click on it.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    private AdSize adSize = AdSize.BANNER;
    private String adUnitId;
    private AdListener adListener;
    private TextView content;

    public AdView(Context context) {
        super(context);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adListener.onAdClicked();
            }
        });
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always fills with a text placeholder sized from the AdSize and calls onAdLoaded, never
     * onAdFailedToLoad. Google Mobile Ads fetches a real creative and can fail.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (content == null) {
                    float density = getResources().getDisplayMetrics().density;
                    content = new TextView(getContext());
                    content.setBackgroundColor(Color.rgb(52, 168, 83));
                    content.setTextColor(Color.WHITE);
                    content.setGravity(Gravity.CENTER);
                    addView(content, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
                }
                content.setText("Test ad " + adUnitId);
                adListener.onAdLoaded();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (content != null) {
            adListener.onAdImpression();
        }
    }
}
