/*
 * Lists devices with paging, pull-to-refresh and search by device id, and opens fault analysis or
 * alarm analysis for a tapped row depending on the "flag" extra. Every load goes through
 * getDeviceListRequest, which posts limit, lastid and the search key. A lastid of "0" asks for the
 * first page, so refresh, search and clear reset it, while onLoad sets it to the row value of the
 * last loaded item. The reply clears the list on first-page loads, appends the page, and marks the
 * end when fewer than limit rows arrive. setListView builds the adapter once and only refreshes it
 * afterwards.
 */
package com.bellero.phone.analysis;

import android.content.Intent;
import android.os.Bundle;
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellero.phone.R;
import com.bellero.phone.activity.BaseActivity;
import com.bellero.phone.callback.JsonCallback;
import com.bellero.phone.config.ConstantConfig;
import com.bellero.phone.model.DeviceListModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.LogUtil;
import com.bellero.phone.utils.SystemUtils;
import com.bellero.phone.utils.ToastUtil;
import com.pelroto.refreshloadmorelib.adapter.BaseRecyclerAdapter;
import com.pelroto.refreshloadmorelib.adapter.RecyclerViewHolder;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class AnalysisDeviceListActivity extends BaseActivity implements SwipeRefreshLoadMoreLayout.OnRefreshListener, SwipeRefreshLoadMoreLayout.OnLoadMoreListener {
    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.swipelayout)
    SwipeRefreshLoadMoreLayout swipeRefreshLoadMoreLayout;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.clear_iv)
    ImageView clearIv;
    @BindView(R.id.search_tv)
    TextView searchTv;
    private BaseRecyclerAdapter adapter;
    /**
     * The adapter is built on this same list, so the in-place clear and addAll calls are what it
     * shows after notifyDataSetChanged.
     */
    private List<DeviceListModel.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Page size: a reply with fewer than 20 rows is taken as the last page.
     */
    private int limit = 20;
    /**
     * Paging cursor. "0" requests the first page; otherwise it holds getRow of the last loaded
     * item.
     */
    private String lastid = "0";
    /**
     * Becomes true once a short page arrives and blocks onLoad until a first-page reply resets it.
     */
    private boolean isNoList = false;
    /**
     * 0 selects the fault title and FaultAnalysisActivity; any other value selects alarm.
     */
    private int flag = 0;
    /**
     * Sent as DeviceId; the empty string is used when no search is active.
     */
    private String key = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analysis_device_list);
        ButterKnife.bind(this); //绑定ButterKnife
        // A missing extra defaults to 0, so the screen then acts as fault analysis.
        flag = getIntent().getIntExtra("flag", 0);
        if (flag == 0) {
            titleTv.setText("故障分析");
        } else {
            titleTv.setText("报警分析");
        }
        swipeRefreshLoadMoreLayout = findViewById(R.id.swipelayout);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        swipeRefreshLoadMoreLayout.setLayoutManager(mLayoutManager);
        swipeRefreshLoadMoreLayout.setOnLoadMoreListener(this);
        swipeRefreshLoadMoreLayout.setOnRefreshListener(this);
        swipeRefreshLoadMoreLayout.setSwipeRefreshLayoutColor(getResources()
                .getColor(R.color.colorAccent));
        setWatchEt();
        // Shows the spinner for the first load; the reply's refreshFinish stops it.
        swipeRefreshLoadMoreLayout.setRefreshing(true); //自动刷新
        getDeviceListRequest();
    }

    @OnClick({R.id.back_ib, R.id.clear_iv, R.id.search_tv})
    public void butterOnClick(View view) {
        switch (view.getId()) {
            case R.id.back_ib:
                finish();
                break;
            // Clear resets the key, the cursor and the text, then reloads without a filter.
            // Setting the text to "" also fires afterTextChanged, which hides this icon.
            case R.id.clear_iv:
                key = "";
                swipeRefreshLoadMoreLayout.setRefreshing(true);
                lastid = "0";
                searchEt.setText("");
                SystemUtils.hideInputmethod(searchEt);
                getDeviceListRequest();
                break;
            case R.id.search_tv:
                SystemUtils.hideInputmethod(searchEt);
                // The key is assigned before the empty check, so an empty search tap still sets it
                // to "". The next refresh then runs without a filter even though the toast refused
                // the search.
                key = searchEt.getText().toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    lastid = "0";
                    swipeRefreshLoadMoreLayout.setRefreshing(true);
                    getDeviceListRequest();
                } else {
                    ToastUtil.showShortToast(this, "关键字不能为空");
                }
                break;
        }
    }

    /**
     * On the first call it builds the adapter and wires load-more, item clicks and the empty view;
     * on later calls it only notifies. onSuccess calls it right after clearing on a first page, so
     * the adapter exists before setLoadMoreString is used.
     */
    private void setListView() {
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<DeviceListModel.DataBean.ListBean>(this, list) {
                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_device_list_rv;
                }

                @Override
                public void bindData(RecyclerView.ViewHolder holder, int position, DeviceListModel.DataBean.ListBean item) {
                    RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
                    mHolder.getTextView(R.id.item_id_tv).setText(item.getDeviceId());
                    mHolder.getTextView(R.id.item_date_tv).setText(item.getPackDate());
                    if (!TextUtils.isEmpty(item.getLicenseNumber())) {
                        mHolder.getTextView(R.id.item_pai_tv).setText(item.getLicenseNumber());
                    } else {
                        // A placeholder is shown when the license number is null or empty.
                        mHolder.getTextView(R.id.item_pai_tv).setText("无");
                    }
                    mHolder.getTextView(R.id.item_device_count_tv).setText("装置:" + item.getExCount());
                    mHolder.getTextView(R.id.item_fault_count_tv).setText("故障:" + item.getExFaultCount());
                    mHolder.getTextView(R.id.item_alarm_count_tv).setText("报警:" + item.getExWaringCount());
                    LogUtil.i(item.getCurrentMode());
                    mHolder.getTextView(R.id.item_fault_tv).setText(item.getMainFaultType());
                    // Only the exact text 正常 gets the green style; every other value, including
                    // empty, gets the fault colour and yellow border.
                    if (item.getMainFaultType().equals("正常")) {
                        mHolder.getTextView(R.id.item_fault_tv).setTextColor(getResources().getColor(R.color.colorAccent));
                        mHolder.getTextView(R.id.item_fault_tv).setBackgroundResource(R.drawable.green_border);
                    } else {
                        mHolder.getTextView(R.id.item_fault_tv).setTextColor(getResources().getColor(R.color.fault_color));
                        mHolder.getTextView(R.id.item_fault_tv).setBackgroundResource(R.drawable.yellow_border);
                    }
                    mHolder.getTextView(R.id.item_mode_tv).setText(item.getCurrentMode());
                    // Likewise, only 工作 is green, and any other mode text is styled yellow.
                    if (item.getCurrentMode().equals("工作")) {
                        mHolder.getTextView(R.id.item_mode_tv).setTextColor(getResources().getColor(R.color.colorAccent));
                        mHolder.getTextView(R.id.item_mode_tv).setBackgroundResource(R.drawable.green_border);
                    } else {
                        mHolder.getTextView(R.id.item_mode_tv).setTextColor(getResources().getColor(R.color.fault_color));
                        mHolder.getTextView(R.id.item_mode_tv).setBackgroundResource(R.drawable.yellow_border);
                    }
                }
            };

            swipeRefreshLoadMoreLayout.setAdapter(adapter);
            swipeRefreshLoadMoreLayout.setLoadMore(true);
            swipeRefreshLoadMoreLayout.setOnClickLoadMoreListener(new SwipeRefreshLoadMoreLayout.OnClickLoadMoreListener() {
                @Override
                public void onClickLoad() {
                    // Tapping the load-more footer goes through the same guarded onLoad as
                    // scrolling.
                    onLoad();
                }
            });
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int pos) {
                    // pos indexes list directly, so the list order must match the adapter rows.
                    if (flag == 0) {
                        Intent intent = new Intent(AnalysisDeviceListActivity.this, FaultAnalysisActivity.class);
                        intent.putExtra("deviceId", list.get(pos).getDeviceId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(AnalysisDeviceListActivity.this, AlarmAnalysisActivity.class);
                        intent.putExtra("deviceId", list.get(pos).getDeviceId());
                        startActivity(intent);
                    }
                }
            });

            // The nothing layout appears whenever the list is empty, for example after a search
            // with no matches.
            adapter.setIsShowEmptyView(true);
            adapter.setEmptyView(R.layout.nothing_layout);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void setWatchEt() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning true consumes the IME search action. Unlike the search button, there
                // is no empty check here, so an empty box reloads the full list.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    SystemUtils.hideInputmethod(searchEt);
                    key = searchEt.getText().toString().trim();
                    lastid = "0";
                    swipeRefreshLoadMoreLayout.setRefreshing(true);
                    getDeviceListRequest();
                    return true;
                }
                return false;
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                // The clear icon is visible only while the box holds at least one character.
                if (temp.length() > 0) {
                    clearIv.setVisibility(View.VISIBLE);
                } else {
                    clearIv.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onLoad() {
        // Skipped once the end is reached or while nothing is loaded. For example, with 20 items
        // loaded, lastid becomes the row of item 19 and the next page starts after it.
        if (!isNoList && list.size() > 0) {
            swipeRefreshLoadMoreLayout.startLoadMore();
            lastid = list.get(list.size() - 1).getRow();
            getDeviceListRequest();
        }
    }

    @Override
    public void onRefresh() {
        // The key is kept, so a refresh reloads the first page of the current search.
        lastid = "0";
        getDeviceListRequest();
        Log.i("com.pelroto.test", "onRefresh");
    }

    private void getDeviceListRequest() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("limit", limit);
        httpParams.put("lastid", lastid);
        httpParams.put("DeviceId", key);
        // Both flags are always sent as 0 from this screen.
        httpParams.put("DeviceFlag", 0);
        httpParams.put("PushFlag", 0);
        // The cursor is captured at send time because the field can change before the reply
        // arrives. The callback's first-page check must reflect this request, not a later one.
        final String requestLastid = lastid;
        OkGoUtil.postRequest(ConstantConfig.GET_DEVICE_LIST, this, httpParams, new JsonCallback<DeviceListModel>(DeviceListModel.class) {
            @Override
            public void onSuccess(Response<DeviceListModel> response) {
                if ("0".equals(response.body().getCode())) {
                    if ("0".equals(requestLastid)) {
                        // A first-page reply resets the end flag and empties the list before the
                        // new rows are appended.
                        isNoList = false;
                        list.clear();
                        setListView();
                        adapter.setLoadMoreString(getString(R.string.app_loading_more));
                    }
                    if (response.body().getData() != null && response.body().getData().getList() != null) {
                        list.addAll(response.body().getData().getList());
                        // Example: with limit 20, a page of 7 rows sets the end footer text and
                        // isNoList, so later onLoad calls do nothing.
                        if (response.body().getData().getList().size() < limit) {
                            adapter.setLoadMoreString("我是有底线的");
                            isNoList = true;
                        }
                        // The footer is hidden while fewer than 6 rows are loaded in total; with 4
                        // rows no load-more footer shows.
                        if (list.size() < 6) {
                            adapter.setIsShowLoadMore(false);
                        } else {
                            adapter.setIsShowLoadMore(true);
                        }
                        setListView();
                    } else {
                        // A null data or list hides the footer and appends nothing.
                        adapter.setIsShowLoadMore(false);
                    }
                    // Both indicators are stopped whichever one started the load, and this is
                    // repeated on every path.
                    swipeRefreshLoadMoreLayout.refreshFinish();
                    swipeRefreshLoadMoreLayout.loadMoreFinish();
                } else {
                    ResponseUtil.doResponseTips(AnalysisDeviceListActivity.this, response.body().getCode(), response.body().getErroMsg());
                    swipeRefreshLoadMoreLayout.refreshFinish();
                    swipeRefreshLoadMoreLayout.loadMoreFinish();
                }
            }

            @Override
            public void onError(Response<DeviceListModel> response) {
                // On a network error the list is left as it was, and only the spinners stop and a
                // toast shows.
                super.onError(response);
                swipeRefreshLoadMoreLayout.refreshFinish();
                swipeRefreshLoadMoreLayout.loadMoreFinish();
                ToastUtil.showShortToast(AnalysisDeviceListActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }
}
