/*
 * Shows one alarm for a device. When the view is created, it posts the device id and first warning
 * id to the local-warning endpoint. On a "0" reply it fills the id, time and switch rows, passes
 * the data bean to the hosting AlarmDetailActivity's init, and lists the returned sub-device rows
 * in a recycler. Tapping the switch posts a process request that flips ProcessStatus between "0"
 * and "1", and on success stores the new status in the cached bean and swaps the icon. The click
 * handler reads that bean, which exists only after a successful load that carried data.
 */
package com.bellero.phone.device.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellero.phone.R;
import com.bellero.phone.callback.JsonCallback;
import com.bellero.phone.config.ConstantConfig;
import com.bellero.phone.device.AlarmDetailActivity;
import com.bellero.phone.model.BaseModel;
import com.bellero.phone.model.CurrentWarnListModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.ProgressDialogUtil;
import com.bellero.phone.utils.ToastUtil;
import com.pelroto.refreshloadmorelib.adapter.BaseRecyclerAdapter;
import com.pelroto.refreshloadmorelib.adapter.RecyclerViewHolder;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CurrentAlarmFragment extends Fragment {

    @BindView(R.id.swipelayout)
    SwipeRefreshLoadMoreLayout swipeRefreshLoadMoreLayout;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.switch_iv)
    ImageView switchIv;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    @BindView(R.id.warn_id_tv)
    TextView warnIdTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView; calling unbind on it sets
     * the view fields back to null.
     */
    Unbinder unbinder;
    private Context mContext;
    /**
     * The one list the adapter wraps. The load callback clears and refills it in place, so the
     * existing adapter sees each new set of rows after notifyDataSetChanged.
     */
    private List<CurrentWarnListModel.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Built lazily by setListView; null means the next setListView call creates and attaches a new
     * adapter instead of only notifying.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * Data bean from the last successful load that had data. The switch click reads its process
     * status, and warnProcess writes the new status back into it.
     */
    private CurrentWarnListModel.DataBean info;
    private String deviceId = "";
    /**
     * Starts as the id passed in. After a load it is replaced by the FirstWarningId the server
     * returns, and the switch click sends that value.
     */
    private String warnId = "";

    /**
     * Puts both ids into the argument Bundle under the keys "deviceId" and "warnId", which
     * onCreate reads back; the framework keeps arguments when it recreates the fragment.
     */
    public static CurrentAlarmFragment newInstance(String deviceId, String warnId) {
        CurrentAlarmFragment fragment = new CurrentAlarmFragment();
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
        args.putString("warnId", warnId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            deviceId = getArguments().getString("deviceId");
            warnId = getArguments().getString("warnId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The hosting activity. The load callback casts it to AlarmDetailActivity, so this
        // fragment has to be shown inside that activity.
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_current_alarm, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view made anew (e.g. back from the back stack) needs its own adapter over the list.
        adapter = null;
        // Only starts the request. The result comes back later through the callback, which fills
        // the header and calls setListView, so the layout manager set below is in place by then.
        getFaultListRequest();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeRefreshLoadMoreLayout.setLayoutManager(mLayoutManager);
        // Swipe refresh is turned off, so the request above is the only load for each view.
        swipeRefreshLoadMoreLayout.setIsSwipeRefresh(false);

        switchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "0" asks for "1", and every other status, such as "1" or "2", asks for
                // "0". This reads info, which only the load callback sets.
                if (info.getProcessStatus().equals("0")) {
                    warnProcess(warnId, deviceId, "1");
                } else {
                    warnProcess(warnId, deviceId, "0");
                }
            }
        });
    }

    /**
     * The first call creates the adapter over list, attaches it and sets the empty layout; later
     * calls only notify. In this class it is called only from the load success path, so the
     * recycler has no adapter until the first "0" response arrives.
     */
    private void setListView() {
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<CurrentWarnListModel.DataBean.ListBean>(mContext, list) {
                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_current_alarm_detail_rv;
                }

                @Override
                public void bindData(RecyclerView.ViewHolder holder, int position, CurrentWarnListModel.DataBean.ListBean item) {
                    RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
                    mHolder.getTextView(R.id.item_name_tv).setText(item.getExDeviceNum());
                    // Each row shows the sub-device number, the model name after a fixed label,
                    // and the warning level.
                    mHolder.getTextView(R.id.item_mode_tv).setText("型号:" + item.getModelName());
                    mHolder.getTextView(R.id.item_warn_tv).setText(item.getWarningLevel());
                }
            };
            swipeRefreshLoadMoreLayout.setAdapter(adapter);
            adapter.setEmptyView(R.layout.nothing_layout);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 告警处理
     */
    private void warnProcess(String firstWarningId, String deviceId, final String processStatus) {
        // Both callbacks dismiss this dialog, whether the request succeeds or fails.
        ProgressDialogUtil.showProgressDialog(mContext, "加载中");
        HttpParams params = new HttpParams();
        params.put("FirstWarningId", firstWarningId);
        params.put("DeviceId", deviceId);
        params.put("ProcessStatus", processStatus);
        OkGoUtil.postRequest(ConstantConfig.WARNING_PROCESS, this, params,
                new JsonCallback<BaseModel>(BaseModel.class) {
                    @Override
                    public void onSuccess(Response<BaseModel> response) {
                        ProgressDialogUtil.dismissProgress();
                        // A code of "0" counts as success. Any other code goes to
                        // ResponseUtil.doResponseTips together with the server's message, and the
                        // local status and icon stay as they were.
                        if ("0".equals(response.body().getCode())) {
                            ToastUtil.showShortToast(mContext, "操作成功");
                            // Keeps info in step with the server so the next click flips back. For
                            // example, with status "0" a click sends "1", success stores "1" and
                            // shows switch_off, and the next click sends "0".
                            info.setProcessStatus(processStatus);
                            if ("1".equals(processStatus)) {
                                switchIv.setImageResource(R.mipmap.switch_off);
                            } else if ("0".equals(processStatus)) {
                                switchIv.setImageResource(R.mipmap.switch_on);
                            }
                        } else {
                            ResponseUtil.doResponseTips(mContext, response.body().getCode(), response.body().getErroMsg());
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel> response) {
                        super.onError(response);
                        ProgressDialogUtil.dismissProgress();
                        // Every failure that reaches onError ends with the same net_error toast,
                        // and the status is left unchanged.
                        ToastUtil.showShortToast(mContext, getResources().getString(R.string.net_error));
                    }
                });
    }

    /**
     * 本地告警信息列表请求
     */
    private void getFaultListRequest() {
        ProgressDialogUtil.showProgressDialog(mContext, "加载中");
        HttpParams params = new HttpParams();
        params.put("DeviceId", deviceId);
        params.put("FirstWarningId", warnId);
        OkGoUtil.postRequest(ConstantConfig.GET_LOCAL_WARNING, this, params,
                new JsonCallback<CurrentWarnListModel>(CurrentWarnListModel.class) {
                    @Override
                    public void onSuccess(Response<CurrentWarnListModel> response) {
                        ProgressDialogUtil.dismissProgress();
                        if ("0".equals(response.body().getCode())) {
                            // Clearing first keeps a repeated load from doubling the rows. When
                            // data is null the list stays empty, and setListView below shows the
                            // empty layout.
                            list.clear();
                            if (response.body().getData() != null) {
                                info = response.body().getData();
                                warnIdTv.setText(response.body().getData().getFirstWarningId());
                                dateTv.setText(response.body().getData().getWarningTime());
                                // Later process requests use the id the server returned, not the
                                // one passed in.
                                warnId = response.body().getData().getFirstWarningId();
                                // Status "0" shows the switch as on and "1" shows it as off. Any
                                // other value hides the switch and shows only the processed label.
                                if (response.body().getData().getProcessStatus().equals("0")) {
                                    switchIv.setVisibility(View.VISIBLE);
                                    tipsTv.setText("允许通知:");
                                    switchIv.setImageResource(R.mipmap.switch_on);
                                } else if (response.body().getData().getProcessStatus().equals("1")) {
                                    switchIv.setImageResource(R.mipmap.switch_off);
                                    switchIv.setVisibility(View.VISIBLE);
                                    tipsTv.setText("允许通知:");
                                } else {
                                    switchIv.setVisibility(View.GONE);
                                    tipsTv.setText("已处理");
                                }

                                ((AlarmDetailActivity) mContext).init(response.body().getData());
                                if (response.body().getData().getList() != null) {
                                    list.addAll(response.body().getData().getList());
                                }
                                // The title and header rows are hidden when there are no
                                // sub-device rows and shown otherwise.
                                if (list.size() <= 0) {//没有数据
                                    titleLayout.setVisibility(View.GONE);
                                    headLayout.setVisibility(View.GONE);
                                } else {
                                    titleLayout.setVisibility(View.VISIBLE);
                                    headLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            // Runs for every "0" response, even one with null data, so the adapter
                            // exists and the empty layout can appear.
                            setListView();
                        } else {
                            ResponseUtil.doResponseTips(mContext, response.body().getCode(), response.body().getErroMsg());
                        }
                    }

                    @Override
                    public void onError(Response<CurrentWarnListModel> response) {
                        super.onError(response);
                        ProgressDialogUtil.dismissProgress();
                        ToastUtil.showShortToast(mContext, getResources().getString(R.string.net_error));
                    }
                });
    }
}
