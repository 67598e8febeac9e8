/*
 * Reports a usage event to the server: it builds a Collect record from the device manufacturer, a
 * per-device UUID and the caller's place string, then sends it with a callback that only logs
 * success or failure.
 */
package com.evvator.heibai.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.evvator.heibai.config.DeviceUuidFactory;
import com.evvator.heibai.dto.Collect;
import com.evvator.heibai.http.RequsetCollect;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class CollectUtil {
    private static final String TAG = "CollectUtil";

    public static void collect(Context mContext, String place) {
        // Nothing is returned or retried, so callers get no signal of the outcome and an error
        // only reaches the log.
        Collect collect = new Collect();
        //设置设备名字
        String deviceName = Build.MANUFACTURER;
        //设置设备唯一标识
        String devNumber = String.valueOf(DeviceUuidFactory.getInstance(mContext).getDeviceUuid());

        collect.setDevName(deviceName);
        collect.setDevNumber(devNumber);
        collect.setPlace(place);

        RequsetCollect.addData(collect,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "onError: " + e);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "success");
            }
        });
    }
}
