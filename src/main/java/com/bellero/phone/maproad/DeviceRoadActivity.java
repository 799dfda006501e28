/*
 * Shows a searchable, paged list of devices loaded from the server, and opens MapRoadActivity for
 * a tapped row. Every load goes through getDeviceListRequest, which posts the page size, the
 * lastid cursor and the search key. A lastid of "0" asks for the first page and makes the response
 * replace the list; any other value is the row of the last item already shown, and that response
 * is appended. Refresh, search, clear and the keyboard search action reset the cursor to "0",
 * while load-more moves it forward. The response callback creates the adapter on first use, marks
 * the end of the data when a page comes back short, and stops the spinners.
 */
package com.bellero.phone.maproad;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

/**
 * Implements both swipe-layout listeners, so a pull-down calls onRefresh and reaching the bottom
 * calls onLoad.
 */
public class DeviceRoadActivity extends BaseActivity implements SwipeRefreshLoadMoreLayout.OnRefreshListener,
        SwipeRefreshLoadMoreLayout.OnLoadMoreListener {


    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.swipelayout)
    SwipeRefreshLoadMoreLayout swipeRefreshLoadMoreLayout;
    private int flag = 0;
    /**
     * Search text sent as the DeviceId parameter; it stays empty until a search sets it.
     */
    private String key="";
    @BindView(R.id.clear_iv)
    ImageView clearIv;



    /**
     * Rows handed to the adapter when it is created; a first-page response clears it and every
     * page appends to it.
     */
    private List<DeviceListModel.DataBean.ListBean> list = new ArrayList<>();
    private BaseRecyclerAdapter adapter;
    /**
     * Page size sent with each request. A page with fewer rows ends paging: with 20 requested and
     * 13 returned, isNoList becomes true.
     */
    private int limit = 20;
    /**
     * Paging cursor: "0" requests the first page, otherwise it holds getRow() of the last loaded
     * item.
     */
    private String lastid = "0";
    /**
     * Set when a page comes back short; onLoad does nothing while it is true, and the next
     * first-page response clears it.
     */
    private boolean isNoList = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_road);
        ButterKnife.bind(this);


        swipeRefreshLoadMoreLayout = findViewById(R.id.swipelayout);


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        swipeRefreshLoadMoreLayout.setLayoutManager(mLayoutManager);
        swipeRefreshLoadMoreLayout.setOnLoadMoreListener(this);
        swipeRefreshLoadMoreLayout.setOnRefreshListener(this);
        swipeRefreshLoadMoreLayout.setSwipeRefreshLayoutColor(getResources().getColor(R.color.colorAccent));
        setWatchEt();

        // Shows the spinner for the first load. refreshFinish in the callbacks hides it.
        swipeRefreshLoadMoreLayout.setRefreshing(true);
        getDeviceListRequest();
    }


    /**
     * Receives clicks on the three views wired by the binding class.
     */
    @OnClick({R.id.back_ib, R.id.search_tv,R.id.clear_iv})
    public void butterOnClick(View view) {
        switch (view.getId()) {
            case R.id.back_ib:
                finish();
                break;
            case R.id.clear_iv:
                // Clear resets the filter and the cursor, then reloads the unfiltered first page.
                key="";
                swipeRefreshLoadMoreLayout.setRefreshing(true);
                lastid = "0";
                // Setting empty text also runs afterTextChanged, which hides the clear icon.
                searchEt.setText("");
                SystemUtils.hideInputmethod(searchEt);
                getDeviceListRequest();
                break;
            case R.id.search_tv:
                SystemUtils.hideInputmethod(searchEt);
                // key is assigned before the check, so an empty search still drops the filter that
                // later refreshes and load-mores use, even though no request is sent.
                key=searchEt.getText().toString().trim();
                if(!TextUtils.isEmpty(key)){
                    lastid = "0";
                    swipeRefreshLoadMoreLayout.setRefreshing(true);
                    getDeviceListRequest();
                } else{
                    ToastUtil.showShortToast(this,"关键字不能为空");
                }
                break;
            default:
                break;
        }
    }


    /**
     * The first call builds the adapter and wires the load-more and item listeners; later calls
     * only notify the adapter that the list changed.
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
                    // A blank license number shows the placeholder text instead.
                    if(!TextUtils.isEmpty(item.getLicenseNumber())){
                        mHolder.getTextView(R.id.item_pai_tv).setText(item.getLicenseNumber());
                    } else{
                        mHolder.getTextView(R.id.item_pai_tv).setText("无");
                    }
                    mHolder.getTextView(R.id.item_device_count_tv).setText("装置:"+item.getExCount());
                    mHolder.getTextView(R.id.item_fault_count_tv).setText("故障:"+item.getExFaultCount());
                    mHolder.getTextView(R.id.item_alarm_count_tv).setText("报警:"+item.getExWaringCount());
                    mHolder.getTextView(R.id.item_fault_tv).setText(item.getMainFaultType());
                    // Both branches set the colour and the background because a reused holder
                    // keeps the styling of its previous row. Only the exact text 正常 gets the green
                    // style.
                    if(item.getMainFaultType().equals("正常")){
                        mHolder.getTextView(R.id.item_fault_tv).setTextColor(getResources().getColor(R.color.colorAccent));
                        mHolder.getTextView(R.id.item_fault_tv).setBackgroundResource(R.drawable.green_border);
                    } else{
                        mHolder.getTextView(R.id.item_fault_tv).setTextColor(getResources().getColor(R.color.fault_color));
                        mHolder.getTextView(R.id.item_fault_tv).setBackgroundResource(R.drawable.yellow_border);
                    }
                    mHolder.getTextView(R.id.item_mode_tv).setText(item.getCurrentMode());
                    // The constant comes first in the comparison, so a null mode takes the yellow
                    // branch instead of throwing.
                    if("工作".equals(item.getCurrentMode())){
                        mHolder.getTextView(R.id.item_mode_tv).setTextColor(getResources().getColor(R.color.colorAccent));
                        mHolder.getTextView(R.id.item_mode_tv).setBackgroundResource(R.drawable.green_border);
                    } else{
                        mHolder.getTextView(R.id.item_mode_tv).setTextColor(getResources().getColor(R.color.fault_color));
                        mHolder.getTextView(R.id.item_mode_tv).setBackgroundResource(R.drawable.yellow_border);
                    }
                }

            };

            swipeRefreshLoadMoreLayout.setAdapter(adapter);
            swipeRefreshLoadMoreLayout.setLoadMore(true);
            // A tap on the load-more footer takes the same path as reaching the bottom.
            swipeRefreshLoadMoreLayout.setOnClickLoadMoreListener(new SwipeRefreshLoadMoreLayout.OnClickLoadMoreListener() {
                @Override
                public void onClickLoad() {
                    onLoad();
                }
            });
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int pos) {
                    Intent intent = new Intent(DeviceRoadActivity.this, MapRoadActivity.class);
                    // pos indexes list directly, and the row's device id goes to the map screen as
                    // the deviceId extra.
                    intent.putExtra("deviceId", list.get(pos).getDeviceId());
                    startActivity(intent);
                }
            });

            // Gives the adapter the nothing_layout view to use as its empty view.
            adapter.setIsShowEmptyView(true);
            adapter.setEmptyView(R.layout.nothing_layout);
        } else {
            adapter.notifyDataSetChanged();
        }

    }


    public void setWatchEt() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Unlike the search button, this path has no empty check and starts no refresh
                // spinner, so empty text reloads the unfiltered list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SystemUtils.hideInputmethod(searchEt);
                    key=searchEt.getText().toString().trim();
                    lastid = "0";
                    getDeviceListRequest();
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
                String str=s.toString();
                // The clear icon is visible only while the field has text.
                if(str.length()>0){
                    clearIv.setVisibility(View.VISIBLE);
                }else{
                    clearIv.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onLoad() {

        // Runs only when rows exist and more may follow. With 20 rows loaded, lastid becomes the
        // row of the 20th item. With an empty list, or after a short page, nothing starts, so no
        // load-more spinner is left running.
        if (!isNoList && list.size() > 0) {
            swipeRefreshLoadMoreLayout.startLoadMore();
            lastid = list.get(list.size() - 1).getRow();
            getDeviceListRequest();
        }
    }

    @Override
    public void onRefresh() {

        // The swipe layout shows its own spinner on pull-down; only the cursor needs resetting.
        lastid = "0";
        getDeviceListRequest();
    }




    private void getDeviceListRequest(){
        HttpParams httpParams=new HttpParams();
        httpParams.put("limit",limit);
        httpParams.put("lastid",lastid);
        httpParams.put("limit",limit);
        httpParams.put("lastid",lastid);
        // The search key goes in the DeviceId field, and an empty key is sent as is.
        httpParams.put("DeviceId",key);
        httpParams.put("DeviceFlag",0);
        httpParams.put("PushFlag",0);
        final String requestLastid = lastid;
        OkGoUtil.postRequest(ConstantConfig.GET_DEVICE_LIST, this, httpParams, new JsonCallback<DeviceListModel>(DeviceListModel.class) {
            @Override
            public void onSuccess(Response<DeviceListModel> response) {
                // A code of "0" means success; any other code is passed to ResponseUtil with the
                // server's error message.
                if ("0".equals(response.body().getCode())) {
                    // requestLastid is the value this request was sent with; lastid may have
                    // moved on since, by a refresh, a search or a load-more.
                    if("0".equals(requestLastid)){
                        // a fresh first page may have more pages again
                        isNoList = false;
                        list.clear();
                        setListView();
                        // Restores the normal footer text, which an earlier short page may have
                        // replaced with the end-of-list text.
                        adapter.setLoadMoreString(getString(R.string.app_loading_more));
                    }
                    if (response.body().getData() != null && response.body().getData().getList() != null) {
                        list.addAll(response.body().getData().getList());
                        // A page shorter than limit is the last one. For example, with limit 20
                        // and 7 rows returned, the footer shows the end text and further onLoad
                        // calls are ignored.
                        if (response.body().getData().getList().size() < limit) {
                            adapter.setLoadMoreString("我是有底线的");
                            isNoList = true;
                        }
                        // The footer is hidden while fewer than 6 rows are loaded: with 4 rows it
                        // is hidden, with 6 it is shown.
                        if (list.size() < 6) {
                            adapter.setIsShowLoadMore(false);
                        } else {
                            adapter.setIsShowLoadMore(true);
                        }

                        // The adapter already exists here, so this only refreshes the rows that
                        // were just appended.
                        setListView();
                    } else {
                        adapter.setIsShowLoadMore(false);
                    }

                    LogUtil.i("===22===" + list.size());
                    // Both finish calls run whichever action started the request, so any spinner
                    // that is showing stops.
                    swipeRefreshLoadMoreLayout.refreshFinish();
                    swipeRefreshLoadMoreLayout.loadMoreFinish();

                } else {
                    ResponseUtil.doResponseTips(DeviceRoadActivity.this,response.body().getCode(),response.body().getErroMsg());
                    swipeRefreshLoadMoreLayout.refreshFinish();
                    swipeRefreshLoadMoreLayout.loadMoreFinish();
                }

            }

            @Override
            public void onError(com.lzy.okgo.model.Response<DeviceListModel> response) {
                // super handles the error first, then the spinners stop and the network-error
                // message is shown.
                super.onError(response);
                swipeRefreshLoadMoreLayout.refreshFinish();
                swipeRefreshLoadMoreLayout.loadMoreFinish();
                ToastUtil.showShortToast(DeviceRoadActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }





}
