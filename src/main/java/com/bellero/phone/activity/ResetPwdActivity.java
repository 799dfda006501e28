/*
 * Lets a user set a new password for the phone number passed in the launching Intent under
 * "phone". Tapping the finish button trims both fields, checks that neither is empty and that they
 * match, then posts the number and both passwords to the forget-password endpoint while a progress
 * dialog shows. A server code "0" shows a toast and closes the screen, other codes go to
 * ResponseUtil, and network errors show a toast. onDestroy cancels OkGo requests tagged with this
 * activity.
 */
package com.bellero.phone.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellero.phone.R;
import com.bellero.phone.callback.JsonCallback;
import com.bellero.phone.config.ConstantConfig;
import com.bellero.phone.model.BaseModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.ProgressDialogUtil;
import com.bellero.phone.utils.SystemUtils;
import com.bellero.phone.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class ResetPwdActivity extends BaseActivity {
    @BindView(R.id.pwd_et)
    EditText pwdEt;
    @BindView(R.id.confirm_pwd_et)
    EditText confirmPwdEt;
    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.finish_btn)
    Button finishBtn;
    /**
     * Overwritten in onCreate; getStringExtra gives null when the extra is absent, and that value
     * is then sent as UserCode.
     */
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        ButterKnife.bind(this);
        phone = getIntent().getStringExtra("phone");
    }

    @OnClick({R.id.back_ib, R.id.finish_btn})
    public void butterOnClick(View view) {
        switch (view.getId()) {
            case R.id.back_ib:
                finish();
                break;
            case R.id.finish_btn:
                String pwd = pwdEt.getText().toString().trim();
                String confirm_pwd = confirmPwdEt.getText().toString().trim();
                // The keyboard is hidden on every finish tap, whether or not the checks below
                // pass.
                SystemUtils.hideInputmethod(confirmPwdEt);
                // Checks run in order: empty new password, then empty confirmation, then mismatch.
                // Only the first failure is reported. For example, "abc" and "abd" reach the
                // mismatch toast.
                if (!TextUtils.isEmpty(pwd)) {
                    if (!TextUtils.isEmpty(confirm_pwd)) {
                        if (pwd.equals(confirm_pwd)) {
                            resetPwdRequest(pwd, confirm_pwd);
                        } else {
                            ToastUtil.showShortToast(ResetPwdActivity.this, "新密码与确认密码不一致");
                        }
                    } else {
                        ToastUtil.showShortToast(ResetPwdActivity.this, "确认密码不能为空");
                    }
                } else {
                    ToastUtil.showShortToast(ResetPwdActivity.this, "新密码不能为空");
                }
                break;
        }
    }

    /**
     * Both values are sent, although the caller has already checked that they are equal.
     */
    private void resetPwdRequest(String pwd, String confirm_pwd) {
        ProgressDialogUtil.showProgressDialog(this, "请稍等");
        HttpParams httpParams = new HttpParams();
        httpParams.put("UserCode", phone);
        httpParams.put("UserPwd", pwd);
        httpParams.put("UserPwdConfirm", confirm_pwd);
        OkGoUtil.postRequest(ConstantConfig.FORGET_PWD, this, httpParams, new JsonCallback<BaseModel>(BaseModel.class) {
            @Override
            public void onSuccess(Response<BaseModel> response) {
                // The dialog is dismissed first in both the success and the error callback, so it
                // closes on any reply.
                ProgressDialogUtil.dismissProgress();
                // Any code other than the string "0", including null, is treated as a failure and
                // passed to ResponseUtil.
                if ("0".equals(response.body().getCode())) {
                    ToastUtil.showShortToast(ResetPwdActivity.this, "重置成功");
                    finish();
                } else {
                    ResponseUtil.doResponseTips(ResetPwdActivity.this, response.body().getCode(), response.body().getErroMsg());
                }
            }

            @Override
            public void onError(Response<BaseModel> response) {
                super.onError(response);
                ProgressDialogUtil.dismissProgress();
                ToastUtil.showShortToast(ResetPwdActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo request still tagged with this activity, such as a pending reset.
        OkGo.getInstance().cancelTag(this);
    }
}
