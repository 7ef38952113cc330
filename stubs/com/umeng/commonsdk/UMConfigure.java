/*
 * Plain stand-in for Umeng's analytics set-up (com.umeng.umsdk:common), whose served AAR cannot
 * run under Robolectric: preInit keeps what it is given and reports nothing anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    private static String appKey;
    private static String channel;

    private UMConfigure() {
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }
}
