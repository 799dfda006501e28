/*
 * Boots the app in Robolectric much as a launcher would. It resolves the activity that answers
 * MAIN/LAUNCHER in the app's package, starts it through the full lifecycle, and lets posted work
 * run. It then prints every visible view that has an id or text, indented by depth, and writes the
 * drawn window to a PNG file. Only stdout and the screenshot file are produced; the test asserts
 * nothing about content.
 */
package com.bellero.phone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its launcher would, in Robolectric (its host here), against the server that
 * the system property server.url names; prints what the first screen shows and saves a
 * screenshot. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("server.url = " + System.getProperty("server.url"));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.bellero.phone");
        // The first launcher match is used. If there is none, get(0) throws and the run fails.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        String name = launchers.get(0).activityInfo.name;
        main.setClassName("com.bellero.phone", name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        // setup() runs create, start, post-create, resume and visible.
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        // Runs callbacks posted during startup, such as network replies delivered to the main
        // thread, before the tree is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Launcher activity: " + name);
        View decor = activity.getWindow().getDecorView();
        print(decor, "  ");
        // Bitmap.createBitmap rejects a zero width or height, so the decor view must already be
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The screenshot system property overrides the default path of target/screenshot.png.
        File png = new File(System.getProperty("screenshot", "target/screenshot.png"));
        try (OutputStream out = new FileOutputStream(png)) {
            // compress returns false if encoding fails, which fails the test instead of leaving a
            // broken file unnoticed.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screenshot: " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    private static void print(View view, String indent) {
        // A view that is INVISIBLE or GONE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views with neither an id nor text are not printed, but their children are still visited
        // one indent level deeper.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    /**
     * Falls back to the numeric id when the resource lookup throws, as it does for ids that were
     * not declared as resources.
     */
    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
