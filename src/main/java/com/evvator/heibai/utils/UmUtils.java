/*
 * Looks the channel up in the app's own manifest meta-data; null comes back when there is no
 * meta-data, no such entry, or the package lookup fails, and InitUmConfig passes that on
 * unchanged.
 */
package com.evvator.heibai.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class UmUtils {

    /** The channel that the manifest's UMENG_CHANNEL meta-data names. */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
