/*
 * Tests the feedback screen through its views: fields are filled, submit is tapped, and the latest
 * alert dialog's message is read as the outcome. Only the send test starts a stub server, which
 * records posted bodies by path.
 */
package com.evvator.heibai;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.evvator.heibai.config.DeviceUuidFactory;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    private final FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    private StubServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** A tap, then the main looper runs, as between a person's taps. */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String submit(String contact, String comment) {
        ((EditText) activity.findViewById(R.id.feedback_contact)).setText(contact);
        ((EditText) activity.findViewById(R.id.feedback_comment)).setText(comment);
        tap(R.id.feedback_submit);
        // Advancing the looper clock by 500 ms runs work posted up to that delay, before the
        // latest dialog is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void refusesAnEmptyContactAnEmptyCommentAndABadContact() {
        // Each case breaks one rule only, so its message names that rule; the activity stays open
        // after all three.
        assertEquals("联系方式不能为空", submit("", "太难了"));
        assertEquals("意见描述不能为空", submit("13812345678", ""));
        assertEquals("请输入正确的联系方式", submit("12345", "太难了"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void sendsAGoodFeedbackWithAllItsFieldsAndCloses() throws Exception {
        server = new StubServer();
        // The improve category is tapped first; the username asserted below is the text that goes
        // with that choice.
        tap(R.id.improve);
        submit("player@example.com", "加一个悔棋按钮");
        // The post is asynchronous, so the body is read only once the activity has finished after
        // success.
        Wait.until(activity::isFinishing);

        JsonObject sent = JsonParser.parseString(server.posted("feedback").get(0)).getAsJsonObject();
        assertEquals("hbchess", sent.get("appId").getAsString());
        assertEquals("player@example.com", sent.get("email").getAsString());
        assertEquals("player@example.com", sent.get("phone").getAsString());
        assertEquals("加一个悔棋按钮", sent.get("opinion").getAsString());
        assertEquals("改进建议", sent.get("username").getAsString());
        // imei carries the UUID stored by DeviceUuidFactory, so it is compared with the same
        // instance's value.
        assertEquals(DeviceUuidFactory.getInstance(activity).getDeviceUuid().toString(), sent.get("imei").getAsString());
    }

    @Test
    public void aServerThatFailsLeavesTheInput() throws Exception {
        submit("13812345678", "加一个悔棋按钮");
        // No stub server runs here; the test waits until the failure message is the latest dialog.
        Wait.until(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().equals("反馈失败！"));
        assertFalse(activity.isFinishing());
        assertEquals("13812345678", ((EditText) activity.findViewById(R.id.feedback_contact)).getText().toString());
    }

    @Test
    public void aCategoryTapSelectsOnlyItsIcon() {
        tap(R.id.not_enough);
        tap(R.id.other);
        // Each image is checked by the resource it was created from, showing that tapping other
        // undid the earlier choice.
        assertEquals(R.drawable.ic_warning_black_24dp, shadowOf(activity.not_enough_img.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_help_outline_black_s_24dp, shadowOf(activity.other_img.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void phoneAndEmailPatterns() {
        // isPhone takes eleven digits beginning 13 and refuses a second digit of 2, ten digits and
        // the empty string; isEmail refuses a@b, an empty local part and null without throwing.
        assertTrue(FeedBackActivity.isPhone("13812345678"));
        assertFalse(FeedBackActivity.isPhone("12812345678"));
        assertFalse(FeedBackActivity.isPhone("1381234567"));
        assertFalse(FeedBackActivity.isPhone(""));
        assertTrue(FeedBackActivity.isEmail("a.b-c@mail.example.cn"));
        assertFalse(FeedBackActivity.isEmail("a@b"));
        assertFalse(FeedBackActivity.isEmail("@example.com"));
        assertFalse(FeedBackActivity.isEmail(null));
    }
}
