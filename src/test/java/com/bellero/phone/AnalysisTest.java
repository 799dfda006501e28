/*
 * Drives the analysis screens against the stub server. The device list pages, searches and opens
 * the fault or alarm analysis, depending on its flag. Each analysis tab shows zeros for the
 * current period, then the totals and charts for a picked date. The period helper is shared by the
 * day, month and year tabs of both analysis screens, and every step waits on the main looper until
 * the asynchronous replies have been applied.
 */
package com.bellero.phone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bellero.phone.AAChartCoreLib.AAChartConfiger.AAChartModel;
import com.bellero.phone.AAChartCoreLib.AAChartConfiger.AAChartView;
import com.bellero.phone.AAChartCoreLib.AAOptionsModel.AAPie;
import com.bellero.phone.adapter.TabLayoutViewPagerAdaper;
import com.bellero.phone.analysis.AlarmAnalysisActivity;
import com.bellero.phone.analysis.AnalysisDeviceListActivity;
import com.bellero.phone.analysis.FaultAnalysisActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AnalysisTest extends AppTestCase {

    /** J21: the list for each flag pages and searches; a row opens the analysis of its kind. */
    @Test
    public void deviceListOpensAnalysisOfItsKind() {
        // Flag 0 leads to FaultAnalysisActivity and flag 1 to AlarmAnalysisActivity, as asserted
        // at the end of each pass.
        for (int flag = 0; flag < 2; flag++) {
            AnalysisDeviceListActivity activity = launch(AnalysisDeviceListActivity.class, new Intent().putExtra("flag", flag));
            RecyclerView rows = list(activity.findViewById(R.id.swipelayout));
            // The first page fills 21 adapter positions. The footer is then looked up in position
            // 20, the last of them.
            waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 21);
            row(rows, 20).findViewById(R.id.footer_layout).performClick();
            // The footer tap loads the next page, raising the count from 21 to 25.
            waitUntil(() -> rows.getAdapter().getItemCount() == 25);
            click(activity, R.id.search_tv);
            // Tapping search with an empty keyword only raises a toast and sends no request.
            assertEquals("关键字不能为空", ShadowToast.getTextOfLatestToast());
            type(activity, R.id.search_et, "1111102");
            click(activity, R.id.search_tv);
            // Searching for the id narrows the list to a single row, whose tap must pass that id
            // on as the deviceId extra.
            waitUntil(() -> rows.getAdapter().getItemCount() == 1);
            clickRow(rows, 0);
            Intent next = nextStarted(activity, flag == 0 ? FaultAnalysisActivity.class : AlarmAnalysisActivity.class);
            assertEquals("1111102", next.getStringExtra("deviceId"));
        }
    }

    /** Checks one tab: today's (this month's, this year's) zeros, then the picked period's totals and charts. */
    private static void period(Activity activity, int tab, int[] date, String[] totals, int buckets) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The page is switched without animation, and the looper is idled so that the fragment's
        // view exists before getView is called.
        pager.setCurrentItem(tab, false);
        idle();
        View page = ((TabLayoutViewPagerAdaper) pager.getAdapter()).getItem(tab).getView();
        // The current period is expected to show zeros before a date is picked.
        waitUntil(() -> "0".equals(text(page, R.id.total_tv)));
        assertEquals("0", text(page, R.id.fault_count_tv));
        page.findViewById(R.id.time_layout).performClick();
        idle();
        pickDate(date[0], date[1], date[2]);
        // totals holds total, normal and fault counts in that order. Each data set below keeps
        // total equal to normal plus fault, for example 24 = 21 + 3.
        waitUntil(() -> totals[0].equals(text(page, R.id.total_tv)));
        assertEquals(totals[1], text(page, R.id.normal_count_tv));
        assertEquals(totals[2], text(page, R.id.fault_count_tv));
        AAChartModel pie = ((AAChartView) page.findViewById(R.id.pie_view)).getChartModel();
        Object[] slices = ((AAPie) pie.series[0]).data;
        // The pie's second slice is a pair whose second element must equal the fault count. It is
        // compared as an object, so it must be an Integer.
        assertEquals(Integer.parseInt(totals[2]), ((Object[]) slices[1])[1]);
        AAChartModel line = ((AAChartView) page.findViewById(R.id.line_view)).getChartModel();
        // The line chart has one category per bucket: 24 on the day tab, 31 for March on the month
        // tab, and 12 on the year tab.
        assertEquals(buckets, line.categories.length);
    }

    /** J22: fault analysis by day, month and year. */
    @Test
    public void faultAnalysis() {
        Activity activity = launch(FaultAnalysisActivity.class, new Intent().putExtra("deviceId", "1111101"));
        // Tabs 0, 1 and 2 are day, month and year; the picked dates are given as year, month and
        // day.
        period(activity, 0, new int[]{2020, 3, 30}, new String[]{"24", "21", "3"}, 24);
        period(activity, 1, new int[]{2020, 3, 1}, new String[]{"48", "44", "4"}, 31);
        period(activity, 2, new int[]{2020, 1, 1}, new String[]{"54", "47", "7"}, 12);
    }

    /** J23: alarm analysis by day, month and year. */
    @Test
    public void alarmAnalysis() {
        Activity activity = launch(AlarmAnalysisActivity.class, new Intent().putExtra("deviceId", "1111102"));
        period(activity, 0, new int[]{2020, 3, 29}, new String[]{"24", "23", "1"}, 24);
        period(activity, 1, new int[]{2020, 3, 1}, new String[]{"48", "46", "2"}, 31);
        period(activity, 2, new int[]{2020, 1, 1}, new String[]{"54", "52", "2"}, 12);
    }

    /** The analysis device list stops its spinner when the server can't be reached. */
    @Test
    public void deviceListSettlesWhenServerDown() {
        // With the server stopped, the list must still stop its refresh spinner.
        settlesWhenDown(AnalysisDeviceListActivity.class, new Intent().putExtra("flag", 0));
    }
}
