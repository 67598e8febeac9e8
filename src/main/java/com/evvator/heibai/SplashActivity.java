/*
 * Shows the launch screen, which starts with YsDialog: on success initData runs, and on error the
 * app exits. initData stores fixed ad slot ids, calls InitUmConfig.init and reads the ad_key
 * preference. An empty ad_key or "0" goes straight to the main screen. Any other value starts the
 * ad SDK, requests missing permissions on Android 6.0 and above, and, when ad_key is "1", fetches
 * a splash ad into the container. Both ad outcomes and the no-ad path go through goToMainActivity,
 * which schedules one delayed switch to MainActivity and ignores later calls.
 */
package com.evvator.heibai;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evvator.heibai.ad.LoadAdUtils;
import com.evvator.heibai.config.InitUmConfig;
import com.evvator.heibai.utils.StatusBarUtil;
import com.evvator.heibai.view.YsDialog;
import com.zh.pocket.PocketSdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";
    private FrameLayout container;
    private FrameLayout mSplashContainer;
    /**
     * This flag is set once the delayed switch to MainActivity is posted. It stops repeated ad
     * callbacks from starting MainActivity twice.
     */
    private boolean mainActivityScheduled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        StatusBarUtil.transparencyBar(SplashActivity.this);
        mSplashContainer = findViewById(R.id.start_splash_container);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);
        // This looks up the same id as mSplashContainer, so both fields hold the same FrameLayout.
        container = this.findViewById(R.id.start_splash_container);
        // Nothing else runs until the dialog reports back, so initData and all ad loading wait for
        // the success callback.
        YsDialog.showYsDialog(this, new YsDialog.YsDialogListener() {
            @Override
            public void success() {
                initData();
            }

            @Override
            public void error() {
                App.exitAPP();
            }
        });
    }

    private void initData() {
        //预先设置任意值
        SPUtils.getInstance().put("app.ad.splash", "52895");
        SPUtils.getInstance().put("app.ad.screen", "52897");
        SPUtils.getInstance().put("app.ad.banner", "52899");
        SPUtils.getInstance().put("app.ad.video", "");
        InitUmConfig.init(this);
        String data = SPUtils.getInstance().getString("ad_key");
        // For example, ad_key "" or "0" skips the SDK and the permission checks, and opens
        // MainActivity after the 2500 ms delay.
        if (StringUtils.isEmpty(data) || data.equals("0")) {
            goToMainActivity();
            return;
        }
        PocketSdk.initSDK(SplashActivity.this, "huawei", "10871");
        // Runtime permission checks exist only from API 23 (M) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            //如果是Android6.0以下的机器，默认在安装时获得了所有权限，可以直接调用SDK
            if (SPUtils.getInstance().getString("ad_key").equals("1")) {
                LoadAdUtils.fetchSplashAD(SplashActivity.this, container, new LoadAdUtils.LoadAdListener() {
                    @Override
                    public void success() {
                        goToMainActivity();
                    }

                    @Override
                    public void error() {
                        goToMainActivity();
                    }
                });
            }
        }
    }

    private void checkAndRequestPermission() {
        // Only permissions not yet granted are collected, so the request below asks just for
        // those.
        List<String> lackedPermission = new ArrayList<>();
        List<String> needCheckPermissions = getNeedCheckPermissions();
        for (String needCheckPermission : needCheckPermissions) {
            if (checkSelfPermission(needCheckPermission) != PackageManager.PERMISSION_GRANTED) {
                lackedPermission.add(needCheckPermission);
            }
        }

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            // With every permission already granted, the splash ad is fetched only when ad_key is
            // exactly "1".
            if (!SPUtils.getInstance().getString("ad_key").equals("1")) {
                return;
            }
            LoadAdUtils.fetchSplashAD(SplashActivity.this, container, new LoadAdUtils.LoadAdListener() {
                @Override
                public void success() {
                    goToMainActivity();
                }

                @Override
                public void error() {
                    goToMainActivity();
                }
            });
        } else {
            // 请求所缺少的权限，结果在onRequestPermissionsResult中处理
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Request code 1024 must match the check in onRequestPermissionsResult, which is where
            // the ad fetch continues.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * These are the permissions checked before an ad fetch. Arrays.asList returns a fixed-size
     * list, so callers cannot add to it.
     */
    public List<String> getNeedCheckPermissions() {
        return Arrays.asList(
                "android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
        );
    }

    private void goToMainActivity() {
        if (mainActivityScheduled) return;
        // Handler() binds to the current thread's Looper, here the main thread. toMainActivity
        // therefore runs on the UI thread 2500 ms later, and a splash ad that is shown stays
        // visible for that time.
        new Handler().postDelayed(
                () -> {toMainActivity();},
                2500);
        mainActivityScheduled = true;
    }

    private void toMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Clearing the container removes the splash ad view before the activity finishes.
        mSplashContainer.removeAllViews();
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The ad fetch goes ahead whether or not the permissions were granted, since grantResults
        // is never read.
        if (requestCode == 1024) {
            // 不管用户有木有点禁止，都直接拉取广告
            if (SPUtils.getInstance().getString("ad_key").equals("1")) {
                LoadAdUtils.fetchSplashAD(SplashActivity.this, container, new LoadAdUtils.LoadAdListener() {
                    @Override
                    public void success() {
                        goToMainActivity();
                    }

                    @Override
                    public void error() {
                        goToMainActivity();
                    }
                });
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so Back cannot leave this screen while the dialog or ad
        // is up. Other keys get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
