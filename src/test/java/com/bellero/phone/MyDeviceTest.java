/*
 * Drives the device list screen under Robolectric against the test server, whose data fixes the
 * asserted numbers: 24 devices, a first page of 20 rows shown with a footer item, and a last page
 * of 4. Each test launches its own activity and waits on the adapter's item count, since loads
 * finish asynchronously.
 */
package com.bellero.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellero.phone.device.AlarmDetailActivity;
import com.bellero.phone.device.AlarmDeviceActivity;
import com.bellero.phone.device.DeviceDetailActivity;
import com.bellero.phone.device.FaultDetailActivity;
import com.bellero.phone.device.FaultDeviceActivity;
import com.bellero.phone.device.MyDeviceActivity;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyDeviceTest extends AppTestCase {

    /**
     * Counts items, so the footer or empty-view item is included. It gives -1 while there is no
     * adapter yet, so a wait can begin before the first load without a null failure.
     */
    private static int count(RecyclerView rows) {
        return rows.getAdapter() == null ? -1 : rows.getAdapter().getItemCount();
    }

    /** Runs one tick of the screen's 30 s reload timer. */
    private static void runTimerTick(MyDeviceActivity activity) throws Exception {
        // The timer's Runnable is read by reflection from the activity's task field and run on the
        // spot, which does one reload with no wait; renaming that field makes this throw.
        Field task = MyDeviceActivity.class.getDeclaredField("task");
        task.setAccessible(true);
        ((Runnable) task.get(activity)).run();
    }

    /** J11 and the list rules: a first page with its footer, a footer tap loads the short last page and its end text, search, the empty view, clear. */
    @Test
    public void pagesSearchesAndClears() {
        MyDeviceActivity activity = launch(MyDeviceActivity.class, null);
        RecyclerView rows = list(activity.findViewById(R.id.swipelayout));
        // 21 items: 20 rows of the first page plus the footer at index 20; the total label counts
        // all 24 devices.
        waitUntil(() -> count(rows) == 21);
        assertEquals("24", ((TextView) activity.findViewById(R.id.device_total_tv)).getText().toString());
        assertEquals("1111101", rowText(rows, 0, R.id.item_id_tv));
        assertEquals("故障:1", rowText(rows, 0, R.id.item_fault_count_tv));
        assertEquals("加载更多", rowText(rows, 20, R.id.tv_content));

        // The tap fetches page 2, which holds the remaining 24 − 20 = 4 devices, so the list grows
        // to 24 rows plus the footer, which now shows the end text at index 24.
        row(rows, 20).findViewById(R.id.footer_layout).performClick();
        waitUntil(() -> count(rows) == 25);
        assertEquals("1111124", rowText(rows, 23, R.id.item_id_tv));
        assertEquals("我是有底线的", rowText(rows, 24, R.id.tv_content));

        click(activity, R.id.search_tv);
        assertEquals("关键字不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.search_et, "1111107");
        click(activity, R.id.search_tv);
        waitUntil(() -> count(rows) == 1);
        assertEquals("报警:2", rowText(rows, 0, R.id.item_alarm_count_tv));
        type(activity, R.id.search_et, "999");
        click(activity, R.id.search_tv);
        // A keyword with no match also leaves exactly one item, the empty view, so only its view
        // id tells it apart from a one-match result.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1 && row(rows, 0).getId() == R.id.nothing_tv);

        click(activity, R.id.clear_iv);
        assertEquals("", ((TextView) activity.findViewById(R.id.search_et)).getText().toString());
        waitUntil(() -> count(rows) == 21);
    }

    /** A pull refresh after the short last page lets the footer load page 2 again. */
    @Test
    public void pagesAgainAfterRefresh() {
        MyDeviceActivity activity = launch(MyDeviceActivity.class, null);
        RecyclerView rows = list(activity.findViewById(R.id.swipelayout));
        waitUntil(() -> count(rows) == 21);
        row(rows, 20).findViewById(R.id.footer_layout).performClick();
        waitUntil(() -> count(rows) == 25);
        // onRefresh is called as a pull gesture would call it; the list returns to the first page,
        // and the footer must read the load-more text again, not the end text.
        activity.onRefresh();
        waitUntil(() -> count(rows) == 21);
        assertEquals("加载更多", rowText(rows, 20, R.id.tv_content));
        row(rows, 20).findViewById(R.id.footer_layout).performClick();
        waitUntil(() -> count(rows) == 25);
    }

    /** The 30 s reload and a footer tap at once: each answer keeps to the cursor it was sent with, so no row repeats. */
    @Test
    public void lateAnswersKeepTheirCursor() throws Exception {
        MyDeviceActivity activity = launch(MyDeviceActivity.class, null);
        RecyclerView rows = list(activity.findViewById(R.id.swipelayout));
        waitUntil(() -> count(rows) == 21);
        // The reload is started before the footer tap so both requests can be outstanding at once.
        runTimerTick(activity);
        idle();
        row(rows, 20).findViewById(R.id.footer_layout).performClick();
        settle();
        Set<String> ids = new HashSet<>();
        // Every item but the last, the footer, must carry a new id; HashSet.add returns false on a
        // repeat. Only repeats are checked, not a count.
        for (int i = 0; i < count(rows) - 1; i++) assertTrue(ids.add(rowText(rows, i, R.id.item_id_tv)));
    }

    /** With the server down, a footer tap ends in the footer ready again, and the first load's spinner stops. */
    @Test
    public void failuresSettle() {
        MyDeviceActivity activity = launch(MyDeviceActivity.class, null);
        RecyclerView rows = list(activity.findViewById(R.id.swipelayout));
        waitUntil(() -> count(rows) == 21);
        server.stop();
        row(rows, 20).findViewById(R.id.footer_layout).performClick();
        // This is checked straight after the tap, before the failure arrives: the footer shows its
        // in-progress text, the load-more text with an ellipsis.
        assertEquals("加载更多...", rowText(rows, 20, R.id.tv_content));
        waitUntil(() -> "加载更多".equals(rowText(rows, 20, R.id.tv_content)));
        settlesWhenDown(MyDeviceActivity.class, null);
    }

    /** J11: the 30 s reload of the first page, the drawer filter, and the row, count and header taps. */
    @Test
    public void filtersAndOpensScreens() throws Exception {
        MyDeviceActivity activity = launch(MyDeviceActivity.class, null);
        RecyclerView rows = list(activity.findViewById(R.id.swipelayout));
        waitUntil(() -> count(rows) == 21);
        row(rows, 20).findViewById(R.id.footer_layout).performClick();
        waitUntil(() -> count(rows) == 25);
        // The list is first grown to 25 so the tick's effect shows: the reload replaces it with
        // the first page, 21 items, rather than adding to it.
        runTimerTick(activity);
        waitUntil(() -> count(rows) == 21);

        click(activity, R.id.more_btn);
        RadioGroup deviceFlags = activity.findViewById(R.id.device_flag_rg);
        deviceFlags.check(R.id.device_fault_rb);
        click(activity, R.id.sure_tv);
        assertTrue(activity.findViewById(R.id.device_flag_rg) == null);
        waitUntil(() -> count(rows) == 7);
        assertEquals("故障", rowText(rows, 5, R.id.item_fault_tv));

        clickRow(rows, 0);
        assertEquals("1111101", nextStarted(activity, DeviceDetailActivity.class).getStringExtra("deviceId"));
        // The count labels inside a row start their own screens: the fault count passes this row's
        // device id, and the alarm count passes an empty warnId.
        row(rows, 1).findViewById(R.id.item_fault_count_tv).performClick();
        assertEquals("1111105", nextStarted(activity, FaultDetailActivity.class).getStringExtra("deviceId"));
        row(rows, 1).findViewById(R.id.item_alarm_count_tv).performClick();
        assertEquals("", nextStarted(activity, AlarmDetailActivity.class).getStringExtra("warnId"));
        click(activity, R.id.fault_layout);
        nextStarted(activity, FaultDeviceActivity.class);
        click(activity, R.id.alarm_layout);
        nextStarted(activity, AlarmDeviceActivity.class);
    }
}
