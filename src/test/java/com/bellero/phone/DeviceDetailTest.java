/*
 * Checks, under Robolectric, what the device detail and track screens show and which screen each
 * of their controls starts. Each test launches a screen, waits for its list to fill, then clicks
 * views and reads back the intent started next. Some of those intents are launched in turn to
 * check the screen they open. The last test only checks that the track list stops its refresh
 * spinner when the server can't be reached.
 */
package com.bellero.phone;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.bellero.phone.analysis.AlarmAnalysisActivity;
import com.bellero.phone.analysis.FaultAnalysisActivity;
import com.bellero.phone.device.AlarmDetailActivity;
import com.bellero.phone.device.DeviceDetailActivity;
import com.bellero.phone.device.FaultDetailActivity;
import com.bellero.phone.device.MapActivity;
import com.bellero.phone.maproad.DeviceRoadActivity;
import com.bellero.phone.maproad.MapRoadActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DeviceDetailTest extends AppTestCase {

    /** J12: the device, its sub-device rows by type, its marker; map tap; the bottom menu. */
    @Test
    public void detailShowsDeviceAndOpensItsScreens() {
        // The detail screen is given the device through the deviceId extra, and the same id is
        // expected back in the extras it passes on from its bottom menu.
        DeviceDetailActivity activity = launch(DeviceDetailActivity.class, new Intent().putExtra("deviceId", "1111101"));
        RecyclerView rows = activity.findViewById(R.id.list_rv);
        // The check also covers the adapter still being unset, and it expects one row for each
        // sub-device type in the served data.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals("京B10007", text(activity, R.id.lisence_num_tv));
        assertEquals("存在故障", text(activity, R.id.fault_tv));
        assertEquals("温度1:22", rowText(rows, 0, R.id.item_ntc_tv));
        assertEquals("电压:14", rowText(rows, 1, R.id.item_voc_tv));
        // Row 1 shows a voltage value, and its second temperature view is expected to be gone, not
        // merely invisible.
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.item_ntc2_tv).getVisibility());
        MapView map = activity.findViewById(R.id.bmapView);
        // The first overlay on the small map is expected to be the device's marker, placed at the
        // device's latitude.
        MarkerOptions marker = (MarkerOptions) map.getMap().getOverlays().get(0);
        assertEquals(39.91, marker.getPosition().latitude, 1e-9);

        // Tapping the small map starts the full map screen with the device's coordinates as
        // extras. Here the longitude is checked, and the latitude is checked through the launched
        // screen's map centre.
        map.performClick();
        Intent mapIntent = nextStarted(activity, MapActivity.class);
        assertEquals(116.39, mapIntent.getDoubleExtra("lon", 0), 1e-9);
        MapActivity mapActivity = launch(MapActivity.class, mapIntent);
        MapView big = mapActivity.findViewById(R.id.bmapView);
        assertEquals(39.91, big.getMap().getMapStatus().target.latitude, 1e-9);

        // The bottom menu is hidden until the more icon is tapped. Each item is then checked
        // against the next started screen, and only the fault detail and the track map are also
        // checked for the deviceId extra.
        click(activity, R.id.more_iv);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_layout).getVisibility());
        click(activity, R.id.fault_detail_tv);
        assertEquals("1111101", nextStarted(activity, FaultDetailActivity.class).getStringExtra("deviceId"));
        click(activity, R.id.alarm_detail_tv);
        nextStarted(activity, AlarmDetailActivity.class);
        click(activity, R.id.fault_fenxi_tv);
        nextStarted(activity, FaultAnalysisActivity.class);
        click(activity, R.id.alarm_fenxi_tv);
        nextStarted(activity, AlarmAnalysisActivity.class);
        click(activity, R.id.map_road_tv);
        assertEquals("1111101", nextStarted(activity, MapRoadActivity.class).getStringExtra("deviceId"));
    }

    /** J13: the track list pages and searches; a row opens the device's history on the map. */
    @Test
    public void trackListOpensHistoryOnTheMap() {
        // The track list takes no extras and loads its first page of devices.
        DeviceRoadActivity activity = launch(DeviceRoadActivity.class, null);
        RecyclerView rows = list(activity.findViewById(R.id.swipelayout));
        // 21 rows are twenty devices plus a footer row, which is why the footer is looked up at
        // position 20.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 21);
        // Tapping the footer asks for the next page, after which the list is expected to hold 25
        // rows.
        row(rows, 20).findViewById(R.id.footer_layout).performClick();
        waitUntil(() -> rows.getAdapter().getItemCount() == 25);
        // Searching with an empty box is refused with a toast.
        click(activity, R.id.search_tv);
        assertEquals("关键字不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.search_et, "1111102");
        click(activity, R.id.search_tv);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // The row's tap starts the track map with that row's device id, here 1111102 rather than
        // the id used in the detail test.
        clickRow(rows, 0);
        Intent intent = nextStarted(activity, MapRoadActivity.class);
        assertEquals("1111102", intent.getStringExtra("deviceId"));

        MapRoadActivity road = launch(MapRoadActivity.class, intent);
        MapView map = road.findViewById(R.id.bmapView);
        // The track map draws its overlays after its own request, so the test waits for all five
        // before reading the map centre.
        waitUntil(() -> map.getMap().getOverlays().size() == 5);
        assertEquals(39.918, map.getMap().getMapStatus().target.latitude, 1e-9);
    }

    /** The track's device list stops its spinner when the server can't be reached. */
    @Test
    public void trackListSettlesWhenServerDown() {
        settlesWhenDown(DeviceRoadActivity.class, null);
    }
}
