package com.bellero.phone.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellero.phone.R;
import com.bellero.phone.adapter.TabLayoutViewPagerAdaper;
import com.bellero.phone.fragment.MyFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/** The main screen: its tabs Home, Messages and My. */
public class MainActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        List<String> titles = new ArrayList<>();
        List<Fragment> mList = new ArrayList<>();
        titles.add(getString(R.string.tab_my));
        mList.add(MyFragment.newInstance());

        TabLayoutViewPagerAdaper adapter = new TabLayoutViewPagerAdaper(getSupportFragmentManager(), this);
        adapter.setTabTitles(titles.toArray(new String[0]));
        adapter.setList(mList);
        viewpager.setAdapter(adapter);
        viewpager.setOffscreenPageLimit(mList.size());
        tablayout.setupWithViewPager(viewpager);
    }
}
