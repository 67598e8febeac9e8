package com.evvator.heibai.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The screens draw behind a see-through status bar; each top bar is then padded down by the
 * status bar's height.
 */
public class StatusBarUtil {

    /** Makes the status bar see-through and lets the content reach under it. */
    public static void transparencyBar(Activity activity) {
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    public static void setNavbarColor(Activity activity) {
        activity.getWindow().setNavigationBarColor(Color.BLACK);
    }

    public static void setStatusBar(Activity activity, int colorId) {
        setStatusBarColor(activity, activity.getResources().getColor(colorId));
    }

    /** Pads the top bar by the status bar's height, so that its content shows below the bar. */
    public static void setMyBarHeight(View topBar, Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        topBar.setPadding(topBar.getPaddingLeft(), topBar.getPaddingTop() + height,
                topBar.getPaddingRight(), topBar.getPaddingBottom());
    }

    private static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color);
    }
}
