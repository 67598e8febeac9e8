/*
 * Shows a web page in a WebView under a titled top bar, where the page URL is fetched from a
 * server rather than passed in. onCreate styles the bars and calls initView. initView sets the
 * title from the "title" extra and passes the "configKey" extra to getWebViewUrl. That method
 * requests the config through RequestConfig.getData while a loading dialog shows. On a response
 * with code 2000 and non-null data, it hands the inner data string to setData, which configures
 * the WebView and loads that URL. The back arrow and the Back key both close the screen with
 * supportFinishAfterTransition.
 */
package com.evvator.heibai;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evvator.heibai.dto.ResultConfig;
import com.evvator.heibai.http.RequestConfig;
import com.evvator.heibai.utils.StatusBarUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class WebViewActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView ivBack;
    private WebView webCommonView;
    private TextView titleView;
    /**
     * A single loading dialog is shared by the config request and the page callbacks, and each of
     * these paths dismisses it when done.
     */
    private PromptDialog promptDialog;
    private String TAG = "WebViewActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        StatusBarUtil.setNavbarColor(WebViewActivity.this);
        StatusBarUtil.setStatusBar(WebViewActivity.this, R.color.color_00000000);
        initView();

    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), WebViewActivity.this);
        titleView = findViewById(R.id.web_view_title);
        webCommonView = findViewById(R.id.web_common_view);
        promptDialog = new PromptDialog(this);
        // Any exception while reading the extras or starting the request is only printed to the
        // stack trace.
        try {
            String title = getIntent().getStringExtra("title");
            // A missing or empty title keeps whatever text the layout gives the title view.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            String configKey = getIntent().getStringExtra("configKey");
            getWebViewUrl(configKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData(String url) {
        webCommonView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                promptDialog.showLoading("加载中...");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                promptDialog.dismiss();
            }
        });
        WebSettings webSettings = webCommonView.getSettings();
        //声明WebSettings子类
        webSettings.setJavaScriptEnabled(true);
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持通过JS打开新窗口
        webSettings.setUseWideViewPort(true);
        //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);
        //缩放至屏幕的大小
        webSettings.setSupportZoom(false);
        //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false);
        //隐藏原生的缩放控件

        webSettings.setAllowFileAccess(true);
        //设置可以访问文件
        webSettings.setDomStorageEnabled(false);
        //是否开启DOM存储API权限，默认false，未开启，设置为true，WebView能够使用DOM storage API
        webSettings.setDatabaseEnabled(false);
        //是否开启数据库API权限，默认false，未开启，设置为true，WebView能够使用 database storage API
        webSettings.setBlockNetworkLoads(false);
        //开启WebView能够从网络加载资源，如果为true。WebView将不会加载网络资源。
        webSettings.setJavaScriptEnabled(true);
        // 设置是否允许WebView使用JavaScript，默认false
        // 为false的时候HTML里面的JS代码不起作用，为true的时候HTML里面的JS代码能正常地起作用。
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // This call comes after the earlier setDomStorageEnabled(false), and the last call wins,
        // so DOM storage ends up enabled.
        webSettings.setDomStorageEnabled(true);
        // A WebView holds one client, and this call comes last, so this is the client that stays.
        // Returning true marks the URL as handled here, and loadUrl keeps the navigation inside
        // this WebView.
        webCommonView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url); //设置在WebView上加载url
                return true;
            }
        });
        // The URL is the inner data field of the config response.
        webCommonView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // supportFinishAfterTransition runs any shared-element exit transition before
            // finishing, and finishes directly when there is none.
            supportFinishAfterTransition();
        }
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as the arrow, and super is not called.
        supportFinishAfterTransition();
    }

    private void getWebViewUrl(String key) {
        try {
            promptDialog.showLoading("加载中...");
            RequestConfig.getData(key, "", new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.dismiss();
                    Log.e(TAG, "error:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    promptDialog.dismiss();
                    Log.e(TAG, "resp:" + response);
                    ResultConfig config = ResultConfig.fromJson(response);
                    // Only code 2000 counts as success. Any other code, a null parse result or
                    // null data leaves the dialog dismissed and loads no page.
                    if (config != null && config.getCode() == 2000) {
                        if (config.getData() != null) {
                            Log.e(TAG, "onResponse: " + config.getData().getData());
                            setData(config.getData().getData());
                        }
                    }
                }
            });
        } catch (Exception e) {
            // This catch is reached only if starting the request throws. Failures during the
            // request go to onError instead.
            promptDialog.dismiss();
        }
    }
}
