// Stand-in for Audience Network (no ad network can be reached here, and the served SDK ships its
// code as a dex that a JVM cannot load): the user and reward that a rewarded video carries;
// nothing here reads them.
package com.facebook.ads;

public class RewardData {

    public RewardData(String userId, String currency) {
    }
}
