/*
 * Clicks the settings rows and reads back either the next started intent or the latest dialog's
 * message, advancing the main looper's clock where a dialog's text changes over time.
 */
package com.evvator.heibai;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the queue, so each tap returns only what its
        // own click started, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String prompt() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void showsTheVersionAndTheCacheAndUpdateDialogs() {
        assertEquals("1.0.2", ((TextView) activity.findViewById(R.id.version_txt)).getText().toString());

        tap(R.id.cache_clean);
        assertEquals("清理中...", prompt());
        // Two seconds of looper time pass before the cleaning result replaces the in-progress
        // text; the version check is read after half a second.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("清理成功", prompt());

        tap(R.id.mVersion);
        assertEquals("检测中...", prompt());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("已是最新版本", prompt());
    }

    @Test
    public void opensFeedbackAndTheAgreementAndPrivacyPages() {
        assertEquals(FeedBackActivity.class.getName(), tap(R.id.more_feedback).getComponent().getClassName());

        Intent agreement = tap(R.id.more_agreement);
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        // Both pages open WebViewActivity and differ only in the configKey and title extras.
        assertEquals("app.protocol.url", agreement.getStringExtra("configKey"));
        assertEquals("用户协议", agreement.getStringExtra("title"));

        Intent privacy = tap(R.id.more_privacy);
        assertEquals("app.privacy.url", privacy.getStringExtra("configKey"));
        assertEquals("隐私政策", privacy.getStringExtra("title"));

        // The back arrow finishes the settings screen.
        tap(R.id.iv_back);
        assertTrue(activity.isFinishing());
    }
}
