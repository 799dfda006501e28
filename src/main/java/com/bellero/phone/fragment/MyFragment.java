/*
 * Shows the user screen: the app version, a name and account taken from cached login data, and
 * four tappable rows. The user-audit row is visible only for identity id "2" or "3". Without
 * cached login info, fixed placeholder text is shown instead. Clicks on the four rows all arrive
 * in butterOnClick. The exit row starts LoginActivity in a cleared task and then empties
 * CacheUtil.
 */
package com.bellero.phone.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bellero.phone.R;
import com.bellero.phone.activity.LoginActivity;
import com.bellero.phone.model.LoginModel;
import com.bellero.phone.my.ContactUsActivity;
import com.bellero.phone.my.PwdUpdateActivity;
import com.bellero.phone.my.UserRegisterAuditActivity;
import com.bellero.phone.utils.SystemUtils;
import com.haohaohu.cachemanage.CacheUtil;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.db.CacheManager;

public class MyFragment extends Fragment {

    /**
     * Taken from getContext in onCreateView and used for the version lookup and every intent.
     */
    private Context mContext;
    @BindView(R.id.version_tv)
    TextView versionTv;
    @BindView(R.id.exit_layout)
    RelativeLayout exitLayout;
    @BindView(R.id.pwd_update_layout)
    RelativeLayout pwdUpdateLayout;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.account_id_tv)
    TextView accountIdTv;
    @BindView(R.id.user_audit_layout)
    RelativeLayout userAuditLayout;
    @BindView(R.id.contact_us_layout)
    RelativeLayout contactUsLayout;
    Unbinder unbinder;

    public MyFragment() {
        // Required empty public constructor
    }

    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mContext = getContext();
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        versionTv.setText("版本号" + SystemUtils.getVersionName(mContext));
        // The entry cached under "login_user_info" wraps a LoginModel, whose nested data gives the
        // user name and identity id.
        CacheEntity<LoginModel> userInfoModel = (CacheEntity<LoginModel>) CacheManager.getInstance().get("login_user_info");
        if (null != userInfoModel && null != userInfoModel.getData()) {
            nameTv.setText(userInfoModel.getData().getData().getUserName());
            // The account number is read from the CacheUtil "username" key, not from the login
            // model.
            accountIdTv.setText("账号:" + CacheUtil.get("username"));
            // Any identity id other than "2" or "3" hides the row, so it cannot be clicked.
            if (userInfoModel.getData().getData().getIdentityId().equals("2") ||
                    userInfoModel.getData().getData().getIdentityId().equals("3")) {
                userAuditLayout.setVisibility(View.VISIBLE);
            } else {
                userAuditLayout.setVisibility(View.GONE);
            }
        } else {
            // Reached when no login entry is cached; the audit row then keeps the visibility set
            // in the layout.
            nameTv.setText("测试");
            accountIdTv.setText("账号:" + "123456");
        }

    }

    @OnClick({R.id.exit_layout, R.id.pwd_update_layout, R.id.user_audit_layout, R.id.contact_us_layout})
    public void butterOnClick(View v) {
        switch (v.getId()) {
            case R.id.exit_layout:
                Intent intent = new Intent(mContext, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes the current task's activities, so Back
                // from the login screen does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent);
                CacheUtil.clearAll();
                break;
            case R.id.pwd_update_layout:
                startActivity(new Intent(mContext, PwdUpdateActivity.class));
                break;
            case R.id.user_audit_layout:
                startActivity(new Intent(mContext, UserRegisterAuditActivity.class));
                break;
            case R.id.contact_us_layout:
                startActivity(new Intent(mContext, ContactUsActivity.class));
                break;
        }
    }
}
