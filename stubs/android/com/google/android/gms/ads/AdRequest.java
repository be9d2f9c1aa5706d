// Stand-in for Google Mobile Ads (no registry here serves a version that runs on a JVM, and no ad
// network can be reached): a request for an ad.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
