// Stand-in for Audience Network (no ad network can be reached here, and the served SDK ships its
// code as a dex that a JVM cannot load): what an ad caches before it reports loaded.
package com.facebook.ads;

public enum CacheFlag {
    VIDEO
}
