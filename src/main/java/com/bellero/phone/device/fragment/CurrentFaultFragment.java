/*
 * Shows one fault for a device. When the view is created, it posts the device id and first fault
 * id to the local-fault endpoint. On a "0" reply it fills the id, time and switch rows, passes the
 * data bean to the hosting FaultDetailActivity, and lists the returned sub-device rows. Tapping
 * the switch posts a process request that flips ProcessStatus between "0" and "1", then stores the
 * result in the cached bean and swaps the icon. The adapter is attached as soon as the view
 * exists, before any response, and onDestroy cancels requests tagged with this fragment.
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
import com.bellero.phone.device.FaultDetailActivity;
import com.bellero.phone.model.BaseModel;
import com.bellero.phone.model.CurrentFaultListModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.ProgressDialogUtil;
import com.bellero.phone.utils.ToastUtil;
import com.pelroto.refreshloadmorelib.adapter.BaseRecyclerAdapter;
import com.pelroto.refreshloadmorelib.adapter.RecyclerViewHolder;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CurrentFaultFragment extends Fragment {
    @BindView(R.id.swipelayout)
    SwipeRefreshLoadMoreLayout swipeRefreshLoadMoreLayout;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.switch_iv)
    ImageView switchIv;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    @BindView(R.id.fault_id_tv)
    TextView faultIdTv;
    @BindView(R.id.fault_date_tv)
    TextView faultDateTv;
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
     * The one list the adapter wraps; the load callback clears and refills it in place, and then
     * setListView notifies the adapter.
     */
    private List<CurrentFaultListModel.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Null means the next setListView call builds and attaches a new adapter; otherwise that call
     * only notifies the existing one.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * Data bean from the last successful load that had data. The switch click reads its status,
     * and faultProcess writes the new status back into it.
     */
    private CurrentFaultListModel.DataBean info;

    private String deviceId = "";
    /**
     * Starts as the "faultId" argument and is replaced by the FirstFaultId the server returns, so
     * later process requests send the server's value.
     */
    private String firstFaultId = "";

    /**
     * Stores both ids under the keys "deviceId" and "faultId", which onCreate reads back from the
     * arguments.
     */
    public static CurrentFaultFragment newInstance(String deviceId, String faultId) {
        CurrentFaultFragment fragment = new CurrentFaultFragment();
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
        args.putString("faultId", faultId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            deviceId = getArguments().getString("deviceId");
            firstFaultId = getArguments().getString("faultId");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The hosting activity. The load callback casts it to FaultDetailActivity, so this
        // fragment must live inside that activity.
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_current_fault, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view made anew (e.g. back from the back stack) needs its own adapter over the list.
        adapter = null;
        // The response arrives later through the callback. By then setListView below has already
        // attached the adapter, so the callback's own setListView call only notifies.
        getFaultListRequest();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeRefreshLoadMoreLayout.setLayoutManager(mLayoutManager);
        // Swipe refresh is off, so this request is the only load for each view.
        swipeRefreshLoadMoreLayout.setIsSwipeRefresh(false);
        // Attaching the adapter right away lets the empty layout show while the list is still
        // empty.
        setListView();
        switchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" asks for "1", and any other status asks for "0". This reads info, which only
                // the load callback fills.
                if (info.getProcessStatus().equals("0")) {
                    faultProcess(firstFaultId, deviceId, "1");
                } else {
                    faultProcess(firstFaultId, deviceId, "0");
                }
            }
        });
    }

    /**
     * The first call after onViewCreated creates the adapter over list, attaches it and sets the
     * empty layout; every later call just calls notifyDataSetChanged.
     */
    private void setListView() {
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<CurrentFaultListModel.DataBean.ListBean>(mContext, list) {
                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_current_fault_detail_rv;
                }

                @Override
                public void bindData(RecyclerView.ViewHolder holder, int position, CurrentFaultListModel.DataBean.ListBean item) {
                    RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
                    mHolder.getTextView(R.id.item_name_tv).setText(item.getExDeviceNum());
                    mHolder.getTextView(R.id.item_mode_tv).setText("型号:" + item.getModelName());
                    // Each row shows the sub-device number, the model name after a fixed label,
                    // and the fault type.
                    mHolder.getTextView(R.id.item_faulit_tv).setText(item.getFaultType());
                }
            };
            swipeRefreshLoadMoreLayout.setAdapter(adapter);
            adapter.setEmptyView(R.layout.nothing_layout);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 本地故障列表请求
     */
    private void getFaultListRequest() {
        // Both callbacks below dismiss this dialog.
        ProgressDialogUtil.showProgressDialog(mContext, "加载中");
        HttpParams params = new HttpParams();
        params.put("DeviceId", deviceId);
        params.put("FirstFaultId", firstFaultId);
        OkGoUtil.postRequest(ConstantConfig.GET_LOCAL_FAULT, this, params,
                new JsonCallback<CurrentFaultListModel>(CurrentFaultListModel.class) {
                    @Override
                    public void onSuccess(Response<CurrentFaultListModel> response) {
                        ProgressDialogUtil.dismissProgress();
                        // Only the code "0" counts as success; other codes are passed with the
                        // server's message to ResponseUtil.doResponseTips, and the list is left
                        // untouched.
                        if ("0".equals(response.body().getCode())) {
                            // Clearing first prevents duplicate rows on a repeated load. With null
                            // data the list stays empty and the adapter shows the empty layout.
                            list.clear();
                            if (response.body().getData() != null) {
                                info = response.body().getData();
                                faultIdTv.setText(response.body().getData().getFirstFaultId());
                                faultDateTv.setText(response.body().getData().getFaultTime());
                                firstFaultId = response.body().getData().getFirstFaultId();
                                // "0" shows the switch as on and "1" as off. Any other value hides
                                // the switch and shows only the processed label.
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

                                ((FaultDetailActivity) mContext).init(response.body().getData());
                                if (response.body().getData().getList() != null) {
                                    list.addAll(response.body().getData().getList());
                                }
                                // The title and header rows are hidden when no rows came back and
                                // shown otherwise.
                                if (list.size() <= 0) {//没有数据
                                    titleLayout.setVisibility(View.GONE);
                                    headLayout.setVisibility(View.GONE);
                                } else {
                                    titleLayout.setVisibility(View.VISIBLE);
                                    headLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            // Refreshes the adapter after the list has been refilled or left
                            // empty.
                            setListView();
                        } else {
                            ResponseUtil.doResponseTips(mContext, response.body().getCode(), response.body().getErroMsg());
                        }
                    }

                    @Override
                    public void onError(Response<CurrentFaultListModel> response) {
                        super.onError(response);
                        ProgressDialogUtil.dismissProgress();
                        // Every failure that reaches onError shows the same net_error toast.
                        ToastUtil.showShortToast(mContext, getResources().getString(R.string.net_error));
                    }
                });
    }

    /**
     * 故障处理
     */
    private void faultProcess(String firstFaultId, String deviceId, final String processStatus) {
        // The dialog is dismissed in both callbacks.
        ProgressDialogUtil.showProgressDialog(mContext, "加载中");
        HttpParams params = new HttpParams();
        params.put("FirstFaultId", firstFaultId);
        params.put("DeviceId", deviceId);
        params.put("ProcessStatus", processStatus);
        OkGoUtil.postRequest(ConstantConfig.FAULT_PROCESS, this, params,
                new JsonCallback<BaseModel>(BaseModel.class) {
                    @Override
                    public void onSuccess(Response<BaseModel> response) {
                        ProgressDialogUtil.dismissProgress();
                        // With a non-zero code, the status in info and the icon keep their old
                        // values.
                        if ("0".equals(response.body().getCode())) {
                            ToastUtil.showShortToast(mContext, "操作成功");
                            // Storing the sent status makes the next click go the other way; for
                            // example, from "1" a click sends "0", success stores "0" and shows
                            // switch_on.
                            info.setProcessStatus(processStatus);
                            // "1" maps to switch_off and any other value to switch_on. The click
                            // only ever sends "0" or "1", so this matches the icons the load sets.
                            if ("1".equals(processStatus)) {
                                switchIv.setImageResource(R.mipmap.switch_off);
                            } else {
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
                        ToastUtil.showShortToast(mContext, getResources().getString(R.string.net_error));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo requests tagged with this fragment, so their callbacks do not run after
        // the fragment is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
