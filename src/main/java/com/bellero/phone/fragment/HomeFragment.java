/*
 * Home screen fragment with an image carousel, three device counters fetched from the server, and
 * seven tiles that each open an activity. onCreateView inflates the layout and binds it with
 * ButterKnife, which fills the annotated fields and routes tile clicks to butterOnClick.
 * onViewCreated then configures the banner and posts the statistics request, tagged with this
 * fragment. onDestroyView reverses this by stopping the banner, unbinding the views and cancelling
 * requests under that tag. The fault and alarm analysis tiles open the same activity and differ
 * only in the "flag" extra.
 */
package com.bellero.phone.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bellero.phone.R;
import com.bellero.phone.adapter.ImageAdapter;
import com.bellero.phone.analysis.AnalysisDeviceListActivity;
import com.bellero.phone.bind.CarBindActivity;
import com.bellero.phone.callback.JsonCallback;
import com.bellero.phone.config.ConstantConfig;
import com.bellero.phone.device.AlarmDeviceActivity;
import com.bellero.phone.device.FaultDeviceActivity;
import com.bellero.phone.device.MyDeviceActivity;
import com.bellero.phone.maproad.DeviceRoadActivity;
import com.bellero.phone.model.DeviceStatisticsModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    @BindView(R.id.carousel_view)
    Banner banner;
    @BindView(R.id.device_map_layout)
    LinearLayout deviceMapLayout;
    @BindView(R.id.watch_layout)
    LinearLayout watchLayout;
    @BindView(R.id.car_bind_layout)
    LinearLayout carBindLayout;
    @BindView(R.id.fault_device_layout)
    LinearLayout faultDeviceLayout;
    @BindView(R.id.alarm_device_layout)
    LinearLayout alarmDeviceLayout;
    @BindView(R.id.fault_analysis_layout)
    LinearLayout faultAnalysisLayout;
    @BindView(R.id.alarm_analysis_layout)
    LinearLayout alarmAnalysisLayout;

    @BindView(R.id.device_total_tv)
    TextView deviceTotalTv;

    @BindView(R.id.fault_count_tv)
    TextView faultCountTv;

    @BindView(R.id.alarm_count_tv)
    TextView alarmCountTv;

    /**
     * Holds the binding made in onCreateView; onDestroyView unbinds it once for each created view.
     */
    Unbinder unbinder;
    /**
     * Captured in onCreateView and used for intents, the banner adapter and toasts.
     */
    private Context mContext;


    /**
     * Sets no arguments, so the fragment needs nothing from its creator.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mContext = getContext();
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // manager attaches the view.
        View mView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to happen here, before onViewCreated touches the banner and the counter text
        // views.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setBanner();
        getDeviceStatisticsRequest();
    }

    /**
     * These seven ids are the ones whose clicks ButterKnife routes here; the switch picks the
     * target activity by the clicked view's id.
     */
    @OnClick({R.id.device_map_layout, R.id.watch_layout, R.id.car_bind_layout, R.id.fault_device_layout, R.id.alarm_device_layout, R.id.fault_analysis_layout, R.id.alarm_analysis_layout})
    public void butterOnClick(View view) {
        switch (view.getId()) {
            case R.id.device_map_layout:
                startActivity(new Intent(mContext, DeviceRoadActivity.class));
                break;
            case R.id.watch_layout:
                startActivity(new Intent(mContext, MyDeviceActivity.class));
                break;
            case R.id.car_bind_layout:
                startActivity(new Intent(mContext, CarBindActivity.class));
                break;
            case R.id.fault_device_layout:
                startActivity(new Intent(mContext, FaultDeviceActivity.class));
                break;
            case R.id.alarm_device_layout:
                startActivity(new Intent(mContext, AlarmDeviceActivity.class));
                break;
            case R.id.fault_analysis_layout:
                // Flag 0 asks the shared analysis list for the fault variant.
                Intent intent = new Intent(mContext, AnalysisDeviceListActivity.class);
                intent.putExtra("flag", 0);
                startActivity(intent);
                break;
            case R.id.alarm_analysis_layout:
                // Flag 1 selects the alarm variant of the same activity.
                Intent intent1 = new Intent(mContext, AnalysisDeviceListActivity.class);
                intent1.putExtra("flag", 1);
                startActivity(intent1);
                break;
        }
    }


    private void setBanner() {
        // The list holds three entries, so the carousel shows three pages.
        List<String> imgUrlList = new ArrayList<>();
        //设置图片网址或地址的集合
        imgUrlList.add("https://mmbiz.qpic.cn/mmbiz_png/GVyeDObNlrE7Kj7jjWxzibGIB4eGhel4ibdiaQDETaXPmdgnibeiaREEiaoiaTc99qJjFJWcFWEXLkmXs8YhftqwTMokA/0?wx_fmt=png");
        imgUrlList.add("https://mmbiz.qpic.cn/mmbiz_png/GVyeDObNlrE7Kj7jjWxzibGIB4eGhel4ibdiaQDETaXPmdgnibeiaREEiaoiaTc99qJjFJWcFWEXLkmXs8YhftqwTMokA/0?wx_fmt=png");
        imgUrlList.add("https://mmbiz.qpic.cn/mmbiz_png/GVyeDObNlrE7Kj7jjWxzibGIB4eGhel4ibdiaQDETaXPmdgnibeiaREEiaoiaTc99qJjFJWcFWEXLkmXs8YhftqwTMokA/0?wx_fmt=png");

        // The adapter gets the URL list and context and supplies the page views.
        banner.setAdapter(new ImageAdapter(imgUrlList, mContext));
        banner.setIndicator(new CircleIndicator(mContext));
        //指示器选中的颜色
        banner.setIndicatorSelectedColorRes(R.color.colorAccent);
        //指示器未选中的颜色
        banner.setIndicatorNormalColorRes(R.color.color_c1);
        //设置指示器位置，当banner模式中有指示器时
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        //辅助方法：dp转px
        int radius = (int) BannerUtils.dp2px(20f);
        banner.setIndicatorSpace(radius);
        // A single 30dp value, converted to pixels, is passed as the indicator margin.
        banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(30f)));
        //设置点击监听事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

            }
        });
        // Started only after the adapter, indicator and listener are set up.
        banner.start();
    }

    private void getDeviceStatisticsRequest() {
        // The request carries no parameters.
        HttpParams params = new HttpParams();
        // Passing the fragment as the tag lets onDestroyView cancel this request with
        // cancelTag(this).
        OkGoUtil.postRequest(ConstantConfig.GET_DEVICE_STATISTICS, this, params, new JsonCallback<DeviceStatisticsModel>(DeviceStatisticsModel.class) {
            @Override
            public void onSuccess(Response<DeviceStatisticsModel> response) {
                // Code "0" means success. Writing "0".equals means a null code falls through to
                // the error branch instead of throwing.
                if ("0".equals(response.body().getCode())) {
                    deviceTotalTv.setText(response.body().getData().getTotal());
                    faultCountTv.setText(response.body().getData().getFault());
                    alarmCountTv.setText(response.body().getData().getWarning());
                } else {
                    // Any other code, together with its message, is handed to ResponseUtil to show
                    // to the user.
                    ResponseUtil.doResponseTips(mContext, response.body().getCode(), response.body().getErroMsg());
                }
            }

            @Override
            public void onError(Response<DeviceStatisticsModel> response) {
                // The parent handling runs first, then a short network-error toast is shown.
                super.onError(response);
                ToastUtil.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // stop before unbinding, which clears the banner field
        if (banner != null) {
            banner.stop();
        }
        // Unbinding nulls every bound field and detaches the tile click listeners.
        unbinder.unbind();
        // Cancelling requests tagged with this fragment keeps a late statistics callback from
        // reaching the now-null text view fields.
        OkGo.getInstance().cancelTag(this);
    }
}
