/*
 * Shows a three-page intro pager before login. initData inflates the same layout three times and
 * sets a different image on each. Only the last page's button is revealed; it opens LoginActivity
 * and closes this screen. The list must be filled before the adapter is built around it, and the
 * page listener does nothing on any event.
 */
package com.bellero.phone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellero.phone.R;
import com.bellero.phone.adapter.IntroViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntroductoryPageActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private List<View> views;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introductory_page);
        ButterKnife.bind(this);
        // Must exist before initData, which appends the pages to it.
        views=new ArrayList<View>();
        initData();
        // Built after initData so the adapter receives all three pages.
        viewPager.setAdapter(new IntroViewPageAdapter(views));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    private void initData() {
        LayoutInflater lf=LayoutInflater.from(this);
        // Inflated without a parent; each inflate call yields a fresh view tree, so the three
        // pages share no views.
        View view1=lf.inflate(R.layout.introduce_layout,null);
        ImageView iv1=view1.findViewById(R.id.iv);
        iv1.setImageResource(R.mipmap.in_1);
        View view2=lf.inflate(R.layout.introduce_layout,null);
        ImageView iv2=view2.findViewById(R.id.iv);
        iv2.setImageResource(R.mipmap.in_2);
        View view3=lf.inflate(R.layout.introduce_layout,null);
        ImageView iv3=view3.findViewById(R.id.iv);
        iv3.setImageResource(R.mipmap.in_3);
        // Only the third page's button is made visible and wired.
        Button btn=view3.findViewById(R.id.btn);
        btn.setVisibility(View.VISIBLE);
        views.add(view1);
        views.add(view2);
        views.add(view3);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(IntroductoryPageActivity.this,LoginActivity.class));
                // finish drops the intro from the back stack, so Back from login does not return
                // here.
                finish();
            }
        });
    }

}
