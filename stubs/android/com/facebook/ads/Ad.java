// Stand-in for Audience Network (no ad network can be reached here, and the served SDK ships its
// code as a dex that a JVM cannot load): an ad that the listeners are handed.
package com.facebook.ads;

public interface Ad {
}
