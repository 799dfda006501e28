/*
 * Shows a paged list of warning records for one device, optionally filtered by a start and end
 * date. The device id travels from newInstance through the arguments Bundle to onCreate.
 * onCreateView binds the views, and onViewCreated wires up the list, builds the date picker and
 * fires the first request. getWarnListRequest pages with a cursor: lastid "0" means a fresh first
 * page that replaces the list, while onLoad passes the last item's row value to append the next
 * page. Tapping an item's switch icon calls warnProcess, which posts the opposite status and, on
 * success, updates only the local item.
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
import com.bellero.phone.device.AlarmDeviceListActivity;
import com.bellero.phone.model.BaseModel;
import com.bellero.phone.model.FirstWarnListModel;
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

public class HistoryAlarmFragment extends Fragment implements SwipeRefreshLoadMoreLayout.OnRefreshListener,
        SwipeRefreshLoadMoreLayout.OnLoadMoreListener{

    @BindView(R.id.swipelayout)
    SwipeRefreshLoadMoreLayout swipeRefreshLoadMoreLayout;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;

    private BaseRecyclerAdapter adapter;
    /**
     * This is the adapter's backing list. It is changed in place (clear, addAll,
     * setProcessStatus), so the adapter has to be notified after each change.
     */
    private List<FirstWarnListModel.DataBean.ListBean> list = new ArrayList<>();
    private Context mContext;

    /**
     * Stays "" when no arguments were set. It is sent as DeviceId with every list request.
     */
    private String deviceId = "";

    private TimePickerView pvTime;
    Unbinder unbinder;
    /**
     * Both dates stay "" until picked, and they are sent as they stand. A picked date only
     * triggers a reload once both dates are non-empty.
     */
    private String beginTime = "";
    private String endTime = "";
    /**
     * Page size. A page shorter than this marks the end of the data.
     */
    private int limit = 20;
    /**
     * Paging cursor. "0" asks for the first page; after that it holds the row value of the last
     * loaded item.
     */
    private String lastid = "0";
    /**
     * Set once a short page arrives, which blocks onLoad from asking for more. It is cleared only
     * when a first-page response comes back.
     */
    private boolean isNoList = false;

    /**
     * Tells the shared picker which field to fill: 0 for the start date, 1 for the end date. It is
     * set by the click handler just before the picker is shown.
     */
    private int timeIndex = 0;

    public static HistoryAlarmFragment newInstance(String id) {
        HistoryAlarmFragment fragment = new HistoryAlarmFragment();
        Bundle args = new Bundle();
        args.putString("deviceId", id);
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_history_alarm, container, false);
        // Binding must come before onViewCreated, which uses swipeRefreshLoadMoreLayout,
        // startTimeTv and endTimeTv.
        unbinder = ButterKnife.bind(this,view);

        return view;
    }

    @OnClick({R.id.start_time_tv,R.id.end_time_tv})
    public void butterOnClick(View v) {
        // Both date views open the same picker; only timeIndex differs, and the selection callback
        // reads it.
        switch (v.getId()) {
            case R.id.start_time_tv: {
                timeIndex = 0;
                pvTime.show();
            }
            break;
            case R.id.end_time_tv: {
                timeIndex = 1;
                pvTime.show();
            }
            break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);

        swipeRefreshLoadMoreLayout.setLayoutManager(mLayoutManager);
        swipeRefreshLoadMoreLayout.setOnLoadMoreListener(this);
        swipeRefreshLoadMoreLayout.setOnRefreshListener(this);
        swipeRefreshLoadMoreLayout.setSwipeRefreshLayoutColor(getResources().getColor(R.color.colorAccent));
        // Shows the refresh spinner up front for the request issued at the end of this method. The
        // response handlers close it with refreshFinish.
        swipeRefreshLoadMoreLayout.setRefreshing(true);

        pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if(timeIndex == 0) {
                    beginTime = DateTimeUtils.getYMD(date);
                    startTimeTv.setText(beginTime);
                }else {
                    endTime = DateTimeUtils.getYMD(date);
                    endTimeTv.setText(endTime);
                }
                // Example: picking only a start date sets beginTime while endTime is still "", so
                // nothing is sent. Picking an end date next makes both non-empty, so lastid resets
                // to "0" and the response replaces the list.
                if(!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
                    lastid = "0";
                    getWarnListRequest();
                    swipeRefreshLoadMoreLayout.setRefreshing(true);
                }
            }
        })
                .setSubmitColor(mContext.getResources().getColor(R.color.colorAccent))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.colorAccent))//取消按钮文字颜色
                .build();

        // First load with empty dates and lastid "0".
        getWarnListRequest();
    }
    /**
     * The first call creates the adapter and wires up paging, item clicks and the empty view.
     * Later calls only notify. It runs on every successful list response, so the first response is
     * what creates the adapter.
     */
    private void setListView() {

        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<FirstWarnListModel.DataBean.ListBean>(mContext, list) {
                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_history_fault_detail;

                }


                @Override
                public void bindData(RecyclerView.ViewHolder holder, final int position, final
                                     FirstWarnListModel.DataBean.ListBean item) {

                    RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
                    mHolder.getTextView(R.id.item_warn_h_tv).setText(item.getFirstWarningId());
                    mHolder.getTextView(R.id.item_date_tv).setText(item.getPackReceiveTime());
                    mHolder.getTextView(R.id.item_id_tv).setText(item.getDeviceId());

                    mHolder.getTextView(R.id.item_level_tv).setText(item.getWarningLevel());
                    mHolder.getTextView(R.id.item_pc_tv).setText("报警频次:"+item.getWarningCount());
                    mHolder.getTextView(R.id.item_pai_tv).setText(item.getLicenseNumber());

                    // processStatus "0" shows the switch as on and "1" as off. Any other value
                    // shows a fixed handled label and hides the icon, so no toggle is possible.
                    if("0".equals(item.getProcessStatus())) {
                        mHolder.getTextView(R.id.item_fault_tv).setText("允许通知:");
                        mHolder.getImageView(R.id.item_remind_iv).setVisibility(View.VISIBLE);
                        mHolder.getImageView(R.id.item_remind_iv).setImageResource(R.mipmap.switch_on);
                    }else if("1".equals(item.getProcessStatus())){
                        mHolder.getTextView(R.id.item_fault_tv).setText("允许通知:");
                        mHolder.getImageView(R.id.item_remind_iv).setVisibility(View.VISIBLE);
                        mHolder.getImageView(R.id.item_remind_iv).setImageResource(R.mipmap.switch_off);
                    }else {
                        mHolder.getTextView(R.id.item_fault_tv).setText("已处理");
                        mHolder.getImageView(R.id.item_remind_iv).setVisibility(View.GONE);
                    }
                    // The listener is reset on each bind, capturing this item and position. A tap
                    // sends the opposite status: "0" sends "1" and "1" sends "0".
                    mHolder.getImageView(R.id.item_remind_iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if("0".equals(item.getProcessStatus())) {
                                warnProcess(item.getFirstWarningId(),item.getDeviceId(),"1",position);
                            }else if("1".equals(item.getProcessStatus())){
                                warnProcess(item.getFirstWarningId(),item.getDeviceId(),"0",position);
                            }
                        }
                    });

                }

            };
            swipeRefreshLoadMoreLayout.setAdapter(adapter);
            swipeRefreshLoadMoreLayout.setLoadMore(true);
            // Tapping the load-more footer takes the same path as a scroll-triggered load,
            // including the isNoList guard.
            swipeRefreshLoadMoreLayout.setOnClickLoadMoreListener(new SwipeRefreshLoadMoreLayout.OnClickLoadMoreListener() {
                @Override
                public void onClickLoad() {
                    onLoad();
                }
            });
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int pos) {
                    // The detail screen opens only when a cached login entry exists and its
                    // identityId is not "0". The tapped item is passed whole as the "mInfo" extra,
                    // so its type must be Serializable or Parcelable for putExtra to accept it.
                    CacheEntity<LoginModel> userInfoModel = (CacheEntity<LoginModel>) CacheManager.getInstance().get("login_user_info");
                    if(userInfoModel != null && userInfoModel.getData() != null) {
                        if(!userInfoModel.getData().getData().getIdentityId().equals("0")) {
                            Intent intent = new Intent(mContext,AlarmDeviceListActivity.class);
                            intent.putExtra("mInfo", list.get(pos));
                            startActivity(intent);
                        }
                    }

                }
            });
            // Shown by the adapter when the list has no items.
            adapter.setEmptyView(R.layout.nothing_layout);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks the server to change one warning's status and shows a blocking progress dialog until
     * either callback dismisses it. The list is not re-fetched; only the item at pos is changed
     * locally.
     */
    private void warnProcess( String firstFaultId, String deviceId,final String processStatus, final int pos) {

        ProgressDialogUtil.showProgressDialog(mContext,"加载中");
        HttpParams params = new HttpParams();
        params.put("FirstWarningId",firstFaultId);
        params.put("DeviceId",deviceId);
        params.put("ProcessStatus",processStatus);

        OkGoUtil.postRequest(ConstantConfig.WARNING_PROCESS, this, params, new JsonCallback<BaseModel>(BaseModel.class) {
            @Override
            public void onSuccess(Response<BaseModel> response) {
                ProgressDialogUtil.dismissProgress();
                if ("0".equals(response.body().getCode())) {
                    ToastUtil.showShortToast(mContext,"操作成功");
                    // pos is the adapter position captured at bind time, so it indexes the same
                    // list the adapter shows.
                    list.get(pos).setProcessStatus(processStatus);

                    adapter.notifyDataSetChanged();
                } else {
                    ResponseUtil.doResponseTips(mContext, response.body().getCode(), response.body().getErroMsg());

                }
            }

            @Override
            public void onError(Response<BaseModel> response) {
                super.onError(response);
                ProgressDialogUtil.dismissProgress();
                ToastUtil.showShortToast(mContext,getResources().getString(R.string.net_error));
            }
        });

    }

    /**
     * Posts the current filter and cursor state. LicenseNumber is always sent empty, and the
     * callbacks drive the list contents and the paging flags.
     */
    private void getWarnListRequest() {
        HttpParams params = new HttpParams();
        params.put("DeviceId",deviceId);
        params.put("LicenseNumber","");
        params.put("limit",limit);
        params.put("lastid",lastid);
        params.put("BeginTime",beginTime);
        params.put("EndTime",endTime);

        // Copies the cursor at send time. The field can change before the response arrives, for
        // example when a date pick resets it, and this copy decides whether this response replaces
        // or extends the list.
        final String requestLastid = lastid;
        OkGoUtil.postRequest(ConstantConfig.GET_FIRST_WARNING, this, params, new JsonCallback<FirstWarnListModel>(FirstWarnListModel.class) {
            @Override
            public void onSuccess(Response<FirstWarnListModel> response) {
                if ("0".equals(response.body().getCode())) {
                    if("0".equals(requestLastid)) {
                        isNoList = false;
                        list.clear();
                    }
                    // Runs before addAll so the adapter exists when setLoadMoreString is called
                    // below.
                    setListView();
                    if(response.body().getData() != null) {
                        if(response.body().getData().getList() != null) {
                            list.addAll(response.body().getData().getList());
                            // Example with limit 20: a page of 13 items is short, so the footer
                            // shows the end-of-list text and isNoList blocks further loads. A full
                            // page of 20 leaves paging open.
                            if(response.body().getData().getList().size() < limit) {
                                adapter.setLoadMoreString("我是有底线的");
                                isNoList = true;
                            }
                        }

                        adapter.notifyDataSetChanged();
                        // The running total is checked, not this page's size. For example, 5 items
                        // in all hides the load-more footer.
                        if(list.size() < 7) {
                            adapter.setIsShowLoadMore(false);
                        }
                    }
                    // Both indicators are closed whichever one started the request, and the error
                    // paths do the same so no spinner is left running.
                    swipeRefreshLoadMoreLayout.refreshFinish();
                    swipeRefreshLoadMoreLayout.loadMoreFinish();
                } else {
                    ResponseUtil.doResponseTips(mContext, response.body().getCode(), response.body().getErroMsg());
                    swipeRefreshLoadMoreLayout.refreshFinish();
                    swipeRefreshLoadMoreLayout.loadMoreFinish();

                }
            }

            @Override
            public void onError(Response<FirstWarnListModel> response) {
                super.onError(response);
                swipeRefreshLoadMoreLayout.refreshFinish();
                swipeRefreshLoadMoreLayout.loadMoreFinish();
                ToastUtil.showShortToast(mContext,getResources().getString(R.string.net_error));
            }
        });

    }

    @Override
    public void onLoad() {
        // Does nothing after the end is reached or while the list is empty, since an empty list
        // has no last row to use as the cursor.
        if (!isNoList && list.size() > 0) {
            swipeRefreshLoadMoreLayout.startLoadMore();
            lastid = list.get(list.size()-1).getRow();
            getWarnListRequest();
        }
    }

    @Override
    public void onRefresh() {
        // Only the cursor is reset here. isNoList and the list contents are reset when the "0"
        // response arrives.
        lastid = "0";
        getWarnListRequest();
    }

}
