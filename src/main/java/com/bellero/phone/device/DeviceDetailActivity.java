/*
 * Shows one device's details. onCreate reads the deviceId extra, sets up the list and the map, and
 * posts one info request. A successful response fills the header text views and the sub-device
 * list, and when both coordinates are present it also places a map marker. The lat and lon fields
 * written by that callback are what a later map tap passes to MapActivity, so a tap before the
 * response arrives sends 0.0, 0.0. The scroll listener and the more button share isShow to show or
 * hide the bottom menu. The MapView follows the activity's lifecycle calls, and onDestroy cancels
 * requests tagged with this activity.
 */
package com.bellero.phone.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bellero.phone.R;
import com.bellero.phone.activity.BaseActivity;
import com.pelroto.refreshloadmorelib.adapter.BaseRecyclerAdapter;
import com.pelroto.refreshloadmorelib.adapter.RecyclerViewHolder;
import com.bellero.phone.analysis.AlarmAnalysisActivity;
import com.bellero.phone.analysis.FaultAnalysisActivity;
import com.bellero.phone.callback.JsonCallback;
import com.bellero.phone.config.ConstantConfig;
import com.bellero.phone.maproad.MapRoadActivity;
import com.bellero.phone.model.DeviceInfoModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class DeviceDetailActivity extends BaseActivity {

    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.lisence_num_tv)
    TextView lisenceNumTv;
    @BindView(R.id.xh_tv)
    TextView xhTv;
    @BindView(R.id.fault_tv)
    TextView faultTv;
    @BindView(R.id.mode_tv)
    TextView modeTv;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.fault_detail_tv)
    TextView faultDetailTv;
    @BindView(R.id.alarm_detail_tv)
    TextView alarmDetailTv;
    @BindView(R.id.fault_fenxi_tv)
    TextView faultFenxiTv;
    @BindView(R.id.alarm_fenxi_tv)
    TextView alarmFenxiTv;
    @BindView(R.id.map_road_tv)
    TextView mapRoadTv;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.more_iv)
    ImageView moreIv;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.bottom_all_layout)
    LinearLayout bottomAllLayout;

    /**
     * The empty default is replaced in onCreate by the intent extra, which is null if the extra is
     * absent; the value is sent as the DeviceId parameter and passed to each screen butterOnClick
     * opens.
     */
    private String deviceId = "";
    /**
     * Holds the data of the last successful response; it is assigned only inside onSuccess.
     */
    private DeviceInfoModel.DataBean info;
    /**
     * Created on the first successful response by setListView; later responses reuse it and only
     * notify it of changes.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * This same instance is handed to the adapter; onSuccess clears and refills it in place rather
     * than assigning a new list, so the adapter keeps pointing at current rows.
     */
    private List<DeviceInfoModel.DataBean.ListBean> list = new ArrayList<>();
    /**
     * True while bottomLayout is visible; both the scroll listener and the more button read and
     * flip it, so a tap after a scroll toggles from the state the scroll left.
     */
    private boolean isShow = false;
    /**
     * Stay 0.0 until a response carries both coordinates; the map click listener reads them at tap
     * time.
     */
    private double lat, lon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail);
        // Must follow setContentView, because binding looks the views up in the inflated content;
        // every @BindView field is null before this call.
        ButterKnife.bind(this);
        deviceId = getIntent().getStringExtra("deviceId");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listRv.setLayoutManager(mLayoutManager);
        mMapView.getMap().setMyLocationEnabled(true);//显示自己的位置
        // Any tap on the map, other than on a POI, opens MapActivity with whatever lat and lon
        // hold at that moment.
        mMapView.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(DeviceDetailActivity.this, MapActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lon", lon);
                startActivity(intent);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        // Issued only after the views and the layout manager are ready, because the success
        // callback writes into them and calls setListView.
        getDeviceInfoRequest();

        nsv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A positive delta means the content scrolled down and shows the menu; zero or
                // negative hides it. For example, 280 to 300 gives 20 and shows the menu, while
                // 300 to 280 hides it.
                if (scrollY - oldScrollY > 0) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    moreIv.setImageResource(R.mipmap.more_menu);
                    lineView.setVisibility(View.GONE);
                    isShow = true;
                } else {
                    bottomLayout.setVisibility(View.GONE);
                    lineView.setVisibility(View.VISIBLE);
                    moreIv.setImageResource(R.mipmap.more_menu);
                    isShow = false;
                }

            }
        });

    }

    /**
     * Adds a marker at the given degrees using the location icon, then centres the map on that
     * point at zoom level 14.
     */
    private void setLocation(double lat, double lon) {
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(lat)
                .longitude(lon)
                .build();
        //定义Maker坐标点
        LatLng cenpt = new LatLng(lat, lon);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.location_icon);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(cenpt)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mMapView.getMap().addOverlay(option);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(14)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mMapView.getMap().setMapStatus(mMapStatusUpdate);
    }

    /**
     * On the first call it builds the adapter over list, attaches it, turns on the empty-state
     * layout and turns off load-more. On later calls it only notifies, so list must already be
     * refilled before this runs.
     */
    private void setListView() {
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<DeviceInfoModel.DataBean.ListBean>(this, list) {
                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_device_detail_list;
                }

                @Override
                public void bindData(RecyclerView.ViewHolder holder, int position, DeviceInfoModel.DataBean.ListBean item) {
                    RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
                    mHolder.getTextView(R.id.item_name_tv).setText(item.getExDeviceNum());
                    mHolder.getTextView(R.id.item_xh_tv).setText(item.getDeviceType());
                    // Only these two model strings get readings; the 02A row shows both NTC values
                    // plus VOC and NIS07, while the 06A row hides the second NTC line and shows
                    // VOC and CO under its own labels.
                    if (item.getDeviceType().equals("CW1160-02A")) {
                        mHolder.getTextView(R.id.item_ntc_tv).setText("温度1:" + item.getNTC1());
                        mHolder.getTextView(R.id.item_ntc2_tv).setVisibility(View.VISIBLE);
                        mHolder.getTextView(R.id.item_ntc2_tv).setText("温度2:" + item.getNTC2());
                        mHolder.getTextView(R.id.item_voc_tv).setText("VOC:" + item.getVOC());
                        mHolder.getTextView(R.id.item_nis_tv).setText("烟雾:" + item.getNIS07());
                    } else if (item.getDeviceType().equals("CW1160-06A")) {
                        mHolder.getTextView(R.id.item_ntc_tv).setText("温度:" + item.getNTC1());
                        // Visibility is set in both branches so a row's second temperature line
                        // depends only on its own model.
                        mHolder.getTextView(R.id.item_ntc2_tv).setVisibility(View.GONE);
                        mHolder.getTextView(R.id.item_voc_tv).setText("电压:" + item.getVOC());
                        mHolder.getTextView(R.id.item_nis_tv).setText("CO:" + item.getCO());
                    }

                    mHolder.getTextView(R.id.item_fault_tv).setText(item.getFault());
                    // Styling is a substring test on the fault text, so any text containing the
                    // keyword gets the yellow style and everything else, including empty text,
                    // gets green.
                    if (item.getFault().contains("故障")) {
                        mHolder.getTextView(R.id.item_fault_tv).setBackgroundResource(R.drawable.yellow_border);
                        mHolder.getTextView(R.id.item_fault_tv).setTextColor(getResources().getColor(R.color.fault_color));
                    } else {
                        mHolder.getTextView(R.id.item_fault_tv).setBackgroundResource(R.drawable.green_border);
                        mHolder.getTextView(R.id.item_fault_tv).setTextColor(getResources().getColor(R.color.colorAccent));
                    }
                    // Same substring rule for the warning text: the keyword selects the red style,
                    // anything else green.
                    if (item.getWarning().contains("报警")) {
                        mHolder.getTextView(R.id.item_warn_tv).setBackgroundResource(R.drawable.red_border);
                        mHolder.getTextView(R.id.item_warn_tv).setTextColor(getResources().getColor(R.color.alram_color));
                    } else {
                        mHolder.getTextView(R.id.item_warn_tv).setBackgroundResource(R.drawable.green_border);
                        mHolder.getTextView(R.id.item_warn_tv).setTextColor(getResources().getColor(R.color.colorAccent));
                    }
                    mHolder.getTextView(R.id.item_warn_tv).setText(item.getWarning());
                }
            };
            listRv.setAdapter(adapter);
            adapter.setIsShowEmptyView(true);
            adapter.setIsShowLoadMore(false);
            // With load-more off and the empty view on, an empty list shows the nothing layout
            // instead of blank space.
            adapter.setEmptyView(R.layout.nothing_layout);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * One handler serves all seven clickable views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.alarm_fenxi_tv, R.id.more_iv, R.id.map_road_tv, R.id.back_ib, R.id.fault_detail_tv, R.id.alarm_detail_tv, R.id.fault_fenxi_tv})
    public void butterOnClick(View view) {
        switch (view.getId()) {
            case R.id.back_ib:
                finish();
                break;
            case R.id.alarm_fenxi_tv://报警分析
                Intent alarmAnalysisIntent = new Intent(this, AlarmAnalysisActivity.class);
                alarmAnalysisIntent.putExtra("deviceId", deviceId);
                startActivity(alarmAnalysisIntent);
                break;
            // Each tap flips isShow and swaps the visibility of bottomLayout and lineView, so
            // exactly one of the two is visible.
            case R.id.more_iv://更多
                //更多菜单
                if (!isShow) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.GONE);
                    moreIv.setImageResource(R.mipmap.more_menu);
                    isShow = true;
                } else {
                    bottomLayout.setVisibility(View.GONE);
                    lineView.setVisibility(View.VISIBLE);
                    moreIv.setImageResource(R.mipmap.more_menu);
                    isShow = false;
                }
                break;
            case R.id.map_road_tv:
                Intent mapRoadIntent = new Intent(this, MapRoadActivity.class);
                mapRoadIntent.putExtra("deviceId", deviceId);
                startActivity(mapRoadIntent);
                break;
            case R.id.fault_detail_tv://故障详情
                Intent intent = new Intent(this, FaultDetailActivity.class);
                intent.putExtra("deviceId", deviceId);
                // The detail screens get an empty fault or warn id along with the device id.
                intent.putExtra("faultId", "");
                this.startActivity(intent);
                break;
            case R.id.alarm_detail_tv://报警详情
                Intent alarmIntent = new Intent(this, AlarmDetailActivity.class);
                alarmIntent.putExtra("deviceId", deviceId);
                alarmIntent.putExtra("warnId", "");
                this.startActivity(alarmIntent);
                break;
            case R.id.fault_fenxi_tv://故障分析
                Intent faultAnalysisIntent = new Intent(this, FaultAnalysisActivity.class);
                faultAnalysisIntent.putExtra("deviceId", deviceId);
                startActivity(faultAnalysisIntent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
    }


    //获取单个设备相关参数
    private void getDeviceInfoRequest() {
        // The request carries only the device id under the DeviceId key.
        HttpParams params = new HttpParams();
        params.put("DeviceId", deviceId);//设备id
        // The activity is passed as the request tag, the same object onDestroy gives to cancelTag.
        OkGoUtil.postRequest(ConstantConfig.GET_DEVICE_INFO, this, params, new JsonCallback<DeviceInfoModel>(DeviceInfoModel.class) {
            @Override
            public void onSuccess(Response<DeviceInfoModel> response) {
                //获取数据成功
                if ("0".equals(response.body().getCode()) && response.body().getData() != null) {
                    // This branch runs only when the code is the string "0" and data is non-null;
                    // any other code or missing data falls to ResponseUtil with the server's code
                    // and message.
                    info = response.body().getData();
                    idTv.setText(info.getDeviceId());
                    lisenceNumTv.setText(info.getLicenseNumber());
                    xhTv.setText("型号:" + info.getModelName());
                    modeTv.setText(info.getCurrentMode());
                    // The mode is shown green when its text contains either of the two keywords,
                    // otherwise yellow.
                    if (info.getCurrentMode().contains("正常") || info.getCurrentMode().contains("工作")) {
                        modeTv.setBackgroundResource(R.drawable.green_border);
                        modeTv.setTextColor(getResources().getColor(R.color.colorAccent));
                    } else {
                        modeTv.setBackgroundResource(R.drawable.yellow_border);
                        modeTv.setTextColor(getResources().getColor(R.color.fault_color));
                    }
                    if (info.getFaultName().contains("故障")) {
                        faultTv.setBackgroundResource(R.drawable.yellow_border);
                        faultTv.setTextColor(getResources().getColor(R.color.fault_color));
                    } else {
                        faultTv.setBackgroundResource(R.drawable.green_border);
                        faultTv.setTextColor(getResources().getColor(R.color.colorAccent));
                    }
                    faultTv.setText(info.getFaultName());
                    // The list is cleared before the null check, so a response without a list
                    // leaves the table empty rather than showing stale rows.
                    list.clear();
                    if (response.body().getData() != null && response.body().getData().getList() != null) {
                        list.addAll(response.body().getData().getList());
                    }
                    // Coordinates are parsed only when both strings are non-empty; a non-numeric
                    // value makes Double.parseDouble throw NumberFormatException.
                    if (!TextUtils.isEmpty(info.getLatitude()) && !TextUtils.isEmpty(info.getLongitude())) {
                        lat = Double.parseDouble(info.getLatitude());
                        lon = Double.parseDouble(info.getLongitude());
                        setLocation(Double.parseDouble(info.getLatitude()), Double.parseDouble(info.getLongitude()));
                    }

                    // Runs last so the adapter is created or notified after list holds the new
                    // rows.
                    setListView();
                } else {
                    ResponseUtil.doResponseTips(DeviceDetailActivity.this, response.body().getCode(), response.body().getErroMsg());
                }
            }

            @Override
            public void onError(Response<DeviceInfoModel> response) {
                super.onError(response);
                // Network failures show the shared net_error string as a short toast.
                ToastUtil.showShortToast(DeviceDetailActivity.this, getResources().getString(R.string.net_error));
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        mMapView.onDestroy();
        // Cancels any request still in flight under this tag once the activity is destroyed.
        OkGo.getInstance().cancelTag(this);
    }


}
