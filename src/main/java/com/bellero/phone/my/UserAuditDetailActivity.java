/*
 * Shows one registration record passed in by the caller and lets the reviewer approve or reject
 * it. The reviewer picks a customer and then a user on two child screens started for result.
 * onActivityResult stores the returned ids and names, and picking a new customer clears the chosen
 * user. Tapping the switch image toggles isPush. Agree needs a customer and sends CheckStatus "1";
 * refuse sends "2" with no check. Both post the ids, the push flag and the record ID, and close
 * the screen when the reply code is "0".
 */
package com.bellero.phone.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellero.phone.R;
import com.bellero.phone.activity.BaseActivity;
import com.bellero.phone.callback.JsonCallback;
import com.bellero.phone.config.ConstantConfig;
import com.bellero.phone.model.BaseModel;
import com.bellero.phone.model.UserRegisterListModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class UserAuditDetailActivity extends BaseActivity {


    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.three_tv)
    TextView threeTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.company_tv)
    TextView companyTv;
    @BindView(R.id.customer_name_tv)
    TextView customerNameTv;
    @BindView(R.id.customer_layout)
    RelativeLayout customerLayout;
    @BindView(R.id.user_layout)
    RelativeLayout userLayout;
    @BindView(R.id.push_iv)
    ImageView pushIv;
    @BindView(R.id.user_tv)
    TextView userTv;
    @BindView(R.id.agree_btn)
    Button agreeBtn;
    @BindView(R.id.refuse_btn)
    Button refuseBtn;
    /**
     * Distinct codes let onActivityResult tell which child screen has returned.
     */
    private static final int REQUEST_CUSTOMER_CODE = 101;
    private static final int REQUEST_CUSTOMER_USER_CODE = 102;

    /**
     * An empty string means nothing has been chosen yet. customerId gates both the user picker and
     * the agree button.
     */
    private String customerId = "";
    private String userId = "";

    /**
     * Starts on, so "Y" is sent unless the reviewer turns the switch off.
     */
    private boolean isPush = true;
    /**
     * Set once in onCreate from the launching intent. It supplies the displayed fields, the
     * customer search key and the ID posted with the decision.
     */
    private UserRegisterListModel.DataBean.ListBean info;
    @BindView(R.id.two_tv)
    TextView twoTv;
    @BindView(R.id.four_tv)
    TextView fourTv;
    @BindView(R.id.one_tv)
    TextView oneTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_audit_detail);
        ButterKnife.bind(this);

        // The caller must put a ListBean under "info"; every later use of info assumes it is
        // present.
        info = (UserRegisterListModel.DataBean.ListBean) getIntent().getSerializableExtra("info");

        idTv.setText(info.getID());
        phoneTv.setText(info.getUserCode());
        nameTv.setText(info.getUserName());
        companyTv.setText(info.getCustomerName());

    }


    @OnClick({R.id.back_ib, R.id.customer_layout, R.id.user_layout, R.id.push_iv, R.id.agree_btn, R.id.refuse_btn})
    public void butterOnClick(View view) {
        switch (view.getId()) {
            case R.id.back_ib:
                finish();

                break;
            case R.id.customer_layout:

                Intent customerIntent = new Intent(this, CustomerListActivity.class);
                // Passes the record's own customer name under "key" to the customer list.
                customerIntent.putExtra("key", info.getCustomerName());
                startActivityForResult(customerIntent, REQUEST_CUSTOMER_CODE);

                break;
            case R.id.user_layout:
                // The user list is fetched per customer, so this picker stays blocked until
                // onActivityResult has stored a customerId.
                if (TextUtils.isEmpty(customerId)) {
                    ToastUtil.showShortToast(this, "请先选择所属客户");
                    return;
                }
                Intent userIntent = new Intent(this, CustomerUserListActivity.class);
                userIntent.putExtra("customerId", customerId);
                startActivityForResult(userIntent, REQUEST_CUSTOMER_USER_CODE);

                break;
            case R.id.push_iv:

                // The flag and the image are flipped together so the picture always matches the
                // value that checkRequest will send.
                if (isPush) {
                    isPush = false;
                    pushIv.setImageResource(R.mipmap.switch_off);
                } else {
                    isPush = true;
                    pushIv.setImageResource(R.mipmap.switch_on);
                }

                break;
            case R.id.agree_btn://同意
                // Only approval needs a customer; refusal goes through with whatever ids are set,
                // even empty ones.
                if (TextUtils.isEmpty(customerId)) {
                    ToastUtil.showShortToast(this, "请选择所属客户");
                    return;
                }
                checkRequest("1");
                break;
            case R.id.refuse_btn:

                checkRequest("2");

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with another request code, or one that is not RESULT_OK (for example when the
        // user backs out), leaves the earlier choice unchanged.
        if (requestCode == REQUEST_CUSTOMER_CODE) {

            if (resultCode == Activity.RESULT_OK) {

                // The child screen returns both the id to send and the name to display.
                customerId = data.getStringExtra("customerId");
                customerNameTv.setText(data.getStringExtra("customerName"));
                // A user picked under the former customer no longer belongs to this one.
                userId = "";
                userTv.setText("");

            }

        } else if (requestCode == REQUEST_CUSTOMER_USER_CODE) {

            if (resultCode == Activity.RESULT_OK) {
                userId = data.getStringExtra("userId");
                userTv.setText(data.getStringExtra("userName"));
            }

        }
    }

    private void checkRequest(String type) {

        HttpParams params = new HttpParams();
        // RoleId is fixed to "customer". UpUserCode carries userId, which is empty if no user was
        // picked.
        params.put("RoleId", "customer");
        params.put("UpUserCode", userId);
        params.put("CustomerId", customerId);
        // The boolean switch is sent as "Y" or "N".
        params.put("IsReceiptPush", isPush ? "Y" : "N");
        params.put("CheckStatus", type);
        params.put("ID", info.getID());
        OkGoUtil.postRequest(ConstantConfig.REGISTER_CHECK, this, params, new JsonCallback<BaseModel>(BaseModel.class) {
            @Override
            public void onSuccess(Response<BaseModel> response) {

                // Putting the literal first means a null code is shown as an error instead of
                // throwing.
                if ("0".equals(response.body().getCode())) {
                    ToastUtil.showShortToast(UserAuditDetailActivity.this, "操作成功");
                    // Closing only on success keeps the chosen customer, user and switch state for
                    // a retry after an error.
                    finish();
                } else {//其他所有错误弹出框
                    ResponseUtil.doResponseTips(UserAuditDetailActivity.this, response.body().getCode(), response.body().getErroMsg());
                }

            }

            @Override
            public void onError(Response<BaseModel> response) {
                super.onError(response);
                ToastUtil.showShortToast(UserAuditDetailActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any request still in flight that carries this activity as its tag, so its reply is
        // not handled after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
