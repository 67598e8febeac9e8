package com.evvator.heibai.config;

import android.content.Context;

import com.evvator.heibai.utils.UmUtils;
import com.umeng.commonsdk.UMConfigure;

public class InitUmConfig {

    /** Starts the analytics SDK with the app's channel. */
    public static void init(Context context) {
        UMConfigure.init(context, UmUtils.getChannelName(context));
    }
}
