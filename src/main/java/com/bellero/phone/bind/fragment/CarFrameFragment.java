/*
 * Links a device id to a vehicle frame number and checks for an existing binding. The device id is
 * typed or read from a QR scan, and the frame number is typed or read by OCR from a camera photo.
 * A photo is uploaded to OSS with temporary credentials fetched when the view is created, resized
 * in place, and its public URL is sent to a signed OCR request that fills the frame field. A scan,
 * an OCR result, or focusing one field while the other holds text runs a binding query that fills
 * both fields and may prompt to overwrite a bound frame number. The OkGo requests are tagged with
 * the fragment and cancelled in onDestroy.
 */
package com.bellero.phone.bind.fragment;

import android.Manifest;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class CarFrameFragment extends Fragment {

    @BindView(R.id.device_id_scan_iv)
    ImageView deviceIdScanIv;
    @BindView(R.id.device_id_et)
    EditText deviceIdEt;
    @BindView(R.id.frame_no_scan_iv)
    ImageView frameNoScanIv;
    @BindView(R.id.frame_no_et)
    EditText frameNoEt;
    @BindView(R.id.bind_btn)
    Button bindBtn;
    private Context mContext;

    Unbinder unbinder;
    /**
     * Request code for the QR scanner opened from the device id icon; showSettingDialog also
     * passes it to the permission settings screen. A successful result puts the scanned text into
     * the device id field.
     */
    public static final int FRAME_NO_REQUEST_CODE = 200;
    /**
     * Request code for the EasyPhotos camera capture; a successful result uploads the first
     * returned photo.
     */
    public static final int ALBUM_PHOTO = 201;

    /**
     * Temporary OSS credentials set by getStsTokenRequest; null until that request succeeds, and
     * upload refuses to start while it is null.
     */
    private AliOSSToken aliOSSToken;
    /**
     * Last device id and frame number read from the fields or set by a scan or OCR. bind and
     * bindQueryRequest send these values, not the field text, so each caller refreshes the value
     * it knows before calling.
     */
    private String deviceId = "";
    private String framenumber = "";
    /**
     * When true, focus changes do not start a binding query. It is set on pause and after the user
     * confirms an overwrite, and cleared on start.
     */
    private boolean isUpdate = false;

    /**
     * The overwrite prompt, kept so its button handlers can close it.
     */
    private AlertDialog dialog;

    public static CarFrameFragment newInstance() {
        CarFrameFragment fragment = new CarFrameFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Cached for dialogs and toasts; showCoverDialog and showUploadFailure cast it to
        // CarBindActivity, so the fragment must be hosted by that activity.
        mContext = getContext();
        View view = inflater.inflate(R.layout.fragment_car_frame, container, false);
        // Binds the annotated views and the click handler here, so the fields are usable from
        // onViewCreated onward.
        unbinder = ButterKnife.bind(this, view);

        return view;

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Focusing the device field while the frame field has text queries the binding.
        // framenumber is refreshed first, and deviceId keeps whatever value it last had.
        deviceIdEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    framenumber = frameNoEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(framenumber) && !isUpdate) {
                        bindQueryRequest();
                    }

                }
            }
        });

        // Mirror of the listener above: focusing the frame field refreshes deviceId and queries
        // when it is non-empty.
        frameNoEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    deviceId = deviceIdEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(deviceId) && !isUpdate) {
                        bindQueryRequest();
                    }

                }
            }
        });

        // The token is fetched once per view creation. A photo taken before it arrives, or after
        // it fails, gets the network error toast from upload.
        getStsTokenRequest();
    }

    @Override
    public void onStart() {
        super.onStart();
        isUpdate = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isUpdate = true;
    }

    /**
     * Shown when the binding query finds a frame number already bound. Confirm clears the frame
     * field and focuses it for a new entry. Cancel closes the host activity.
     */
    private void showCoverDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("已经绑定车架，是否确定修改？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                frameNoEt.setText("");
                // Set before requestFocus so the frame field's focus listener does not start
                // another query that would find the same binding and prompt again.
                isUpdate = true;
                frameNoEt.requestFocus();
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (dialog != null) {
                    dialog.dismiss();
                    ((CarBindActivity) mContext).finish();
                }

            }
        });
        // The prompt is not shown when the host activity is already finishing, because the dialog
        // window would be attached to an activity that is going away.
        if (!((CarBindActivity) mContext).isFinishing()) {
            dialog = builder.show();
        }

    }


    /**
     * One handler for the three clickable views, dispatched by view id.
     */
    @OnClick({R.id.device_id_scan_iv, R.id.frame_no_scan_iv, R.id.bind_btn})
    public void butterOnClick(View view) {
        switch (view.getId()) {

            case R.id.device_id_scan_iv:
                // Scanning the device id needs only the camera permission. A denial explains why
                // and offers the settings screen through showSettingDialog.
                AndPermission.with(this)
                        .runtime()
                        .permission(Permission.CAMERA)
                        .onGranted(permissions -> startActivityForResult(new Intent(mContext, CaptureActivity.class), FRAME_NO_REQUEST_CODE))
                        .onDenied(permissions -> showSettingDialog(mContext, permissions))
                        .start();

                break;
            case R.id.frame_no_scan_iv:
                // The frame photo needs camera and storage permissions. On grant, the EasyPhotos
                // camera starts with the app's FileProvider authority so the capture file can be
                // shared with the camera app.
                AndPermission.with(mContext)
                        .runtime()
                        .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                EasyPhotos.createCamera(CarFrameFragment.this)
                                        .setFileProviderAuthority("com.bellero.phone.fileprovider")
                                        .start(ALBUM_PHOTO);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(@NonNull List<String> permissions) {

                                // On denial this opens the app's system details page directly,
                                // with no prompt, and then shows a toast.
                                Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                // The flag lets the settings screen start as its own task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                Toast.makeText(mContext, " 没有权限打开相册哦", Toast.LENGTH_LONG).show();
                            }
                        }).start();

                break;
            case R.id.bind_btn:
                // Checks the device id first, then the frame number. Only when both are non-empty
                // does bind run; otherwise a toast names the empty field.
                deviceId = deviceIdEt.getText().toString().trim();
                if (!TextUtils.isEmpty(deviceId)) {
                    framenumber = frameNoEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(framenumber)) {
                        bind();
                    } else {
                        ToastUtil.showShortToast(mContext, "车架号不能为空");
                    }
                } else {
                    ToastUtil.showShortToast(mContext, "设备号不能为空");
                }
                break;
        }
    }

    /**
     * Non-cancelable prompt shown after the camera permission is refused. Its settings button
     * opens the permission settings page under FRAME_NO_REQUEST_CODE, and onActivityResult handles
     * the return only when the result is RESULT_OK with data.
     */
    public void showSettingDialog(Context context, List<String> permissions) {
        Permission.transformText(context, permissions);
        String message = "二维码扫描需要获取相机权限才能使用，前去设置";

        new AlertDialog.Builder(context).setCancelable(false).setTitle("扫描授权").setMessage(message)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AndPermission.with(mContext)
                                .runtime()
                                .setting()
                                .start(FRAME_NO_REQUEST_CODE);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and scans, or results without data, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case ALBUM_PHOTO:
                        ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                        // Only the first returned photo is used, and its file path is handed to
                        // upload.
                        Photo photo = resultPhotos.get(0);
                        String picPath = photo.path;
                        upload(picPath);
                        break;
                    case FRAME_NO_REQUEST_CODE:
                        // The scanned text replaces deviceId and the field. A non-empty value
                        // queries the binding, with framenumber keeping its last value.
                        String scanResult = data.getStringExtra("SCAN_RESULT");
                        deviceId = scanResult;
                        deviceIdEt.setText(deviceId);
                        if (!TextUtils.isEmpty(deviceId)) {
                            bindQueryRequest();
                        }
                        break;
                }
            }
        }

    }


    /**
     * Chains three asynchronous steps: upload the file to the bucket, persist a 50 percent resize
     * over the same object, then pass its unsigned public URL to ocrRequest. The progress dialog
     * opened here is closed by the ocrRequest callbacks or by showUploadFailure.
     */
    private void upload(String path) {
        // No upload without the storage token, which may have failed or not yet arrived.
        if (aliOSSToken == null) {
            ToastUtil.showShortToast(mContext, getResources().getString(R.string.net_error));
            return;
        }
        ProgressDialogUtil.showProgressDialog(mContext, "识别中");
        String endpoint = OkGoUtil.serverUrl("http://oss-cn-shanghai.aliyuncs.com");
        LogUtil.i("--1-->>>" + aliOSSToken.getData().getAccessKeyId());

        // STS credentials built from the access key id, secret and security token in the token
        // response.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aliOSSToken.getData().getAccessKeyId(), aliOSSToken.getData().getAccessKeySecret(), aliOSSToken.getData().getSecurityToken());


        // An IP endpoint (the server setting) needs the Host header named.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setIpWithHeader("oss-cn-shanghai.aliyuncs.com");
        OSS oss = new OSSClient(mContext, endpoint, credentialProvider, conf);
        // The object key is the millisecond clock, for example "VIN/" followed by those digits.
        // The same pic string is reused by the persist and URL steps so all three address the
        // uploaded object.
        String pic = "" + System.currentTimeMillis();
        PutObjectRequest put = new PutObjectRequest("bellero-image", "VIN/" + pic, path);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtil.i("currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // A success starts the persist step, and any failure in either step ends in
        // showUploadFailure.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess" + result.getServerCallbackReturnBody());

                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId() + "=" + request.getUploadFilePath());

                // Source and target are the same bucket and key, so the resized image replaces the
                // uploaded original before OCR reads it.
                ImagePersistRequest imagePersistRequest = new ImagePersistRequest("bellero-image", "VIN/" + pic,
                        // 目标地址
                        "bellero-image", "VIN/" + pic,
                        "image/resize,p_50"); // 图片处理参数
                oss.asyncImagePersist(imagePersistRequest, new OSSCompletedCallback<ImagePersistRequest, ImagePersistResult>() {
                    @Override
                    public void onSuccess(ImagePersistRequest request, ImagePersistResult result) {

                        // 生成URL不带签名，适用于共享读Bucket（即bucket acl为public_read）或者Object可以设置为共享读（即Object acl为public_read）
                        String url = oss.presignPublicObjectURL("bellero-image", "VIN/" + pic);
                        // Hands the unsigned URL to the OCR request, which closes the progress
                        // dialog when it completes.
                        ocrRequest(url);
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
                    // 本地异常，如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // Shown after logging both the local and the service error.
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
            ProgressDialogUtil.dismissProgress();
            ToastUtil.showShortToast(mContext, mContext.getResources().getString(R.string.net_error));
        });
    }

    /**
     * Posts both values to the bind endpoint. A code of the string "0" means success, and any
     * other code is shown through ResponseUtil with the server message. Both paths close the
     * progress dialog.
     */
    private void bind() {
        HttpParams params = new HttpParams();
        params.put("DeviceId", deviceId);
        params.put("framenumber", framenumber);
        ProgressDialogUtil.showProgressDialog(mContext, "请稍等");
        OkGoUtil.postRequest(ConstantConfig.FRAME_BIND, this, params, new JsonCallback<BaseModel>(BaseModel.class) {
            @Override
            public void onSuccess(Response<BaseModel> response) {

                ProgressDialogUtil.dismissProgress();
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
     * Posts the current deviceId and framenumber with an empty licensenumber. On code "0" with a
     * non-empty list, the first entry fills the fields. Filling the fields does not update
     * deviceId or framenumber, and a non-empty frame number triggers the overwrite prompt.
     */
    private void bindQueryRequest() {
        HttpParams params = new HttpParams();
        params.put("DeviceId", deviceId);
        params.put("framenumber", framenumber);
        params.put("licensenumber", "");
        ProgressDialogUtil.showProgressDialog(mContext, "请稍等");
        OkGoUtil.postRequest(ConstantConfig.BIND_FAMEB_SNMBER, this, params, new JsonCallback<BindDeviceModel>(BindDeviceModel.class) {
            @Override
            public void onSuccess(Response<BindDeviceModel> response) {

                ProgressDialogUtil.dismissProgress();
                if ("0".equals(response.body().getCode())) {

                    if (response.body().getData() != null && response.body().getData().getList() != null
                            && !response.body().getData().getList().isEmpty()) {
                        BindDeviceModel.DataBean.ListBean info = response.body().getData().getList().get(0);
                        if (!TextUtils.isEmpty(info.getDeviceId())) {
                            LogUtil.i("===>>" + info.getDeviceId());
                            deviceIdEt.setText(info.getDeviceId());
                        }
                        if (!TextUtils.isEmpty(info.getFrameNumber())) {
                            LogUtil.i("===>>" + info.getFrameNumber());
                            frameNoEt.setText(info.getFrameNumber());
                            // A returned frame number means the vehicle is already bound, so the
                            // user chooses to overwrite or leave.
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

    /**
     * Fetches the OSS token with a GET. Unlike bind, the response code is an int compared with 0,
     * and it is turned into a string for ResponseUtil.
     */
    private void getStsTokenRequest() {
        HttpParams params = new HttpParams();
        ProgressDialogUtil.showProgressDialog(mContext, "请稍等");
        OkGoUtil.getRequets(ConstantConfig.TWO_BASE_URL + "api/OSS/GetToken", this, params, new JsonCallback<AliOSSToken>(AliOSSToken.class) {
            @Override
            public void onSuccess(Response<AliOSSToken> response) {

                ProgressDialogUtil.dismissProgress();
                if (response.body().getCode() == 0) {
                    aliOSSToken = response.body();
                } else {
                    ResponseUtil.doResponseTips(mContext, response.body().getCode() + "", response.body().getMessage());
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
     * Asks the server to read a VIN from the image at imageUrl, sending the parameters as a JSON
     * body.
     */
    private void ocrRequest(String imageUrl) {

        HashMap<String, String> params = new HashMap<>();
        params.put("Action", "RecognizeVINCode");
        params.put("ImageURL", imageUrl);
        String currentTime = "" + System.currentTimeMillis();
        params.put("TimeStamp", currentTime);
        // The MD5 sign covers Action, ImageURL and TimeStamp in this fixed order, joined with "&"
        // and followed by the key. It must match the values put in params, so the timestamp string
        // is computed once and used in both places.
        String origin = "Action=RecognizeVINCode&ImageURL=" + imageUrl + "&TimeStamp=" + currentTime + "&key=YOUR_SIGN_KEY";
        String sign = DESUtil.md5(origin);
        params.put("Sign", sign);
        OkGoUtil.postRequestJson(ConstantConfig.TWO_BASE_URL + "api/OCR/TextOCR", this, params, new JsonCallback<OCRModel>(OCRModel.class) {
            @Override
            public void onSuccess(Response<OCRModel> response) {

                // Closes the progress dialog opened in upload.
                ProgressDialogUtil.dismissProgress();
                if (response.body().getCode() == 0) {
                    // The recognised value fills the frame field and framenumber, and a non-empty
                    // value then queries the binding by that frame number.
                    frameNoEt.setText(response.body().getData().getValue());
                    framenumber = response.body().getData().getValue();
                    if (!TextUtils.isEmpty(framenumber)) {
                        bindQueryRequest();
                    }
                } else {
                    ResponseUtil.doResponseTips(mContext, response.body().getCode() + "", response.body().getMessage());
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending OkGo requests tagged with this fragment, so their callbacks do not
        // touch views or the context after destroy.
        OkGo.getInstance().cancelTag(this);
    }
}
