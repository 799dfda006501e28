/*
 * Exercises the fault and alarm screens under Robolectric: the two device lists, the two detail
 * screens with their current and history tabs, the sub-device lists and their record lists, and
 * each list when the server is down. Two helpers, deviceList and detail, carry the shared flow, so
 * each test only passes its screen classes, extra keys, ids and expected counts. Switches are
 * checked by the image resource they show after the success toast. Some are checked again after a
 * fresh launch, to see that the change was kept.
 */
package com.bellero.phone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bellero.phone.adapter.TabLayoutViewPagerAdaper;
import com.bellero.phone.device.AlarmDetailActivity;
import com.bellero.phone.device.AlarmDeviceActivity;
import com.bellero.phone.device.AlarmDeviceDetailListActivity;
import com.bellero.phone.device.AlarmDeviceListActivity;
import com.bellero.phone.device.FailureDeviceDetailListActivity;
import com.bellero.phone.device.FailureDeviceListActivity;
import com.bellero.phone.device.FaultDetailActivity;
import com.bellero.phone.device.FaultDeviceActivity;
import com.bellero.phone.model.ExFaultDeviceListModel;
import com.bellero.phone.model.ExWarnDeviceListModel;
import com.bellero.phone.model.FirstFaultListModel;
import com.bellero.phone.model.FirstWarnListModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FaultAlarmTest extends AppTestCase {

    /**
     * Returns -1 while the adapter is unset, so a wait comparing against an expected count keeps
     * waiting instead of failing on a null adapter.
     */
    private static int count(RecyclerView rows) {
        return rows.getAdapter() == null ? -1 : rows.getAdapter().getItemCount();
    }

    /**
     * Runs one device list (J14, J15): its one short page (the alarm list shows no footer), a
     * switch sent and confirmed, a row opening its detail.
     */
    private void deviceList(Class<? extends Activity> type, int devices, boolean footer, String lastDevice, Class<?> detail, String idExtra) {
        Activity activity = launch(type, null);
        RecyclerView rows = list(activity.findViewById(R.id.swipelayout));
        // The footer is an extra last row. With twelve fault devices the list holds 13 rows, the
        // footer sits at index 12 and the last device at index 11.
        int rowsWithFooter = devices + (footer ? 1 : 0);
        waitUntil(() -> count(rows) == rowsWithFooter);
        if (footer) assertEquals("我是有底线的", rowText(rows, devices, R.id.tv_content));
        assertEquals(lastDevice, rowText(rows, devices - 1, R.id.item_id_tv));
        // The first row's switch starts off, and its new image is checked only after the success
        // toast appears.
        assertEquals(R.mipmap.switch_off, imageOf(row(rows, 0).findViewById(R.id.item_remind_iv)));
        row(rows, 0).findViewById(R.id.item_remind_iv).performClick();
        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.switch_on, imageOf(row(rows, 0).findViewById(R.id.item_remind_iv)));
        // The id text is read before the tap so it can be matched against the extra the detail
        // screen receives.
        String id = rowText(rows, 0, R.id.item_warn_h_tv);
        clickRow(rows, 0);
        assertEquals(id, nextStarted(activity, detail).getStringExtra(idExtra));

        // A second launch of the same list must show the first row switched on, so the change
        // outlives the first screen's own state.
        Activity again = launch(type, null);
        RecyclerView fresh = list(again.findViewById(R.id.swipelayout));
        waitUntil(() -> count(fresh) == rowsWithFooter);
        assertEquals(R.mipmap.switch_on, imageOf(row(fresh, 0).findViewById(R.id.item_remind_iv)));
    }

    @Test
    public void faultDeviceList() {
        deviceList(FaultDeviceActivity.class, 12, true, "1111101", FaultDetailActivity.class, "faultId");
    }

    @Test
    public void alarmDeviceList() {
        // The alarm list has ten devices and no footer row, so its count is exactly ten.
        deviceList(AlarmDeviceActivity.class, 10, false, "1111102", AlarmDetailActivity.class, "warnId");
    }

    /**
     * Selects the page without animation and calls idle, so the page's fragment has its view
     * before its list is looked up.
     */
    private static RecyclerView tab(Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(index, false);
        idle();
        return list(((TabLayoutViewPagerAdaper) pager.getAdapter()).getItem(index).getView());
    }

    /**
     * Runs one detail screen (J16, J17): the header and current tab with its switch; the history
     * tab's date range, empty range and switch; the sub-devices and their records.
     */
    private void detail(Class<? extends Activity> type, String deviceId, String idExtra, String currentId, int historyCount,
                        int[] range, String inRange, Class<? extends Activity> subList, Class<? extends Activity> records, int recordCount) {
        loggedIn("13800000001", "123456");
        // The id extra is sent empty, yet the current tab is expected to show currentId, so the
        // shown record follows from deviceId alone.
        Activity activity = launch(type, new Intent().putExtra("deviceId", deviceId).putExtra(idExtra, ""));
        RecyclerView current = tab(activity, 0);
        waitUntil(() -> text(activity, R.id.id_tv).equals(deviceId));
        // The model text comes from the device id from its sixth character on. For 1111101,
        // substring(5) is 01, and 1 plus 1 % 2 gives X2. For 1111102, 2 % 2 is 0, giving X1.
        assertEquals("X" + (1 + Integer.parseInt(deviceId.substring(5)) % 2), text(activity, R.id.xh_tv));
        // The two screens show the record id in differently named views.
        assertEquals(currentId, text(activity, type == FaultDetailActivity.class ? R.id.fault_id_tv : R.id.warn_id_tv));
        assertEquals("允许通知:", text(activity, R.id.tips_tv));
        // The switch may start either way, so the expected image after the tap is the opposite of
        // the one read first.
        int before = imageOf(activity.findViewById(R.id.switch_iv));
        click(activity, R.id.switch_iv);
        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before == R.mipmap.switch_on ? R.mipmap.switch_off : R.mipmap.switch_on, imageOf(activity.findViewById(R.id.switch_iv)));
        assertEquals(1, count(current));

        RecyclerView history = tab(activity, 1);
        // Before any date filter, the history tab loads all of the device's records, historyCount
        // of them.
        waitUntil(() -> count(history) == historyCount);
        click(activity, R.id.start_time_tv);
        // The end field is expected to read 2020-03 for month 3, so pickDate's month counts from
        // one here. With days 20 to 24, exactly one record, inRange, falls in the range.
        pickDate(2020, 3, range[0]);
        click(activity, R.id.end_time_tv);
        pickDate(2020, 3, range[1]);
        assertEquals("2020-03-" + String.format("%02d", range[1]), text(activity, R.id.end_time_tv));
        // One row alone isn't enough, since an empty result also shows a single placeholder row
        // with the id nothing_tv. The id check tells a real record from it.
        waitUntil(() -> count(history) == 1 && row(history, 0).getId() != R.id.nothing_tv);
        assertEquals(inRange, rowText(history, 0, R.id.item_warn_h_tv));
        row(history, 0).findViewById(R.id.item_remind_iv).performClick();
        // The toast from the earlier switch is cleared so the wait below sees only this row's
        // success message.
        ShadowToast.reset();
        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.switch_on, imageOf(row(history, 0).findViewById(R.id.item_remind_iv)));

        // Tapping the history row starts the sub-device list, and the started intent itself is
        // launched so its extras carry over.
        clickRow(history, 0);
        Activity subs = launch(subList, nextStarted(activity, subList));
        RecyclerView subRows = list(subs.findViewById(R.id.swipelayout));
        waitUntil(() -> count(subRows) == 2);
        assertEquals("1号设备", rowText(subRows, 0, R.id.item_name_tv));
        clickRow(subRows, 0);
        Activity recordScreen = launch(records, nextStarted(subs, records));
        RecyclerView recordRows = list(recordScreen.findViewById(R.id.swipelayout));
        // The same placeholder check, applied to the sub-device's record list.
        waitUntil(() -> count(recordRows) == recordCount && row(recordRows, 0).getId() != R.id.nothing_tv);

        // The detail activity is still live behind the launched screens. A January range holds no
        // records for this device, so its history collapses to the placeholder row.
        click(activity, R.id.start_time_tv);
        pickDate(2020, 1, 1);
        click(activity, R.id.end_time_tv);
        pickDate(2020, 1, 31);
        waitUntil(() -> count(history) == 1 && row(history, 0).getId() == R.id.nothing_tv);
    }

    @Test
    public void faultDetail() {
        detail(FaultDetailActivity.class, "1111101", "faultId", "F0001", 3, new int[]{20, 24}, "F0002",
                FailureDeviceListActivity.class, FailureDeviceDetailListActivity.class, 1);
    }

    @Test
    public void alarmDetail() {
        detail(AlarmDetailActivity.class, "1111102", "warnId", "W0001", 2, new int[]{20, 24}, "W0002",
                AlarmDeviceListActivity.class, AlarmDeviceDetailListActivity.class, 1);
    }

    /** A sub-device's records are those under the one fault sent, so the counts add up to its 频次. */
    @Test
    public void subDeviceRecordsUnderOneFault() {
        // The sub-device list takes a whole fault bean as its mInfo extra, and only the id, device
        // and count fields are set on it.
        FirstFaultListModel.DataBean.ListBean fault = new FirstFaultListModel.DataBean.ListBean();
        fault.setFirstFaultId("F0002");
        fault.setDeviceId("1111101");
        fault.setFaultCount("2");
        Activity subs = launch(FailureDeviceListActivity.class, new Intent().putExtra("mInfo", fault));
        RecyclerView subRows = list(subs.findViewById(R.id.swipelayout));
        waitUntil(() -> count(subRows) == 2);
        // Each of the two sub-devices reports one record, and together they add up to the fault
        // count of 2 set above.
        assertEquals("1", rowText(subRows, 0, R.id.item_count_tv));
        assertEquals("1", rowText(subRows, 1, R.id.item_count_tv));
        clickRow(subRows, 0);
        Activity records = launch(FailureDeviceDetailListActivity.class, nextStarted(subs, FailureDeviceDetailListActivity.class));
        RecyclerView recordRows = list(records.findViewById(R.id.swipelayout));
        waitUntil(() -> count(recordRows) == 1 && row(recordRows, 0).getId() != R.id.nothing_tv);
        assertEquals("故障时间:2020-03-23 10:01:16", rowText(recordRows, 0, R.id.item_date_tv));
    }

    /** The current tab's view made anew (detached and attached again) shows its sub-devices again. */
    private void currentTabViewMadeAgain(Class<? extends FragmentActivity> type, String deviceId) {
        // Both id keys are put so one helper can launch either detail screen.
        FragmentActivity activity = launch(type, new Intent().putExtra("deviceId", deviceId).putExtra("faultId", "").putExtra("warnId", ""));
        RecyclerView before = tab(activity, 0);
        waitUntil(() -> count(before) == 1 && row(before, 0).getId() != R.id.nothing_tv);
        Fragment current = ((TabLayoutViewPagerAdaper) ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter()).getItem(0);
        FragmentManager manager = activity.getSupportFragmentManager();
        // Detaching and then attaching with commitNow destroys and rebuilds the fragment's view at
        // once. The list must then be found again through current.getView(), because the old
        // RecyclerView belonged to the discarded view.
        manager.beginTransaction().detach(current).commitNow();
        manager.beginTransaction().attach(current).commitNow();
        // The new view must load its sub-device row again, and a lone placeholder row would mean
        // the data was not refilled.
        waitUntil(() -> count(list(current.getView())) == 1 && row(list(current.getView()), 0).getId() != R.id.nothing_tv);
    }

    @Test
    public void currentTabsViewMadeAgain() {
        currentTabViewMadeAgain(FaultDetailActivity.class, "1111101");
        currentTabViewMadeAgain(AlarmDetailActivity.class, "1111102");
    }

    /** Every fault and alarm list stops its spinner when the server can't be reached. */
    @Test
    public void listsSettleWhenServerDown() {
        // The beans carry only the id, device and name fields set here, and all their other fields
        // stay unset.
        FirstFaultListModel.DataBean.ListBean fault = new FirstFaultListModel.DataBean.ListBean();
        fault.setFirstFaultId("F0002");
        fault.setDeviceId("1111101");
        FirstWarnListModel.DataBean.ListBean warning = new FirstWarnListModel.DataBean.ListBean();
        warning.setFirstWarningId("W0002");
        warning.setDeviceId("1111102");
        ExFaultDeviceListModel.DataBean.ListBean faultSub = new ExFaultDeviceListModel.DataBean.ListBean();
        faultSub.setExDeviceNum("1号设备");
        ExWarnDeviceListModel.DataBean.ListBean warningSub = new ExWarnDeviceListModel.DataBean.ListBean();
        warningSub.setExDeviceNum("1号设备");
        // Each screen is checked in turn, fault and alarm variants paired, from the device lists
        // down to the record lists.
        settlesWhenDown(FaultDeviceActivity.class, null);
        settlesWhenDown(AlarmDeviceActivity.class, null);
        settlesWhenDown(FaultDetailActivity.class, new Intent().putExtra("deviceId", "1111101").putExtra("faultId", ""));
        settlesWhenDown(AlarmDetailActivity.class, new Intent().putExtra("deviceId", "1111102").putExtra("warnId", ""));
        settlesWhenDown(FailureDeviceListActivity.class, new Intent().putExtra("mInfo", fault));
        settlesWhenDown(AlarmDeviceListActivity.class, new Intent().putExtra("mInfo", warning));
        settlesWhenDown(FailureDeviceDetailListActivity.class, new Intent().putExtra("mInfo", faultSub).putExtra("deviceId", "1111101").putExtra("firstFaultId", "F0002"));
        settlesWhenDown(AlarmDeviceDetailListActivity.class, new Intent().putExtra("mInfo", warningSub).putExtra("deviceId", "1111102").putExtra("firstWarningId", "W0002"));
    }
}
