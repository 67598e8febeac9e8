/*
 * Checks that WebViewActivity fetches the page address stored on the server under the configKey
 * extra, loads it into its WebView and shows the title extra. It also checks that an answer which
 * is not JSON leaves the WebView with no loaded URL. Each test starts a server on StubServer.PORT
 * and stops it in finally.
 */
package com.evvator.heibai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvator.heibai.utils.RequestUtilTest;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheAddressThatTheServerKeepsUnderTheConfigKey() throws Exception {
        StubServer server = new StubServer();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                    .putExtra("configKey", "app.privacy.url")
                    .putExtra("title", "隐私政策");
            WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            WebView web = activity.findViewById(R.id.web_common_view);
            // The address arrives only after the HTTP answer comes back on another thread, so
            // Wait.until keeps idling the main looper until a URL is loaded; it fails with "timed
            // out" after about 500 rounds of 10 ms.
            Wait.until(() -> shadowOf(web).getLastLoadedUrl() != null);

            assertEquals("http://127.0.0.1:8580/page/privacy.html", shadowOf(web).getLastLoadedUrl());
            assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.web_view_title)).getText().toString());
        } finally {
            // Stopping in finally frees the port even when an assertion fails, so the next test
            // can bind its own server.
            server.stop();
        }
    }

    @Test
    public void aConfigAnswerThatIsNotJsonLoadsNoPage() throws Exception {
        // The error page takes the server's port, so no StubServer runs in this test.
        HttpServer errorPage = RequestUtilTest.errorPage();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                    .putExtra("configKey", "app.privacy.url");
            WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            // Nothing would ever be loaded here, so the test cannot wait for a URL; answered waits
            // until no OkHttp call is running and the answer has been handled.
            RequestUtilTest.answered();

            // A null last URL shows that the non-JSON answer was dropped and no page was loaded.
            assertNull(shadowOf((WebView) activity.findViewById(R.id.web_common_view)).getLastLoadedUrl());
        } finally {
            errorPage.stop(0);
        }
    }
}
