/*
 * Holds the counters and labels for one ad event and converts them into a flat JSON object that
 * AdsUtils.logEvent nests under "adlog". build copies each public field under a key of the same
 * name.
 */
package com.synodex.sdk.a;

import org.json.JSONObject;

public class AdLog {
    public int adPlatform;
    public int adType;
    /**
     * Starts at -1 unless assigned, while the other counters default to 0.
     */
    public int adPlace=-1;
    public int request;
    public int noAd;
    public int fill;
    public int show;
    public int showOver;
    public int click;
    public String localTime;

    public JSONObject build(){
        JSONObject ret = null;
        try {
            ret = new JSONObject();
            ret.put("adPlatform",adPlatform);
            ret.put("adType",adType);
            ret.put("adPlace",adPlace);
            ret.put("request",request);
            ret.put("noAd",noAd);
            ret.put("fill",fill);
            ret.put("show",show);
            ret.put("showOver",showOver);
            ret.put("click",click);
            // logEvent stamps localTime before calling build. If it were null here, JSONObject.put
            // would remove the key rather than store a null.
            ret.put("localTime",localTime);

        }catch (Exception e){
            e.printStackTrace();
        }
        return ret;
    }
}
