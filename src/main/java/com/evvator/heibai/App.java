/*
 * Application class that runs once per process before any activity. It stores the screen size in
 * pixels in static W and H, and keeps itself in the static context for code that has no Context of
 * its own. On every start it writes four fixed ad-related string values into the default SPUtils
 * preference store. The static members hold values only after onCreate has run.
 */
package com.evvator.heibai;

import android.app.ActivityManager;
import android.app.ActivityManager.AppTask;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;

import java.util.List;

public class App extends Application {

    private String TAG = "app";

    public static int W;
    public static int H;
    public static Context context;

    @Override
    public void onCreate() {
        Log.e(TAG, "onCreate");
        super.onCreate();
        context = this;
        getScreen(this);

        try {
            // A failed write is caught and printed, so a storage error does not stop start-up.
            SPUtils.getInstance().put("ad_key", "1");
            SPUtils.getInstance().put("app.ad.splash", "52895");
            SPUtils.getInstance().put("app.ad.screen", "52897");
            SPUtils.getInstance().put("app.ad.banner", "52899");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static Context getContext() {
        return context;
    }

    public void getScreen(Context context){

        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        H = dm.heightPixels;
        W = dm.widthPixels;
    }

    public static void exitAPP(){
        // Reads the static context, so this needs onCreate to have run first; every task of the
        // app is finished and removed from recents.
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        List<AppTask> tasks = am.getAppTasks();
        for (AppTask appTask : tasks) {
            appTask.finishAndRemoveTask();
        }
    }

}
