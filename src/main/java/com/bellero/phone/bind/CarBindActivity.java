/*
 * Hosts plate binding and frame binding as two tabs. A ViewPager fed by TabLayoutViewPagerAdaper
 * holds CarPlateFragment and CarFrameFragment and is linked to the TabLayout, and a back button
 * finishes the activity.
 */
package com.bellero.phone.bind;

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
import com.bellero.phone.bind.fragment.CarFrameFragment;
import com.bellero.phone.bind.fragment.CarPlateFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CarBindActivity extends BaseActivity {
    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    /**
     * Titles match fragments by position, so their order must follow mList; the spaces widen the
     * tab text.
     */
    private String[] tabTitles = {"   车牌绑定   ", "   车架绑定   "};
    private TabLayoutViewPagerAdaper adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_bind);
        // Must follow setContentView, because binding looks the views up in the content just set.
        ButterKnife.bind(this);

        List<Fragment> mList = new ArrayList<Fragment>();

        mList.add(CarPlateFragment.newInstance());
        mList.add(CarFrameFragment.newInstance());



        adapter = new TabLayoutViewPagerAdaper(getSupportFragmentManager(), this);
        adapter.setTabTitles(tabTitles);
        adapter.setList(mList);
        viewpager.setAdapter(adapter);
        // setupWithViewPager takes its tab labels from the adapter, so the adapter must be set
        // first.
        tablayout.setupWithViewPager(viewpager);
        // A limit of 2 covers both pages, so neither fragment is torn down when switching tabs.
        viewpager.setOffscreenPageLimit(2);
    }

    @OnClick({R.id.back_ib})
    public void butterOnClick(View view) {
        switch (view.getId()) {
            case R.id.back_ib:
                finish();
                break;
        }
    }
}
