/*
 * Screen where the user picks a feedback category, enters a contact and a comment, and submits
 * them. Tapping a category sets type and highlights one icon. Submitting checks that the contact
 * is a phone number or an email, then schedules sendMsg half a second later. sendMsg builds a
 * ReqFeedBack, posts it through RequsetFeedBack and shows the outcome in a PromptDialog, closing
 * the screen on success. Clicks arrive through the ButterKnife binding.
 */
package com.evvator.heibai;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvator.heibai.config.DeviceUuidFactory;
import com.evvator.heibai.dto.ReqFeedBack;
import com.evvator.heibai.http.RequsetFeedBack;
import com.evvator.heibai.utils.StatusBarUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.regex.Pattern;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class FeedBackActivity extends AppCompatActivity implements View.OnClickListener {

    private String TAG = "FeedBackActivity";

    @BindView(R.id.not_enough_img)
    ImageView not_enough_img;
    @BindView(R.id.advise_img)
    ImageView advise_img;
    @BindView(R.id.other_img)
    ImageView other_img;

    private PromptDialog promptDialog;
    private EditText feedbackContact,feedbackComment;
    /**
     * Category label sent as the username; it stays null until one of the three category rows is
     * tapped.
     */
    private String type;
    /**
     * Created while the activity is built on the main thread, so the delayed sendMsg also runs
     * there and may touch views and the dialog.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);
        // Binding must follow setContentView so the three icon fields find their views; it also
        // wires onClick for the five controls.
        ButterKnife.bind(this);

        promptDialog = new PromptDialog(this);
        //设置自定义动画时长
        promptDialog.setViewAnimDuration(1000);

        initView();

    }

    private void initView() {
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar),  this);
        feedbackContact = findViewById(R.id.feedback_contact);
        feedbackComment = findViewById(R.id.feedback_comment);
    }

    @OnClick({R.id.feedback_submit, R.id.iv_back, R.id.not_enough, R.id.improve, R.id.other})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;
            case R.id.not_enough:
                type = "功能缺陷";
                // clean first resets all three icons to their plain drawables, so only the tapped
                // category shows its highlighted icon.
                clean();
                not_enough_img.setImageResource(R.drawable.ic_warning_black_s_24dp);
                break;
            case R.id.improve:
                type = "改进建议";
                clean();
                advise_img.setImageResource(R.drawable.ic_event_note_black_s_24dp);
                break;
            case R.id.other:
                type = "其他";
                clean();
                other_img.setImageResource(R.drawable.ic_help_outline_black_s_24dp);
                break;
            case R.id.feedback_submit:
                submitFeedBack();
                break;
            default:
                break;
        }
    }

    private void clean(){
        not_enough_img.setImageResource(R.drawable.ic_warning_black_24dp);
        advise_img.setImageResource(R.drawable.ic_event_note_black_24dp);
        other_img.setImageResource(R.drawable.ic_help_outline_black_24dp);
    }

    /**
     * 提交反馈
     */
    private void submitFeedBack() {
        Log.d("submitFeedBack -- ", "=====");
        // Checks run in order (contact empty, comment empty, contact format), and the first
        // failure shows its own message and stops.
        if(TextUtils.isEmpty(feedbackContact.getText())){
            promptDialog.showError("联系方式不能为空");
            return;
        }
        if(TextUtils.isEmpty(feedbackComment.getText())){
            promptDialog.showError("意见描述不能为空");
            return;
        }
        String contact = feedbackContact.getText().toString();
        // A contact in either format goes on to scheduling the send; anything else is rejected.
        if(isPhone(contact)){

        }else if(isEmail(contact)){

        }else{
            promptDialog.showError("请输入正确的联系方式");
            return;
        }

        // Sending is delayed half a second on the main thread; a second tap within that time
        // replaces the pending send, so the feedback is sent once.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            public void run() {
                sendMsg();
            }
        }, 500);


    }

    private void sendMsg(){
        try{
            promptDialog.showLoading("提交中...");

            // The one contact field fills both the email and the phone fields, and the device UUID
            // goes in as imei.
            ReqFeedBack reqFeedBack = new ReqFeedBack();
            reqFeedBack.setAppId("hbchess");
            reqFeedBack.setEmail(feedbackContact.getText().toString());
            reqFeedBack.setOpinion(feedbackComment.getText().toString());
            reqFeedBack.setPhone(feedbackContact.getText().toString());
            reqFeedBack.setUsername(type);
            reqFeedBack.setImei(String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid()));

            // On success the inputs are cleared and the activity finishes; on error the screen
            // stays open with its input, so the user can submit again.
            RequsetFeedBack.addData(reqFeedBack, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.showError("反馈失败！");
                }

                @Override
                public void onResponse(String response, int id) {
                    promptDialog.showSuccess("反馈成功");
                    feedbackComment.setText("");
                    feedbackContact.setText("");
                    finish();
                }
            });
        }catch (Exception e){
            // Catches exceptions thrown while building or starting the request; request failures
            // after that arrive in onError instead.
            promptDialog.showError("反馈失败");
        }
    }

    //判断电话号码是否正确
    public static boolean isPhone(String sequence){
        // The argument must not be null. Example: "13812345678" matches, "12812345678" fails on
        // its second digit, and a twelve-digit number fails on length.
        if (sequence.length()==0) {
            return false;
        }
        // Eleven digits starting with 1 and a second digit from 3, 4, 5, 7 or 8.
        return sequence.matches("^[1][34578][0-9]{9}$");
    }

    //判断邮箱是否正确
    public static boolean isEmail(String str) {
        if (str == null) {
            return false;
        }
        Pattern emailPattern = Pattern.compile("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
        java.util.regex.Matcher m = emailPattern.matcher(str);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }
}
