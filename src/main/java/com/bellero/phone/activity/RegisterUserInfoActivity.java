/*
 * Runs the second step of registration: it takes the verified phone number from the "phone" extra,
 * collects company, department, name and password, and posts them to the register endpoint. The
 * inputs are trimmed and checked in a fixed order before any request is sent. The trimmed values
 * are kept in fields so that registerRequest can read them. A reply with code "0" shows a success
 * toast and closes the screen. Pending requests are cancelled in onDestroy.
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
import com.bellero.phone.model.LoginModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.ProgressDialogUtil;
import com.bellero.phone.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class RegisterUserInfoActivity extends BaseActivity {

    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.company_et)
    EditText companyEt;
    @BindView(R.id.department_et)
    EditText departmentEt;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.pwd_et)
    EditText pwdEt;
    @BindView(R.id.finish_btn)
    Button finishBtn;
    @BindView(R.id.confirm_pwd_et)
    EditText confirmPwdEt;
    private String phone = "";
    private String pwd = "";
    private String userName = "";
    private String department = "";
    private String company = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_user_info);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, and that value is sent unchanged
        // as UserCode.
        phone = getIntent().getStringExtra("phone");
    }

    @OnClick({R.id.back_ib, R.id.finish_btn})
    public void butterOnClick(View v) {
        switch (v.getId()) {
            case R.id.back_ib:
                finish();
                break;
            case R.id.finish_btn:
                userName = nameEt.getText().toString().trim();
                pwd = pwdEt.getText().toString().trim();
                department = departmentEt.getText().toString().trim();
                company = companyEt.getText().toString().trim();

                String confirmPwd = confirmPwdEt.getText().toString().trim();

                // The checks run company, department, name, password and then confirmation, and
                // only the first failure is reported. For example, an empty department and an
                // empty name show only the department message.
                if (!TextUtils.isEmpty(company)) {
                    if (!TextUtils.isEmpty(department)) {
                        if (!TextUtils.isEmpty(userName)) {
                            if (!TextUtils.isEmpty(pwd)) {
                                // Both passwords are compared after trimming, so values that
                                // differ only in outer spaces count as equal.
                                if (confirmPwd.equals(pwd)) {
                                    registerRequest();
                                } else {
                                    ToastUtil.showShortToast(RegisterUserInfoActivity.this, "两次密码输入不一致");
                                }

                            } else {
                                ToastUtil.showShortToast(RegisterUserInfoActivity.this, "密码不能为空");
                            }

                        } else {
                            ToastUtil.showShortToast(RegisterUserInfoActivity.this, "姓名不能为空");
                        }

                    } else {
                        ToastUtil.showShortToast(RegisterUserInfoActivity.this, "所属部门不能为空");
                    }

                } else {
                    ToastUtil.showShortToast(RegisterUserInfoActivity.this, "公司名称不能为空");
                }
                break;
        }


    }

    private void registerRequest() {
        ProgressDialogUtil.showProgressDialog(RegisterUserInfoActivity.this, "注册中");
        HttpParams params = new HttpParams();
        // UpUserName carries the department, and CustomerName carries the company.
        params.put("UserCode", phone);
        params.put("UserPwd", pwd);
        params.put("UserName", userName);
        params.put("UpUserName", department);
        params.put("CustomerName", company);

        // Goes through OkGoUtil's cached-post helper with FIRST_CACHE_THEN_REQUEST and the cache
        // key login_user_info.
        OkGoUtil.postRequestWithCache("http://203.0.113.1:8080/api/user/register", this, CacheMode.FIRST_CACHE_THEN_REQUEST, "login_user_info", params, new JsonCallback<LoginModel>(LoginModel.class) {
            @Override
            public void onSuccess(Response<LoginModel> response) {
                ProgressDialogUtil.dismissProgress();
                // This model's code is a string, so it is compared with "0" and passed to
                // doResponseTips without conversion.
                if ("0".equals(response.body().getCode())) {
                    ToastUtil.showShortToast(RegisterUserInfoActivity.this, "注册成功,等待审核");
                    finish();
                } else {
                    ResponseUtil.doResponseTips(RegisterUserInfoActivity.this, response.body().getCode(), response.body().getErroMsg());
                }
            }

            @Override
            public void onError(Response<LoginModel> response) {
                super.onError(response);
                ProgressDialogUtil.dismissProgress();
                ToastUtil.showShortToast(RegisterUserInfoActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity, so the register callback cannot run after
        // the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
