/*
 * Shows a paged list of alarm records from the server, with pull-to-refresh and load-more, and
 * lets the user flip each record's notification switch. onCreate turns on the spinner and sends
 * the first request. The callback of getDeviceListRequest clears the list for a first page,
 * appends the rows and calls setListView, which builds the adapter on its first call and later
 * only redraws it. onLoad pages forward using the last row's getRow value as lastid, and onRefresh
 * resets lastid to "0". warnProcess posts a new status for one record and, when the server accepts
 * it, writes that status into the same list entry so the next bind redraws the switch.
 */
package com.bellero.phone.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellero.phone.R;
import com.bellero.phone.activity.BaseActivity;
import com.bellero.phone.callback.JsonCallback;
import com.bellero.phone.config.ConstantConfig;
import com.bellero.phone.model.AlarmDeviceListModel;
import com.bellero.phone.model.BaseModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.LogUtil;
import com.bellero.phone.utils.ProgressDialogUtil;
import com.bellero.phone.utils.ToastUtil;
import com.pelroto.refreshloadmorelib.adapter.BaseRecyclerAdapter;
import com.pelroto.refreshloadmorelib.adapter.RecyclerViewHolder;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class AlarmDeviceActivity extends BaseActivity  implements
        SwipeRefreshLoadMoreLayout.OnRefreshListener, SwipeRefreshLoadMoreLayout.OnLoadMoreListener{

    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.swipelayout)
    SwipeRefreshLoadMoreLayout swipeRefreshLoadMoreLayout;
    /**
     * Holds the rows of every page loaded so far, in the order they arrived. Item clicks and
     * warnProcess index into it by adapter position, and onLoad reads its last entry to build the
     * next cursor.
     */
    private List<AlarmDeviceListModel.DataBean.ListBean >list=new ArrayList<>();
    private BaseRecyclerAdapter adapter;
    /**
     * Page size sent to the server. A page with fewer rows than this marks the end of the data.
     */
    private int limit=20;
    /**
     * Paging cursor sent as "lastid". The value "0" means a first page, and the callback then
     * clears the list before appending.
     */
    private String lastid="0";
    /**
     * Set once a short page arrives, which stops onLoad from sending more requests. Only a
     * first-page response clears it again.
     */
    private boolean isNoList=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_device);
        ButterKnife.bind(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeRefreshLoadMoreLayout.setLayoutManager(mLayoutManager);
        swipeRefreshLoadMoreLayout.setOnLoadMoreListener(this);
        swipeRefreshLoadMoreLayout.setOnRefreshListener(this);
        swipeRefreshLoadMoreLayout.setSwipeRefreshLayoutColor(getResources().getColor(R.color.colorAccent));
        // Spinner for the initial load. refreshFinish stops it when the response or the error
        // arrives.
        swipeRefreshLoadMoreLayout.setRefreshing(true);
        // lastid is still "0" here, so the callback treats this response as a first page: it
        // builds the adapter and fills the list.
        getDeviceListRequest();
    }


    @OnClick(R.id.back_ib)
    public void butterOnClick(View v){
        switch (v.getId()){
            case R.id.back_ib:
                this.finish();
                break;
        }
    }


    /**
     * On the first call this creates the adapter over list and wires load-more, item clicks and
     * the empty view. Every later call only calls notifyDataSetChanged. For a first page the
     * callback calls it before appending, so the adapter exists for setLoadMoreString, and again
     * after appending.
     */
    private void setListView(){
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<AlarmDeviceListModel.DataBean.ListBean>(this, list) {
                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_warn_device_list;
                }

                @Override
                public void bindData(RecyclerView.ViewHolder holder, final int position, final AlarmDeviceListModel.DataBean.ListBean item) {
                    RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
                    mHolder.getTextView(R.id.item_warn_h_tv).setText(item.getFirstWarningId());
                    mHolder.getTextView(R.id.item_date_tv).setText(item.getWarningTime());
                    mHolder.getTextView(R.id.item_id_tv).setText(item.getDeviceId());
                    mHolder.getTextView(R.id.item_level_tv).setText(item.getWarningLevel());
                    mHolder.getTextView(R.id.item_pai_tv).setText(item.getLicenseNumber());
                    LogUtil.i("提醒："+item.getWarningProcess());
                    // A warningProcess of "0" shows the switch as on and "1" shows it as off. Any
                    // other value hides the switch and shows the handled label, so only "0" and
                    // "1" rows can be tapped.
                    if ("0".equals(item.getWarningProcess())){
                        mHolder.getTextView(R.id.item_fault_tv).setText("允许通知:");
                        mHolder.getImageView(R.id.item_remind_iv).setVisibility(View.VISIBLE);
                        mHolder.getImageView(R.id.item_remind_iv).setImageResource(R.mipmap.switch_on);
                    }else if ("1".equals(item.getWarningProcess())){
                        mHolder.getTextView(R.id.item_fault_tv).setText("允许通知:");
                        mHolder.getImageView(R.id.item_remind_iv).setVisibility(View.VISIBLE);
                        mHolder.getImageView(R.id.item_remind_iv).setImageResource(R.mipmap.switch_off);
                    }else {
                        mHolder.getTextView(R.id.item_fault_tv).setText("已处理");
                        mHolder.getImageView(R.id.item_remind_iv).setVisibility(View.GONE);;
                    }

                    // The tap sends the opposite status. For example, a row with "0" posts "1",
                    // and a row with "1" posts "0". The current value is read at tap time from the
                    // bound item.
                    mHolder.getImageView(R.id.item_remind_iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("0".equals(item.getWarningProcess())){
                                warnProcess(item.getFirstWarningId(),item.getDeviceId(),"1",position);
                            }else {
                                warnProcess(item.getFirstWarningId(),item.getDeviceId(),"0",position);
                            }
                        }
                    });
                }
            };
            swipeRefreshLoadMoreLayout.setAdapter(adapter);
            swipeRefreshLoadMoreLayout.setLoadMore(true);
            // Tapping the footer follows the same guarded path as scrolling to the end.
            swipeRefreshLoadMoreLayout.setOnClickLoadMoreListener(new SwipeRefreshLoadMoreLayout.OnClickLoadMoreListener() {
                @Override
                public void onClickLoad() {
                    onLoad();
                }
            });

            // Opens the detail screen for the tapped row and passes its device id and first
            // warning id under the keys "deviceId" and "warnId".
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int pos) {
                    Intent intent=new Intent(AlarmDeviceActivity.this,AlarmDetailActivity.class);
                    intent.putExtra("deviceId",list.get(pos).getDeviceId());
                    intent.putExtra("warnId",list.get(pos).getFirstWarningId());
                    startActivity(intent);
                }
            });
            // The nothing_layout view is used when the list has no rows.
            adapter.setIsShowEmptyView(true);
            adapter.setEmptyView(R.layout.nothing_layout);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

//    操作改报警

    private void warnProcess(String firstFaultId,String deviceId,String processStatus,final int pos) {
        // Both callbacks dismiss this dialog. pos is the position captured when the row was bound.
        // On code "0" the new status is written into list.get(pos) and the whole list is redrawn,
        // so the switch flips without fetching the page again.
        ProgressDialogUtil.showProgressDialog(AlarmDeviceActivity.this, "加载中");
        HttpParams params=new HttpParams();
        params.put("FirstWarningId",firstFaultId);
        params.put("DeviceId",deviceId);
        params.put("ProcessStatus",processStatus);
        OkGoUtil.postRequest(ConstantConfig.WARNING_PROCESS,AlarmDeviceActivity.this,  params, new JsonCallback<BaseModel>(BaseModel.class) {
            @Override
            public void onSuccess(Response<BaseModel> response) {
                ProgressDialogUtil.dismissProgress();
                if ("0".equals(response.body().getCode())) {
                    ToastUtil.showShortToast(AlarmDeviceActivity.this,"操作成功");
                    list.get(pos).setWarningProcess(processStatus);
                    adapter.notifyDataSetChanged();
                }else {
                    // Any code other than "0" is passed, with the server's message, to
                    // ResponseUtil, and the row keeps its old status.
                    ResponseUtil.doResponseTips(AlarmDeviceActivity.this, response.body().getCode(), response.body().getErroMsg());
                }
            }

            @Override
            public void onError(Response<BaseModel> response) {
                super.onError(response);
                ProgressDialogUtil.dismissProgress();
                ToastUtil.showShortToast(AlarmDeviceActivity.this, getResources().getString(R.string.net_error));
            }

        });
    }



    private void getDeviceListRequest() {
        HttpParams params=new HttpParams();
        params.put("limit",limit);
        params.put("lastid",lastid);
        params.put("DeviceId","");
        params.put("licensenumber","");
        // lastid is copied when the request is sent, so the callback decides between first page
        // and append by the cursor this request used. This holds even if onRefresh or onLoad has
        // changed lastid before the response arrives.
        final String requestLastid = lastid;
        OkGoUtil.postRequest(ConstantConfig.GET_WARNING_DEVICE_LIST,AlarmDeviceActivity.this,  params, new JsonCallback<AlarmDeviceListModel>(AlarmDeviceListModel.class) {
            @Override
            public void onSuccess(Response<AlarmDeviceListModel> response) {
                if ("0".equals(response.body().getCode())) {
                    // A first page resets the end flag, empties the rows that were shown and
                    // restores the normal footer text before the new rows are added.
                    if ("0".equals(requestLastid)){
                        isNoList = false;
                        list.clear();
                        setListView();
                        adapter.setLoadMoreString(getString(R.string.app_loading_more));
                    }
                    if (response.body().getData() != null){
                        if (response.body().getData().getList() != null){
                            list.addAll(response.body().getData().getList());
                            // A short page ends paging. For example, with limit 20 and 13 rows
                            // returned, the footer switches to the fixed end text and isNoList
                            // becomes true. If the last page happens to hold exactly 20 rows, one
                            // more request is needed and returns fewer.
                            if (response.body().getData().getList().size() < limit) {
                                adapter.setLoadMoreString("我是有底线的");
                                isNoList = true;
                            }
                            if (list.size() < 7) {
                                adapter.setIsShowLoadMore(false);
                            } else {
                                adapter.setIsShowLoadMore(false);
                            }
                        }
                    }
                    // Redraw and stop both indicators; another code and onError stop them too.
                    setListView();
                    swipeRefreshLoadMoreLayout.refreshFinish();
                    swipeRefreshLoadMoreLayout.loadMoreFinish();
                }else {
                    ResponseUtil.doResponseTips(AlarmDeviceActivity.this, response.body().getCode(), response.body().getErroMsg());
                    swipeRefreshLoadMoreLayout.refreshFinish();
                    swipeRefreshLoadMoreLayout.loadMoreFinish();
                }
            }

            @Override
            public void onError(Response<AlarmDeviceListModel> response) {
                super.onError(response);
                swipeRefreshLoadMoreLayout.refreshFinish();
                swipeRefreshLoadMoreLayout.loadMoreFinish();
                ToastUtil.showShortToast(AlarmDeviceActivity.this, getResources().getString(R.string.net_error));
            }

        });
    }


    @Override
    public void onLoad() {
        // The guard blocks paging after a short page, and also when the list is empty, since an
        // empty list has no last row to take a cursor from.
        if (!isNoList && list.size() > 0) {
            swipeRefreshLoadMoreLayout.startLoadMore();
            // The next page starts after the last loaded row. If that row's getRow returns "40",
            // the request is sent with lastid "40".
            lastid=list.get(list.size() - 1).getRow();
            getDeviceListRequest();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the cursor makes the callback replace the list instead of appending to it.
        lastid="0";
        getDeviceListRequest();
    }
}
