/*
 * Shows alarm statistics for one device over a chosen month: a pie chart of normal versus alarm
 * packet counts, three count labels, and a line chart of warning counts per entry. onCreate reads
 * the device id that newInstance put in the arguments. onCreateView inflates and binds the views.
 * onViewCreated sets the current year and month, sends the first request and builds the year-month
 * picker. Each picker confirmation overwrites the shared year and month strings and calls
 * getDataRequest again, whose success callback fills the labels and redraws both charts.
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
import com.bellero.phone.model.WarnMonthModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.DateTimeUtils;
import com.bellero.phone.utils.ProgressDialogUtil;
import com.bellero.phone.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.Date;

public class AlarmMonthFragment extends Fragment {


    /**
     * Filled by ButterKnife.bind in onCreateView; these fields are null before that call and again
     * after the unbinder clears them.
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
     * Handle returned by ButterKnife.bind; calling its unbind() nulls every bound view field and
     * detaches the time_layout click listener.
     */
    Unbinder unbinder;

    private Context mContext;
    /**
     * Sent as SearchYear and SearchMonth. They start empty and are set in onViewCreated before the
     * first request, then replaced on each picker selection.
     */
    private String dateYearString = "";
    private String dateMonthString = "";
    private String deviceId = "";
    /**
     * Built at the end of onViewCreated; butterOnClick calls show() on it, so the click handler
     * relies on onViewCreated having run first.
     */
    private TimePickerView pvTime;

    /**
     * Stores the id under the "deviceId" key in the argument bundle, which onCreate reads back, so
     * the id survives the fragment being recreated.
     */
    public static AlarmMonthFragment newInstance(String deviceId) {
        AlarmMonthFragment fragment = new AlarmMonthFragment();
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
     * Only time_layout is routed here, so the switch has a single case; it opens the picker built
     * in onViewCreated.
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
        // Kept for the picker builder, the progress dialog, ResponseUtil and the toasts used
        // later.
        mContext = getContext();
        View view= inflater.inflate(R.layout.fragment_alarm_day, container, false);
        // Binding must finish before onViewCreated, which writes timeTv and starts a request whose
        // callback fills the other bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The label text is the year, a hyphen, then the month, the same values the request sends.
        dateYearString = DateTimeUtils.getYear(new Date());
        dateMonthString = DateTimeUtils.getMonth(new Date());
        timeTv.setText(dateYearString+"-"+dateMonthString);

        // The first load uses the current month; the picker is only needed for later changes, so
        // it can be built after the request is sent.
        getDataRequest();
        //初始化时间选择器
        TimePickerBuilder b =new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Updating both strings, the label and then reloading keeps the shown period and
                // the requested period in step.
                dateYearString = DateTimeUtils.getYear(date);
                dateMonthString = DateTimeUtils.getMonth(date);
                timeTv.setText(dateYearString+"-"+dateMonthString);
                getDataRequest();
            }
        });
        // The six flags pick which wheels appear, in the order year, month, day, hour, minute,
        // second.
        pvTime = b.setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .setSubmitColor(mContext.getResources().getColor(R.color.colorAccent))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.colorAccent))//取消按钮文字颜色
                .build();
    }

    /**
     * Slice values come from two count strings. When both are exactly "0", the values are passed
     * as null rather than parsed. Otherwise each is parsed with Integer.parseInt, so both must be
     * decimal integer strings. For example, "12" and "3" give slices 12 and 3, which the label
     * format shows as 80.0 % and 20.0 %.
     */
    private void setPieData(String normalCount, String faultCount){
        Object[][] pieData;
        // A single zero still takes the parse branch: "0" and "5" give slices of 0 and 5.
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

        // Each successful request redraws the chart with a new model built from scratch.
        pieView.aa_drawChartWithChartModel(aaChartModel);


    }

    /**
     * categories and data are parallel arrays: index i labels point i. The caller sizes both from
     * the same list, so their lengths match.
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
     * Shows a progress dialog, then posts DeviceId, SearchYear and SearchMonth to WARNING_MONTH
     * with this fragment as the tag, which onDestroy uses. Both callbacks dismiss the dialog
     * first.
     */
    private void getDataRequest(){
        ProgressDialogUtil.showProgressDialog(mContext, "加载中");
        HttpParams params = new HttpParams();
        params.put("DeviceId",deviceId);
        params.put("SearchYear",dateYearString);
        params.put("SearchMonth",dateMonthString);
        OkGoUtil.postRequest(ConstantConfig.WARNING_MONTH, this, params, new JsonCallback<WarnMonthModel>(WarnMonthModel.class) {
            @Override
            public void onSuccess(Response<WarnMonthModel> response) {
                ProgressDialogUtil.dismissProgress();
                // Only code "0" counts as success. A "0" body with null data leaves the previous
                // labels and charts unchanged.
                if ("0".equals(response.body().getCode())){
                    if (response.body().getData() != null){
                        totalTv.setText(response.body().getData().getTotalPack());
                        normalCountTv.setText(response.body().getData().getCommonPack());
                        faultCountTv.setText(response.body().getData().getWarningPack());
                        setPieData(response.body().getData().getCommonPack(),response.body().getData().getWarningPack());
                        // A null list skips the line chart after the labels and pie have already
                        // been updated. An empty list draws a line chart with zero points.
                        if (response.body().getData().getList() != null){
                            String[] categories = new String[response.body().getData().getList().size()];
                            Object[] data = new Object[response.body().getData().getList().size()];
                            for (int i=0;i<response.body().getData().getList().size();i++){
                                categories[i] = response.body().getData().getList().get(i).getReceiveTime();
                                // ReceiveTime is used as the x-axis label unchanged; the warning
                                // count must be a decimal integer string for parseInt.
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
            public void onError(Response<WarnMonthModel> response) {
                super.onError(response);
                ProgressDialogUtil.dismissProgress();
                ToastUtil.showShortToast(mContext,getResources().getString(R.string.net_error));
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests that getDataRequest posted with this fragment as their tag.
        OkGo.getInstance().cancelTag(this);
    }
}
