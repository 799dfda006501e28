/*
 * Reads the device id from the intent, posts it to the location history endpoint and, when the
 * answer's code is "0", plots each point of data.list on the Baidu map. The map view's lifecycle
 * follows the activity's, and requests tagged with this activity are cancelled when it is
 * destroyed.
 */
package com.bellero.phone.maproad;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bellero.phone.R;
import com.bellero.phone.activity.BaseActivity;
import com.bellero.phone.callback.JsonCallback;
import com.bellero.phone.config.ConstantConfig;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.ToastUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/** The location history of the "deviceId" extra: a marker for each point, centred on the latest. */
public class MapRoadActivity extends BaseActivity {
    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.bmapView)
    MapView mMapView;

    /**
     * Replaced in onCreate by the intent extra, which is null when that extra is absent.
     */
    private String deviceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_road);
        // Binding must follow setContentView, and the request starts only after binding, because
        // its callback draws on mMapView.
        ButterKnife.bind(this);
        deviceId = getIntent().getStringExtra("deviceId");
        titleTv.setText(deviceId);
        getLocationHistoryRequest();
    }

    @OnClick({R.id.back_ib})
    public void butterOnClick(View v) {
        switch (v.getId()) {
            case R.id.back_ib:
                finish();
                break;
        }
    }

    private void getLocationHistoryRequest() {
        HttpParams params = new HttpParams();
        params.put("DeviceId", deviceId);
        OkGoUtil.postRequest(ConstantConfig.LOCATION_HISTORY, this, params, new JsonCallback<JsonObject>(JsonObject.class) {
            @Override
            public void onSuccess(Response<JsonObject> response) {
                JsonObject body = response.body();
                // A missing code becomes "", which fails the "0" test and goes to the error tip
                // together with the server's erroMsg, or "" when that is missing.
                String code = body.has("code") ? body.get("code").getAsString() : "";
                if (!"0".equals(code)) {
                    ResponseUtil.doResponseTips(MapRoadActivity.this, code, body.has("erroMsg") ? body.get("erroMsg").getAsString() : "");
                    return;
                }
                JsonArray points = body.getAsJsonObject("data").getAsJsonArray("list");
                LatLng latest = null;
                // One marker is added per point, and latest ends as the list's last entry; for
                // example, three points give three markers, and the camera centres on the third.
                for (JsonElement element : points) {
                    JsonObject point = element.getAsJsonObject();
                    latest = new LatLng(point.get("Latitude").getAsDouble(), point.get("Longitude").getAsDouble());
                    mMapView.getMap().addOverlay(new MarkerOptions().position(latest)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_icon)));
                }
                // An empty list leaves latest null, so a toast is shown and the map stays where it
                // was.
                if (latest == null) {
                    ToastUtil.showShortToast(MapRoadActivity.this, "暂无轨迹数据");
                    return;
                }
                mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(
                        new MapStatus.Builder().target(latest).zoom(14).build()));
            }

            @Override
            public void onError(Response<JsonObject> response) {
                super.onError(response);
                // Shows the net_error string after the parent callback's own error handling.
                ToastUtil.showShortToast(MapRoadActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs the activity's resume and pause forwarded so it can start and stop
        // its drawing.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Cancels any OkGo request whose tag is this activity, so that request's callback does not
        // run against the destroyed map.
        OkGo.getInstance().cancelTag(this);
    }
}
