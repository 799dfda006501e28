/*
 * Shows a paged list of fault records for one device, filtered by a date range the user picks, and
 * lets each row switch its notification status on the server. onViewCreated sends the first
 * request and builds the date picker. getFaultListRequest posts the device id, date range and a
 * lastid cursor, and its callback either replaces the list (cursor "0") or appends the next page.
 * setListView builds the adapter once, on the first successful response, and after that only
 * redraws it. Pull-to-refresh and picking both dates reset the cursor to "0"; load-more takes it
 * from the last row's getRow value.
 */
package com.bellero.phone.device.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bellero.phone.R;
import com.bellero.phone.callback.JsonCallback;
import com.bellero.phone.config.ConstantConfig;
import com.bellero.phone.device.FailureDeviceListActivity;
import com.bellero.phone.model.BaseModel;
import com.bellero.phone.model.FirstFaultListModel;
import com.bellero.phone.model.LoginModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.DateTimeUtils;
import com.bellero.phone.utils.ProgressDialogUtil;
import com.bellero.phone.utils.ToastUtil;
import com.pelroto.refreshloadmorelib.adapter.BaseRecyclerAdapter;
import com.pelroto.refreshloadmorelib.adapter.RecyclerViewHolder;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryFaultFragment extends Fragment implements SwipeRefreshLoadMoreLayout.OnRefreshListener, SwipeRefreshLoadMoreLayout.OnLoadMoreListener {
    Unbinder unbinder;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.swipelayout)
    SwipeRefreshLoadMoreLayout swipeRefreshLoadMoreLayout;

    /**
     * The adapter holds this same list instance, so the request callbacks change it in place with
     * clear and addAll and never assign a new list.
     */
    private List<FirstFaultListModel.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Stays null until the first successful list response, when setListView builds it;
     * faultProcess and the list callback use it only after that.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * One picker serves both date fields; timeIndex tells its listener which field the chosen date
     * belongs to.
     */
    private TimePickerView pvTime;

    private String deviceId = "";
    /**
     * Both bounds start empty, so the first request is sent with an empty BeginTime and EndTime.
     */
    private String beginTime = "";
    private String endTime = "";

    /**
     * Page size sent to the server; a page shorter than this is taken as the last page.
     */
    private int limit = 20;
    /**
     * Paging cursor; "0" asks for the first page and makes the success callback clear the list
     * before adding rows.
     */
    private String lastid = "0";
    /**
     * Set when a short page arrives and blocks onLoad; it is reset only when a first-page response
     * succeeds.
     */
    private boolean isNoList = false;
    /**
     * 0 means the start-date field, 1 the end-date field; butterOnClick sets it before showing the
     * picker.
     */
    private int timeIndex = 0;

    private Context mContext;


    /**
     * Stores deviceId in the fragment arguments, which Android keeps across fragment recreation,
     * so onCreate can read it back.
     */
    public static HistoryFaultFragment newInstance(String deviceId) {
        HistoryFaultFragment fragment = new HistoryFaultFragment();
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments deviceId keeps its "" default and is sent empty.
        if (getArguments() != null) {
            deviceId = getArguments().getString("deviceId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept for the adapter, the picker, toasts and dialogs, which all run after this point.
        mContext = this.getActivity();
        View view = inflater.inflate(R.layout.fragment_history_fault, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.start_time_tv, R.id.end_time_tv})
    public void butterOnClick(View v) {
        switch (v.getId()) {
            case R.id.start_time_tv:
                timeIndex = 0;
                pvTime.show();
                break;
            case R.id.end_time_tv:
                timeIndex = 1;
                pvTime.show();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is asynchronous; the adapter is attached only later, by setListView, when
        // the response arrives.
        getFaultListRequest();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeRefreshLoadMoreLayout.setLayoutManager(mLayoutManager);// 设置布局管理器
        swipeRefreshLoadMoreLayout.setOnLoadMoreListener(this);// 加载更多
        swipeRefreshLoadMoreLayout.setOnRefreshListener(this);// 刷新
        swipeRefreshLoadMoreLayout.setSwipeRefreshLayoutColor(getResources().getColor(R.color.colorAccent));
        // The spinner stays until the request callback calls refreshFinish.
        swipeRefreshLoadMoreLayout.setRefreshing(true);

        pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (timeIndex == 0) {
                    beginTime = DateTimeUtils.getYMD(date);
                    startTimeTv.setText(beginTime);
                } else {
                    endTime = DateTimeUtils.getYMD(date);
                    endTimeTv.setText(endTime);
                }
                // The list is reloaded only once both dates are set, so picking one date alone
                // changes its label but not the list. lastid goes back to "0" so the result
                // replaces the current rows.
                if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
                    lastid = "0";
                    getFaultListRequest();
                    swipeRefreshLoadMoreLayout.setRefreshing(true);
                }
            }
        }).setSubmitColor(mContext.getResources().getColor(R.color.colorAccent))
                .setCancelColor(mContext.getResources().getColor(R.color.colorAccent))
                .build();
    }

    /**
     * On the first call, builds the adapter, row binding, load-more footer, item click and empty
     * view; later calls only redraw. The success callback calls it after any clear and before
     * adding the new page.
     */
    private void setListView() {
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<FirstFaultListModel.DataBean.ListBean>(mContext, list) {
                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_history_fault_detail;
                }

                @Override
                public void bindData(RecyclerView.ViewHolder holder, final int position, final FirstFaultListModel.DataBean.ListBean item) {
                    RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
                    mHolder.getTextView(R.id.item_warn_h_tv).setText(item.getFirstFaultId());
                    mHolder.getTextView(R.id.item_date_tv).setText(item.getPackReceiveTime());
                    mHolder.getTextView(R.id.item_id_tv).setText(item.getDeviceId());
                    mHolder.getTextView(R.id.item_level_tv).setText(item.getFaultType());
                    mHolder.getTextView(R.id.item_pc_tv).setText("故障频次:" + item.getFaultCount());
                    mHolder.getTextView(R.id.item_pai_tv).setText(item.getLicenseNumber());

                    // ProcessStatus "0" shows the switch as on, "1" as off, and any other value
                    // counts as handled, so the switch is hidden.
                    if ("0".equals(item.getProcessStatus())) {
                        mHolder.getTextView(R.id.item_fault_tv).setText("允许通知:");
                        mHolder.getImageView(R.id.item_remind_iv).setVisibility(View.VISIBLE);
                        mHolder.getImageView(R.id.item_remind_iv).setImageResource(R.mipmap.switch_on);
                    } else if ("1".equals(item.getProcessStatus())) {
                        mHolder.getTextView(R.id.item_fault_tv).setText("允许通知:");
                        mHolder.getImageView(R.id.item_remind_iv).setVisibility(View.VISIBLE);
                        mHolder.getImageView(R.id.item_remind_iv).setImageResource(R.mipmap.switch_off);
                    } else {
                        mHolder.getTextView(R.id.item_fault_tv).setText("已处理");
                        mHolder.getImageView(R.id.item_remind_iv).setVisibility(View.GONE);
                    }

                    // A tap asks for the opposite status ("0" sends "1", "1" sends "0"). The
                    // position captured at bind time picks the row that is updated once the server
                    // replies.
                    mHolder.getImageView(R.id.item_remind_iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("0".equals(item.getProcessStatus())) {
                                faultProcess(item.getFirstFaultId(), item.getDeviceId(), "1", position);
                            } else if ("1".equals(item.getProcessStatus())) {
                                faultProcess(item.getFirstFaultId(), item.getDeviceId(), "0", position);
                            }
                        }
                    });
                }
            };
            swipeRefreshLoadMoreLayout.setAdapter(adapter);
            swipeRefreshLoadMoreLayout.setLoadMore(true);
            // A tap on the load-more footer runs the same path as scrolling to the end.
            swipeRefreshLoadMoreLayout.setOnClickLoadMoreListener(new SwipeRefreshLoadMoreLayout.OnClickLoadMoreListener() {

                @Override
                public void onClickLoad() {
                    onLoad();
                }
            });

            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View itemView, int pos) {
                    // Opens the detail screen only when cached login info exists and its identity
                    // id is not "0"; otherwise the click does nothing. The tapped list entry is
                    // passed as the "mInfo" extra.
                    CacheEntity<LoginModel> userInfoModel = (CacheEntity<LoginModel>) CacheManager.getInstance().get("login_user_info");
                    if (userInfoModel != null && userInfoModel.getData() != null) {
                        if (!userInfoModel.getData().getData().getIdentityId().equals("0")) {
                            Intent intent = new Intent(mContext, FailureDeviceListActivity.class);
                            intent.putExtra("mInfo", list.get(pos));
                            startActivity(intent);
                        }
                    }
                }
            });
            // Shown in place of rows while the list is empty.
            adapter.setEmptyView(R.layout.nothing_layout);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a progress dialog and posts the record id, device id and new status. On code "0" it
     * writes the status into the row at pos and redraws, so the switch flips only after the server
     * confirms. Other codes go to ResponseUtil, and a network error shows a toast. The dialog is
     * dismissed on both paths.
     */
    private void faultProcess(final String firstFaultId, String deviceId, final String processStatus, final int pos) {
        ProgressDialogUtil.showProgressDialog(mContext, "加载中");
        HttpParams params = new HttpParams();
        params.put("FirstFaultId", firstFaultId);
        params.put("DeviceId", deviceId);
        params.put("ProcessStatus", processStatus);
        OkGoUtil.postRequest(ConstantConfig.FAULT_PROCESS, this, params, new JsonCallback<BaseModel>(BaseModel.class) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseModel> response) {
                ProgressDialogUtil.dismissProgress();
                if ("0".equals(response.body().getCode())) {
                    ToastUtil.showShortToast(mContext, "操作成功");
                    list.get(pos).setProcessStatus(processStatus);
                    adapter.notifyDataSetChanged();
                } else {
                    ResponseUtil.doResponseTips(mContext, response.body().getCode(), response.body().getErroMsg());
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseModel> response) {
                super.onError(response);
                ProgressDialogUtil.dismissProgress();
                ToastUtil.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });

    }

    private void getFaultListRequest() {
        HttpParams params = new HttpParams();
        params.put("DeviceId", deviceId);
        // LicenseNumber is always sent empty; only the device id and date range filter the query.
        params.put("LicenseNumber", "");
        params.put("limit", limit);
        params.put("lastid", lastid);
        params.put("BeginTime", beginTime);
        params.put("EndTime", endTime);
        // The callback checks the cursor the request was sent with, not the field, which a later
        // refresh or load-more may already have changed.
        final String requestLastid = lastid;
        OkGoUtil.postRequest(ConstantConfig.GET_FIRST_FAULT, this, params, new JsonCallback<FirstFaultListModel>(FirstFaultListModel.class) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<FirstFaultListModel> response) {
                if ("0".equals(response.body().getCode())) {
                    // A first-page reply replaces the list and lets load-more work again.
                    if ("0".equals(requestLastid)) {
                        isNoList = false;
                        list.clear();
                    }
                    setListView();
                    if (response.body().getData() != null) {
                        if (response.body().getData().getList() != null) {
                            list.addAll(response.body().getData().getList());
                            // Example: with limit 20, a reply of 13 rows sets the end text on the
                            // footer and sets isNoList, so later onLoad calls do nothing.
                            if (response.body().getData().getList().size() < limit) {
                                adapter.setLoadMoreString("我是有底线的");
                                isNoList = true;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // When fewer than 7 rows are shown in total, for example 5, the load-more
                        // footer is hidden.
                        if (list.size() < 7) {
                            adapter.setIsShowLoadMore(false);
                        }
                    }
                    // Both finish calls run because either a refresh or a load-more may have
                    // started this request.
                    swipeRefreshLoadMoreLayout.refreshFinish();
                    swipeRefreshLoadMoreLayout.loadMoreFinish();
                } else {
                    // On an error code the list is left unchanged and only the spinners are
                    // stopped.
                    ResponseUtil.doResponseTips(mContext, response.body().getCode(), response.body().getErroMsg());
                    swipeRefreshLoadMoreLayout.refreshFinish();
                    swipeRefreshLoadMoreLayout.loadMoreFinish();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<FirstFaultListModel> response) {
                super.onError(response);
                swipeRefreshLoadMoreLayout.refreshFinish();
                swipeRefreshLoadMoreLayout.loadMoreFinish();
                ToastUtil.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void onLoad() {
        if (isNoList == false) {
            if (list.size() > 0) {
                swipeRefreshLoadMoreLayout.startLoadMore();
                lastid = list.get(list.size() - 1).getRow();
                getFaultListRequest();
            }
        }
    }

    @Override
    public void onRefresh() {// 下拉刷新
        lastid = "0";
        getFaultListRequest();
    }
}
