/*
 * Binds a tracking device to a vehicle by collecting a device ID, a frame (VIN) number and a plate
 * number. Each field can be typed, filled from a QR scan, or read by OCR: the photo is uploaded to
 * OSS, resized in place, and its public URL is posted to an OCR endpoint. When a field gains focus
 * or a value arrives by scan or OCR, a lookup asks the server for an existing binding and fills
 * the form from it. The storage token is fetched when the view is created and must arrive before
 * any photo upload. The three string fields are shared state: the lookup and bind requests send
 * them rather than the live text.
 */
package com.bellero.phone.bind.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.ImagePersistRequest;
import com.alibaba.sdk.android.oss.model.ImagePersistResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bellero.phone.R;
import com.bellero.phone.bind.CarBindActivity;
import com.bellero.phone.callback.JsonCallback;
import com.bellero.phone.config.ConstantConfig;
import com.bellero.phone.model.AliOSSToken;
import com.bellero.phone.model.BaseModel;
import com.bellero.phone.model.BindDeviceModel;
import com.bellero.phone.model.OCRModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.DESUtil;
import com.bellero.phone.utils.LogUtil;
import com.bellero.phone.utils.ProgressDialogUtil;
import com.bellero.phone.utils.ToastUtil;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.king.zxing.CaptureActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Must be hosted by CarBindActivity, because the dialogs and the upload failure path cast mContext
 * to that class; any other host throws ClassCastException there.
 */
public class CarPlateFragment extends Fragment {

    @BindView(R.id.device_id_scan_iv)
    ImageView deviceIdScanIv;
    @BindView(R.id.device_id_et)
    EditText deviceIdEt;
    @BindView(R.id.frame_no_et)
    EditText frameNoEt;
    @BindView(R.id.plate_no_et)
    EditText plateNoEt;
    @BindView(R.id.bind_btn)
    Button bindBtn;
    /**
     * The host context, set in onCreateView and used by every dialog, toast and network callback
     * afterwards.
     */
    private Context mContext;
    Unbinder unbinder;
    /**
     * Last values read from the three inputs. bind and bindQueryRequest send these fields, not the
     * live text, so each caller refreshes them first. A focus listener refreshes only the two
     * other fields, so the focused field's value is whatever was stored before.
     */
    private String deviceId = "";
    private String framenumber = "";
    private String licensenumber = "";
    /**
     * The cover dialog last shown; its buttons close it through this reference.
     */
    private AlertDialog dialog;
    /**
     * Request code for the QR capture screen. It is also given to the permission settings screen,
     * so a return from settings reaches the same onActivityResult branch, which acts only on
     * RESULT_OK with a non-null intent.
     */
    public final static int FRAME_NO_REQUEST_CODE = 200;

    /**
     * Set once the user agrees to overwrite an existing plate; from then on the focus listeners
     * stop sending lookups, so that editing does not reopen the cover dialog. Nothing in this
     * class sets it back to false.
     */
    private boolean isUpdate = false;
    @BindView(R.id.frame_no_scan_iv)
    ImageView frameNoScanIv;
    @BindView(R.id.plate_no_scan_iv)
    ImageView plateNoScanIv;
    /**
     * Camera request codes: onActivityResult uploads the result of ALBUM_PHOTO with flag 1 (frame
     * number) and the result of ALBUM_PHOTO2 with flag 2 (plate number).
     */
    public final static int ALBUM_PHOTO = 201;///车架号识别
    public final static int ALBUM_PHOTO2 = 202;//车牌识别

    /**
     * Null until getStsTokenRequest succeeds with code 0; upload refuses to run while it is null.
     */
    private AliOSSToken aliOSSToken;

    /**
     * 返回新实例
     */
    public static CarPlateFragment newInstance() {
        // No arguments bundle is set, so every field starts at its declared default.
        CarPlateFragment fragment = new CarPlateFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cached before the views are bound so that later callbacks can reach the host.
        mContext = getContext();
        View view = inflater.inflate(R.layout.fragment_car_plate, container, false);
        // Views are bound before returning, so onViewCreated can attach listeners to them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The three listeners share one rule: on gaining focus, read the two other inputs and send
        // a lookup if either is non-empty and no overwrite is under way. Example: frame "ABC"
        // typed, device ID empty, focus moves to the plate field; the lookup sends framenumber
        // "ABC", deviceId "" and the previously stored licensenumber.
        deviceIdEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus does nothing; only gaining focus can start a lookup.
                if (hasFocus) {
                    framenumber = frameNoEt.getText().toString().trim();
                    licensenumber = plateNoEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(framenumber) || !TextUtils.isEmpty(licensenumber)) {
                        if (!isUpdate) {
                            bindQueryRequest();
                        }
                    }
                }
            }
        });
        frameNoEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    deviceId = deviceIdEt.getText().toString().trim();
                    licensenumber = plateNoEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(deviceId) || !TextUtils.isEmpty(licensenumber)) {
                        if (!isUpdate) {
                            bindQueryRequest();
                        }
                    }
                }
            }
        });

        plateNoEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    framenumber = frameNoEt.getText().toString().trim();
                    deviceId = deviceIdEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(deviceId) || !TextUtils.isEmpty(framenumber)) {
                        if (!isUpdate) {
                            bindQueryRequest();
                        }
                    }
                }
            }
        });
        // Runs on each view creation; its progress dialog covers the screen until the token
        // response or an error arrives.
        getStsTokenRequest();
    }

    /**
     * 弹出覆盖对话框
     */
    private void showCoverDialog() {
        // Shown when a lookup finds an existing plate. Confirm clears the plate input and sets
        // isUpdate so a new plate can be entered without further lookups; cancel closes the host
        // activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("已经绑定车牌，是否确定修改？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                plateNoEt.setText("");
                isUpdate = true;
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                if (dialog != null) {
                    dialog.cancel();
                    ((CarBindActivity) mContext).finish();
                }
            }
        });
        // Nothing is shown while the host is finishing; dialog then keeps its earlier value.
        if (!((CarBindActivity) mContext).isFinishing()) {
            dialog = builder.show();
        }
    }

    /**
     * 事件监听
     *
     * @param view
     */
    @OnClick({R.id.device_id_scan_iv, R.id.bind_btn, R.id.frame_no_scan_iv, R.id.plate_no_scan_iv})
    public void butterOnClick(View view) {
        switch (view.getId()) {
            case R.id.device_id_scan_iv:
                // 动态申请权限
                AndPermission
                        .with(this)
                        .runtime()
                        .permission(Permission.CAMERA)
                        .onGranted(permissions -> {
                            startActivityForResult(new Intent(mContext, CaptureActivity.class), FRAME_NO_REQUEST_CODE);
                        })
                        .onDenied(permissions -> {
                            // 用户拒绝权限
                            showSettingDialog(mContext, permissions);
                        })
                        .start();
                break;
            case R.id.frame_no_scan_iv:
                // Frame number photo: needs camera and storage permissions, then opens the
                // EasyPhotos camera with the app's FileProvider authority; the result returns
                // under ALBUM_PHOTO. On denial the app details settings open at once and a toast
                // is shown.
                AndPermission.with(mContext).runtime().permission(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE).onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        EasyPhotos.createCamera(CarPlateFragment.this)
                                .setFileProviderAuthority("com.bellero.phone.fileprovider")
                                .start(ALBUM_PHOTO);
                    }
                }).onDenied(new Action<List<String>>() {
                    /**
                     * 申请权限失败，吐司提示权限已拒绝。
                     */
                    public void onAction(List<String> data) {
                        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        Toast.makeText(mContext, " 没有权限打开相册哦", Toast.LENGTH_LONG).show();

                    }
                }).start();
                break;
            case R.id.plate_no_scan_iv:
                // Same flow as the frame photo, but the result returns under ALBUM_PHOTO2 and ends
                // up in the plate field.
                AndPermission.with(mContext).runtime().permission(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE).onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        EasyPhotos.createCamera(CarPlateFragment.this)
                                .setFileProviderAuthority("com.bellero.phone.fileprovider")
                                .start(ALBUM_PHOTO2);
                    }
                }).onDenied(new Action<List<String>>() {
                    /**
                     * 申请权限失败，吐司提示权限已拒绝。
                     */
                    public void onAction(List<String> data) {
                        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        Toast.makeText(mContext, " 没有权限打开相册哦", Toast.LENGTH_LONG).show();

                    }
                }).start();
                break;
            case R.id.bind_btn:
                // The plate is checked first, then the device ID; the frame number may be empty
                // and is sent as it is. Example: plate "X" with an empty device ID shows the
                // device toast and sends nothing.
                framenumber = frameNoEt.getText().toString().trim();
                licensenumber = plateNoEt.getText().toString().trim();
                if (!TextUtils.isEmpty(licensenumber)) {
                    deviceId = deviceIdEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(deviceId)) {
                        bind();
                    } else {
                        ToastUtil.showShortToast(mContext, "设备号不能为空");
                    }
                } else {
                    ToastUtil.showShortToast(mContext, "车牌号不能为空");
                }
                break;
        }
    }

    /**
     * Display dialog.
     */
    public void showSettingDialog(Context context, List<String> permissions) {
        Permission.transformText(context, permissions);
        // The dialog cannot be cancelled by back or an outside tap; only its two buttons close it.
        // "Set" opens the system permission settings using the QR request code.
        new AlertDialog.Builder(context).setCancelable(false).setTitle("扫描授权").setMessage("二维码扫描需要获取相机权限才能使用，前去设置").setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AndPermission.with(mContext).runtime().setting().start(FRAME_NO_REQUEST_CODE);
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an intent are ignored for all three request codes.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case FRAME_NO_REQUEST_CODE:
                    // The scan text is written to the input even when it is empty, but the lookup
                    // runs only for a non-empty value.
                    String result = data.getStringExtra("SCAN_RESULT");
                    deviceId = result;
                    deviceIdEt.setText(deviceId);
                    if (!TextUtils.isEmpty(deviceId)) {
                        bindQueryRequest();
                    }
                    break;
                case ALBUM_PHOTO:
                    // Only the first returned photo is used; flag 1 later fills the frame number
                    // field.
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                    upload(resultPhotos.get(0).path, 1);
                    break;
                case ALBUM_PHOTO2:
                    ArrayList<Photo> resultPhotos2 = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                    upload(resultPhotos2.get(0).path, 2);
                    break;
            }
        }
    }

    /**
     * Runs the OCR pipeline: put the photo, resize it in place, build its public URL, then call
     * ocrRequest. The progress dialog opened here is closed either by showUploadFailure or by the
     * callbacks in ocrRequest.
     */
    private void upload(String path, final int flag) {
        // No upload without the storage token, which may have failed or not yet arrived.
        if (aliOSSToken == null) {
            ToastUtil.showShortToast(mContext, getResources().getString(R.string.net_error));
            return;
        }
        ProgressDialogUtil.showProgressDialog(mContext, "识别中");
        // The endpoint goes through OkGoUtil.serverUrl; the configuration below supplies the host
        // name that the endpoint itself may lack.
        String endpoint = OkGoUtil.serverUrl("http://oss-cn-shanghai.aliyuncs.com");
        LogUtil.i("--1-->>>" + aliOSSToken.getData().getAccessKeyId());
        // Short-lived credentials made of the key id, key secret and security token from the token
        // response.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aliOSSToken.getData().getAccessKeyId(), aliOSSToken.getData().getAccessKeySecret(), aliOSSToken.getData().getSecurityToken());
        // An IP endpoint (the server setting) needs the Host header named.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setIpWithHeader("oss-cn-shanghai.aliyuncs.com");
        final OSS oss = new OSSClient(mContext, endpoint, credentialProvider, conf);

        // The object key is the current time in milliseconds under a VIN/ or LicensePlate/ prefix;
        // flag 2 at time 12345 gives "LicensePlate/12345". Two uploads in the same millisecond get
        // the same key.
        final String pic = System.currentTimeMillis() + "";

        //构造上传请求
        final PutObjectRequest put = new PutObjectRequest("example-image", (flag == 1 ? "VIN/" : "LicensePlate/") + pic, path);
        // Progress is only logged; nothing in the UI follows it.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                LogUtil.i("currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // The resize starts only after the put succeeds, because it reads the uploaded object.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess" + result.getServerCallbackReturnBody());
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId() + "=" + request.getUploadFilePath());
                ImagePersistRequest imagePersistRequest;
                // 压缩为原图的 50% 并覆盖原对象
                imagePersistRequest = new ImagePersistRequest("example-image", (flag == 1 ? "VIN/" : "LicensePlate/") + pic, "example-image", (flag == 1 ? "VIN/" : "LicensePlate/") + pic, "image/resize,p_50");

                // The URL is built only after the resize succeeds, so OCR reads the resized
                // object.
                oss.asyncImagePersist(imagePersistRequest, new OSSCompletedCallback<ImagePersistRequest, ImagePersistResult>() {
                    @Override
                    public void onSuccess(ImagePersistRequest request, ImagePersistResult result) {
                        // The OCR request carries this URL, not the image bytes, so the OCR
                        // service fetches the picture itself.
                        String url = oss.presignPublicObjectURL("example-image", (flag == 1 ? "VIN/" : "LicensePlate/") + pic);
                        ocrRequest(url, flag);
                        LogUtil.i("url" + url);
                    }

                    @Override
                    public void onFailure(ImagePersistRequest request, ClientException clientException, ServiceException serviceException) {
                        showUploadFailure();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // Every put failure ends here after logging, whichever exception is present.
                showUploadFailure();
            }
        });
    }

    /**
     * Closes the progress and tells of a failed upload or image step. The OSS callbacks run off the
     * main thread.
     */
    private void showUploadFailure() {
        ((CarBindActivity) mContext).runOnUiThread(() -> {
            // Closes the progress dialog opened by upload before the error toast is shown.
            ProgressDialogUtil.dismissProgress();
            ToastUtil.showShortToast(mContext, mContext.getResources().getString(R.string.net_error));
        });
    }

    /**
     * OSS-token
     */
    private void getStsTokenRequest() {

        // The token request has no parameters.
        HttpParams params = new HttpParams();
        ProgressDialogUtil.showProgressDialog(mContext, "请稍等");
        OkGoUtil.getRequets(ConstantConfig.TWO_BASE_URL + "api/OSS/GetToken", this, params, new JsonCallback<AliOSSToken>(AliOSSToken.class) {
            @Override
            public void onSuccess(Response<AliOSSToken> response) {
                ProgressDialogUtil.dismissProgress();
                // Only code 0 stores the token; other codes show the server message and leave the
                // token null, so a later photo upload shows the network error toast.
                if (response.body().getCode() == 0) {
                    aliOSSToken = response.body();
                } else {
                    ResponseUtil.doResponseTips(mContext, "" + response.body().getCode(), response.body().getMessage());
                }
            }

            @Override
            public void onError(Response<AliOSSToken> response) {
                super.onError(response);
                ProgressDialogUtil.dismissProgress();
                ToastUtil.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });

    }

    /**
     * OCR识别
     */
    private void ocrRequest(String url, final int flag) {

        // Action is chosen by the flag. Sign is the MD5 of the string
        // "Action=…&ImageURL=…&TimeStamp=…&key=…" in that fixed order, so the map entries and the
        // signed string must change together. Example: flag 2, URL U and time 12345 sign
        // "Action=RecognizeLicensePlate&ImageURL=U&TimeStamp=12345&key=…".
        HashMap<String, String> params = new HashMap<>();
        if (flag == 1) {
            params.put("Action", "RecognizeVINCode");
        } else {
            params.put("Action", "RecognizeLicensePlate");
        }
        params.put("ImageURL", url);
        // The same time string goes into both the parameter and the signature.
        String time = System.currentTimeMillis() + "";
        params.put("TimeStamp", time);
        if (flag == 1) {
            String result = DESUtil.md5("Action=RecognizeVINCode&ImageURL=" + url + "&TimeStamp=" + time + "&key=YOUR_SIGN_KEY");
            params.put("Sign", result);
        } else {
            String result = DESUtil.md5("Action=RecognizeLicensePlate&ImageURL=" + url + "&TimeStamp=" + time + "&key=YOUR_SIGN_KEY");
            params.put("Sign", result);
        }

        // Unlike the other calls, these parameters are posted as JSON.
        OkGoUtil.postRequestJson(ConstantConfig.TWO_BASE_URL + "api/OCR/TextOCR", this, params, new JsonCallback<OCRModel>(OCRModel.class) {
            @Override
            public void onSuccess(Response<OCRModel> response) {
                // Closes the progress dialog opened by upload.
                ProgressDialogUtil.dismissProgress();
                if (response.body().getCode() == 0) {
                    // A recognised frame number is written to the input and, if non-empty, starts
                    // a lookup; a recognised plate only fills its input. setText does not change
                    // focus, so no focus listener runs here.
                    if (flag == 1) {
                        frameNoEt.setText(response.body().getData().getValue());
                        framenumber = response.body().getData().getValue();
                        if (!TextUtils.isEmpty(framenumber)) {
                            bindQueryRequest();
                        }
                    } else {
                        licensenumber = response.body().getData().getValue();
                        plateNoEt.setText(licensenumber);
                    }
                } else {
                    ResponseUtil.doResponseTips(mContext, "" + response.body().getCode(), response.body().getMessage());
                }
            }

            @Override
            public void onError(Response<OCRModel> response) {
                super.onError(response);
                ProgressDialogUtil.dismissProgress();
                ToastUtil.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * 绑定车架号或者车牌号
     */
    private void bind() {

        // Sends the stored fields; the bind button handler refreshed all three just before calling
        // this.
        HttpParams params = new HttpParams();
        params.put("DeviceId", deviceId);
        params.put("framenumber", framenumber);
        params.put("licensenumber", licensenumber);
        ProgressDialogUtil.showProgressDialog(mContext, "请稍等");
        OkGoUtil.postRequest(ConstantConfig.BUS_NUMBER_BIND, this, params, new JsonCallback<BaseModel>(BaseModel.class) {
            @Override
            public void onSuccess(Response<BaseModel> response) {
                ProgressDialogUtil.dismissProgress();
                // The code is compared as the string "0" here, while the token and OCR responses
                // compare an int 0.
                if ("0".equals(response.body().getCode())) {
                    ToastUtil.showShortToast(mContext, "绑定成功");
                } else {
                    ResponseUtil.doResponseTips(mContext, response.body().getCode(), response.body().getErroMsg());
                }
            }

            @Override
            public void onError(Response<BaseModel> response) {
                super.onError(response);
                ProgressDialogUtil.dismissProgress();
                ToastUtil.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * 车架号信息查询
     */
    private void bindQueryRequest() {

        // Sends whichever stored values are set. On code "0", the first entry of the result list
        // fills the inputs, and an existing plate opens the cover dialog.
        HttpParams params = new HttpParams();
        params.put("DeviceId", deviceId);
        params.put("framenumber", framenumber);
        params.put("licensenumber", licensenumber);
        ProgressDialogUtil.showProgressDialog(mContext, "请稍等");
        OkGoUtil.postRequest(ConstantConfig.BIND_FAMEB_SNMBER, this, params, new JsonCallback<BindDeviceModel>(BindDeviceModel.class) {
            @Override
            public void onSuccess(Response<BindDeviceModel> response) {
                ProgressDialogUtil.dismissProgress();
                if ("0".equals(response.body().getCode())) {
                    // A missing data object or an empty list leaves the form unchanged and shows
                    // no dialog.
                    if (response.body().getData() != null && response.body().getData().getList() != null
                            && !response.body().getData().getList().isEmpty()) {
                        BindDeviceModel.DataBean.ListBean info = response.body().getData().getList().get(0);
                        // Each input is overwritten only by a non-empty value, so a blank field in
                        // the result does not wipe what the user typed.
                        if (!TextUtils.isEmpty(info.getDeviceId())) {
                            LogUtil.i("===>>" + info.getDeviceId());
                            deviceIdEt.setText(info.getDeviceId());

                        }
                        if (!TextUtils.isEmpty(info.getFrameNumber())) {
                            LogUtil.i("===>>" + info.getFrameNumber());
                            frameNoEt.setText(info.getFrameNumber());
                        }
                        if (!TextUtils.isEmpty(info.getLicenseNumber())) {
                            plateNoEt.setText(info.getLicenseNumber());
                            // Only an existing plate opens the cover dialog; a device ID or frame
                            // number alone does not.
                            showCoverDialog();
                        }
                    }

                } else {
                    ResponseUtil.doResponseTips(mContext, response.body().getCode(), response.body().getErroMsg());
                }
            }

            @Override
            public void onError(Response<BindDeviceModel> response) {
                super.onError(response);
                ProgressDialogUtil.dismissProgress();
                ToastUtil.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this fragment, which each request here passes to
        // OkGoUtil, so their callbacks do not run after destroy. The OSS upload is not an OkGo
        // request and is not cancelled here.
        OkGo.getInstance().cancelTag(this);
    }
}
