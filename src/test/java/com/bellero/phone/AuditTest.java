/*
 * Exercises the registration audit screens against the stub server. An auditor logs in, opens a
 * pending registration, fills in customer and user through two picker screens, and agrees or
 * refuses it; the outcome is checked on the audit tabs and, for an agreement, by logging in as the
 * new user. Robolectric does not start activities itself, so each started intent is read back with
 * nextStarted and launched by hand. Results are fed back with receiveResult. The pickers' searches
 * and the spinners' behaviour on a refusal or with the server down are tested as well.
 */
package com.bellero.phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bellero.phone.activity.LoginActivity;
import com.bellero.phone.activity.MainActivity;
import com.bellero.phone.adapter.TabLayoutViewPagerAdaper;
import com.bellero.phone.my.CustomerListActivity;
import com.bellero.phone.my.CustomerUserListActivity;
import com.bellero.phone.my.UserAuditDetailActivity;
import com.bellero.phone.my.UserRegisterAuditActivity;
import com.google.android.material.tabs.TabLayout;
import com.haohaohu.cachemanage.CacheUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AuditTest extends AppTestCase {

    /**
     * Switches the pager without animation and idles so that the tab's fragment has a view. The
     * list inside it is returned, or null if it has none.
     */
    private static RecyclerView tab(UserRegisterAuditActivity audit, int index) {
        ViewPager pager = audit.findViewById(R.id.viewpager);
        pager.setCurrentItem(index, false);
        idle();
        return list(((TabLayoutViewPagerAdaper) pager.getAdapter()).getItem(index).getView());
    }

    /** Picks the first row of a picker screen and hands its answer back to the detail. */
    private static void pick(UserAuditDetailActivity detail, Intent request, Class<? extends Activity> type) {
        // The picker is launched with the same intent the detail started, so receiveResult can
        // match the request.
        Activity picker = launch(type, request);
        RecyclerView rows = list(picker.findViewById(R.id.swipelayout));
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        clickRow(rows, 0);
        // The picker must have set RESULT_OK when its row was tapped; its result intent is then
        // delivered to the detail as if the picker had returned.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** J26: three tabs; a pending row's detail; customer and user pickers; push switch; agree; the user can log in. */
    @Test
    public void agreeRegistrationThroughDetail() {
        // This account has audit rights; the one logged in as 13800000002 further down does not.
        loggedIn("13800000001", "123456");
        UserRegisterAuditActivity audit = launch(UserRegisterAuditActivity.class, null);
        TabLayout tabs = audit.findViewById(R.id.tablayout);
        assertEquals("待审核", tabs.getTabAt(0).getText().toString());
        assertEquals("审核拒绝", tabs.getTabAt(2).getText().toString());
        RecyclerView waiting = tab(audit, 0);
        // The pending tab holds two registrations in the stub data.
        waitUntil(() -> waiting.getAdapter() != null && waiting.getAdapter().getItemCount() == 2);
        assertEquals("13900000001", rowText(waiting, 0, R.id.item_phone_tv));
        clickRow(waiting, 0);
        // The intent the audit list started carries the row's data, so the detail shows that
        // registration's id, name and company.
        UserAuditDetailActivity detail = launch(UserAuditDetailActivity.class, nextStarted(audit, UserAuditDetailActivity.class));
        assertEquals("5", text(detail, R.id.id_tv));
        assertEquals("钱新人", text(detail, R.id.name_tv));
        assertEquals("北方客运公司", text(detail, R.id.company_tv));

        // The detail enforces an order. Picking a user before a customer, or agreeing with no
        // customer set, only raises a toast.
        click(detail, R.id.user_layout);
        assertEquals("请先选择所属客户", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.agree_btn);
        assertEquals("请选择所属客户", ShadowToast.getTextOfLatestToast());

        click(detail, R.id.customer_layout);
        Intent customers = nextStarted(detail, CustomerListActivity.class);
        // The customer picker is opened with the registration's company name as its search key.
        assertEquals("北方客运公司", customers.getStringExtra("key"));
        pick(detail, customers, CustomerListActivity.class);
        assertEquals("北方客运公司", text(detail, R.id.customer_name_tv));
        click(detail, R.id.user_layout);
        Intent users = nextStarted(detail, CustomerUserListActivity.class);
        // The user picker is limited to the customer picked just before, C001.
        assertEquals("C001", users.getStringExtra("customerId"));
        pick(detail, users, CustomerUserListActivity.class);
        assertEquals("张经理", text(detail, R.id.user_tv));

        click(detail, R.id.push_iv);
        // Tapping push toggles the switch image to switch_off.
        assertEquals(R.mipmap.switch_off, shadowOf(((ImageView) detail.findViewById(R.id.push_iv)).getDrawable()).getCreatedFromResId());
        click(detail, R.id.agree_btn);
        waitUntil(detail::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // A new audit screen reloads from the server. The agreed tab (index 1) now holds 7 rows,
        // with the new registration at position 4.
        RecyclerView agreed = tab(launch(UserRegisterAuditActivity.class, null), 1);
        waitUntil(() -> agreed.getAdapter() != null && agreed.getAdapter().getItemCount() == 7);
        assertEquals("钱新人", rowText(agreed, 4, R.id.item_name_tv));

        // Clears the cached login flag, then logs in as the registrant just approved. Reaching
        // MainActivity shows that the approved account can now log in.
        CacheUtil.put("isLogin", false);
        LoginActivity login = login("13900000001", "123456");
        waitUntil(login::isFinishing);
        nextStarted(login, MainActivity.class);
    }

    /** J26: refuse moves a registration to the refused tab. */
    @Test
    public void refuseRegistration() {
        // A different auditor refuses the second pending row, so this test does not depend on the
        // order in which tests run.
        loggedIn("13800000003", "123456");
        UserRegisterAuditActivity audit = launch(UserRegisterAuditActivity.class, null);
        RecyclerView waiting = tab(audit, 0);
        waitUntil(() -> waiting.getAdapter() != null && waiting.getAdapter().getItemCount() == 2);
        clickRow(waiting, 1);
        UserAuditDetailActivity detail = launch(UserAuditDetailActivity.class, nextStarted(audit, UserAuditDetailActivity.class));
        click(detail, R.id.refuse_btn);
        waitUntil(detail::isFinishing);
        RecyclerView refused = tab(launch(UserRegisterAuditActivity.class, null), 2);
        // The refused tab (index 2) then holds 2 rows, with the refused registration first.
        waitUntil(() -> refused.getAdapter() != null && refused.getAdapter().getItemCount() == 2);
        assertEquals("孙新人", rowText(refused, 0, R.id.item_name_tv));
    }

    /** The customer picker: its keyword search and the empty-keyword toast. */
    @Test
    public void customerPickerSearches() {
        // An empty key lists all 4 customers in the stub data.
        CustomerListActivity picker = launch(CustomerListActivity.class, new Intent().putExtra("key", ""));
        RecyclerView rows = list(picker.findViewById(R.id.swipelayout));
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        click(picker, R.id.search_tv);
        assertEquals("关键字不能为空", ShadowToast.getTextOfLatestToast());
        type(picker, R.id.search_et, "物流");
        click(picker, R.id.search_tv);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // The keyword search leaves a single customer, whose number is C002.
        assertEquals("C002", rowText(rows, 0, R.id.item_no_tv));
    }

    /** The customer-user picker: a name searched with the keyboard's search key, then cleared. */
    @Test
    public void customerUserPickerSearches() {
        CustomerUserListActivity picker = launch(CustomerUserListActivity.class, new Intent().putExtra("customerId", "C001"));
        RecyclerView rows = list(picker.findViewById(R.id.swipelayout));
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        type(picker, R.id.search_et, "李");
        ((EditText) picker.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("李工", rowText(rows, 0, R.id.item_name_tv));
        // Clearing the field reloads the unfiltered list of 2 users.
        click(picker, R.id.clear_iv);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
    }

    /** A user without audit rights is refused and the three tabs' spinners stop; with the server down every list's stops. */
    @Test
    public void listsSettleOnRefusalOrServerDown() {
        // This account lacks audit rights, so each tab's request is refused with a toast.
        loggedIn("13800000002", "123456");
        UserRegisterAuditActivity audit = launch(UserRegisterAuditActivity.class, null);
        waitUntil(() -> "无审核权限".equals(ShadowToast.getTextOfLatestToast()));
        for (int i = 0; i < 3; i++) {
            RecyclerView rows = tab(audit, i);
            // The cast relies on the RecyclerView being a direct child of the SwipeRefreshLayout,
            // as SwipeRefreshLoadMoreLayout builds it.
            waitUntil(() -> !((SwipeRefreshLayout) rows.getParent()).isRefreshing());
        }
        // Each call stops the server and checks that every list spinner on the screen stops.
        settlesWhenDown(UserRegisterAuditActivity.class, null);
        settlesWhenDown(CustomerListActivity.class, new Intent().putExtra("key", ""));
        settlesWhenDown(CustomerUserListActivity.class, new Intent().putExtra("customerId", "C001"));
    }
}
