/*
 * Shows a paged, searchable and filterable list of devices, plus counters for total, faulty and
 * alarming devices. Every list load goes through getDeviceListRequest, which reads the shared
 * fields lastid, deviceId, deviceFlag and pushFlag. The search action, search button, clear icon,
 * drawer filter, pull-to-refresh, load-more and a 30-second timer each adjust those fields before
 * calling it. A request sent with lastid "0" replaces the list with a first page, and any other
 * lastid appends the next page. getDeviceStatisticsRequest fills the counters at start and on each
 * timer tick. onDestroy cancels pending requests and the timer.
 */
package com.bellero.phone.device;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellero.phone.R;
import com.bellero.phone.activity.BaseActivity;
import com.bellero.phone.callback.JsonCallback;
import com.bellero.phone.model.DeviceListModel;
import com.bellero.phone.model.DeviceStatisticsModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.LogUtil;
import com.bellero.phone.utils.SystemUtils;
import com.bellero.phone.utils.ToastUtil;
import com.bellero.phone.view.CustomDrawerPopupView;
import com.pelroto.refreshloadmorelib.adapter.BaseRecyclerAdapter;
import com.pelroto.refreshloadmorelib.adapter.RecyclerViewHolder;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own pull-to-refresh and load-more listener for the layout, so swipe gestures land in
 * onRefresh and onLoad below.
 */
public class MyDeviceActivity extends BaseActivity implements
        SwipeRefreshLoadMoreLayout.OnRefreshListener,
        SwipeRefreshLoadMoreLayout.OnLoadMoreListener {

    @BindView(R.id.swipelayout)
    SwipeRefreshLoadMoreLayout swipeRefreshLoadMoreLayout;
    /**
     * Null until the first successful first-page response reaches setListView, which creates it
     * once and then only notifies it.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * Backing list shared with the adapter: cleared on a first-page response, extended on each
     * page, and indexed by the row click handler.
     */
    private List<DeviceListModel.DataBean.ListBean> list = new ArrayList<>();
    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.device_total_tv)
    TextView deviceTotalTv;
    @BindView(R.id.fault_count_tv)
    TextView faultCountTv;
    @BindView(R.id.alarm_count_tv)
    TextView alarmCountTv;
    @BindView(R.id.more_btn)
    ImageView moreBtn;
    @BindView(R.id.clear_iv)
    ImageView clearIv;
    private BasePopupView bpv;
    private CustomDrawerPopupView mPv;
    /**
     * Page size sent to the server; a non-empty page shorter than this marks the end of the data.
     */
    private int limit = 20;
    /**
     * Paging cursor: "0" asks for a first page; otherwise it holds getRow() of the last loaded
     * item.
     */
    private String lastid = "0";
    @BindView(R.id.fault_layout)
    LinearLayout faultLayout;
    @BindView(R.id.alarm_layout)
    LinearLayout alarmLayout;
    @BindView(R.id.search_tv)
    TextView searchTv;
    /**
     * Set once a short page arrives, which blocks onLoad; only a first-page response clears it
     * again.
     */
    private boolean isNoList = false;
    /**
     * Filter values chosen in the drawer popup; both start at "0" and are sent as DeviceFlag and
     * PushFlag.
     */
    private String deviceFlag = "0";
    private String pushFlag = "0";
    /**
     * Search keyword sent as DeviceId; kept across refreshes, filter changes and timer reloads
     * until cleared or replaced.
     */
    private String deviceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_device);
        ButterKnife.bind(this);
        // Created before bpv is built, because the XPopup builder wraps this view with asCustom.
        mPv = new CustomDrawerPopupView(this);
        swipeRefreshLoadMoreLayout = findViewById(R.id.swipelayout);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        swipeRefreshLoadMoreLayout.setLayoutManager(mLayoutManager);
        swipeRefreshLoadMoreLayout.setOnLoadMoreListener(this);
        swipeRefreshLoadMoreLayout.setOnRefreshListener(this);
        swipeRefreshLoadMoreLayout
                .setSwipeRefreshLayoutColor(getResources().getColor(R.color.colorAccent));
        // Needs searchEt, so it runs after ButterKnife.bind has filled the bound fields.
        setWatchEt();
        // The spinner is shown before the first request, and refreshFinish in the callbacks
        // ends it.
        swipeRefreshLoadMoreLayout.setRefreshing(true);
        // lastid is still "0" here, so this is a first-page load; the statistics request runs
        // alongside it independently.
        getDeviceListRequest();
        getDeviceStatisticsRequest();
        bpv = new XPopup.Builder(this)
                .popupPosition(PopupPosition.Right) //右边
                .hasStatusBarShadow(true) //显示半透明阴影
                .asCustom(mPv);
        // A drawer selection stores both flags, closes the drawer and reloads from the first page;
        // the search keyword is left as it is, so filter and keyword combine.
        mPv.setOnSileSelectListener(new CustomDrawerPopupView.SileSelectListener() {
            @Override
            public void selectCallback(String one, String two) {
                deviceFlag = one;
                pushFlag = two;
                bpv.dismiss();
                swipeRefreshLoadMoreLayout.setRefreshing(true);
                lastid = "0";
                getDeviceListRequest();
            }
        });
        // The first tick comes 30 s after creation and then every 30 s; the task only posts a
        // message, so the reload itself runs in handler rather than on the timer's thread.
        timer.schedule(task, 30000, 30000); // 30s后启动任务，每30s执行一次
    }

    /**
     * The first call builds the adapter and wires it into the layout; later calls only refresh the
     * rows. On a first-page response it runs twice: right after the clear, so the adapter exists
     * for setLoadMoreString, and again after new rows are added.
     */
    private void setListView() {
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<DeviceListModel.DataBean.ListBean>(this, list) {
                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_device_list_rv;
                }

                @Override
                public void bindData(RecyclerView.ViewHolder holder, final int position,
                                     final DeviceListModel.DataBean.ListBean item) {
                    RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
                    mHolder.getTextView(R.id.item_id_tv).setText(item.getDeviceId());
                    mHolder.getTextView(R.id.item_date_tv).setText(item.getPackDate());
                    // An empty or missing license number shows the fixed text 无 instead.
                    if (!TextUtils.isEmpty(item.getLicenseNumber())) {
                        mHolder.getTextView(R.id.item_pai_tv).setText(item.getLicenseNumber());
                    } else {
                        mHolder.getTextView(R.id.item_pai_tv).setText("无");
                    }
                    mHolder.getTextView(R.id.item_device_count_tv)
                            .setText("装置:" + item.getExCount());
                    mHolder.getTextView(R.id.item_fault_count_tv)
                            .setText("故障:" + item.getExFaultCount());
                    mHolder.getTextView(R.id.item_alarm_count_tv)
                            .setText("报警:" + item.getExWaringCount());
                    LogUtil.i("===>>>" + item.getMainFaultType());
                    mHolder.getTextView(R.id.item_fault_tv).setText(item.getMainFaultType());
                    // Only the exact label 正常 gets the accent color and green border; any other
                    // fault label gets the fault color and yellow border. The mode label below
                    // follows the same rule for 工作.
                    if (item.getMainFaultType().equals("正常")) {
                        mHolder.getTextView(R.id.item_fault_tv)
                                .setTextColor(getResources().getColor(R.color.colorAccent));
                        mHolder.getTextView(R.id.item_fault_tv).setBackgroundResource(R.drawable.green_border);
                    } else {
                        mHolder.getTextView(R.id.item_fault_tv)
                                .setTextColor(getResources().getColor(R.color.fault_color));
                        mHolder.getTextView(R.id.item_fault_tv).setBackgroundResource(R.drawable.yellow_border);
                    }
                    mHolder.getTextView(R.id.item_mode_tv).setText(item.getCurrentMode());
                    if (item.getCurrentMode().equals("工作")) {
                        mHolder.getTextView(R.id.item_mode_tv)
                                .setTextColor(getResources().getColor(R.color.colorAccent));
                        mHolder.getTextView(R.id.item_mode_tv).setBackgroundResource(R.drawable.green_border);
                    } else {
                        mHolder.getTextView(R.id.item_mode_tv)
                                .setTextColor(getResources().getColor(R.color.fault_color));
                        mHolder.getTextView(R.id.item_mode_tv).setBackgroundResource(R.drawable.yellow_border);
                    }
                    // The count labels have their own click targets, so tapping a count opens
                    // fault or alarm details for this device instead of the row's device detail.
                    // The extra id is passed as an empty string.
                    mHolder.getTextView(R.id.item_fault_count_tv).setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(MyDeviceActivity.this,
                                            FaultDetailActivity.class);
                                    intent.putExtra("deviceId", item.getDeviceId());
                                    intent.putExtra("faultId", "");
                                    startActivity(intent);
                                }
                            });
                    mHolder.getTextView(R.id.item_alarm_count_tv).setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(MyDeviceActivity.this,
                                            AlarmDetailActivity.class);
                                    intent.putExtra("deviceId", item.getDeviceId());
                                    intent.putExtra("warnId", "");
                                    startActivity(intent);
                                }
                            });
                }
            };
            // Everything from here to the empty view setup runs only once, when the adapter is
            // first created.
            swipeRefreshLoadMoreLayout.setAdapter(adapter);
            swipeRefreshLoadMoreLayout.setLoadMore(true);
            // Tapping the load-more footer takes the same path as swiping up for more.
            swipeRefreshLoadMoreLayout.setOnClickLoadMoreListener(new SwipeRefreshLoadMoreLayout.OnClickLoadMoreListener() {
                @Override
                public void onClickLoad() {
                    onLoad();
                }
            });

            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int pos) {
                    Intent intent = new Intent(MyDeviceActivity.this, DeviceDetailActivity.class);
                    // pos indexes the shared list, which holds the same items the adapter binds.
                    intent.putExtra("deviceId", list.get(pos).getDeviceId());
                    startActivity(intent);
                }
            });
            // The nothing_layout view is shown when the list has no items.
            adapter.setIsShowEmptyView(true);
            adapter.setEmptyView(R.layout.nothing_layout);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 输入框键盘上按钮事件
     */
    public void setWatchEt() {
        // Unlike the search button, the keyboard search action also accepts an empty keyword and
        // reloads the unfiltered first page.
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 点击搜索的时候隐藏软键盘
                    SystemUtils.hideInputmethod(searchEt);
                    deviceId = searchEt.getText().toString().trim();
                    swipeRefreshLoadMoreLayout.setRefreshing(true);
                    lastid = "0";
                    getDeviceListRequest();
                    // Returning true consumes the search action, so the keyboard does not handle
                    // it further.
                    return true;
                }
                return false;
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the box has text, including after the clear
                // icon's own setText("").
                String str = s.toString();
                if (str.length() > 0) {
                    clearIv.setVisibility(View.VISIBLE);
                } else {
                    clearIv.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.back_ib, R.id.more_btn, R.id.clear_iv, R.id.alarm_layout, R.id.fault_layout,
            R.id.search_tv
    })
    public void butterOnClick(View view) {
        // A single handler serves every view listed in the annotation; each branch either opens
        // another screen, shows the drawer, or resets search state and reloads.
        switch (view.getId()) {
            case R.id.back_ib:
                finish();
                break;
            case R.id.alarm_layout:
                startActivity(new Intent(this, AlarmDeviceActivity.class));
                break;
            case R.id.fault_layout:
                startActivity(new Intent(this, FaultDeviceActivity.class));
                break;
            case R.id.more_btn:
                bpv.show();
                break;
            case R.id.clear_iv:
                // The keyword is reset before setText(""), and the text watcher then hides the
                // clear icon.
                deviceId = "";
                swipeRefreshLoadMoreLayout.setRefreshing(true);
                lastid = "0";
                searchEt.setText("");
                //清空后隐藏软键盘
                SystemUtils.hideInputmethod(searchEt);
                getDeviceListRequest();
                break;
            case R.id.search_tv:
                SystemUtils.hideInputmethod(searchEt);
                deviceId = searchEt.getText().toString().trim();
                // An empty keyword only shows a toast and sends no request.
                if (!TextUtils.isEmpty(deviceId)) {
                    lastid = "0";
                    swipeRefreshLoadMoreLayout.setRefreshing(true);
                    getDeviceListRequest();
                } else {
                    ToastUtil.showShortToast(this, "关键字不能为空");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoad() {
        // Does nothing once the end has been reached or while the list is empty. Example: after
        // one full page of 20, the cursor becomes getRow() of item 19 and the next page is
        // requested.
        if (isNoList == false && list.size() > 0) {
            swipeRefreshLoadMoreLayout.startLoadMore();
            lastid = list.get(list.size() - 1).getRow();
            getDeviceListRequest();
        }
    }

    @Override
    public void onRefresh() {
        // Resets only the cursor, so the current keyword and drawer filters stay in effect.
        lastid = "0";
        getDeviceListRequest();
        Log.i("com.pelroto.test", "onRefresh");
    }

    /**
     * 获取设备列表
     */
    private void getDeviceListRequest() {
        HttpParams params = new HttpParams();
        params.put("limit", limit);
        params.put("lastid", lastid);
        params.put("DeviceId", deviceId);
        params.put("DeviceFlag", deviceFlag);
        params.put("PushFlag", pushFlag);
        // The cursor is captured now so the callback can tell whether this was a first-page
        // request, even if lastid changes before the response arrives.
        final String requestLastid = lastid;
        OkGoUtil.postRequest("http://203.0.113.1:8080/api/device/devicelist", this, params,
                new JsonCallback<DeviceListModel>(DeviceListModel.class) {
                    @Override
                    public void onSuccess(Response<DeviceListModel> response) {
                        // Code "0" means success; any other code goes to ResponseUtil with the
                        // server's message.
                        if ("0".equals(response.body().getCode())) {
                            // First page: clear the end flag and old rows, make sure the adapter
                            // exists, and restore the normal footer text.
                            if ("0".equals(requestLastid)) {
                                isNoList = false;
                                list.clear();
                                setListView();
                                adapter.setLoadMoreString(getString(R.string.app_loading_more));
                            }
                            if (response.body().getData() != null
                                    && response.body().getData().getList() != null) {
                                list.addAll(response.body().getData().getList());
                                // With limit 20, a page of 7 switches the footer to end text and
                                // sets isNoList; a page of 20 keeps paging open; an empty page
                                // changes neither, so load-more can fire again.
                                if (response.body().getData().getList().size() < limit
                                        && response.body().getData().getList().size() > 0) {
                                    adapter.setLoadMoreString("我是有底线的");
                                    isNoList = true;
                                }
                                // The load-more footer is shown only when the total list has at
                                // least 6 items, whichever page this is.
                                if (list.size() < 6) {
                                    adapter.setIsShowLoadMore(false);
                                }else {
                                    adapter.setIsShowLoadMore(true);
                                }
                                setListView();
                            } else {
                                // Missing data or list hides the footer without touching the rows
                                // or calling setListView.
                                adapter.setIsShowLoadMore(false);
                            }
                            // Stops both the refresh and load-more indicators, as the other code
                            // and onError do.
                            swipeRefreshLoadMoreLayout.refreshFinish();
                            swipeRefreshLoadMoreLayout.loadMoreFinish();
                        } else {
                            ResponseUtil.doResponseTips(MyDeviceActivity.this, response.body().getCode(),
                                    response.body().getErroMsg());
                            swipeRefreshLoadMoreLayout.refreshFinish();
                            swipeRefreshLoadMoreLayout.loadMoreFinish();
                        }
                    }
                    @Override
                    public void onError(Response<DeviceListModel> response) {
                        // On network or parse errors, both indicators are stopped so the spinner
                        // cannot stay up. A toast is shown, and the list is left as it was.
                        super.onError(response);
                        swipeRefreshLoadMoreLayout.refreshFinish();
                        swipeRefreshLoadMoreLayout.loadMoreFinish();
                        ToastUtil.showShortToast(MyDeviceActivity.this,
                                getResources().getString(R.string.net_error));
                    }
                });
    }

    /**
     * 获取设备所有统计
     */
    private void getDeviceStatisticsRequest() {
        // Sends no parameters; the three counters do not depend on the search keyword or filters.
        HttpParams params = new HttpParams();
        OkGoUtil.postRequest("http://203.0.113.1:8080/api/device/statistics", this, params,
                new JsonCallback<DeviceStatisticsModel>(DeviceStatisticsModel.class) {
                    @Override
                    public void onSuccess(Response<DeviceStatisticsModel> response) {
                        if ("0".equals(response.body().getCode())) {
                            // The counters are updated only on code "0"; otherwise they keep their
                            // previous values.
                            deviceTotalTv.setText(response.body().getData().getTotal());
                            faultCountTv.setText(response.body().getData().getFault());
                            alarmCountTv.setText(response.body().getData().getWarning());
                        } else {
                            ResponseUtil.doResponseTips(MyDeviceActivity.this, response.body().getCode(),
                                    response.body().getErroMsg());
                        }
                    }
                    @Override
                    public void onError(Response<DeviceStatisticsModel> response) {
                        super.onError(response);
                        ToastUtil.showShortToast(MyDeviceActivity.this,
                                getResources().getString(R.string.net_error));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity, the object passed to each
        // OkGoUtil.postRequest call, so no callback runs after the activity is destroyed.
        OkGo.getInstance().cancelTag(this);
        // Stops further ticks; a cancelled Timer cannot be scheduled again.
        timer.cancel();
    }

    /**
     * Field initializers run before onCreate, so timer, handler and task all exist when onCreate
     * schedules the task.
     */
    private Timer timer = new Timer();
    /**
     * Each tick resets the cursor, so the list shrinks back to one fresh first page, and the
     * counters are reloaded too. The message's what value is not checked.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtil.i("com.pelroto:ssss");
            lastid = "0";
            getDeviceListRequest();
            getDeviceStatisticsRequest();
        }
    };
    /**
     * The task only posts a message, leaving the requests and view updates to handler.
     */
    private TimerTask task = new TimerTask() {
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };
}
