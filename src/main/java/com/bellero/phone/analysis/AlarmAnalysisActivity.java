/*
 * Shows alarm analysis for one device as three swipeable tabs, day, month and year, each a
 * fragment built from the "deviceId" extra of the launching Intent. The titles and fragments are
 * given to the pager adapter in the same order, so index 0 pairs 日 with the day fragment, and so
 * on. TabLayout then takes its tabs from the pager. Back finishes the activity.
 */
package com.bellero.phone.analysis;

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
import com.bellero.phone.analysis.fragment.AlarmDayFragment;
import com.bellero.phone.analysis.fragment.AlarmMonthFragment;
import com.bellero.phone.analysis.fragment.AlarmYearFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AlarmAnalysisActivity extends BaseActivity {
    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The order must match the fragment list built in onCreate, because the adapter pairs titles
     * and pages by index.
     */
    private String[] tabTitles = new String[]{"日", "月", "年"};
    private TabLayoutViewPagerAdaper adapter;
    private String deviceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_analysis);
        ButterKnife.bind(this);
        deviceId = getIntent().getStringExtra("deviceId");
        List<Fragment> mList = new ArrayList<>();
        mList.add(AlarmDayFragment.newInstance(deviceId));
        mList.add(AlarmMonthFragment.newInstance(deviceId));
        mList.add(AlarmYearFragment.newInstance(deviceId));
        adapter = new TabLayoutViewPagerAdaper(getSupportFragmentManager(), this);
        adapter.setTabTitles(tabTitles);
        adapter.setList(mList);
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        // With three pages, any page has at most two others, so a limit of 3 keeps every fragment
        // alive while switching tabs.
        viewpager.setOffscreenPageLimit(3);
    }

    @OnClick({R.id.back_ib})
    public void butterOnClick(View view){
        switch (view.getId()){
            case R.id.back_ib:
                finish();
                break;
        }
    }
}
