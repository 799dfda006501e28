/*
 * Builds three fragments and hands them, with titles in matching order, to a
 * TabLayoutViewPagerAdaper, then links the pager to the tab strip.
 */
package com.bellero.phone.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellero.phone.R;
import com.bellero.phone.adapter.TabLayoutViewPagerAdaper;
import com.bellero.phone.fragment.HomeFragment;
import com.bellero.phone.fragment.MessageFragment;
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

    /**
     * Titles are matched to fragments by position, so their order must follow the order in which
     * fragments are added to mList.
     */
    private String[] tabTitles = {"首页", "消息", "我的"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, since the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);

        List<Fragment> mList = new ArrayList<>();
        mList.add(HomeFragment.newInstance());
        mList.add(MessageFragment.newInstance());
        mList.add(MyFragment.newInstance());

        TabLayoutViewPagerAdaper adapter = new TabLayoutViewPagerAdaper(getSupportFragmentManager(), this);
        adapter.setTabTitles(tabTitles);
        adapter.setList(mList);
        viewpager.setAdapter(adapter);
        // With a limit of 3 and only three pages, no page is ever more than two away from the
        // current one, so every tab's fragment stays alive while switching.
        viewpager.setOffscreenPageLimit(mList.size());
        // Called after setAdapter so the tabs are created from the adapter's page titles.
        tablayout.setupWithViewPager(viewpager);
    }
}
