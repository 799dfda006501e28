/*
 * Lists the external devices tied to one fault, using the fault record passed in the intent.
 * onCreate fills the header from that record and sends one request with its DeviceId and
 * FirstFaultId. The callback replaces list and calls setListView, which builds the adapter on
 * first use. Tapping a row opens FailureDeviceDetailListActivity with the row's record plus the
 * parent's device, fault and license values. No refresh or load-more listener is set, so the list
 * loads once per launch.
 */
package com.bellero.phone.device;

import android.content.Intent;
import android.os.Bundle;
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
import com.bellero.phone.model.FirstFaultListModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.ToastUtil;
import com.pelroto.refreshloadmorelib.adapter.BaseRecyclerAdapter;
import com.pelroto.refreshloadmorelib.adapter.RecyclerViewHolder;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class FailureDeviceListActivity extends BaseActivity {
    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.item_warn_h_tv)
    TextView itemWarnHTv;
    @BindView(R.id.item_date_tv)
    TextView itemDateTv;
    @BindView(R.id.item_id_tv)
    TextView itemIdTv;
    @BindView(R.id.item_level_tv)
    TextView itemLevelTv;
    @BindView(R.id.item_pai_tv)
    TextView itemPaiTv;
    @BindView(R.id.swipelayout)
    SwipeRefreshLoadMoreLayout swipeRefreshLoadMoreLayout;
    @BindView(R.id.pc_tv)
    TextView pcTv;
    /**
     * Parent fault record from the intent. The header, the request and the detail intent all read
     * it, so the "mInfo" extra must be present.
     */
    private FirstFaultListModel.DataBean.ListBean mInfo;
    private BaseRecyclerAdapter adapter;
    private List<ExFaultDeviceListModel.DataBean.ListBean> list = new ArrayList();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_failure_device_list);
        ButterKnife.bind(this);
        mInfo = (FirstFaultListModel.DataBean.ListBean) getIntent().getSerializableExtra("mInfo");

        itemWarnHTv.setText(mInfo.getFirstFaultId());
        itemDateTv.setText(mInfo.getPackReceiveTime());
        itemIdTv.setText(mInfo.getDeviceId());
        itemLevelTv.setText(mInfo.getFaultType());
        // The fault count gets a fixed label prefix; the other header fields show their raw
        // values.
        pcTv.setText("故障频次:" + mInfo.getFaultCount());
        itemPaiTv.setText(mInfo.getLicenseNumber());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeRefreshLoadMoreLayout.setLayoutManager(mLayoutManager);
        swipeRefreshLoadMoreLayout.setSwipeRefreshLayoutColor(getResources().getColor(R.color.colorAccent));
        swipeRefreshLoadMoreLayout.setRefreshing(true);
        // Swipe refresh is off. The spinner set above clears through refreshFinish when the
        // response or the error arrives.
        swipeRefreshLoadMoreLayout.setIsSwipeRefresh(false);

        getDeviceListRequest();

    }
    /**
     * The first call creates the adapter over list and sets the row click handler; later calls
     * only notify it. The adapter reads list directly.
     */
    private void setListView() {
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<ExFaultDeviceListModel.DataBean.ListBean>(this, list
            ) {

                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_two_fault_list_rv;
                }

                @Override
                public void bindData(RecyclerView.ViewHolder holder, int position, ExFaultDeviceListModel.DataBean.ListBean item) {
                    RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
                    mHolder.getTextView(R.id.item_mode_tv).setText("型号:"+item.getModelName());
                    mHolder.getTextView(R.id.item_count_tv).setText(item.getFaultCount());
                    mHolder.getTextView(R.id.item_name_tv).setText(item.getExDeviceNum());
                }
            };
            swipeRefreshLoadMoreLayout.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int pos) {
                    // These extras use the keys FailureDeviceDetailListActivity reads, so a key
                    // renamed on one side breaks the other.
                    Intent intent = new Intent(FailureDeviceListActivity.this, FailureDeviceDetailListActivity.class);
                    // pos indexes list, and it matches the adapter's rows because both use the
                    // same list object.
                    intent.putExtra("mInfo", list.get(pos));
                    intent.putExtra("deviceId", mInfo.getDeviceId());
                    intent.putExtra("firstFaultId", mInfo.getFirstFaultId());
                    intent.putExtra("licenseNumber", mInfo.getLicenseNumber());
                    startActivity(intent);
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
     * No cursor or limit is sent, and the callback replaces list rather than appending to it. Each
     * response is therefore taken as the full set.
     */
    private void getDeviceListRequest() {
        HttpParams params = new HttpParams();
        params.put("DeviceId", mInfo.getDeviceId(), new boolean[0]);
        params.put("FirstFaultId", mInfo.getFirstFaultId(), new boolean[0]);

        OkGoUtil.postRequest(ConstantConfig.GET_EX_DEVICE_FAULT, this, params, new JsonCallback<ExFaultDeviceListModel>(ExFaultDeviceListModel.class) {
            @Override
            public void onSuccess(Response<ExFaultDeviceListModel> response) {
                if ("0".equals(response.body().getCode())) {
                    // The list is cleared before the null checks, so a success response without
                    // data leaves the list empty.
                    list.clear();
                    if (response.body().getData() != null) {
                        if (response.body().getData().getList() != null) {
                            list.addAll(response.body().getData().getList());
                        }
                    }
                    setListView();
                    swipeRefreshLoadMoreLayout.refreshFinish();
                } else {
                    // Non-zero codes are reported through ResponseUtil, and the rows already shown
                    // stay as they were.
                    ResponseUtil.doResponseTips(FailureDeviceListActivity.this, response.body().getCode(),
                            response.body().getErroMsg());
                    swipeRefreshLoadMoreLayout.refreshFinish();
                }
            }

            @Override
            public void onError(Response<ExFaultDeviceListModel> response) {
                super.onError(response);
                // Hides the spinner started in onCreate, so a failed request does not leave it
                // showing.
                swipeRefreshLoadMoreLayout.refreshFinish();
                ToastUtil.showShortToast(FailureDeviceListActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }


}
