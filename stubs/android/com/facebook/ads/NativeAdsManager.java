// Stand-in for Audience Network (no ad network can be reached here, and the served SDK ships its
// code as a dex that a JVM cannot load): a loader of several native ads, only named by the project.
package com.facebook.ads;

public class NativeAdsManager {
}
