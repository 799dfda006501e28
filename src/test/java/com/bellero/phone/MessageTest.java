package com.bellero.phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bellero.phone.activity.MainActivity;
import com.bellero.phone.adapter.TabLayoutViewPagerAdaper;
import com.bellero.phone.fragment.MessageFragment;
import com.bellero.phone.message.MessageAlarmDetailActivity;
import com.bellero.phone.message.MessageFaultDetailActivity;

import org.junit.Test;

public class MessageTest extends AppTestCase {

    private MessageFragment fragment;
    private RecyclerView rows;
    private MainActivity main;

    /** Logs in and opens the Messages tab, which loads the user's messages, newest first. */
    private void openMessages() {
        loggedIn("13800000001", "123456");
        main = launch(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.viewpager);
        pager.setCurrentItem(1, false);
        idle();
        fragment = (MessageFragment) ((TabLayoutViewPagerAdaper) pager.getAdapter()).getItem(1);
        rows = list(fragment.getView());
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 15);
    }

    /** J18: the rows with their icons, ids and unread marks, the end of the list, a refresh. */
    @Test
    public void messagesTabListsMessages() {
        openMessages();
        assertEquals("故障ID:F0008", rowText(rows, 0, R.id.item_id_tv));
        assertEquals(R.mipmap.message_warn_icon, imageOf(row(rows, 0).findViewById(R.id.item_iv)));
        assertEquals("报警ID:W0006", rowText(rows, 4, R.id.item_id_tv));
        assertEquals(R.mipmap.message_bj_icon, imageOf(row(rows, 4).findViewById(R.id.item_iv)));
        assertEquals("未读", rowText(rows, 1, R.id.item_read_tv));
        assertEquals(R.drawable.msg_red_bg_shape, shadowOf(row(rows, 1).findViewById(R.id.item_read_tv).getBackground()).getCreatedFromResId());
        assertEquals("京B10035", rowText(rows, 1, R.id.item_pai_tv));
        assertEquals("我是有底线的", rowText(rows, 14, R.id.tv_content));
        fragment.onRefresh();
        waitUntil(() -> rows.getAdapter().getItemCount() == 15);
    }

    /** Opens row position's detail, checks its id, toggles its switch, and sees the row read on reload. */
    private void detail(int position, Class<? extends Activity> type, int idView, String id) {
        openMessages();
        clickRow(rows, position);
        Intent intent = nextStarted(main, type);
        assertEquals("未读", intent.getStringExtra("isRead"));
        Activity activity = launch(type, intent);
        waitUntil(() -> text(activity, idView).equals(id));
        assertEquals(1, list(activity.findViewById(R.id.swipelayout)).getAdapter().getItemCount());
        int before = imageOf(activity.findViewById(R.id.switch_iv));
        click(activity, R.id.switch_iv);
        waitUntil(() -> imageOf(activity.findViewById(R.id.switch_iv)) != before);
        assertEquals("允许通知:", text(activity, R.id.notice_tv));

        fragment.onRefresh();
        waitUntil(() -> rows.getAdapter().getItemCount() == 15 && "已读".equals(rowText(rows, position, R.id.item_read_tv)));
    }

    /** J19: the fault message detail. */
    @Test
    public void faultMessageDetail() {
        detail(1, MessageFaultDetailActivity.class, R.id.fault_id_tv, "F0005");
    }

    /** J20: the alarm message detail. */
    @Test
    public void alarmMessageDetail() {
        detail(6, MessageAlarmDetailActivity.class, R.id.alarm_id_tv, "W0003");
    }

    /** Not logged in, the server refuses the list and the spinner stops; with the server down it stops too. */
    @Test
    public void messagesSettleOnRefusalOrServerDown() {
        MainActivity main = launch(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.viewpager);
        RecyclerView messages = list(((TabLayoutViewPagerAdaper) pager.getAdapter()).getItem(1).getView());
        waitUntil(() -> !((SwipeRefreshLayout) messages.getParent()).isRefreshing());
        settlesWhenDown(MainActivity.class, null);
    }
}
