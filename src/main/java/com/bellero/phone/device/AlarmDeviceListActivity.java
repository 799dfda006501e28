/*
 * Shows one warning record handed in by the caller as a header, then fetches and lists the
 * external devices recorded under that warning, and opens a detail screen when a row is tapped.
 * onCreate reads the record from the intent, fills the header views, puts the refresh layout into
 * its spinning state and sends the POST request. The response callback refills the shared list in
 * place and calls setListView, which builds the adapter on the first call and only notifies it
 * after that. mInfo must be set before getDeviceListRequest runs, because both the request
 * parameters and the row click handler read it.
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
import com.bellero.phone.model.ExWarnDeviceListModel;
import com.bellero.phone.model.FirstWarnListModel;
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

public class AlarmDeviceListActivity extends BaseActivity {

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

    private BaseRecyclerAdapter adapter;
    /**
     * Backing list of the adapter; it is cleared and refilled in place, never replaced, so the
     * adapter built on it keeps seeing the current rows.
     */
    private List<ExWarnDeviceListModel.DataBean.ListBean> list = new ArrayList<>();
    private FirstWarnListModel.DataBean.ListBean mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_device_list);
        ButterKnife.bind(this);

        // No null check is made here, so a caller that omits the "mInfo" extra makes the header
        // lines below throw.
        mInfo = (FirstWarnListModel.DataBean.ListBean) getIntent().getSerializableExtra("mInfo");
        itemWarnHTv.setText(mInfo.getFirstWarningId());
        itemDateTv.setText(mInfo.getPackReceiveTime());
        itemIdTv.setText(mInfo.getDeviceId());
        itemLevelTv.setText(mInfo.getWarningLevel());
        pcTv.setText("报警频次:" + mInfo.getWarningCount());
        itemPaiTv.setText(mInfo.getLicenseNumber());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        swipeRefreshLoadMoreLayout.setLayoutManager(mLayoutManager);
        swipeRefreshLoadMoreLayout.setSwipeRefreshLayoutColor(getResources().getColor(R.color.colorAccent));
        // The spinner shows until the request callback calls refreshFinish, and pull-to-refresh is
        // turned off, so the request sent from onCreate is the only load.
        swipeRefreshLoadMoreLayout.setRefreshing(true);
        swipeRefreshLoadMoreLayout.setIsSwipeRefresh(false);

        getDeviceListRequest();
    }

    /**
     * Called only from the success callback, so the adapter and its click listener exist only
     * after the first response with code "0"; any later call just redraws from list.
     */
    private void setListView() {
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<ExWarnDeviceListModel.DataBean.ListBean>(this, list) {
                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_two_alarm_list_rv;
                }

                @Override
                public void bindData(RecyclerView.ViewHolder holder, int position,
                                     ExWarnDeviceListModel.DataBean.ListBean item) {
                    RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
                    mHolder.getTextView(R.id.item_mode_tv).setText("型号:" + item.getModelName());
                    mHolder.getTextView(R.id.item_count_tv).setText(item.getWarningCount());
                    mHolder.getTextView(R.id.item_name_tv).setText(item.getExDeviceNum());
                }
            };
            swipeRefreshLoadMoreLayout.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int pos) {
                    // pos indexes list, the same list the adapter displays, so the tapped row's
                    // entry is the one sent on.
                    Intent intent = new Intent(AlarmDeviceListActivity.this, AlarmDeviceDetailListActivity.class);
                    // The detail screen reads these extras by key.
                    intent.putExtra("mInfo", list.get(pos));
                    // These three values come from the header record, not from the tapped row, so
                    // every row passes the same warning context.
                    intent.putExtra("deviceId", mInfo.getDeviceId());
                    intent.putExtra("firstWarningId", mInfo.getFirstWarningId());
                    intent.putExtra("licenseNumber", mInfo.getLicenseNumber());

                    startActivity(intent);
                }
            });

        } else {
            // The adapter already holds list, so a notify is enough for it to redraw the refilled
            // contents.
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.back_ib})
    public void butterOnClick(View v) {
        switch (v.getId()) {
            case R.id.back_ib:
                finish();
                break;
        }
    }

    private void getDeviceListRequest() {
        HttpParams params = new HttpParams();
        // The server keys are DeviceId and FirstWarningId, both taken from the header record.
        params.put("DeviceId", mInfo.getDeviceId());
        params.put("FirstWarningId", mInfo.getFirstWarningId());

        OkGoUtil.postRequest(ConstantConfig.GET_EX_DEVICE_WARNING, this, params, new JsonCallback<ExWarnDeviceListModel>(ExWarnDeviceListModel.class) {
            @Override
            public void onSuccess(Response<ExWarnDeviceListModel> response) {

                // Only code "0" is handled as success; any other code is passed with its message
                // to ResponseUtil and the list is left as it was.
                if ("0".equals(response.body().getCode())) {
                    list.clear();
                    // If data or its list is null, list stays empty after the clear and
                    // setListView still runs, so an empty list is shown.
                    if (null != response.body().getData() && null != response.body().getData().getList()) {
                        list.addAll(response.body().getData().getList());
                    }
                    setListView();
                    // refreshFinish runs on the success, error-code and network-failure paths
                    // alike, so the spinner started in onCreate always stops.
                    swipeRefreshLoadMoreLayout.refreshFinish();
                } else {
                    ResponseUtil.doResponseTips(AlarmDeviceListActivity.this, response.body().getCode(), response.body().getErroMsg());
                    swipeRefreshLoadMoreLayout.refreshFinish();
                }

            }

            @Override
            public void onError(Response<ExWarnDeviceListModel> response) {
                // On a network failure the list and adapter are left untouched and only a short
                // toast is shown.
                super.onError(response);
                swipeRefreshLoadMoreLayout.refreshFinish();
                ToastUtil.showShortToast(AlarmDeviceListActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }
}
