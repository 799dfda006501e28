/*
 * Shows alarm statistics for one device over a chosen year: a pie chart of normal versus alarm
 * packet counts, three count labels, and a line chart of warning counts per month entry. The
 * device id comes from the arguments that newInstance builds and is read in onCreate.
 * onViewCreated sets the current year, sends the first request and builds a year-only picker.
 * Every confirmed pick replaces dateYearString and reloads through getDataRequest, whose success
 * callback fills the labels and redraws both charts.
 */
package com.bellero.phone.analysis.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bellero.phone.AAChartCoreLib.AAChartConfiger.AAChartModel;
import com.bellero.phone.AAChartCoreLib.AAChartConfiger.AAChartView;
import com.bellero.phone.AAChartCoreLib.AAChartConfiger.AASeriesElement;
import com.bellero.phone.AAChartCoreLib.AAOptionsModel.AADataLabels;
import com.bellero.phone.AAChartCoreLib.AAOptionsModel.AAPie;
import com.bellero.phone.R;
import com.bellero.phone.callback.JsonCallback;
import com.bellero.phone.config.ConstantConfig;
import com.bellero.phone.model.WarnYearModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.DateTimeUtils;
import com.bellero.phone.utils.ProgressDialogUtil;
import com.bellero.phone.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.Date;

public class AlarmYearFragment extends Fragment {


    /**
     * Assigned by ButterKnife.bind in onCreateView; these fields are null before that and after
     * the unbinder clears them.
     */
    @BindView(R.id.pie_view)
    AAChartView pieView;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.time_layout)
    RelativeLayout timeLayout;
    @BindView(R.id.line_view)
    AAChartView lineView;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.normal_count_tv)
    TextView normalCountTv;
    @BindView(R.id.fault_count_tv)
    TextView faultCountTv;
    /**
     * Returned by ButterKnife.bind; its unbind() nulls each view field and removes the time_layout
     * click listener.
     */
    Unbinder unbinder;

    private Context mContext;
    /**
     * The only period sent, as SearchYear. It is empty until onViewCreated sets it, and each
     * picker selection overwrites it.
     */
    private String dateYearString = "";
    private String deviceId = "";
    /**
     * Created at the end of onViewCreated and opened by butterOnClick, which therefore depends on
     * onViewCreated having completed.
     */
    private TimePickerView pvTime;

    /**
     * The id goes into the argument bundle under "deviceId", where onCreate looks for it, so it is
     * restored if the fragment is recreated.
     */
    public static AlarmYearFragment newInstance(String deviceId) {
        AlarmYearFragment fragment = new AlarmYearFragment();
        Bundle args = new Bundle();
        args.putString("deviceId",deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            deviceId = getArguments().getString("deviceId");
        }
    }

    /**
     * time_layout is the only view bound to this handler; a tap on it shows the year picker.
     */
    @OnClick(R.id.time_layout)
    public void butterOnClick(View v){
        switch (v.getId()){
            case R.id.time_layout:
                pvTime.show();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reused by the picker builder, the progress dialog, ResponseUtil and the toasts.
        mContext = getContext();
        View view= inflater.inflate(R.layout.fragment_alarm_day, container, false);
        // Must run before onViewCreated, which writes timeTv and requests data that fills the
        // remaining bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dateYearString = DateTimeUtils.getYear(new Date());
        timeTv.setText(dateYearString);

        // The initial load uses the current year; the picker is needed only for later changes, so
        // it is built afterwards.
        getDataRequest();
        //初始化时间选择器
        TimePickerBuilder b =new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Label and request both use the same string, so the year shown always matches the
                // year last requested.
                dateYearString = DateTimeUtils.getYear(date);
                timeTv.setText(dateYearString);
                getDataRequest();
            }
        });
        // The flags follow the wheel order year, month, day, hour, minute, second, so only the
        // first wheel is shown.
        pvTime = b.setType(new boolean[]{true, false, false, false, false, false})// 只显示年
                .setSubmitColor(mContext.getResources().getColor(R.color.colorAccent))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.colorAccent))//取消按钮文字颜色
                .build();
    }

    /**
     * Both slice values are null when both counts are exactly "0"; otherwise each is parsed with
     * Integer.parseInt and must be a decimal integer string. For example, "30" and "10" become
     * slices 30 and 10, labelled 75.0 % and 25.0 %.
     */
    private void setPieData(String normalCount, String faultCount){
        Object[][] pieData;
        // One nonzero count is enough to take the parse branch, e.g. "0" and "4" give slices 0 and
        // 4.
        if ("0".equals(normalCount) && "0".equals(faultCount)){
            pieData = new Object[][]{
                    {"正常包数", null},
                    {"报警包数", null}
            };
        }else {
            pieData = new Object[][]{
                    {"正常包数", Integer.parseInt(normalCount)},
                    {"报警包数", Integer.parseInt(faultCount)}
            };
        }
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("pie")//设置图表的类型:饼图
                .title("饼形图")//图表主标题
                .backgroundColor("#ffffff")//图表背景色
                .dataLabelsEnabled(true)
                .yAxisTitle("℃")//设置 Y 轴标题
                .series(new AAPie[]{
                        new AAPie()
                                .innerSize("0%")//内部圆环半径大小占比
                                .size(130f)//尺寸,图表的大小
                                .dataLabels(new AADataLabels()
                                        .enabled(true)
                                        .useHTML(true)
                                        .distance(5f)
                                        .format("<b>{point.name}</b>: <br> {point.percentage:.1f} %")
                                )
                                .data(pieData)
                });

        pieView.aa_drawChartWithChartModel(aaChartModel);


    }

    /**
     * Point i gets label categories[i] and value data[i]; the caller builds both arrays from one
     * list, so their lengths match.
     */
    private void setLineData(String[] categories,Object[] data){
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("line")
                .animationType("bounce")
                .title("折线图")
                .dataLabelsEnabled(false)
                .colorsTheme(new String[]{"#16C263"})
                .categories(categories)
                .markerSymbolStyle("innerBlank")//折线连接点样式:边缘白心
                .markerRadius(2f)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("报警分析折线图")
                                .data(data)
                                .step(false)
                });
        lineView.aa_drawChartWithChartModel(aaChartModel);
    }

    /**
     * Posts DeviceId and SearchYear to WARNING_YEAR, tagged with this fragment, behind a progress
     * dialog that each callback dismisses first.
     */
    private void getDataRequest(){
        ProgressDialogUtil.showProgressDialog(mContext, "加载中");
        HttpParams params = new HttpParams();
        params.put("DeviceId",deviceId);
        params.put("SearchYear",dateYearString);
        OkGoUtil.postRequest(ConstantConfig.WARNING_YEAR, this, params, new JsonCallback<WarnYearModel>(WarnYearModel.class) {
            @Override
            public void onSuccess(Response<WarnYearModel> response) {
                ProgressDialogUtil.dismissProgress();
                // Any code other than "0" is passed to ResponseUtil. A "0" with null data changes
                // nothing on screen.
                if ("0".equals(response.body().getCode())){
                    if (response.body().getData() != null){
                        totalTv.setText(response.body().getData().getTotalPack());
                        normalCountTv.setText(response.body().getData().getCommonPack());
                        faultCountTv.setText(response.body().getData().getWarningPack());
                        setPieData(response.body().getData().getCommonPack(),response.body().getData().getWarningPack());
                        // When the list is null, only the labels and pie are refreshed and the old
                        // line chart stays. An empty list draws zero points.
                        if (response.body().getData().getList() != null){
                            String[] categories = new String[response.body().getData().getList().size()];
                            Object[] data = new Object[response.body().getData().getList().size()];
                            for (int i=0;i<response.body().getData().getList().size();i++){
                                // getMon supplies the x-axis label as-is; the warning count must
                                // parse as a decimal integer.
                                categories[i] = response.body().getData().getList().get(i).getMon();
                                data[i] = Integer.parseInt(response.body().getData().getList().get(i).getWarningCount());
                            }
                            setLineData(categories,data);
                        }
                    }
                }else {
                    ResponseUtil.doResponseTips(mContext, response.body().getCode(), response.body().getErroMsg());
                }
            }

            @Override
            public void onError(Response<WarnYearModel> response) {
                super.onError(response);
                ProgressDialogUtil.dismissProgress();
                ToastUtil.showShortToast(mContext,getResources().getString(R.string.net_error));
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the requests that getDataRequest tagged with this fragment.
        OkGo.getInstance().cancelTag(this);
    }
}
