/*
 * Runs the login screen and the checks before it. onCreate jumps to MainActivity when a cached
 * isLogin flag is set, and on first launch shows the license dialog, whose answer ticks the
 * agreement box or closes the screen. A login tap needs the box ticked, a valid mobile number and
 * a non-empty password before posting them. A reply code of "0" caches the credentials, user ID,
 * token and isLogin, then opens MainActivity. Other taps open registration, password recovery or
 * the two policy pages in a web view.
 */
package com.bellero.phone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellero.phone.R;
import com.bellero.phone.callback.JsonCallback;
import com.bellero.phone.config.ConstantConfig;
import com.bellero.phone.dialog.LisenceDialog;
import com.bellero.phone.model.LoginModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.ProgressDialogUtil;
import com.bellero.phone.utils.RegexUtils;
import com.bellero.phone.utils.ToastUtil;
import com.haohaohu.cachemanage.CacheUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.pwd_et)
    EditText pwdEt;
    @BindView(R.id.forget_pwd_tv)
    TextView forgetPwdTv;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.one_tv)
    TextView oneTv;
    @BindView(R.id.two_tv)
    TextView twoTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Defaults to false when nothing is cached; only a successful login below sets it true.
        boolean isLogin = CacheUtil.get("isLogin", Boolean.class, false, false);
        if (isLogin) {
            startActivity(new Intent(this, MainActivity.class));
            // finish does not return from onCreate, so the first-run check below still runs.
            finish();
        }
        // Defaults to true, so the dialog appears when the flag was never written.
        boolean isFirst = CacheUtil.get("isFirst", Boolean.class, true, false);
        if (isFirst) {
            LisenceDialog dialog = new LisenceDialog(this);
            dialog.setOnDialogClickListener(new LisenceDialog.OnDialogClickListener() {
                @Override
                public void sure() {
                    cb.setChecked(true);
                    dialog.cancel();
                }

                @Override
                public void cancel() {
                    // Declining unticks the box and closes this screen.
                    cb.setChecked(false);
                    dialog.cancel();
                    finish();
                }
            });
            dialog.show();
        }
        // Written false whatever the user picks, so the dialog shows only on the first launch.
        CacheUtil.put("isFirst", false);
    }

    @OnClick({R.id.forget_pwd_tv, R.id.login_btn, R.id.register_tv, R.id.one_tv, R.id.two_tv})
    public void butterOnClick(View v) {
        switch (v.getId()) {
            case R.id.register_tv:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.forget_pwd_tv:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.login_btn:
                // Checks run in order: agreement, phone format, then password. The first failure
                // shows its toast and stops there.
                if (cb.isChecked()) {
                    String phone = phoneEt.getText().toString().trim();
                    String pwd = pwdEt.getText().toString().trim();
                    if (RegexUtils.checkMobile(phone)) {
                        if (!TextUtils.isEmpty(pwd)) {
                            loginRequest(phone, pwd);
                        } else {
                            ToastUtil.showShortToast(this, "密码不能为空");
                        }
                    } else {
                        ToastUtil.showShortToast(this, "手机号格式不正确");
                    }
                } else {
                    ToastUtil.showShortToast(this, "请先仔细阅读并同意《服务协议》和《隐私政策》");
                }
                break;
            case R.id.one_tv:
                // Both policy links open in WebViewActivity through the url extra.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "http://policy.example:6050/");
                startActivity(intent);
                break;
            case R.id.two_tv:
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("url", "http://policy.example:6060/");
                startActivity(intent1);
                break;
        }
    }

    private void loginRequest(String phone, String password) {
        ProgressDialogUtil.showProgressDialog(this, "登录中");
        HttpParams params = new HttpParams();
        params.put("UserCode", phone);
        params.put("UserPwd", password);
        // The reply is cached under login_user_info; this mode serves a cached copy before the
        // network result.
        OkGoUtil.postRequestWithCache(ConstantConfig.LOGIN, this, CacheMode.FIRST_CACHE_THEN_REQUEST, "login_user_info", params, new JsonCallback<LoginModel>(LoginModel.class) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                ProgressDialogUtil.dismissProgress();
                // The code here is a string compared to "0", unlike the int codes of the SMS
                // replies.
                if ("0".equals(response.body().getCode())) {
                    ToastUtil.showShortToast(LoginActivity.this, "登录成功");
                    CacheUtil.put("username", phone);
                    CacheUtil.put("password", password);
                    CacheUtil.put("ID", response.body().getData().getID());
                    CacheUtil.put("token", response.body().getData().getToken());
                    // Setting isLogin true makes the next onCreate go straight to MainActivity.
                    CacheUtil.put("isLogin", true);
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    // Other codes go to ResponseUtil with the code string and the server's error
                    // message.
                    ResponseUtil.doResponseTips(LoginActivity.this, response.body().getCode(), response.body().getErroMsg());
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                super.onError(response);
                ProgressDialogUtil.dismissProgress();
                ToastUtil.showShortToast(LoginActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity when it closes.
        OkGo.getInstance().cancelTag(this);
    }
}
