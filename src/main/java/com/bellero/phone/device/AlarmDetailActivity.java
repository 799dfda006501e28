/*
 * Shows one device's alarms in two swipeable tabs. onCreate reads warnId and deviceId from the
 * launching Intent. It then builds a current-alarm page and a history page that share that
 * deviceId. The header text views are filled only when init is called with a
 * CurrentWarnListModel.DataBean. init must run after onCreate, because ButterKnife.bind assigns
 * the views it writes to.
 */
package com.bellero.phone.device;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellero.phone.R;
import com.bellero.phone.activity.BaseActivity;
import com.bellero.phone.adapter.TabLayoutViewPagerAdaper;
import com.bellero.phone.device.fragment.CurrentAlarmFragment;
import com.bellero.phone.device.fragment.HistoryAlarmFragment;
import com.bellero.phone.model.CurrentWarnListModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AlarmDetailActivity extends BaseActivity {
    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.xh_tv)
    TextView xhTv;
    @BindView(R.id.mode_tv)
    TextView modeTv;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.pai_tv)
    TextView paiTv;

    private TabLayoutViewPagerAdaper adapter;

    private String[] tabTitles = {"当前报警", "历史报警"};
    private String deviceId = "";
    private String warnId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_alarm_detail);

        // bind must follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);

        // getStringExtra returns null for an absent extra, which replaces the empty-string
        // defaults above and is passed to the fragments as is.
        warnId = getIntent().getStringExtra("warnId");
        deviceId = getIntent().getStringExtra("deviceId");

        //创建存放Fragment的List集合
        List<Fragment> mList = new ArrayList<>();

        //将Fragment添加到List集合中
        mList.add(CurrentAlarmFragment.newInstance(deviceId, warnId));
        mList.add(HistoryAlarmFragment.newInstance(deviceId));

        //创建适配器
        adapter = new TabLayoutViewPagerAdaper(getSupportFragmentManager(), this);
        adapter.setTabTitles(tabTitles);
        adapter.setList(mList);
        //给ViewPager添加适配器
        viewpager.setAdapter(adapter);
        //TabLayout和ViewPager关联
        tablayout.setupWithViewPager(viewpager);

        // With two pages, a limit of 2 keeps both fragments alive while switching tabs, so neither
        // is recreated.
        viewpager.setOffscreenPageLimit(2);
    }

    public void init(CurrentWarnListModel.DataBean mInfo) {
        xhTv.setText(mInfo.getModelName());
        idTv.setText(mInfo.getDeviceId());
        modeTv.setText(mInfo.getCurrentMode());
        // Only the exact mode string 工作 gets the green styling; any other value, null included,
        // gets the fault-colour styling.
        if ("工作".equals(mInfo.getCurrentMode())) {
            modeTv.setTextColor(getResources().getColor(R.color.colorAccent));
            modeTv.setBackgroundResource(R.drawable.green_border);
        } else {
            modeTv.setTextColor(getResources().getColor(R.color.fault_color));
            modeTv.setBackgroundResource(R.drawable.yellow_border);
        }
        paiTv.setText(mInfo.getLicenseNumber());
    }

    @OnClick(R.id.back_ib)
    public void butterOnClick(View v) {
        switch (v.getId()) {
            case R.id.back_ib:
                finish();
                break;
        }
    }
}
