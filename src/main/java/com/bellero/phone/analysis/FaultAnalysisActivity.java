/*
 * Shows one device's fault data in three swipeable tabs for day, month and year, with the device
 * id read from the "deviceId" intent extra. onCreate builds one fragment per period from that id,
 * gives the fragments and the titles to the pager adapter, and links the tab strip to the pager.
 * The back button closes the activity.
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
import com.bellero.phone.analysis.fragment.FaultDayFragment;
import com.bellero.phone.analysis.fragment.FaultMonthFragment;
import com.bellero.phone.analysis.fragment.FaultYearFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class FaultAnalysisActivity extends BaseActivity {

    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private TabLayoutViewPagerAdaper adapter;

    /**
     * The titles mean day, month and year, and their order must match the fragment order added
     * below, because the adapter pairs them by index.
     */
    private String[] tabTitles = {"日", "月", "年"};
    private String deviceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_analysis);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, which replaces the "" default.
        deviceId = getIntent().getStringExtra("deviceId");
        List<Fragment> mList = new ArrayList<>();
        mList.add(FaultDayFragment.newInstance(deviceId));
        mList.add(FaultMonthFragment.newInstance(deviceId));
        mList.add(FaultYearFragment.newInstance(deviceId));
        adapter = new TabLayoutViewPagerAdaper(getSupportFragmentManager(), this);
        adapter.setTabTitles(tabTitles);
        adapter.setList(mList);
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        // A limit of 3 covers both neighbouring pages from any tab. All three fragments stay
        // attached, so switching tabs does not rebuild their views and fetch their data again.
        viewpager.setOffscreenPageLimit(3);
    }

    @OnClick({R.id.back_ib})
    public void butterOnClick(View v) {
        // Only back_ib is registered, but the id is still checked so that adding more ids to
        // @OnClick stays safe.
        if (v.getId() == R.id.back_ib) {
            finish();
        }
    }
}
