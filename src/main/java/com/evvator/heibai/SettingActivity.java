/*
 * Settings screen offering the version label, cache clearing, an update check, the feedback
 * screen, and the agreement and privacy pages. Clicks arrive through the ButterKnife binding. Each
 * action either starts another activity or shows a timed PromptDialog sequence.
 */
package com.evvator.heibai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvator.heibai.utils.StatusBarUtil;

import me.leefeng.promptlibrary.PromptDialog;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    private String TAG = "SettingActivity";
    private PromptDialog promptDialog;

    @BindView(R.id.version_txt)
    TextView versionTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);

        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar),  this);
        // Binding must come after setContentView and before initView, which writes to versionTxt.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        promptDialog = new PromptDialog(this);

        // The version label is a fixed string set here, not read from the installed package.
        versionTxt.setText("1.0.2");
    }

    @OnClick({R.id.iv_back, R.id.cache_clean, R.id.mVersion, R.id.more_feedback, R.id.more_agreement, R.id.more_privacy, R.id.more_main})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;
            case R.id.cache_clean:
                promptDialog.showLoading("清理中...");
                // The loading dialog shows at once; the success message replaces it 2000 ms later
                // through a Handler on the main thread.
                new Handler().postDelayed(() -> promptDialog.showSuccess("清理成功"), 2000);
                break;
            case R.id.mVersion:
                checkUpdate();
                break;
            case R.id.more_feedback:
                startActivity(new Intent(this,FeedBackActivity.class));
                break;
            case R.id.more_agreement:{
                // WebViewActivity receives a config key string and a display title as extras; the
                // privacy case below differs only in those two values.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("configKey","app.protocol.url");
                intent.putExtra("title","用户协议");
                startActivity(intent);
                break;
            }
            case R.id.more_privacy:{
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("configKey","app.privacy.url");
                intent.putExtra("title","隐私政策");
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        //设置自定义动画时长
        promptDialog.setViewAnimDuration(1000);

        promptDialog.showLoading("检测中...");

        // The info message replaces the loading indicator 500 ms after it appears.
        new Handler().postDelayed(() -> promptDialog.showInfo("已是最新版本"), 500);
    }

}
