// Stand-in for Unity Ads (not reachable here): the error kinds that an initialisation can report.
package com.unity3d.services;

public class UnityServices {

    public enum UnityServicesError {
        INIT_SANITY_CHECK_FAIL, INVALID_ARGUMENT
    }
}
