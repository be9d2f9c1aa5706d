/*
 * Calls the wrapper's helpers one at a time against the running activity: the toast text, the
 * recursive child-view listing, showing and removing the Facebook native banner, the Facebook
 * release on destroy, and the tag format that Logger builds.
 */
package com.synodex.sdk.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yydgame.gpidlegame.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** The calls that a caller of the ad wrapper has. */
public class WrapperCallsTest extends AppTestBase {

    @Test
    public void showToastShowsTheText() {
        AdsUtils.getInstance().showToast(activity, "hello");
        idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getAllChildViewsListsDescendantsDepthFirstWithoutTheRoot() {
        FrameLayout root = new FrameLayout(activity);
        LinearLayout inner = new LinearLayout(activity);
        TextView deep = new TextView(activity);
        TextView last = new TextView(activity);
        inner.addView(deep);
        root.addView(inner);
        root.addView(last);
        // The expected order is depth-first pre-order: inner, then inner's child deep, then root's
        // second child last. Root itself never appears in the list, and a view with no children
        // gives an empty list.
        assertEquals(Arrays.asList(inner, deep, last), AdsUtils.getInstance().getAllChildViews(root));
        assertEquals(Collections.emptyList(), AdsUtils.getInstance().getAllChildViews(deep));
    }

    @Test
    public void removedFacebookNativeBannerCanBeShownAgain() {
        FBAdsSDK fb = FBAdsSDK.getInstance();
        fb.showFBNativeBanner();
        idle();
        // The native_ad_title view marks the laid-out banner: it is absent after
        // removeFBNativeBanner and present again after the third call, so a removed banner can be
        // rebuilt.
        assertNotNull(activity.findViewById(R.id.native_ad_title));
        fb.removeFBNativeBanner();
        idle();
        assertNull(activity.findViewById(R.id.native_ad_title));
        fb.showFBNativeBanner();
        idle();
        assertNotNull(activity.findViewById(R.id.native_ad_title));
    }

    @Test
    public void facebookOnDestroyReleasesItsAds() {
        // Relies on the Facebook interstitial having loaded during start-up; after onDestroy, both
        // the interstitial and the rewarded video read as not loaded.
        assertTrue(FBAdsSDK.getInstance().isLoadedFBInterstitial());
        FBAdsSDK.getInstance().onDestroy();
        assertFalse(FBAdsSDK.getInstance().isLoadedFBInterstitial());
        assertFalse(FBAdsSDK.getInstance().isLoadedFBRewardVideo());
    }

    @Test
    public void loggerTagsNameTheLabelOrClassAndTheCallingMethod() {
        Logger.setDebug(false);
        Logger.v("Label", "shown");
        Logger.d("Label", "hidden");
        Logger.setDebug(true);
        Logger.d(this, "shown");
        Logger.d(new Object() { }, "shown");
        Logger.v(null, null);
        // Tags take the form [synodexSDKa|label-or-class|calling method]. Only one of the two
        // Label calls made with debug off is logged. Passing this gives the full class name, while
        // the anonymous object gives WrapperCallsTest$1. A null label drops the middle part, and a
        // null message is logged as "null".
        assertEquals(1, ShadowLog.getLogsForTag("[synodexSDKa|Label|loggerTagsNameTheLabelOrClassAndTheCallingMethod]").size());
        assertEquals("shown", ShadowLog.getLogsForTag(
                "[synodexSDKa|com.synodex.sdk.a.WrapperCallsTest|loggerTagsNameTheLabelOrClassAndTheCallingMethod]").get(0).msg);
        assertEquals(1, ShadowLog.getLogsForTag("[synodexSDKa|WrapperCallsTest$1|loggerTagsNameTheLabelOrClassAndTheCallingMethod]").size());
        assertEquals("null", ShadowLog.getLogsForTag("[synodexSDKa|loggerTagsNameTheLabelOrClassAndTheCallingMethod]").get(0).msg);
    }
}
