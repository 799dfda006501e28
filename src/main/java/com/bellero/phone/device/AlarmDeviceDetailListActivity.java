/*
 * Shows the paged warning history of one sub-device. It is opened with a device id, a first
 * warning id, a license number and a serialized sub-device record passed in the Intent. onCreate
 * fills the header from these extras, turns on the spinner and sends the first request.
 * getDeviceListRequest posts those values with the limit and lastid cursor, and its callback
 * clears the list for a first page, appends rows and sets the footer. onLoad pages forward from
 * the last row's getRow, onRefresh resets lastid to "0", and onDestroy asks OkGo to cancel
 * requests tagged with this activity.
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
import com.bellero.phone.model.ExWarnDeviceListModel;
import com.bellero.phone.model.WarnHistoryListModel;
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

public class AlarmDeviceDetailListActivity extends BaseActivity implements
        SwipeRefreshLoadMoreLayout.OnRefreshListener, SwipeRefreshLoadMoreLayout.OnLoadMoreListener {


    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.device_name_tv)
    TextView deviceNameTv;
    @BindView(R.id.item_warn_h_tv)
    TextView itemWarnHTv;
    @BindView(R.id.item_id_tv)
    TextView itemIdTv;
    @BindView(R.id.item_pai_tv)
    TextView itemPaiTv;
    @BindView(R.id.swipelayout)
    SwipeRefreshLoadMoreLayout swipeRefreshLoadMoreLayout;
    /**
     * Holds the history rows loaded so far; onLoad reads its last entry for the next cursor.
     */
    private List<WarnHistoryListModel.DataBean.ListBean> list = new ArrayList<>();
    private BaseRecyclerAdapter adapter;
    private int limit = 20;
    private String lastid = "0";
    /**
     * Becomes true after a short page and blocks onLoad until a first-page response resets it.
     */
    private boolean isNoList = false;
    private String deviceId = "";
    private String firstWarningId = "";
    /**
     * Read once in onCreate. The header and every request call getExDeviceNum on it, so the Intent
     * has to carry "mInfo".
     */
    private ExWarnDeviceListModel.DataBean.ListBean mInfo;
    private String licenseNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_device_detail_list);
        ButterKnife.bind(this);
        // The extras are read under the keys "mInfo", "deviceId", "firstWarningId" and
        // "licenseNumber".
        mInfo = (ExWarnDeviceListModel.DataBean.ListBean) getIntent().getSerializableExtra("mInfo");
        deviceId = getIntent().getStringExtra("deviceId");
        firstWarningId = getIntent().getStringExtra("firstWarningId");
        licenseNumber = getIntent().getStringExtra("licenseNumber");
        itemWarnHTv.setText(firstWarningId);
        deviceNameTv.setText(mInfo.getExDeviceNum());
        itemIdTv.setText(deviceId);
        itemPaiTv.setText(licenseNumber);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeRefreshLoadMoreLayout.setLayoutManager(mLayoutManager);
        swipeRefreshLoadMoreLayout.setOnLoadMoreListener(this);
        swipeRefreshLoadMoreLayout.setOnRefreshListener(this);
        swipeRefreshLoadMoreLayout.setSwipeRefreshLayoutColor(getResources().getColor(R.color.colorAccent));
        // The spinner runs until a callback of the first request calls refreshFinish.
        swipeRefreshLoadMoreLayout.setRefreshing(true);
        getDeviceListRequest();
    }

    /**
     * Builds the adapter and its load-more wiring on the first call, and only redraws on later
     * calls.
     */
    private void setListView() {
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<WarnHistoryListModel.DataBean.ListBean>(this, list) {
                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_three_alarm_list_rv;
                }

                @Override
                public void bindData(RecyclerView.ViewHolder holder, final int position, final WarnHistoryListModel.DataBean.ListBean item) {
                    RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
                    // Each row shows just the receive time, after a fixed label, and the warning
                    // level.
                    mHolder.getTextView(R.id.item_date_tv).setText("报警时间:" + item.getPackReceiveTime());
                    mHolder.getTextView(R.id.item_name_tv).setText(item.getWarningLevel());
                }
            };
            swipeRefreshLoadMoreLayout.setAdapter(adapter);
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


    @OnClick(R.id.back_ib)
    public void butterOnClick(View v) {
        switch (v.getId()) {
            case R.id.back_ib:
                this.finish();
                break;
        }
    }

    private void getDeviceListRequest() {
        HttpParams params = new HttpParams();
        params.put("DeviceId", deviceId);
        params.put("lastid", lastid);
        params.put("limit", limit);
        // The request sends the sub-device's number that the header shows.
        params.put("ExDeviceNum", mInfo.getExDeviceNum());
        params.put("FirstWarningId", firstWarningId);
        // The cursor is captured at send time, so the callback knows whether this response is a
        // first page even if lastid has changed since.
        final String requestLastid = lastid;
        OkGoUtil.postRequest(ConstantConfig.GET_WARNING_HISTORY, AlarmDeviceDetailListActivity.this, params, new JsonCallback<WarnHistoryListModel>(WarnHistoryListModel.class) {
            @Override
            public void onSuccess(Response<WarnHistoryListModel> response) {
                if ("0".equals(response.body().getCode())) {
                    // A first page resets the end flag, clears the old rows and restores the
                    // normal footer text.
                    if ("0".equals(requestLastid)) {
                        isNoList = false;
                        list.clear();
                        setListView();
                        adapter.setLoadMoreString(getString(R.string.app_loading_more));
                    }
                    if (response.body().getData() != null) {
                        if (response.body().getData().getList() != null) {
                            list.addAll(response.body().getData().getList());
                            // Fewer rows than limit means no further pages. For example, 7 of 20
                            // rows sets the end text and isNoList.
                            if (response.body().getData().getList().size() < limit) {
                                adapter.setLoadMoreString("我是有底线的");
                                isNoList = true;
                            }
                        }
                        // The footer appears only once there are 6 or more rows. For example, 4
                        // loaded rows hide it and 20 show it.
                        if (list.size() < 6) {
                            adapter.setIsShowLoadMore(false);
                        } else {
                            adapter.setIsShowLoadMore(true);
                        }
                    }
                    setListView();
                    // Both indicators stop here, and also on another code or in onError.
                    swipeRefreshLoadMoreLayout.loadMoreFinish();
                    swipeRefreshLoadMoreLayout.refreshFinish();
                } else {
                    ResponseUtil.doResponseTips(AlarmDeviceDetailListActivity.this, response.body().getCode(), response.body().getErroMsg());
                    swipeRefreshLoadMoreLayout.refreshFinish();
                    swipeRefreshLoadMoreLayout.loadMoreFinish();
                }
            }

            @Override
            public void onError(Response<WarnHistoryListModel> response) {
                super.onError(response);
                swipeRefreshLoadMoreLayout.refreshFinish();
                swipeRefreshLoadMoreLayout.loadMoreFinish();
                ToastUtil.showShortToast(AlarmDeviceDetailListActivity.this, getResources().getString(R.string.net_error));
            }

        });
    }


    @Override
    public void onLoad() {
        // No request is sent after the last page, or while the list is empty with no row to take a
        // cursor from.
        if (!isNoList && list.size() > 0) {
            swipeRefreshLoadMoreLayout.startLoadMore();
            // The last loaded row's getRow value becomes the cursor for the next page.
            lastid = list.get(list.size() - 1).getRow();
            getDeviceListRequest();
        }
    }

    @Override
    public void onRefresh() {
        // A "0" cursor makes the callback replace the list instead of appending to it.
        lastid = "0";
        getDeviceListRequest();
        Log.i("com.pelroto.test", "onRefresh");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests tagged with this activity are dropped, so their callbacks should not touch the
        // finished screen.
        OkGo.getInstance().cancelTag(this);
    }


}
