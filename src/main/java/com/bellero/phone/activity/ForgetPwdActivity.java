/*
 * Runs phone-based password recovery in two steps. A get-code tap checks the number, starts a
 * 60-second countdown and asks the server to send an SMS, keeping the returned bizId. A next tap
 * sends that bizId, the typed code and the saved number for checking. Both requests carry an MD5
 * signature over their fields, a timestamp and a key, and isCountDowning, driven by the timer,
 * gates repeat code requests. A passed check opens ResetPwdActivity with the phone number and
 * closes this screen.
 */
package com.bellero.phone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellero.phone.R;
import com.bellero.phone.callback.JsonCallback;
import com.bellero.phone.config.ConstantConfig;
import com.bellero.phone.model.CheckSmsModel;
import com.bellero.phone.model.SmsModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.DESUtil;
import com.bellero.phone.utils.ProgressDialogUtil;
import com.bellero.phone.utils.RegexUtils;
import com.bellero.phone.utils.SystemUtils;
import com.bellero.phone.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.next_btn)
    Button nextBtn;
    /**
     * Set true by the timer's ticks and false by its finish or by a send reply; while true,
     * get-code taps do nothing.
     */
    private boolean isCountDowning = false;
    /**
     * Number captured at the last valid get-code tap; the check request uses this value, not the
     * field's current text, so an edit after sending is not what gets verified.
     */
    private String phoneNumber = "";
    /**
     * Id returned by a successful send; stays empty until one arrives and is sent as-is by the
     * check request.
     */
    private String bizId = "";
    /**
     * Kept so a failed send can cancel the running countdown.
     */
    private CountDownTimer downTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_ib, R.id.get_code_tv, R.id.next_btn})
    public void butterOnClick(View v) {
        switch (v.getId()) {
            case R.id.back_ib:
                finish();
                break;
            case R.id.next_btn:
                // Only emptiness is checked here; whether the code is right is left to the server.
                String code = codeEt.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    checkCodeRequest();
                } else {
                    ToastUtil.showShortToast(this, "验证码不能为空");
                }
                break;
            case R.id.get_code_tv:
                SystemUtils.hideInputmethod(phoneEt);
                // While the countdown flag is set the tap is ignored, and the number field is not
                // re-read.
                if (!isCountDowning) {
                    phoneNumber = phoneEt.getText().toString();
                    if (RegexUtils.checkMobile(phoneNumber)) {
                        // The countdown starts before the request so the label changes at once; a
                        // failed reply cancels it.
                        countDown();
                        getCodeRequest();
                    } else {
                        ToastUtil.showShortToast(this, "手机号格式不正确");
                    }
                }
                break;
        }
    }

    /**
     * 倒计时
     */
    private void countDown() {
        // 60,000 ms in all with 1,000 ms ticks. A tick with 45,800 ms left shows 45, since the
        // integer division drops the remainder.
        downTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flag is set in onTick, not when the timer starts, so it turns true only once
                // the first tick runs.
                isCountDowning = true;
                getCodeTv.setText(" " + millisUntilFinished / 1000 + "秒 ");
            }

            @Override
            public void onFinish() {
                isCountDowning = false;
                getCodeTv.setText("验证码");
            }
        }.start();
    }

    private void getCodeRequest() {
        // One timestamp string feeds both the TimeStamp field and the signed text, so the two
        // carry the same value.
        String time = System.currentTimeMillis() + "";
        HashMap<String,String> params = new HashMap<>();
        params.put("Action", "FindPwd");
        params.put("PhoneNumber", phoneNumber);
        params.put("TimeStamp", time);
        // 参数签名
        String result = DESUtil.md5("Action=FindPwd&PhoneNumber=" + phoneNumber + "&TimeStamp=" + time + "&key=SIGN_KEY_PLACEHOLDER");
        // The signed text lists the same fields and values as params, in name order, followed by
        // the key.
        params.put("Sign", result);
        OkGoUtil.postRequestJson(ConstantConfig.TWO_BASE_URL + "api/SMS/SendSms", this, params, new JsonCallback<SmsModel>(SmsModel.class) {
            @Override
            public void onSuccess(Response<SmsModel> response) {
                // Code 0 means sent: the flag and label are reset and the bizId kept for the
                // check. The timer is not cancelled here, so its next tick sets the flag and the
                // countdown text again.
                if (response.body().getCode() == 0) {
                    isCountDowning = false;
                    getCodeTv.setText("验证码");
                    ToastUtil.showLongToast(ForgetPwdActivity.this, "发送成功");
                    bizId = response.body().getData().getBizId();
                } else {
                    isCountDowning = false;
                    getCodeTv.setText("验证码");
                    // Any other code cancels the timer so the user can ask again at once;
                    // ResponseUtil shows the code and server message.
                    downTimer.cancel();
                    ResponseUtil.doResponseTips(ForgetPwdActivity.this, response.body().getCode() + "", response.body().getMessage());
                }
            }

            @Override
            public void onError(Response<SmsModel> response) {
                super.onError(response);
                // A network error leaves the countdown running and bizId unchanged.
                ToastUtil.showShortToast(ForgetPwdActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }

    private void checkCodeRequest() {
        // The dialog is dismissed in both the success and the error callback.
        ProgressDialogUtil.showProgressDialog(this, "验证中");
        String time = System.currentTimeMillis() + "";
        HashMap<String, String> params = new HashMap<>();
        params.put("BizId", bizId);
        params.put("Param", codeEt.getText().toString().trim());
        params.put("PhoneNumber", phoneNumber);
        params.put("TimeStamp", time);
        // 参数签名
        String result = DESUtil.md5("BizId=" + bizId + "&Param=" + codeEt.getText().toString().trim() + "&PhoneNumber=" + phoneNumber + "&TimeStamp=" + time + "&key=SIGN_KEY_PLACEHOLDER");
        // Signed like the send request, with BizId, Param, PhoneNumber and TimeStamp in name
        // order; the code text is read and trimmed again so it matches Param.
        params.put("Sign", result);
        OkGoUtil.postRequestJson(ConstantConfig.TWO_BASE_URL + "api/SMS/QuerySms", this, params, new JsonCallback<CheckSmsModel>(CheckSmsModel.class) {
            @Override
            public void onSuccess(Response<CheckSmsModel> response) {
                ProgressDialogUtil.dismissProgress();
                if (response.body().getCode() == 0) {
                    // A zero code with a false check result only dismisses the dialog, leaving the
                    // user on this screen with no message.
                    if (response.body().getData().isCheckResult()) {
                        Intent intent = new Intent(ForgetPwdActivity.this, ResetPwdActivity.class);
                        // ResetPwdActivity receives the number under the extra key phone.
                        intent.putExtra("phone",phoneNumber);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    ResponseUtil.doResponseTips(ForgetPwdActivity.this, response.body().getCode() + "", response.body().getMessage());
                }
            }

            @Override
            public void onError(Response<CheckSmsModel> response) {
                super.onError(response);
                ProgressDialogUtil.dismissProgress();
                ToastUtil.showShortToast(ForgetPwdActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity so their callbacks do not run against a
        // closed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
