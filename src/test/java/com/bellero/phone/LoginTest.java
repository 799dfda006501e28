/*
 * Checks the login screen under Robolectric: the consent dialog on first start, its links and the
 * two policy texts, the form's checks in order, a refused and an accepted login, and what is
 * stored afterwards. After agreeing, a second launch shows no new dialog. After a login, a plain
 * launch finishes at once and starts the main screen. Stored values are read back through
 * CacheUtil and the OkGo cache manager.
 */
package com.bellero.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bellero.phone.activity.LoginActivity;
import com.bellero.phone.activity.MainActivity;
import com.bellero.phone.activity.WebViewActivity;
import com.bellero.phone.model.LoginModel;
import com.haohaohu.cachemanage.CacheUtil;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.db.CacheManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestCase {

    /** J2: the consent dialog on the first start only; agree ticks the box; its links and the two texts open the policies. */
    @Test
    public void consentDialogAgreeAndLinks() {
        LoginActivity activity = launch(LoginActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.content_tv);
        // The dialog text carries two clickable spans, and the second is clicked directly to start
        // the web view with its link.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(content);
        assertEquals("http://policy.vendor.example:6060", nextStarted(activity, WebViewActivity.class).getStringExtra("url"));

        dialog.findViewById(R.id.dialog_sure_tv).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(((CheckBox) activity.findViewById(R.id.cb)).isChecked());

        click(activity, R.id.one_tv);
        assertEquals("http://policy.example:6050/", nextStarted(activity, WebViewActivity.class).getStringExtra("url"));
        click(activity, R.id.two_tv);
        assertEquals("http://policy.example:6060/", nextStarted(activity, WebViewActivity.class).getStringExtra("url"));

        Dialog before = ShadowDialog.getLatestDialog();
        LoginActivity second = launch(LoginActivity.class, null);
        // Comparing by identity shows that the second launch created no new dialog, so the
        // agreement was remembered.
        assertTrue(ShadowDialog.getLatestDialog() == before);
        assertFalse(second.isFinishing());
    }

    /** J2: cancel closes the dialog and the login screen. */
    @Test
    public void consentDialogCancelLeaves() {
        LoginActivity activity = launch(LoginActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_cancel_tv).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    /** J3: the form checks, a wrong password with the server's message, then a login that is kept. */
    @Test
    public void loginChecksThenLogsInAndIsRemembered() {
        LoginActivity activity = launch(LoginActivity.class, null);
        // The dialog is dismissed without agreeing, so the box stays unticked and the first login
        // is refused for that reason alone.
        ShadowDialog.getLatestDialog().dismiss();
        type(activity, R.id.phone_et, "13800000001");
        type(activity, R.id.pwd_et, "123456");
        click(activity, R.id.login_btn);
        assertEquals("请先仔细阅读并同意《服务协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.cb)).setChecked(true);
        type(activity, R.id.phone_et, "1380000");
        click(activity, R.id.login_btn);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.phone_et, "13800000001");
        type(activity, R.id.pwd_et, "");
        click(activity, R.id.login_btn);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.pwd_et, "wrong");
        click(activity, R.id.login_btn);
        // The wrong password reaches the server, its message is shown as the toast, and the
        // isLogin flag still reads false afterwards.
        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(CacheUtil.get("isLogin", Boolean.class, false, false));

        type(activity, R.id.pwd_et, "123456");
        click(activity, R.id.login_btn);
        // Waiting on isFinishing covers the request, so the stored values below are read only once
        // the login has completed.
        waitUntil(activity::isFinishing);
        nextStarted(activity, MainActivity.class);
        assertEquals("13800000001", CacheUtil.get("username"));
        assertEquals("123456", CacheUtil.get("password"));
        assertEquals("1", CacheUtil.get("ID"));
        assertEquals(32, CacheUtil.get("token").length());
        @SuppressWarnings("unchecked")
        CacheEntity<LoginModel> cached = (CacheEntity<LoginModel>) CacheManager.getInstance().get("login_user_info");
        assertEquals("张经理", cached.getData().getData().getUserName());

        // With the login kept, this launch finishes at once and goes straight to the main screen.
        LoginActivity next = launch(LoginActivity.class, new Intent());
        assertTrue(next.isFinishing());
        nextStarted(next, MainActivity.class);
    }
}
