/*
 * Holds a fragment list and a title array that are set after construction; each setter refreshes
 * the pager.
 */
package com.bellero.phone.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** A pager of fragments whose page titles feed TabLayout.setupWithViewPager. */
public class TabLayoutViewPagerAdaper extends FragmentPagerAdapter {

    /**
     * Empty defaults let getCount return 0 and getPageTitle return null before the setters run.
     */
    private String[] tabTitles = new String[0];
    private List<Fragment> list = new ArrayList<>();

    public TabLayoutViewPagerAdaper(FragmentManager fm, Context context) {
        // Picks the mode in which fragments learn whether they are shown through
        // setUserVisibleHint rather than through lifecycle limits.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public void setTabTitles(String[] tabTitles) {
        this.tabTitles = tabTitles;
        notifyDataSetChanged();
    }

    public void setList(List<Fragment> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of the titles get null; for example, three fragments with two
        // titles leave the third tab without text.
        return position < tabTitles.length ? tabTitles[position] : null;
    }
}
