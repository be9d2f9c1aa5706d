// Stand-in for Unity Ads (not reachable here): only the finish states that a shown ad reports.
package com.unity3d.ads;

public class UnityAds {

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }
}
