// Stand-in for Audience Network (no ad network can be reached here, and the served SDK ships its
// code as a dex that a JVM cannot load): the view that shows a native ad's icon.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
