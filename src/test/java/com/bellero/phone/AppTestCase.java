package com.bellero.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bellero.phone.activity.LoginActivity;

import com.bellero.stub.StubServer;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** Each test runs the app against a fresh backend stand-in, reached through server.url. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestCase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, new File("stubs/server/data.json"));
        System.setProperty("server.url", "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        System.clearProperty("server.url");
        server.stop();
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until no request is running, then runs the callbacks they posted. */
    protected static void settle() {
        waitUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
    }

    /** Opens a list screen while the server is down: the spinner of each of its lists stops. */
    protected void settlesWhenDown(Class<? extends Activity> type, Intent intent) {
        server.stop();
        Activity activity = launch(type, intent);
        List<SwipeRefreshLayout> spinners = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), SwipeRefreshLayout.class, spinners);
        assertTrue(!spinners.isEmpty());
        waitUntil(() -> spinners.stream().noneMatch(SwipeRefreshLayout::isRefreshing));
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
        idle();
    }

    /** Logs in through the login screen, as a user does; the consent dialog, if shown, is agreed to. */
    protected static LoginActivity login(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class, null);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_tv).performClick();
        }
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        type(login, R.id.phone_et, phone);
        type(login, R.id.pwd_et, password);
        click(login, R.id.login_btn);
        return login;
    }

    /** Logs in and waits until the login screen has handed over to the main screen. */
    protected static void loggedIn(String phone, String password) {
        LoginActivity login = login(phone, password);
        waitUntil(login::isFinishing);
    }

    /** The RecyclerView of a list screen, inside its SwipeRefreshLoadMoreLayout. */
    protected static RecyclerView list(View layout) {
        List<RecyclerView> found = new ArrayList<>();
        collect(layout, RecyclerView.class, found);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Row position of the list, laid out tall enough to hold it. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    protected static void clickRow(RecyclerView list, int position) {
        assertTrue(row(list, position).performClick());
        idle();
    }

    /** Picks a date in the date picker that is showing and confirms it. */
    protected static void pickDate(int year, int month, int day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), NumberPicker.class, wheels);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        List<TextView> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), TextView.class, texts);
        for (TextView text : texts) if ("确定".contentEquals(text.getText())) text.performClick();
        idle();
    }

    private static <V extends View> void collect(View view, Class<V> type, List<V> into) {
        if (type.isInstance(view)) into.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, into);
        }
    }

    /** The resource an ImageView was last given. */
    protected static int imageOf(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** The activity that the given one started last, asserted to be of type. */
    protected static Intent nextStarted(Activity activity, Class<?> type) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue("no activity started", next != null);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }
}
