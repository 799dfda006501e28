/*
 * Shows one device's faults in two tabs, current and history, each a fragment built from the
 * device ID and fault ID extras. A ViewPager holds the fragments through TabLayoutViewPagerAdaper,
 * and the TabLayout takes its tabs from that pager. The header views stay empty until init is
 * called with a current-fault record.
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
import com.bellero.phone.device.fragment.CurrentFaultFragment;
import com.bellero.phone.device.fragment.HistoryFaultFragment;
import com.bellero.phone.model.CurrentFaultListModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class FaultDetailActivity extends BaseActivity {
    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.xh_tv)
    TextView xhTv;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.mode_tv)
    TextView modeTv;
    @BindView(R.id.pai_tv)
    TextView paiTv;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private String deviceId = "";

    private String firstFaultId = "";

    private CurrentFaultFragment cff;

    /**
     * Titles are matched to fragments by position, so their order must follow the order of mList.
     */
    private String[] tabTitles = new String[]{"当前故障", "历史故障"};

    private TabLayoutViewPagerAdaper adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_detail);
        ButterKnife.bind(this);
        deviceId = getIntent().getStringExtra("deviceId");
        // The fault ID arrives under the "faultId" key, unlike the "firstFaultId" key the other
        // screens use.
        firstFaultId = getIntent().getStringExtra("faultId");
        List<Fragment> mList = new ArrayList<>();
        cff = CurrentFaultFragment.newInstance(deviceId, firstFaultId);
        mList.add(cff);
        // The history tab gets only the device ID, while the current tab also gets the fault ID.
        mList.add(HistoryFaultFragment.newInstance(deviceId));

        adapter = new TabLayoutViewPagerAdaper(getSupportFragmentManager(), this);
        adapter.setTabTitles(tabTitles);
        adapter.setList(mList);
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        // Each page has at most one neighbour, so a limit of 2 keeps both fragments alive when the
        // user switches tabs.
        viewpager.setOffscreenPageLimit(2);
    }

    @OnClick({R.id.back_ib})
    public void butterOnClick(View v) {
        switch (v.getId()) {
            case R.id.back_ib: {
                finish();
                break;
            }
        }
    }

    /**
     * Fills the header from a current-fault record. It writes the bound views, so it can only run
     * after onCreate has bound them.
     */
    public void init(CurrentFaultListModel.DataBean mInfo) {
        xhTv.setText(mInfo.getModelName());
        idTv.setText(mInfo.getDeviceId());
        modeTv.setText(mInfo.getCurrentMode());
        // A mode equal to the fixed working text gets the accent color and a green border. Any
        // other mode gets the fault color and a yellow border.
        if (mInfo.getCurrentMode().equals("工作")) {
            modeTv.setTextColor(getResources().getColor(R.color.colorAccent));
            modeTv.setBackgroundResource(R.drawable.green_border);
        } else {
            modeTv.setTextColor(getResources().getColor(R.color.fault_color));
            modeTv.setBackgroundResource(R.drawable.yellow_border);
        }
        paiTv.setText(mInfo.getLicenseNumber());
    }
}
