/*
 * Initializes the Audience Network ads SDK and the Bugly crash reporter when the application
 * process starts.
 */
package com.synodex.idleball;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.tencent.bugly.crashreport.CrashReport;

public class MyApplication extends Application{

	@Override
	public void onCreate() {
		super.onCreate();
		AudienceNetworkAds.initialize(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
	}
	
	
}
