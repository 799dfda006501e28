/*
 * Walks both sign-up flows end to end: registering a phone number through an SMS code and a
 * profile form, and resetting a forgotten password through a code and a reset form. Each form's
 * checks are hit one at a time, with the toast read after each click. The real code is read back
 * from the test server for the number, and a final login shows what the new account can do.
 */
package com.bellero.phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bellero.phone.activity.ForgetPwdActivity;
import com.bellero.phone.activity.LoginActivity;
import com.bellero.phone.activity.MainActivity;
import com.bellero.phone.activity.RegisterActivity;
import com.bellero.phone.activity.RegisterUserInfoActivity;
import com.bellero.phone.activity.ResetPwdActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTestCase {

    /** J4: SMS code, a wrong code refused, the form's checks, and a pending registration that can't log in yet. */
    @Test
    public void registerWithSmsCode() {
        RegisterActivity activity = launch(RegisterActivity.class, null);
        type(activity, R.id.phone_et, "1370000");
        click(activity, R.id.get_code_tv);
        // Seven digits fail the format check, which is read at once with no wait.
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.phone_et, "13700000009");
        click(activity, R.id.get_code_tv);
        waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Idling the main looper for one second lets one countdown tick run, so the code button
        // shows 59 seconds in place of its label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(" 59秒 ", ((TextView) activity.findViewById(R.id.get_code_tv)).getText().toString());

        // The code box is emptied explicitly so that the empty check is the one hit.
        type(activity, R.id.code_et, "");
        click(activity, R.id.next_btn);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        String code = server.smsCode("13700000009");
        // The wrong code is made to differ from the sent one: 000000, or 111111 when the sent code
        // is itself 000000.
        type(activity, R.id.code_et, code.equals("000000") ? "111111" : "000000");
        click(activity, R.id.next_btn);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(activity, R.id.code_et, code);
        click(activity, R.id.next_btn);
        // The right code finishes this screen and starts the profile form with the phone number as
        // the phone extra.
        waitUntil(activity::isFinishing);
        Intent next = nextStarted(activity, RegisterUserInfoActivity.class);
        assertEquals("13700000009", next.getStringExtra("phone"));

        // Launching with the started intent hands the form that phone extra.
        RegisterUserInfoActivity info = launch(RegisterUserInfoActivity.class, next);
        click(info, R.id.finish_btn);
        // The form checks company, department, name and password, then that both passwords match,
        // one check per click.
        assertEquals("公司名称不能为空", ShadowToast.getTextOfLatestToast());
        type(info, R.id.company_et, "北方客运公司");
        click(info, R.id.finish_btn);
        assertEquals("所属部门不能为空", ShadowToast.getTextOfLatestToast());
        type(info, R.id.department_et, "车队");
        click(info, R.id.finish_btn);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(info, R.id.name_et, "吴新人");
        click(info, R.id.finish_btn);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(info, R.id.pwd_et, "abc123");
        type(info, R.id.confirm_pwd_et, "abc124");
        click(info, R.id.finish_btn);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(info, R.id.confirm_pwd_et, "abc123");
        click(info, R.id.finish_btn);
        waitUntil(info::isFinishing);
        assertEquals("注册成功,等待审核", ShadowToast.getTextOfLatestToast());

        LoginActivity login = login("13700000009", "abc123");
        waitUntil(() -> "账号审核中，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // No next started activity means the login did not open the main screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    /** J5: the code flow with FindPwd leads to the reset screen; its checks; the new password logs in. */
    @Test
    public void forgottenPasswordIsReset() {
        ForgetPwdActivity activity = launch(ForgetPwdActivity.class, null);
        type(activity, R.id.phone_et, "13800000002");
        click(activity, R.id.get_code_tv);
        waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code the server recorded for this number is typed straight away.
        type(activity, R.id.code_et, server.smsCode("13800000002"));
        click(activity, R.id.next_btn);
        waitUntil(activity::isFinishing);
        Intent next = nextStarted(activity, ResetPwdActivity.class);

        // As with registration, the reset screen gets the intent that was started.
        ResetPwdActivity reset = launch(ResetPwdActivity.class, next);
        click(reset, R.id.finish_btn);
        assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.pwd_et, "newpass");
        click(reset, R.id.finish_btn);
        assertEquals("确认密码不能为空", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.confirm_pwd_et, "newpas");
        click(reset, R.id.finish_btn);
        assertEquals("新密码与确认密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.confirm_pwd_et, "newpass");
        click(reset, R.id.finish_btn);
        waitUntil(reset::isFinishing);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());

        LoginActivity login = login("13800000002", "newpass");
        waitUntil(login::isFinishing);
        nextStarted(login, MainActivity.class);
    }
}
