/*
 * Shows a device's yearly fault statistics. When the view is created, it sets the year label to
 * the current year and posts DeviceId and SearchYear to the fault-year endpoint. A successful
 * reply fills three count labels, a pie of normal against fault packs and a line chart with one
 * point per list entry. Tapping the year row opens a year-only picker; the chosen year replaces
 * dateYearString and the same request runs again. deviceId comes from the arguments set by
 * newInstance, and OkGo requests tagged with this fragment are cancelled in onDestroy.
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
import com.bellero.phone.model.FaultYearModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.DateTimeUtils;
import com.bellero.phone.utils.ProgressDialogUtil;
import com.bellero.phone.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.Date;

public class FaultYearFragment extends Fragment {
    @BindView(R.id.pie_view)
    AAChartView pieView;
    Unbinder unbinder;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.time_layout)
    RelativeLayout timeLayout;
    private TimePickerView pvTime;
    @BindView(R.id.line_view)
    AAChartView lineView;
    /**
     * Sent as SearchYear. It starts empty and is set in onViewCreated before the first request,
     * then again on each picker selection.
     */
    private String dateYearString = "";
    /**
     * Sent as DeviceId. onCreate replaces it with the argument value, which is null if the bundle
     * lacks the key.
     */
    private String deviceId = "";
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.normal_count_tv)
    TextView normalCountTv;
    @BindView(R.id.fault_count_tv)
    TextView faultCountTv;

    private Context mContext;

    public FaultYearFragment() {
        // Required empty public constructor
    }


    /**
     * Stores deviceId in the arguments bundle so it survives recreation through the empty
     * constructor; onCreate reads it back under the same key.
     */
    public static FaultYearFragment newInstance(String deviceId) {
        FaultYearFragment fragment = new FaultYearFragment();
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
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
     * pvTime is only built in onViewCreated, so this handler depends on the view having been
     * created before the row can be tapped.
     */
    @OnClick({R.id.time_layout})
    public void butterOnClick(View view) {
        switch (view.getId()) {
            case R.id.time_layout:
                pvTime.show();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept for the picker, progress dialog, toasts and response tips used later in callbacks.
        mContext = getContext();
        View view = inflater.inflate(R.layout.fragment_fault_year, container, false);
        // The @BindView fields stay null until this bind call assigns them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dateYearString = DateTimeUtils.getYear(new Date());
        timeTv.setText(dateYearString);
        // The first load uses the current year and is sent before the picker exists; the picker
        // only triggers later reloads.
        getDataRequest();
        //Time picker
        pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            // The setType array enables only the first column, so the picker offers a year alone;
            // the chosen date is reduced to its year and the data reloaded for it.
            @Override
            public void onTimeSelect(Date date, View v) {


                dateYearString = DateTimeUtils.getYear(date);
                timeTv.setText(dateYearString);
                getDataRequest();

            }
        }).setType(new boolean[]{true, false, false, false, false, false})
                .setSubmitColor(mContext.getResources().getColor(R.color.colorAccent))
                .setCancelColor(mContext.getResources().getColor(R.color.colorAccent)).build();
    }

    /**
     * Builds the pie from the two count strings, each of which must parse as an int unless both
     * are "0". With "30" and "10", the labels read 75.0 % and 25.0 %, because the format prints
     * point.percentage with one decimal.
     */
    private void setPieData(String commonNumber, String faultNumber) {
        Object[][] PieDataArr;
        // When both counts are "0", the slices get null values instead of zeros, so no share is
        // taken of a zero total.
        if ("0".equals(commonNumber) && "0".equals(faultNumber)) {
            PieDataArr = new Object[][]{
                    new Object[]{"正常包数", null},
                    new Object[]{"故障包数", null},
            };
        } else {
            PieDataArr = new Object[][]{
                    new Object[]{"正常包数", Integer.parseInt(commonNumber)},
                    new Object[]{"故障包数", Integer.parseInt(faultNumber)},
            };
        }
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("pie")
                .title("饼形图")
                .backgroundColor("#ffffff")
                .dataLabelsEnabled(true)
                .yAxisTitle("℃")
                .series(new AAPie[]{
                        new AAPie()
                                .innerSize("0%")
                                .size(130f)
                                .dataLabels(new AADataLabels()
                                        .enabled(true)
                                        .useHTML(true)
                                        .distance(5f)
                                        .format("<b>{point.name}</b>: <br> {point.percentage:.1f} %")
                                )
                                .data(PieDataArr)
                });
        //为图片设置数据模型设置数据模型并最终绘制图形
        pieView.aa_drawChartWithChartModel(aaChartModel);
    }


    /**
     * timeArr gives the x-axis categories and countArr the y values by index, so both need the
     * same length and order, as getDataRequest builds them.
     */
    private void setLineData(String[] timeArr, Object[] countArr) {
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("line")
                .animationType("bounce")
                .title("折线图")
                .dataLabelsEnabled(false)
                .colorsTheme(new String[]{"#16C263"})
                .categories(timeArr)
                .markerSymbolStyle("innerBlank")
                .markerRadius(2f)
                .series(new AASeriesElement[]
                        {
                                new AASeriesElement()
                                        .name("故障分析折线图")
                                        .data(countArr)
                                        .step(false)
                        }
                );

        //为图片设置数据模型设置数据模型并最终绘制图形
        lineView.aa_drawChartWithChartModel(aaChartModel);
    }


    /**
     * Shows a progress dialog that both onSuccess and onError dismiss. The fragment itself is
     * passed to postRequest, and onDestroy cancels OkGo requests tagged with it.
     */
    private void getDataRequest() {
        ProgressDialogUtil.showProgressDialog(mContext, "加载中");
        HttpParams params = new HttpParams();

        params.put("DeviceId", deviceId);
        params.put("SearchYear", dateYearString);


        OkGoUtil.postRequest(ConstantConfig.FAULT_YEAR, this, params, new JsonCallback<FaultYearModel>(FaultYearModel.class) {
            @Override
            public void onSuccess(Response<FaultYearModel> response) {
                ProgressDialogUtil.dismissProgress();
                // Only the code "0" takes the display path; any other code goes with the error
                // message to ResponseUtil.doResponseTips.
                if ("0".equals(response.body().getCode())) {
                    // A "0" reply with null data leaves the labels and charts showing the
                    // previously loaded year.
                    if (response.body().getData() != null) {
                        totalTv.setText(response.body().getData().getTotalPack());
                        normalCountTv.setText(response.body().getData().getCommonPack());
                        faultCountTv.setText(response.body().getData().getFaultPack());

                        setPieData(response.body().getData().getCommonPack(), response.body().getData().getFaultPack());

                        // The line chart is redrawn only when a list is present. For example,
                        // entries whose faultCount is "2" and "5" give data [2, 5] under their mon
                        // values, in the same order.
                        if (response.body().getData().getList() != null) {

                            String[] timeArr = new String[response.body().getData().getList().size()];
                            Object[] fault = new Object[response.body().getData().getList().size()];

                            for (int i = 0; i < response.body().getData().getList().size(); i++) {
                                timeArr[i] = response.body().getData().getList().get(i).getMon();
                                // parseInt throws on non-numeric faultCount text, so the chart is
                                // then left undrawn.
                                fault[i] = Integer.parseInt(response.body().getData().getList().get(i).getFaultCount());
                            }

                            setLineData(timeArr, fault);

                        }

                    }
                } else {
                    ResponseUtil.doResponseTips(mContext, response.body().getCode(), response.body().getErroMsg());
                }
            }

            @Override
            public void onError(Response<FaultYearModel> response) {
                super.onError(response);
                // The dialog is dismissed on failure as well, so it never stays on screen after a
                // network error.
                ProgressDialogUtil.dismissProgress();
                ToastUtil.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels OkGo requests tagged with this fragment, so their callbacks don't touch views
        // after destruction.
        OkGo.getInstance().cancelTag(this);

    }


}
