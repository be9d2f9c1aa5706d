// Stand-in for Audience Network (no ad network can be reached here, and the served SDK ships its
// code as a dex that a JVM cannot load): the AdChoices mark beside a native ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {

    public AdChoicesView(Context context, NativeBannerAd ad, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
