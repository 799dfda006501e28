/*
 * Changes the account password. The submit click checks three trimmed text fields in turn and
 * stops at the first empty one. Only when the new and confirmation values match does
 * changePwdRequest post all three values to the change-password endpoint, with a progress dialog
 * shown. A reply code of "0" closes the screen, any other code is handed to ResponseUtil, and a
 * network failure shows a toast. onDestroy cancels OkGo requests tagged with this activity.
 */
package com.bellero.phone.my;

import android.os.Bundle;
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
import com.bellero.phone.activity.BaseActivity;
import com.bellero.phone.callback.JsonCallback;
import com.bellero.phone.config.ConstantConfig;
import com.bellero.phone.model.BaseModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.ProgressDialogUtil;
import com.bellero.phone.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class PwdUpdateActivity extends BaseActivity {


    @BindView(R.id.old_pwd_et)
    EditText oldPwdEt;
    @BindView(R.id.new_pwd_et)
    EditText newPwdEt;
    @BindView(R.id.confirm_pwd_et)
    EditText confirmPwdEt;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.yuan_pwd)
    TextView yuanPwd;
    @BindView(R.id.new_pwd)
    TextView newPwd;
    @BindView(R.id.confirm_pwd)
    TextView confirmPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_update);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout; until it runs, every @BindView field is null.
        ButterKnife.bind(this);
    }

    /**
     * The back and submit views both land here, and the clicked view's id picks the branch.
     */
    @OnClick({R.id.back_ib, R.id.submit_btn})
    public void butterOnClick(View view) {

        switch (view.getId()) {
            case R.id.back_ib:
                finish();

                break;
            case R.id.submit_btn:
                // Trimming means a field holding only spaces counts as empty, and the trimmed
                // text, not the raw input, is what gets sent.
                String oldpwd = oldPwdEt.getText().toString().trim();
                // The checks run in field order and return at the first failure, so only one
                // warning toast appears per tap.
                if (TextUtils.isEmpty(oldpwd)) {
                    ToastUtil.showShortToast(this, "原始密码不能为空");
                    return;
                }
                String newPwd = newPwdEt.getText().toString().trim();
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtil.showShortToast(this, "新密码不能为空");
                    return;
                }

                String confirm = confirmPwdEt.getText().toString().trim();
                if (TextUtils.isEmpty(confirm)) {
                    ToastUtil.showShortToast(this, "确认密码不能为空");
                    return;
                }

                // Exact, case-sensitive match after trimming: "abc" and "abc " match, but "abc"
                // and "ABC" do not. The old password is never compared with the new one here.
                if(confirm.equals(newPwd)){

                    changePwdRequest(oldpwd,newPwd,confirm);

                }else{
                    ToastUtil.showShortToast(this, "新密码与确认密码不一致");
                }
                
                break;
        }

    }

    private void changePwdRequest(String oldpwd,String newPwd,String confirm) {

        // The dialog stays up until a callback runs, so both onSuccess and onError dismiss it
        // first.
        ProgressDialogUtil.showProgressDialog(this, "请稍等");

        // These three keys are the form fields the endpoint reads; the confirmation value is sent
        // even though it has already been checked locally.
        HttpParams params = new HttpParams();
        params.put("OldUserPwd", oldpwd);
        params.put("UserPwd", newPwd);
        params.put("UserPwdConfirm", confirm);

        OkGoUtil.postRequest(ConstantConfig.CHANGE_PWD, this, params, new JsonCallback<BaseModel>(BaseModel.class) {
            @Override
            public void onSuccess(Response<BaseModel> response) {

                ProgressDialogUtil.dismissProgress();

                // Putting the literal first means a null code falls to the else branch instead of
                // throwing.
                if ("0".equals(response.body().getCode())) {
                    ToastUtil.showShortToast(PwdUpdateActivity.this, "修改成功");
                    // The screen closes only on success, so after any error the typed values stay
                    // in place for another try.
                    finish();
                } else {//其他所有错误弹出框
                    ResponseUtil.doResponseTips(PwdUpdateActivity.this, response.body().getCode(), response.body().getErroMsg());
                }

            }

            @Override
            public void onError(Response<BaseModel> response) {
                // super.onError runs the base callback's own handling before the local dismiss and
                // toast.
                super.onError(response);
                ProgressDialogUtil.dismissProgress();
                ToastUtil.showShortToast(PwdUpdateActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any request still in flight that carries this activity as its tag, so its reply is
        // not handled for a screen that is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
