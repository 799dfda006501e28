/*
 * Shows one device's fault statistics for a single chosen day. It posts the device id and a
 * year-month-day string to the daily fault endpoint, writes the total, normal and fault packet
 * counts into three text views, and draws a pie chart plus a line chart of fault counts per
 * receive time. The device id comes in through the arguments bundle built by newInstance and is
 * read in onCreate. The date starts as today in onViewCreated and is replaced whenever the time
 * picker reports a selection, and each change triggers a fresh request. dateString is the state
 * shared between the picker callback and getDataRequest, so it must be set before a request is
 * issued.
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
import com.bellero.phone.model.AnalysisDataModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.DateTimeUtils;
import com.bellero.phone.utils.LogUtil;
import com.bellero.phone.utils.ProgressDialogUtil;
import com.bellero.phone.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.Date;

public class FaultDayFragment extends Fragment {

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
     * Day key that is sent as SearchDaily and shown in timeTv; it stays empty until onViewCreated
     * fills it with today's date.
     */
    private String dateString = "";
    /**
     * Stays empty if no arguments bundle was supplied, and requests then go out with an empty
     * DeviceId.
     */
    private String deviceId = "";

    /**
     * Built in onViewCreated and shown by the time_layout click handler, so clicks rely on
     * onViewCreated having already run.
     */
    private TimePickerView pvTime;

    /**
     * Captured in onCreateView and used later for the dialog, toasts, the picker and colour
     * lookups in callbacks.
     */
    private Context mContext;



    /**
     * Use this factory rather than the constructor so the device id travels in the arguments
     * bundle and survives fragment re-creation; the "deviceId" key must match the one read in
     * onCreate.
     */
    public static FaultDayFragment newInstance(String deviceId) {
        FaultDayFragment fragment = new FaultDayFragment();
        Bundle args = new Bundle();
        args.putString("deviceId",deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(null != getArguments()){
            deviceId = getArguments().getString("deviceId");
        }
    }


    /**
     * A click on the date row opens the picker; the switch has one case because time_layout is the
     * only view bound to this handler.
     */
    @OnClick(R.id.time_layout)
    public void butterOnClick(View view){
        switch (view.getId()){
            case R.id.time_layout:
                //弹出时间选项
                pvTime.show();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getContext();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fault_day, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Order matters here: dateString is set before the first getDataRequest, so the initial load
     * asks for today, and the picker built afterwards reuses the same request path for later
     * dates.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dateString = DateTimeUtils.getYMD(new Date());
        timeTv.setText(dateString);

        getDataRequest();

        // The picker keeps its default wheels here, unlike the month view, which limits them to
        // year and month; getYMD reduces whatever is picked to a day string.
        pvTime = new  TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                dateString = DateTimeUtils.getYMD(date);
                timeTv.setText(dateString);

                getDataRequest();
            }
        }).setSubmitColor(mContext.getResources().getColor(R.color.colorAccent))
                .setCancelColor(mContext.getResources().getColor(R.color.colorAccent))
                .build();
    }

    /**
     * 设置饼状图数据
     */
    private void setPieData(String normal,String fault){
        // normal and fault are count strings from the server. When both are exactly "0", the
        // values stay null, so the pie gets no numeric slices instead of two zero slices.
        // Otherwise both go through Integer.parseInt, which throws on anything that is not a plain
        // int. For example, "12" and "3" give slices 12 and 3, labelled 80.0 % and 20.0 %.
        Object[][] objects;
        if("0".equals(normal) && "0".equals(fault)){
            objects = new Object[][]{
                    new Object[]{"正常包数",null},
                    new Object[]{"故障包数",null}
            };
        }else {
            objects = new Object[][]{
                    new Object[]{"正常包数", Integer.parseInt(normal)},
                    new Object[]{"故障包数", Integer.parseInt(fault)}
            };
        }

        // Pie with no hole (innerSize 0%) and labels set 5 units out from each slice, showing the
        // name and the percentage to one decimal through the HTML format string.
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
                                .dataLabels(
                                        new AADataLabels()
                                                .enabled(true)
                                                .useHTML(true)
                                                .distance(5f)
                                                .format("<b>{point.name}</b>: <br> {point.percentage:.1f} %")
                                )
                                .data(objects)

                });

        pieView.aa_drawChartWithChartModel(aaChartModel);
    }


    /**
     * 设置折线图数据
     */
    private void setLineData(String[] axisArr,Object[] dataArr){
        // axisArr gives the category labels and dataArr the matching y values; both must have the
        // same length and order, as getDataRequest builds them index by index.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("line")
                .animationType("bounce")
                .title("折线图")
                .dataLabelsEnabled(false)
                .colorsTheme(new String[]{"#16C263"})
                .categories(axisArr)
                .markerSymbolStyle("innerBlank")
                .markerRadius(2f)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("故障分析折线图")
                                .data(dataArr)
                                .step(false)
                });
        lineView.aa_drawChartWithChartModel(aaChartModel);
    }


    /**
     * Shows a blocking progress dialog, then posts DeviceId and SearchDaily; both callbacks
     * dismiss the dialog first so it does not stay up after a reply or a failure.
     */
    private void getDataRequest(){
        ProgressDialogUtil.showProgressDialog(mContext,"加载中");

        HttpParams params = new HttpParams();
        params.put("DeviceId",deviceId);
        params.put("SearchDaily",dateString);

        // The fragment is passed as the request tag, which is what onDestroy later hands to OkGo
        // to cancel.
        OkGoUtil.postRequest(ConstantConfig.FAULT_DAILY, this, params, new JsonCallback<AnalysisDataModel>(AnalysisDataModel.class) {

            @Override
            public void onSuccess(Response<AnalysisDataModel> response) {

                ProgressDialogUtil.dismissProgress();

                // Code "0" means success. Any other code goes to ResponseUtil with the server's
                // message, and the views keep their previous content.
                if("0".equals(response.body().getCode())){
                    if(response.body().getData() != null){
                        // Counts are shown exactly as the server's strings, before the pie step
                        // parses them.
                        totalTv.setText(response.body().getData().getTotalPack());
                        normalCountTv.setText(response.body().getData().getCommonPack());
                        faultCountTv.setText(response.body().getData().getFaultPack());
                        //设置饼图数据
                        setPieData(response.body().getData().getCommonPack(),response.body().getData().getFaultPack());

                        //设置折线图数据
                        if(response.body().getData().getList() != null){
                            // Both arrays are sized from the list, so entry i becomes label i and
                            // point i. getFaultCount must parse as an int, or the loop throws
                            // before the line chart is drawn.
                            String[] axisString = new String[response.body().getData().getList().size()];
                            Object[] dataArr = new Object[response.body().getData().getList().size()];

                            for(int i=0;i<response.body().getData().getList().size();i++){
                                axisString[i] = response.body().getData().getList().get(i).getReceiveTime();

                                dataArr[i] = Integer.parseInt(response.body().getData().getList().get(i).getFaultCount());
                            }

                            LogUtil.i("数量："+axisString.length);

                            setLineData(axisString,dataArr);
                        }
                    }
                }else {
                    ResponseUtil.doResponseTips(mContext,response.body().getCode(),response.body().getErroMsg());
                }
            }

            @Override
            public void onError(Response<AnalysisDataModel> response) {
                super.onError(response);
                //联网失败
                ProgressDialogUtil.dismissProgress();
                // A network failure only shows a toast; the text views and charts keep what they
                // showed before.
                ToastUtil.showShortToast(mContext,getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo request still running under this fragment's tag.
        OkGo.getInstance().cancelTag(this);
    }
}
