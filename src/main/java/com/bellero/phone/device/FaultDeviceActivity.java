/*
 * Shows a paged list of faulty devices in a swipe refresh/load-more layout, lets the user switch
 * notifications on or off for each fault, and opens FaultDetailActivity for a tapped row.
 * getDeviceListRequest posts limit and lastid. A lastid of "0" restarts the list, and any other
 * value appends the page that follows the last loaded item's row. onRefresh and onLoad set lastid
 * and then call it. Its callback fills list, builds or refreshes the adapter through setListView,
 * and stops the spinners. faultProcess posts a new process status and, on success, updates the
 * matching item in place.
 */
package com.bellero.phone.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellero.phone.R;
import com.bellero.phone.activity.BaseActivity;
import com.bellero.phone.callback.JsonCallback;
import com.bellero.phone.config.ConstantConfig;
import com.bellero.phone.model.BaseModel;
import com.bellero.phone.model.FaultDeviceListModel;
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

public class FaultDeviceActivity extends BaseActivity implements SwipeRefreshLoadMoreLayout.OnRefreshListener,
        SwipeRefreshLoadMoreLayout.OnLoadMoreListener{
    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.swipelayout)
    SwipeRefreshLoadMoreLayout swipeRefreshLoadMoreLayout;
    /**
     * The adapter, the item click handler and faultProcess all share this backing data. It is
     * cleared only when a request sent with lastid "0" succeeds.
     */
    private List<FaultDeviceListModel.DataBean.ListBean> list=new ArrayList<>();
    private BaseRecyclerAdapter adapter;
    /**
     * Page size sent to the server. A returned page shorter than this marks the end of the data.
     */
    private int limit=20;
    /**
     * Cursor for the next request. "0" asks for the first page; otherwise it holds getRow() of the
     * last item loaded.
     */
    private String lastid="0";
    /**
     * Set when a short page arrives, so onLoad stops fetching. The next successful first-page
     * reply resets it.
     */
    private boolean isNoList=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_device);
        ButterKnife.bind(this);
        swipeRefreshLoadMoreLayout = findViewById(R.id.swipelayout);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        swipeRefreshLoadMoreLayout.setLayoutManager(mLayoutManager);
        swipeRefreshLoadMoreLayout.setOnLoadMoreListener(this);
        swipeRefreshLoadMoreLayout.setOnRefreshListener(this);
        swipeRefreshLoadMoreLayout.setSwipeRefreshLayoutColor(getResources().getColor(R.color.colorAccent));
        // Shows the spinner for the first request. refreshFinish in the callbacks hides it.
        swipeRefreshLoadMoreLayout.setRefreshing(true);
        getDeviceListRequest();
    }

    @OnClick(R.id.back_ib)
    public void butterOnClick(View v){
        switch (v.getId()){
            case R.id.back_ib:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Creates the adapter and wires its listeners only on the first call. Later calls just notify
     * it, because it reads the same list object that the request callbacks change.
     */
    private void setListView() {
        if (this.adapter == null) {
            this.adapter = new BaseRecyclerAdapter<FaultDeviceListModel.DataBean.ListBean>(this, list) {

                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_fault_device_list;
                }

                @Override
                public void bindData(RecyclerView.ViewHolder holder, int position, final FaultDeviceListModel.DataBean.ListBean item) {
                    RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
                    mHolder.getTextView(R.id.item_warn_h_tv).setText(item.getFirstFaultId());
                    mHolder.getTextView(R.id.item_date_tv).setText(item.getFaultTime());
                    mHolder.getTextView(R.id.item_id_tv).setText(item.getDeviceId());
                    mHolder.getTextView(R.id.item_level_tv).setText(item.getFaultType());
                    mHolder.getTextView(R.id.item_pai_tv).setText(item.getLicenseNumber());
                    LogUtil.i("提醒："+item.getFaultProcess());
                    // A FaultProcess of "0" shows the switch on and "1" shows it off. Any other
                    // value, null included, hides the switch and shows a fixed label, so such rows
                    // cannot be toggled.
                    if ("0".equals(item.getFaultProcess())){
                        mHolder.getTextView(R.id.item_fault_tv).setText("允许通知:");
                        mHolder.getImageView(R.id.item_remind_iv).setVisibility(View.VISIBLE);
                        mHolder.getImageView(R.id.item_remind_iv).setImageResource(R.mipmap.switch_on);
                    }else if ("1".equals(item.getFaultProcess())){
                        mHolder.getTextView(R.id.item_fault_tv).setText("允许通知:");
                        mHolder.getImageView(R.id.item_remind_iv).setVisibility(View.VISIBLE);
                        mHolder.getImageView(R.id.item_remind_iv).setImageResource(R.mipmap.switch_off);
                    }else {
                        mHolder.getTextView(R.id.item_fault_tv).setText("已处理");
                        mHolder.getImageView(R.id.item_remind_iv).setVisibility(View.GONE);
                    }
                    // A tap sends the opposite status: "0" sends "1", and any other value sends
                    // "0". The item's local value changes only once the server confirms.
                    mHolder.getImageView(R.id.item_remind_iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("0".equals(item.getFaultProcess())){
                                faultProcess(item.getFirstFaultId(),item.getDeviceId(),"1",position);
                            }else {
                                faultProcess(item.getFirstFaultId(),item.getDeviceId(),"0",position);
                            }
                        }
                    });
                }
            };

            swipeRefreshLoadMoreLayout.setAdapter(adapter);
            // Turns on the load-more footer. The onClickLoad listener lets a tap on the footer run
            // the same onLoad path as scrolling.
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
                    // Passes the tapped row's device id and first fault id to the detail screen as
                    // extras.
                    Intent intent=new Intent(FaultDeviceActivity.this,FaultDetailActivity.class);
                    intent.putExtra("deviceId",list.get(pos).getDeviceId());
                    intent.putExtra("faultId",list.get(pos).getFirstFaultId());
                    startActivity(intent);
                }
            });
            // While list is empty, the adapter shows nothing_layout in place of rows.
            adapter.setIsShowEmptyView(true);
            adapter.setEmptyView(R.layout.nothing_layout);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 故障处理
     */
    private void faultProcess(final String firstFaultId, final String deviceId, final String processStatus, final int pos){
        // The dialog stays up until one of the two callbacks dismisses it.
        ProgressDialogUtil.showProgressDialog(this,"加载中");
        HttpParams params = new HttpParams();
        params.put("FirstFaultId",firstFaultId);
        params.put("DeviceId",deviceId);
        params.put("ProcessStatus",processStatus);
        OkGoUtil.postRequest(ConstantConfig.FAULT_PROCESS,this,params,new JsonCallback<BaseModel>(BaseModel.class){
            @Override
            public void onSuccess(Response<BaseModel> response) {
                ProgressDialogUtil.dismissProgress();
                // A code of "0" means success. Only then is the item at pos updated and the list
                // redrawn, so a failed call leaves the switch as it was. pos is the position
                // captured when the row was bound.
                if ("0".equals(response.body().getCode())){
                    ToastUtil.showShortToast(FaultDeviceActivity.this,"操作成功");
                    list.get(pos).setFaultProcess(processStatus);
                    adapter.notifyDataSetChanged();
                }else {
                    ResponseUtil.doResponseTips(FaultDeviceActivity.this,response.body().getCode(),response.body().getErroMsg());
                }
            }

            @Override
            public void onError(Response<BaseModel> response) {
                super.onError(response);
                ProgressDialogUtil.dismissProgress();
                ToastUtil.showShortToast(FaultDeviceActivity.this,getResources().getString(R.string.net_error));
            }
        });
    }


    /**
     * 查询故障设备列表
     */
    private void getDeviceListRequest(){
        HttpParams params = new HttpParams();
        params.put("limit",limit);
        params.put("lastid",lastid);
        params.put("DeviceId","");
        params.put("licensenumber","");
        // Captures the cursor sent with this request, so the callback decides between replacing
        // and appending from what was sent, even if lastid changes before the reply.
        final String requestLastid = lastid;
        OkGoUtil.postRequest(ConstantConfig.GET_FAULT_DEVICE_LIST,this,params,new JsonCallback<FaultDeviceListModel>(FaultDeviceListModel.class){
            @Override
            public void onSuccess(Response<FaultDeviceListModel> response) {
                if ("0".equals(response.body().getCode())){
                    // A first-page reply drops the old rows and clears the end-of-list state
                    // before appending. On the very first load, setListView here also creates the
                    // adapter that the setLoadMoreString call right after needs.
                    if ("0".equals(requestLastid)){
                        isNoList = false;
                        list.clear();
                        setListView();
                        adapter.setLoadMoreString(getString(R.string.app_loading_more));
                    }
                    // When the data or its list is null, nothing is appended. A first-page reply
                    // has already cleared and redrawn the list above.
                    if (response.body().getData()!=null&&response.body().getData().getList()!=null){
                        list.addAll(response.body().getData().getList());
                        // Example: with limit 20, a page of 12 items sets the end-of-list text and
                        // isNoList, so onLoad no longer fetches.
                        if (response.body().getData().getList().size()<limit){
                            adapter.setLoadMoreString("我是有底线的");
                            isNoList=true;
                        }
                        // The footer stays hidden while fewer than seven rows are loaded. For
                        // example, a first page of 5 items shows no footer, and a list that has
                        // reached 20 shows it.
                        if (list.size()<7){
                            adapter.setIsShowLoadMore(false);
                        }else {
                            adapter.setIsShowLoadMore(true);
                        }

                        setListView();
                    }
                    // Both spinners are stopped whichever one started the request, as the other
                    // code and onError do.
                    swipeRefreshLoadMoreLayout.refreshFinish();
                    swipeRefreshLoadMoreLayout.loadMoreFinish();
                }else {
                    ResponseUtil.doResponseTips(FaultDeviceActivity.this,response.body().getCode(),response.body().getErroMsg());
                    swipeRefreshLoadMoreLayout.refreshFinish();
                    swipeRefreshLoadMoreLayout.loadMoreFinish();
                }
            }

            @Override
            public void onError(Response<FaultDeviceListModel> response) {
                super.onError(response);
                swipeRefreshLoadMoreLayout.refreshFinish();
                swipeRefreshLoadMoreLayout.loadMoreFinish();
                ToastUtil.showShortToast(FaultDeviceActivity.this,getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void onLoad() {
        // Runs only when more pages may exist and at least one row is loaded, since the cursor is
        // taken from the last row. Otherwise the call does nothing.
        if (!isNoList&&list.size()>0){
            swipeRefreshLoadMoreLayout.startLoadMore();
            // Example: if the last loaded item's row is "40", the next request sends lastid "40"
            // and its reply is appended.
            lastid=list.get(list.size()-1).getRow();
            getDeviceListRequest();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the cursor makes the reply replace the list instead of adding to it.
        lastid="0";
        getDeviceListRequest();
    }
}
