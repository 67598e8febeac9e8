package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK, which no registry serves: it only logs that analytics started
 * for the channel, and sends nothing.
 */
public class UMConfigure {

    public static void init(Context context, String channel) {
        Log.i("UMConfigure", "analytics started, channel " + channel);
    }
}
