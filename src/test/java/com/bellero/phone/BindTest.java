package com.bellero.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bellero.phone.adapter.TabLayoutViewPagerAdaper;
import com.bellero.phone.bind.CarBindActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.king.zxing.CaptureActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class BindTest extends AppTestCase {

    private CarBindActivity activity;

    @Before
    public void grantAndOpen() {
        // The phone's camera and storage, with the permissions granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Environment.getExternalStorageDirectory().mkdirs();
        activity = launch(CarBindActivity.class, null);
    }

    @After
    public void clearScene() {
        System.clearProperty("camera.scene");
    }

    private View tab(int index) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(index, false);
        idle();
        Fragment fragment = ((TabLayoutViewPagerAdaper) pager.getAdapter()).getItem(index);
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return fragment.getView();
    }

    /** Puts a picture carrying text as a QR code in front of the camera. */
    private static void scene(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 400; x++) for (int y = 0; y < 400; y++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
        File file = File.createTempFile("scene", ".png");
        ImageIO.write(image, "png", file);
        System.setProperty("camera.scene", file.getAbsolutePath());
    }

    /** Taps a view of the page; the tap handlers ignore a second tap until the main looper runs. */
    private static void tap(View page, int id) {
        assertTrue(page.findViewById(id).performClick());
        idle();
    }

    /** Scans a device id with the capture screen, as its answer comes back. */
    private void scan(View page, String deviceId) {
        tap(page, R.id.device_id_scan_iv);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", deviceId));
        idle();
    }

    /** J24: scan, lookup with the cover dialog, a photo recognised into the plate, the bind checks, bind. */
    @Test
    public void plateBinding() throws Exception {
        View page = tab(0);
        scan(page, "1111101");
        waitUntil(() -> "京B10007".equals(text(page, R.id.plate_no_et)));
        assertEquals("LFV2A21K8E4000001", text(page, R.id.frame_no_et));
        AlertDialog cover = (AlertDialog) ShadowDialog.getLatestDialog();
        cover.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("", text(page, R.id.plate_no_et));

        tap(page, R.id.bind_btn);
        assertEquals("车牌号不能为空", ShadowToast.getTextOfLatestToast());
        scene("京A99999");
        tap(page, R.id.plate_no_scan_iv);
        waitUntil(() -> "京A99999".equals(text(page, R.id.plate_no_et)));
        ((EditText) page.findViewById(R.id.device_id_et)).setText("");
        tap(page, R.id.bind_btn);
        assertEquals("设备号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.device_id_et)).setText("1111101");
        tap(page, R.id.bind_btn);
        waitUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("京A99999", server.deviceField("1111101", "LicenseNumber"));
    }

    /** J24: cancel on the cover dialog leaves the screen. */
    @Test
    public void coverDialogCancelLeaves() {
        View page = tab(0);
        scan(page, "1111102");
        waitUntil(() -> "津A10014".equals(text(page, R.id.plate_no_et)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    /** J25: frame binding: a recognised frame number is looked up, then bound. */
    @Test
    public void frameBinding() throws Exception {
        View page = tab(1);
        tap(page, R.id.bind_btn);
        assertEquals("设备号不能为空", ShadowToast.getTextOfLatestToast());
        scan(page, "1111103");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        tap(page, R.id.bind_btn);
        assertEquals("车架号不能为空", ShadowToast.getTextOfLatestToast());
        scene("LFV2A21K8E4099999");
        tap(page, R.id.frame_no_scan_iv);
        waitUntil(() -> "LFV2A21K8E4099999".equals(text(page, R.id.frame_no_et)));
        tap(page, R.id.bind_btn);
        waitUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("LFV2A21K8E4099999", server.deviceField("1111103", "FrameNumber"));
    }

    /** The frame tab still looks a typed device number up after a switch to the plate tab and back. */
    @Test
    public void frameLookupAfterTabSwitch() {
        tab(1);
        tab(0);
        View page = tab(1);
        ((EditText) page.findViewById(R.id.device_id_et)).setText("1111101");
        page.findViewById(R.id.frame_no_et).requestFocus();
        waitUntil(() -> "LFV2A21K8E4000001".equals(text(page, R.id.frame_no_et)));
    }

    /** Re-binding a frame by photo after the cover dialog keeps and binds the new frame number. */
    @Test
    public void frameRebindByPhoto() throws Exception {
        View page = tab(1);
        scan(page, "1111101");
        waitUntil(() -> "LFV2A21K8E4000001".equals(text(page, R.id.frame_no_et)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        scene("LFV2A21K8E4077777");
        tap(page, R.id.frame_no_scan_iv);
        waitUntil(() -> "LFV2A21K8E4077777".equals(text(page, R.id.frame_no_et)));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(page, R.id.bind_btn);
        waitUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("LFV2A21K8E4077777", server.deviceField("1111101", "FrameNumber"));
    }

    /** Takes a photo on each tab and waits for the network-error toast with the progress closed. */
    private void photoOnEachTabIsTold() {
        String netError = activity.getString(R.string.net_error);
        for (int index = 0; index < 2; index++) {
            View page = tab(index);
            ShadowToast.reset();
            tap(page, index == 0 ? R.id.plate_no_scan_iv : R.id.frame_no_scan_iv);
            waitUntil(() -> netError.equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
        }
    }

    /** A picture the store can't process, an upload to a server that is down, and a photo with no storage token are told. */
    @Test
    public void photoFailuresAreTold() throws Exception {
        File notPicture = File.createTempFile("scene", ".txt");
        Files.write(notPicture.toPath(), "no picture".getBytes());
        System.setProperty("camera.scene", notPicture.getAbsolutePath());
        photoOnEachTabIsTold();
        server.stop();
        scene("京A99999");
        photoOnEachTabIsTold();
        activity = launch(CarBindActivity.class, null);
        photoOnEachTabIsTold();
    }
}
