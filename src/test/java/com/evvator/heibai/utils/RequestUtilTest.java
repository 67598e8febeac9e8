/*
 * Drives RequestUtil and CollectUtil against a StubServer that is started before each test and
 * stopped after it. Posted bodies are read back from what the server recorded for each path.
 * Stored config values are checked in SPUtils, and the switch and resource answers are checked in
 * the log. answered and errorPage are public and static, so WebViewActivityTest reuses them to
 * wait for requests and to replace the server.
 */
package com.evvator.heibai.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.SPUtils;
import com.evvator.heibai.Wait;
import com.evvator.heibai.config.DeviceUuidFactory;
import com.evvator.heibai.dto.ReqFeedBack;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RequestUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Waits until every request has been answered and its answer handled. */
    public static void answered() throws InterruptedException {
        // A running-call count of zero means every HTTP call has finished on OkHttp's threads.
        Wait.until(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Callbacks those calls post to the main thread can arrive after the last check, so one
        // more idle runs them before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Each recorded body is parsed as a JSON object; a body that is not an object throws here and
     * fails the test.
     */
    private List<JsonObject> posted(String path) {
        return server.posted(path).stream().map(body -> JsonParser.parseString(body).getAsJsonObject())
                .collect(Collectors.toList());
    }

    @Test
    public void postsReachTheServerWithTheirFields() throws Exception {
        // The device id is read first, so every report can be checked against the same devNumber.
        String id = DeviceUuidFactory.getInstance(context).getDeviceUuid().toString();
        RequestUtil.collect(context, "main");
        CollectUtil.collect(context, "setting");
        RequestUtil.addDevice(context);
        ReqFeedBack feedBack = new ReqFeedBack();
        feedBack.setOpinion("好玩");
        RequestUtil.saveSuggestion(feedBack);
        answered();

        List<JsonObject> collected = posted("collect");
        // Two collect posts are expected, one from RequestUtil with "main" and one from
        // CollectUtil with "setting". The places are matched with anyMatch because the order is
        // not checked.
        assertEquals(2, collected.size());
        for (JsonObject collect : collected) {
            assertEquals(Build.MANUFACTURER, collect.get("devName").getAsString());
            assertEquals(id, collect.get("devNumber").getAsString());
        }
        assertTrue(collected.stream().anyMatch(c -> c.get("place").getAsString().equals("setting")));
        assertTrue(collected.stream().anyMatch(c -> c.get("place").getAsString().equals("main")));

        // get(0) throws if no device post arrived, which fails the test.
        JsonObject device = posted("device").get(0);
        assertEquals("huawei", device.get("channel").getAsString());
        assertEquals("黑白棋", device.get("appName").getAsString());
        assertEquals(id, device.get("devNumber").getAsString());
        assertEquals(Build.MANUFACTURER, device.get("deviceName").getAsString());

        assertEquals("好玩", posted("feedback").get(0).get("opinion").getAsString());
    }

    @Test
    public void setConfigKeepsTheValueOnlyOnCode2000AndTheVersionOnlyForTheApk() throws Exception {
        // Seeding both values lets the test see whether setConfig overwrote them.
        SPUtils.getInstance().put("privacy", "old");
        SPUtils.getInstance().put("curr_version", "1.0.2");
        // An unknown key must leave the stored "old" value, because by the test's rule a value is
        // kept only on code 2000.
        RequestUtil.setConfig("app.unknown", "privacy", "huawei", "1.0.2");
        answered();
        assertEquals("old", SPUtils.getInstance().getString("privacy"));

        RequestUtil.setConfig("app.privacy.url", "privacy", "huawei", "1.0.2");
        answered();
        assertEquals("http://127.0.0.1:8580/page/privacy.html", SPUtils.getInstance().getString("privacy"));
        // The key is "privacy", not the APK's, so curr_version stays at 1.0.2.
        assertEquals("1.0.2", SPUtils.getInstance().getString("curr_version"));

        RequestUtil.setConfig("app.mapk.url", "apk", "huawei", "1.0.2");
        answered();
        assertEquals("http://127.0.0.1:8580/page/heibai.apk", SPUtils.getInstance().getString("apk"));
        // Only the "apk" key replaces curr_version, here from 1.0.2 to 1.0.3.
        assertEquals("1.0.3", SPUtils.getInstance().getString("curr_version"));
    }

    @Test
    public void switchAndHotListAreAskedForAndLogged() throws Exception {
        RequestUtil.getSwitch("ad_key", "1.0.2");
        RequestUtil.getResource("any", "huawei", "1.0.2");
        answered();
        // Every message under the RequestUtil tag is joined so contains can search all of them.
        // Passing the log as the assertion message prints it on failure.
        String log = ShadowLog.getLogsForTag("RequestUtil").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
        assertTrue(log, log.contains("onResponse: getSwitch{\"code\":2000,\"data\":{\"data\":\"1\"}}"));
        assertTrue(log, log.contains("onResponse: {\"code\":2000,\"data\":[{\"name\":\"黑白棋\"}]}"));
    }

    /** Answers every request, in the server's place, with an error page instead of JSON. */
    public static HttpServer errorPage() throws Exception {
        // Binding the loopback address on StubServer.PORT makes requests meant for the server
        // reach this page. Creation fails while the port is in use, so callers stop the StubServer
        // first or never start it.
        HttpServer errorPage = HttpServer.create(new InetSocketAddress("127.0.0.1", StubServer.PORT), 0);
        errorPage.createContext("/", exchange -> {
            byte[] page = "<html>502 Bad Gateway</html>".getBytes(StandardCharsets.UTF_8);
            // Status 200 with an HTML body means the request succeeds at the HTTP level, and only
            // JSON parsing of the answer can reject it.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        errorPage.start();
        return errorPage;
    }

    @Test
    public void answersThatAreNotJsonAreDroppedAndKeepTheStoredValue() throws Exception {
        // The server from @Before is stopped so the error page can take its port.
        server.stop();
        HttpServer errorPage = errorPage();
        try {
            SPUtils.getInstance().put("privacy", "old");
            RequestUtil.setConfig("app.privacy.url", "privacy", "huawei", "1.0.2");
            RequestUtil.getSwitch("ad_key", "1.0.2");
            answered();
            // The non-JSON answer must leave the stored privacy value untouched.
            assertEquals("old", SPUtils.getInstance().getString("privacy"));
        } finally {
            errorPage.stop(0);
        }
    }
}
