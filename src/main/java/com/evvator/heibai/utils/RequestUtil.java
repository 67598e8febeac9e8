/*
 * Groups fire-and-forget network calls: each static method hands a request to one of the http
 * request classes with a StringCallback, and in most of them that callback only logs the outcome.
 * The exception is setConfig, which writes a successful config value into the default SPUtils
 * store under the caller's key, and also saves curr_version for the app.mapk.url key. No method
 * returns a result, so callers must read SharedPreferences later rather than expect values right
 * after the call.
 */
package com.evvator.heibai.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.evvator.heibai.R;
import com.evvator.heibai.config.DeviceUuidFactory;
import com.evvator.heibai.dto.Collect;
import com.evvator.heibai.dto.ReqAddDevice;
import com.evvator.heibai.dto.ReqFeedBack;
import com.evvator.heibai.dto.ResultConfig;
import com.evvator.heibai.http.RequestGetAdList;
import com.evvator.heibai.http.RequestSwitch;
import com.evvator.heibai.http.RequsetCollect;
import com.evvator.heibai.http.RequsetDevice;
import com.evvator.heibai.http.RequsetFeedBack;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RequestUtil {


    private static final String TAG = "RequestUtil";

    /**
     * 获取开关
     */
    public static void getSwitch(String key, String version) {
        // The switch response is parsed and logged only; nothing from it is stored or returned.
        RequestSwitch.getData(key, version,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "onError: getSwitch" + e );
            }

            @Override
            public void onResponse(String response, int id) {
                // StringUtils.isEmpty treats null and zero-length responses alike, so both are
                // skipped.
                if (!StringUtils.isEmpty(response)) {

                    Log.e(TAG, "onResponse: getSwitch" + response );

                    ResultConfig resultConfig = ResultConfig.fromJson(response);
                    // Both the parsed result and its data are checked for null before anything is
                    // read.
                    if (resultConfig != null && resultConfig.getData() != null) {
                        Log.e(TAG, "onResponse: " + resultConfig.getData().getData());
                        Log.e(TAG, "onResponse: " + SPUtils.getInstance().getString("app_channel_no"));


                    }
                }
            }
        });
    }

    /**
     * 获取配置
     */
    public static void setConfig(String key,String spKey,String channel,String version) {
        // The result is written to SharedPreferences under spKey, so readers must look up
        // that same key.
        RequestSwitch.getConfig(key,channel,version,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "onError: getSwitch" + e );
            }

            @Override
            public void onResponse(String response, int id) {
                if (!StringUtils.isEmpty(response)) {

                    Log.e(TAG, "onResponse: getSwitch" + key + response );

                    ResultConfig resultConfig = ResultConfig.fromJson(response);
                    // Only a response whose code equals 2000 and whose data is non-null is stored;
                    // any other code leaves the previously stored value in place.
                    if (resultConfig != null && resultConfig.getCode() == 2000) {
                        if (resultConfig.getData() != null) {

                            // key must be non-null because equals is called on it. Example: key
                            // "app.mapk.url" with data version "3" stores curr_version="3" plus
                            // the data under spKey, while any other key stores only the data.
                            if (!StringUtils.isEmpty(resultConfig.getData().getVersion())&&key.equals("app.mapk.url")) {
                                SPUtils.getInstance().put("curr_version",resultConfig.getData().getVersion());
                            }

                           SPUtils.getInstance().put(spKey,resultConfig.getData().getData());

                        }
                    }
                }
            }
        });

    }



    /**
     * 获取预加载数据
     */
    public static void getResource(String key, String channel, String version) {
        // The request always asks for "hot" with the given channel and version, and a non-empty
        // response is only logged.
        RequestGetAdList.getData("hot", channel, version, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "onError: getResource" + e );
            }

            @Override
            public void onResponse(String response, int id) {
                if (!StringUtils.isEmpty(response)) {
                    Log.e(TAG, "onResponse: " + response);
                }
            }
        });

    }

    /**
     * 保存建议
     */
    public static void saveSuggestion(ReqFeedBack reqFeedBack) {

        // The feedback object is passed through unchanged, and the server's reply is logged even
        // when it is empty.
        RequsetFeedBack.addData(reqFeedBack, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "onError: " + e);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG, "onResponse: " + response);
            }
        });
    }

    /**
     * 调用接口数据收集
     */
    public static void collect(Context mContext, String place) {
        // Builds the same record as CollectUtil.collect (manufacturer name, device UUID as text
        // and the place string) and sends it with log-only callbacks.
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

    /**
     * 设备上报
     */
    public static void addDevice(Context mContext) {
        // Exceptions raised while gathering device details or submitting the request are caught
        // and logged, so such a failure never reaches the caller.
        try {

            ReqAddDevice addDevice = new ReqAddDevice();

            //设置设备名字

            String deviceName = Build.MANUFACTURER;
            //设置设备唯一标识
            String devNumber = String.valueOf(DeviceUuidFactory.getInstance(mContext).getDeviceUuid());
            // Channel comes from UmUtils and the app name from the string resource, so the report
            // identifies the build and the app as well as the device.
            String appChannel = UmUtils.getChannelName(mContext);
            String appName=mContext.getResources().getString(R.string.app_name);

            addDevice.setChannel(appChannel);
            addDevice.setAppName(appName);
            addDevice.setDevNumber(devNumber);
            addDevice.setDeviceName(deviceName);


            // The whole request is serialised with Gson and logged before sending, which shows the
            // exact field values submitted.
            Log.e("addDevice", "开始设备上报..." + new Gson().toJson(addDevice));

            RequsetDevice.addData(addDevice,new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "error :" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e(TAG, "resp:" + response);
                }
            });

        } catch (Exception e) {
            Log.e(TAG, "设备上报异常err ="+e.getMessage());
        }

    }
}
