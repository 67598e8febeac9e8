/*
 * Follows start-up from the consent dialog through a permission request and the splash ad to the
 * main screen, and checks that refusing consent ends the app's tasks. Each test builds its own
 * splash activity and runs the main looper, advancing its clock to reach timed steps.
 */
package com.evvator.heibai;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SPUtils;
import com.evvator.heibai.ad.LoadAdUtils;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppTask;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void agreeingGoesThroughPermissionsAndTheSplashAdToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The consent dialog appears on creation; agreeing leads on to the permission request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        assertEquals(4, request.requestedPermissions.length);
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen
        // Robolectric shows no system dialog, so grants are recorded first and the result is
        // delivered by hand with the same code; new int[4] is four zeros, each equal to
        // PERMISSION_GRANTED.
        shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(1024, request.requestedPermissions, new int[4]);
        shadowOf(getMainLooper()).idle();

        FrameLayout container = splash.findViewById(R.id.start_splash_container);
        assertEquals("the splash ad shows", 1, container.getChildCount());
        // Three seconds later the ad has gone but nothing has started; the main screen opens only
        // after a further 2.5 seconds, and the splash then finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("the ad is over", 0, container.getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSplashAdThatFailsReportsAnError() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // fetchSplashAD reads its unit id from this key at call time, so the stored value must be
        // in place before the call.
        SPUtils.getInstance().put("app.ad.splash", "");
        // A one-element array lets the anonymous listener record the failure, since a captured
        // local must be effectively final.
        boolean[] failed = new boolean[1];
        LoadAdUtils.fetchSplashAD(splash, splash.findViewById(R.id.start_splash_container), new LoadAdUtils.LoadAdListener() {
            @Override
            public void success() {
            }

            @Override
            public void error() {
                failed[0] = true;
            }
        });
        shadowOf(getMainLooper()).idle();
        assertTrue(failed[0]);
    }

    @Test
    public void disagreeingEndsTheAppsTasks() {
        // A registered app task gives refusal something to finish and remove, which is then
        // checked on its shadow.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setAppTasks(Collections.singletonList(task));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        consent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertTrue(((ShadowAppTask) Shadow.extract(task)).isFinishedAndRemoved());
        // No permission request follows a refusal.
        assertNull(shadowOf(splash).getLastRequestedPermission());
    }
}
