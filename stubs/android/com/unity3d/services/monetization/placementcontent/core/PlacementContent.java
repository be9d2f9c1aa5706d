// Stand-in for Unity Ads (not reachable here): the content that a placement holds.
package com.unity3d.services.monetization.placementcontent.core;

public abstract class PlacementContent {

    public abstract String getType();
}
