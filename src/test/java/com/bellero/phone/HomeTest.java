/*
 * Logs in, opens the main screen and checks the home tab's counts, banner and tiles, then taps
 * each tile and checks which screen it starts. The two analysis tiles start the same screen and
 * differ only in the flag extra, 0 for faults and 1 for alarms.
 */
package com.bellero.phone;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.bellero.phone.activity.MainActivity;
import com.bellero.phone.analysis.AnalysisDeviceListActivity;
import com.bellero.phone.bind.CarBindActivity;
import com.bellero.phone.device.AlarmDeviceActivity;
import com.bellero.phone.device.FaultDeviceActivity;
import com.bellero.phone.device.MyDeviceActivity;
import com.bellero.phone.maproad.DeviceRoadActivity;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import org.junit.Test;

public class HomeTest extends AppTestCase {

    /** J6, J7: the three tabs; Home's totals, banner and seven tiles. */
    @Test
    public void homeShowsTotalsAndTilesOpenTheirScreens() {
        loggedIn("13800000001", "123456");
        MainActivity main = launch(MainActivity.class, null);
        TabLayout tabs = main.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("消息", tabs.getTabAt(1).getText().toString());
        TextView total = main.findViewById(R.id.device_total_tv);
        // Only the total is waited for. The fault and alarm counts and the banner are read
        // straight after it, so they are expected to be filled by the time the total shows.
        waitUntil(() -> "24".equals(total.getText().toString()));
        assertEquals("6", ((TextView) main.findViewById(R.id.fault_count_tv)).getText().toString());
        assertEquals("5", ((TextView) main.findViewById(R.id.alarm_count_tv)).getText().toString());
        // getRealCount is the number of banner images themselves.
        assertEquals(3, ((Banner) main.findViewById(R.id.carousel_view)).getRealCount());

        click(main, R.id.device_map_layout);
        nextStarted(main, DeviceRoadActivity.class);
        click(main, R.id.watch_layout);
        nextStarted(main, MyDeviceActivity.class);
        click(main, R.id.car_bind_layout);
        nextStarted(main, CarBindActivity.class);
        click(main, R.id.fault_device_layout);
        nextStarted(main, FaultDeviceActivity.class);
        click(main, R.id.alarm_device_layout);
        nextStarted(main, AlarmDeviceActivity.class);
        click(main, R.id.fault_analysis_layout);
        Intent fault = nextStarted(main, AnalysisDeviceListActivity.class);
        // The default of -1 makes a missing flag fail the check instead of passing as 0.
        assertEquals(0, fault.getIntExtra("flag", -1));
        click(main, R.id.alarm_analysis_layout);
        Intent alarm = nextStarted(main, AnalysisDeviceListActivity.class);
        assertEquals(1, alarm.getIntExtra("flag", -1));
    }
}
