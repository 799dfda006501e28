/*
 * Tests the account tab of the main screen and the password-change and contact screens, each run
 * with a logged-in account set up through the base class. Form checks are driven one empty or
 * mismatched field at a time, reading the latest toast after each click.
 */
package com.bellero.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bellero.phone.activity.LoginActivity;
import com.bellero.phone.activity.MainActivity;
import com.bellero.phone.my.ContactUsActivity;
import com.bellero.phone.my.PwdUpdateActivity;
import com.bellero.phone.my.UserRegisterAuditActivity;
import com.haohaohu.cachemanage.CacheUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyTabTest extends AppTestCase {

    /** J8: the cached user's name, account and version; the audit entry for identity 3; logout. */
    @Test
    public void myTabShowsUserAndLogsOut() {
        loggedIn("13800000001", "123456");
        MainActivity main = launch(MainActivity.class, null);
        assertEquals("张经理", text(main, R.id.name_tv));
        assertEquals("账号:13800000001", text(main, R.id.account_id_tv));
        assertEquals("版本号1.0", text(main, R.id.version_tv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_audit_layout).getVisibility());
        click(main, R.id.user_audit_layout);
        nextStarted(main, UserRegisterAuditActivity.class);
        click(main, R.id.pwd_update_layout);
        nextStarted(main, PwdUpdateActivity.class);
        click(main, R.id.contact_us_layout);
        nextStarted(main, ContactUsActivity.class);

        click(main, R.id.exit_layout);
        Intent login = nextStarted(main, LoginActivity.class);
        // The login screen starts with NEW_TASK and CLEAR_TASK, so the task holding the tab is
        // cleared rather than left beneath it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertFalse(CacheUtil.get("isLogin", Boolean.class, false, false));
        assertEquals("", CacheUtil.get("username"));
    }

    /** J8: identity 0 sees no audit entry. */
    @Test
    public void auditEntryHiddenForIdentityZero() {
        loggedIn("13800000002", "123456");
        MainActivity main = launch(MainActivity.class, null);
        assertEquals("李工", text(main, R.id.name_tv));
        assertEquals(View.GONE, main.findViewById(R.id.user_audit_layout).getVisibility());
    }

    /** J9: the empty-field and match checks, a wrong old password, then a change that logs in. */
    @Test
    public void changePassword() {
        loggedIn("13800000002", "123456");
        PwdUpdateActivity activity = launch(PwdUpdateActivity.class, null);
        click(activity, R.id.submit_btn);
        // Each message is read right after its click with no wait, so these checks finish within
        // the click. They run in the order old, new, confirm, then match.
        assertEquals("原始密码不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.old_pwd_et, "bad");
        click(activity, R.id.submit_btn);
        assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.new_pwd_et, "secret9");
        click(activity, R.id.submit_btn);
        assertEquals("确认密码不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.confirm_pwd_et, "secret8");
        click(activity, R.id.submit_btn);
        assertEquals("新密码与确认密码不一致", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.confirm_pwd_et, "secret9");
        click(activity, R.id.submit_btn);
        // With all fields valid, the wrong old password is refused only asynchronously, so its
        // toast is awaited.
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(activity, R.id.old_pwd_et, "123456");
        click(activity, R.id.submit_btn);
        // Success finishes the screen; its toast is read once that has happened.
        waitUntil(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The cached login flag is set false before the helper logs in again with the new
        // password, which must finish the login screen and start the main one.
        CacheUtil.put("isLogin", false);
        LoginActivity login = login("13800000002", "secret9");
        waitUntil(login::isFinishing);
        nextStarted(login, MainActivity.class);
    }

    /** J10: contact us shows the stand-in's contact data. */
    @Test
    public void contactUsShowsContactData() {
        ContactUsActivity activity = launch(ContactUsActivity.class, null);
        TextView content = activity.findViewById(R.id.content_tv);
        // The contact text arrives asynchronously, so the test waits for any text before checking
        // for the phone line.
        waitUntil(() -> content.getText().length() > 0);
        assertTrue(content.getText().toString().contains("Phone: 400-800-1234"));
    }
}
