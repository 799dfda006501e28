/*
 * Shows one location on a map. The latitude and longitude come from the starting intent's "lat"
 * and "lon" extras. setLocation places a marker at that point and centres the map on it at zoom
 * level 14. The lifecycle overrides forward resume, pause and destroy to the map view.
 */
package com.bellero.phone.device;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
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

public class MapActivity extends BaseActivity {
    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.bmapView)
    MapView mMapView;
    private double lat,lon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        // When the intent has no such extra, fixed default coordinates are used, so the map always
        // has a point to show.
        lat=getIntent().getDoubleExtra("lat",39.9);
        lon=getIntent().getDoubleExtra("lon",116.38);
        mMapView.getMap().setMyLocationEnabled(true);
        setLocation(lat,lon);
    }
    private void setLocation(double lat, double lon) {
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(lat)
                .longitude(lon).build();
        LatLng cenpt = new LatLng(lat,lon);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.location_icon);
        //在地图上添加Marker，并显示
        OverlayOptions option = new MarkerOptions()
                .position(cenpt)
                .icon(bitmap);
        // Each call to setLocation adds another marker overlay. Only onCreate calls it here, so
        // one marker is shown.
        mMapView.getMap().addOverlay(option);

        // Target and zoom are set together in one MapStatus, so the camera moves to the marker in
        // a single update.
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(14)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mMapView.getMap().setMapStatus(mMapStatusUpdate);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The map view receives each lifecycle call after the activity's own handler, keeping it
        // in step with the activity.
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
    }

    @OnClick(R.id.back_ib)
    public void butterOnClick(View v){
        switch (v.getId()){
            case R.id.back_ib:
                finish();
                break;
            default:
                break;
        }
    }
}
