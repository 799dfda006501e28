/*
 * Shows one day of alarm statistics for a single device: three count labels, a pie chart of normal
 * against alarm packets, and a line chart of alarm counts by receive time. newInstance stores the
 * device id in the arguments, and onCreate reads it back. The date starts as today and can be
 * changed with a time picker that opens when the time layout is tapped. The first view creation
 * and every picked date post the device id and date to the daily warning endpoint. The callback
 * then fills the labels and both charts, or shows a tip or a network-error toast, and onDestroy
 * cancels any requests still pending.
 */
package com.bellero.phone.analysis.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.bellero.phone.model.WarnDayModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.DateTimeUtils;
import com.bellero.phone.utils.LogUtil;
import com.bellero.phone.utils.ProgressDialogUtil;
import com.bellero.phone.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.Date;

public class AlarmDayFragment extends Fragment {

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
    Unbinder unbinder;
    /**
     * The picker is built in onViewCreated, so it already exists by the time the time layout can
     * be tapped.
     */
    private TimePickerView pvTime;

    private Context mContext;
    /**
     * The date is formatted by DateTimeUtils.getYMD. It is shown in timeTv and sent as
     * SearchDaily.
     */
    private String dateString = "";
    private String deviceId = "";

    public AlarmDayFragment() {
    }

    /**
     * The id goes in the arguments Bundle because the framework restores arguments when it
     * recreates a fragment through the empty constructor.
     */
    public static AlarmDayFragment newInstance(String deviceId) {
        AlarmDayFragment fragment = new AlarmDayFragment();
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, deviceId stays "" and is sent as "".
        if (getArguments() != null) {
            deviceId = getArguments().getString("deviceId");
        }
    }

    @OnClick(R.id.time_layout)
    public void butterOnClick(View v) {
        if (v.getId() == R.id.time_layout) {
            pvTime.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mContext = getContext();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_alarm_day, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Today's date is both the first label and the first query.
        dateString = DateTimeUtils.getYMD(new Date());
        timeTv.setText(dateString);

        getDataRequest();
        // Each confirmed pick updates the date and the label, then queries again with the new
        // date.
        pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                dateString = DateTimeUtils.getYMD(date);
                timeTv.setText(dateString);
                getDataRequest();
            }
        }).setSubmitColor(mContext.getResources().getColor(R.color.colorAccent))
                .setCancelColor(mContext.getResources().getColor(R.color.colorAccent))
                .build();
    }

    /**
     * 饼状图
     *
     * @param one 正常
     * @param two 报警
     */
    private void setPieData(String one, String two) {
        Object[][] object = null;
        // When both counts are "0", each slice gets a null value instead of 0. Any other values go
        // through Integer.parseInt, which throws NumberFormatException for text that is not a
        // decimal integer.
        if ("0".equals(one) && "0".equals(two)) {
            object = new Object[][]{{"正常包数", null}, {"报警包数", null},};
        } else {
            object = new Object[][]{{"正常包数", Integer.parseInt(one)}, {"报警包数", Integer.parseInt(two)},};
        }
        // innerSize "0%" draws a full pie rather than a ring. With counts 12 and 3, the labels
        // read 80.0 % and 20.0 % from the .1f percentage format.
        AAChartModel aaChartModel = new AAChartModel().chartType("pie").backgroundColor("#ffffff").title("饼形图").dataLabelsEnabled(true).yAxisTitle("℃")
                .series(new AAPie[]{new AAPie().innerSize("0%").size(130f).dataLabels(new AADataLabels().enabled(true).useHTML(true).distance(5f).format("<b>{point.name}</b>: <br> {point.percentage:.1f} %")).data(object),});
        pieView.aa_drawChartWithChartModel(aaChartModel);
    }

    /**
     * The arrays are paired by index: categories[i] is the x-axis label for dataArr[i], so they
     * must have the same length.
     */
    private void setLineData(String[] categories, Object[] dataArr) {
        AAChartModel aaChartModel = new AAChartModel().chartType("line").animationType("bounce").title("折线图").dataLabelsEnabled(false).colorsTheme(new String[]{"#16C263",})
                .categories(categories).markerSymbolStyle("innerBlank").markerRadius(2f)
                .series(new AASeriesElement[]{
                        new AASeriesElement().name("报警分析折线图").data(dataArr).step(false),

                });
        lineView.aa_drawChartWithChartModel(aaChartModel);
    }


    private void getDataRequest() {
        // The dialog is dismissed in both onSuccess and onError, so it closes whichever way the
        // request ends.
        ProgressDialogUtil.showProgressDialog(mContext, "加载中");
        HttpParams params = new HttpParams();
        params.put("DeviceId", deviceId);
        params.put("SearchDaily", dateString);
        // onDestroy cancels OkGo requests by tag using this same fragment object.
        OkGoUtil.postRequest(ConstantConfig.WARNING_DAILY, this, params, new JsonCallback<WarnDayModel>(WarnDayModel.class) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<WarnDayModel> response) {
                ProgressDialogUtil.dismissProgress();
                // A code of "0" means success. Any other code is passed with its error message to
                // ResponseUtil to show a tip.
                if ("0".equals(response.body().getCode())) {
                    // If data is null, nothing on screen changes and the values from the previous
                    // date remain.
                    if (response.body().getData() != null) {
                        totalTv.setText(response.body().getData().getTotalPack());
                        normalCountTv.setText(response.body().getData().getCommonPack());
                        faultCountTv.setText(response.body().getData().getWarningPack());
                        //设置饼状图
                        setPieData(response.body().getData().getCommonPack(), response.body().getData().getWarningPack());
                        //折线图
                        if (response.body().getData().getList() != null) {
                            // The arrays are sized to the list, so a list of 24 entries gives 24
                            // x-axis labels and 24 points.
                            String[] categories = new String[response.body().getData().getList().size()];
                            Object[] dataArr = new Object[response.body().getData().getList().size()];
                            for (int i = 0; i < response.body().getData().getList().size(); i++) {
                                categories[i] = response.body().getData().getList().get(i).getReceiveTime();
                                // Warning counts arrive as strings and are parsed to ints for
                                // plotting. A non-numeric count throws here before the chart is
                                // drawn.
                                dataArr[i] = Integer.parseInt(response.body().getData().getList().get(i).getWarningCount());
                            }
                            LogUtil.i("数量：" + categories.length);
                            setLineData(categories, dataArr);
                        }
                    }
                } else {
                    ResponseUtil.doResponseTips(mContext, response.body().getCode(), response.body().getErroMsg());
                }

            }

            @Override
            public void onError(com.lzy.okgo.model.Response<WarnDayModel> response) {
                super.onError(response);
                ProgressDialogUtil.dismissProgress();
                // Only the dialog is cleared on error. The labels and charts keep their previous
                // values.
                ToastUtil.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending callbacks from setting text or drawing charts after the
        // fragment is gone.
        OkGo.getInstance().cancelTag(this);
    }

}
