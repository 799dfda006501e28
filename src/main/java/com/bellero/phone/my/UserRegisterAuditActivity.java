/*
 * Puts three fragments under a tab strip. The fragments and their titles go into a
 * TabLayoutViewPagerAdaper, the ViewPager shows the fragments, and the TabLayout is tied to the
 * pager so tapping a tab and swiping stay in step. The back button is the only click handled.
 */
package com.bellero.phone.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellero.phone.R;
import com.bellero.phone.activity.BaseActivity;
import com.bellero.phone.adapter.TabLayoutViewPagerAdaper;
import com.bellero.phone.my.fragment.AuditRefuseFragment;
import com.bellero.phone.my.fragment.AuditSuccessFragment;
import com.bellero.phone.my.fragment.AuditWaitFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class UserRegisterAuditActivity extends BaseActivity {

    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private TabLayoutViewPagerAdaper adapter;
    /**
     * The titles pair by position with the three fragments added in onCreate, so both must be kept
     * in the same order.
     */
    private String[] tabTitles = {"待审核", "审核成功", "审核拒绝"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register_audit);
        ButterKnife.bind(this);

        //数据list添加
        List<Fragment> mList = new ArrayList<Fragment>();
        // The order these are added fixes the tab order: the first fragment is the page that opens
        // by default.
        mList.add(AuditWaitFragment.newInstance());
        mList.add(AuditSuccessFragment.newInstance());
        mList.add(AuditRefuseFragment.newInstance());

        adapter = new TabLayoutViewPagerAdaper(getSupportFragmentManager(), this);

        //数据传递给adapter
        adapter.setTabTitles(tabTitles);
        adapter.setList(mList);

        //viewPager通过adapter和fragment绑定
        viewpager.setAdapter(adapter);
        //将tablayout和viewpager进行绑定
        tablayout.setupWithViewPager(viewpager);

        //预加载方法setOffscreenPageLimit ，其中的int参数，能直接预加载滑动两边的N个界面效果
        viewpager.setOffscreenPageLimit(3);

    }

    /**
     * Only the back button is wired, so the switch has a single case.
     */
    @OnClick(R.id.back_ib)
    public void butterOnClick(View view) {

        switch (view.getId()) {
            case R.id.back_ib:
                finish();

                break;

        }
    }


}
