/*
 * Shows the paged fault history of one external device, opened with the parent fault and device
 * identity in the intent. onCreate reads the extras, fills the header and sends the first request.
 * getDeviceListRequest posts the current lastid and limit, and its callback either resets the list
 * for a first page or appends to it. onRefresh sets lastid to "0" and onLoad sets it to the last
 * loaded item's row, so both gestures feed the same request method. The fields list, lastid and
 * isNoList carry paging state between calls.
 */
package com.bellero.phone.device;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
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
import com.bellero.phone.model.ExFaultDeviceListModel;
import com.bellero.phone.model.FaultHistoryListModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.ToastUtil;
import com.pelroto.refreshloadmorelib.adapter.BaseRecyclerAdapter;
import com.pelroto.refreshloadmorelib.adapter.RecyclerViewHolder;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class FailureDeviceDetailListActivity extends BaseActivity implements SwipeRefreshLoadMoreLayout.OnRefreshListener,
        SwipeRefreshLoadMoreLayout.OnLoadMoreListener {
    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.item_warn_h_tv)
    TextView itemWarnHTv;
    @BindView(R.id.item_id_tv)
    TextView itemIdTv;
    @BindView(R.id.item_pai_tv)
    TextView itemPaiTv;
    @BindView(R.id.swipelayout)
    SwipeRefreshLoadMoreLayout swipeRefreshLoadMoreLayout;
    @BindView(R.id.device_name_tv)
    TextView deviceNameTv;
    /**
     * Record passed from the device list. Its ExDeviceNum fills the header and goes out with every
     * request, so the intent must carry the "mInfo" extra.
     */
    private ExFaultDeviceListModel.DataBean.ListBean mInfo;
    private BaseRecyclerAdapter adapter;
    private List<FaultHistoryListModel.DataBean.ListBean> list = new ArrayList();
    /**
     * Page size sent to the server. A page shorter than this marks the end of the history.
     */
    private int limit = 20;
    /**
     * Paging cursor. "0" asks for the first page; any other value is the row of the last item
     * already loaded.
     */
    private String lastid = "0";

    private String deviceId = "";
    private String firstFaultId = "";
    private String licenseNumber = "";
    /**
     * Set when a short page arrives, which makes onLoad do nothing. It is cleared only when a
     * first-page response succeeds.
     */
    private boolean isNoList = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_failure_device_detail_list);
        ButterKnife.bind(this);
        mInfo = (ExFaultDeviceListModel.DataBean.ListBean) getIntent().getSerializableExtra("mInfo");
        deviceId = getIntent().getStringExtra("deviceId");
        firstFaultId = getIntent().getStringExtra("firstFaultId");
        licenseNumber = getIntent().getStringExtra("licenseNumber");

        itemWarnHTv.setText(firstFaultId);
        deviceNameTv.setText(mInfo.getExDeviceNum());
        itemIdTv.setText(deviceId);
        itemPaiTv.setText(licenseNumber);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeRefreshLoadMoreLayout.setLayoutManager(mLayoutManager);
        swipeRefreshLoadMoreLayout.setOnLoadMoreListener(this);
        swipeRefreshLoadMoreLayout.setOnRefreshListener(this);
        swipeRefreshLoadMoreLayout.setSwipeRefreshLayoutColor(getResources().getColor(R.color.colorAccent));
        // Shows the spinner before the first request. refreshFinish in the callbacks hides it.
        swipeRefreshLoadMoreLayout.setRefreshing(true);

        getDeviceListRequest();

    }

    /**
     * The first call creates the adapter over the shared list and attaches it; later calls only
     * notify it. The adapter reads list directly, so callers change list first and then call this.
     */
    private void setListView() {
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<FaultHistoryListModel.DataBean.ListBean>(this, list
            ) {

                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_three_fault_list_rv;
                }

                @Override
                public void bindData(RecyclerView.ViewHolder holder, int position, FaultHistoryListModel.DataBean.ListBean item) {
                    RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
                    mHolder.getTextView(R.id.item_date_tv).setText("故障时间:" + item.getPackReceiveTime());
                    mHolder.getTextView(R.id.item_name_tv).setText(item.getFaultType());
                }
            };
            swipeRefreshLoadMoreLayout.setAdapter(adapter);
            // Turns on the load-more footer. Tapping the footer runs the same path as scrolling to
            // the end.
            swipeRefreshLoadMoreLayout.setLoadMore(true);
            swipeRefreshLoadMoreLayout.setOnClickLoadMoreListener(new SwipeRefreshLoadMoreLayout.OnClickLoadMoreListener() {
                @Override
                public void onClickLoad() {
                    onLoad();
                }
            });

            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int pos) {
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.back_ib})
    public void butterOnClick(View v) {
        switch (v.getId()) {
            case R.id.back_ib: {
                finish();
                break;
            }
        }
    }


    /**
     * Builds the request from the current paging fields. The callback, not this method, updates
     * list, the footer and the spinners.
     */
    private void getDeviceListRequest() {
        HttpParams params = new HttpParams();
        params.put("DeviceId", deviceId, new boolean[0]);
        params.put("lastid", lastid, new boolean[0]);
        params.put("limit", limit, new boolean[0]);
        params.put("ExDeviceNum", mInfo.getExDeviceNum(), new boolean[0]);
        params.put("FirstFaultId", firstFaultId, new boolean[0]);

        // Holds the cursor this request was sent with. The callback then decides between reset and
        // append by its own request, even if lastid has changed meanwhile.
        final String requestLastid = lastid;
        OkGoUtil.postRequest(ConstantConfig.GET_FAULT_HISTORY, this, params, new JsonCallback<FaultHistoryListModel>(FaultHistoryListModel.class) {
            @Override
            public void onSuccess(Response<FaultHistoryListModel> response) {
                if ("0".equals(response.body().getCode())) {
                    // A first-page response clears the old rows and resets the end flag before
                    // appending. A pull-to-refresh therefore replaces the list instead of
                    // extending it. setListView runs first so the adapter exists before its footer
                    // text is set.
                    if ("0".equals(requestLastid)) {
                        isNoList = false;
                        list.clear();
                        setListView();
                        adapter.setLoadMoreString(getString(R.string.app_loading_more));
                    }
                    if (response.body().getData() != null) {
                        if (response.body().getData().getList() != null) {
                            list.addAll(response.body().getData().getList());
                            // Example with limit 20: a page of 12 rows sets the end text and
                            // isNoList, so later load-more calls stop. A full page of 20 leaves
                            // paging open, and the following page, even if empty, ends it.
                            if (response.body().getData().getList().size() < limit) {
                                adapter.setLoadMoreString("我是有底线的");
                                isNoList = true;
                            }
                        }
                        // Hides the load-more footer while fewer than six rows are held and shows
                        // it otherwise. This check runs only when the response carries data.
                        if (list.size() < 6) {
                            adapter.setIsShowLoadMore(false);
                        } else {
                            adapter.setIsShowLoadMore(true);
                        }
                    }
                    setListView();
                    // Both finish calls run on every outcome, so neither spinner stays visible
                    // whichever gesture started the request.
                    swipeRefreshLoadMoreLayout.loadMoreFinish();
                    swipeRefreshLoadMoreLayout.refreshFinish();
                } else {

                    ResponseUtil.doResponseTips(FailureDeviceDetailListActivity.this, response.body().getCode(),
                            response.body().getErroMsg());
                    swipeRefreshLoadMoreLayout.refreshFinish();
                    swipeRefreshLoadMoreLayout.loadMoreFinish();
                }
            }

            @Override
            public void onError(Response<FaultHistoryListModel> response) {
                super.onError(response);
                swipeRefreshLoadMoreLayout.refreshFinish();
                swipeRefreshLoadMoreLayout.loadMoreFinish();
                ToastUtil.showShortToast(FailureDeviceDetailListActivity.this, getResources().getString(R.string.net_error));
            }
        });

    }


    @Override
    public void onLoad() {
        if (!isNoList) {
            swipeRefreshLoadMoreLayout.startLoadMore();
            // The next cursor is the row of the last loaded item, so the server is asked for the
            // rows after it.
            lastid = list.get(list.size() - 1).getRow();
            getDeviceListRequest();

        }
    }

    @Override
    public void onRefresh() {
        // Resetting the cursor makes the callback treat the response as a first page and clear the
        // list.
        lastid = "0";
        getDeviceListRequest();
        Log.i("com.pelroto.test", "onRefresh");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests tagged with this activity, which is the object passed to
        // postRequest here. This keeps late callbacks from reaching destroyed views.
        OkGo.getInstance().cancelTag(this);
    }
}
