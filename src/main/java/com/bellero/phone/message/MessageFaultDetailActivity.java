/*
 * Shows the details of one device fault opened from a message. It reads device, fault and message
 * ids from the launching Intent, posts them to the fault-detail endpoint, and fills the header
 * views and a vertical list from the reply. Tapping the switch image sends a second request that
 * flips the fault's process status between "0" and "1". The shared field info both gates the
 * switch and records the new status after a successful change. When isRead matches a fixed
 * literal, a third request marks the message processed, and onDestroy cancels OkGo requests tagged
 * with this activity.
 */
package com.bellero.phone.message;

import android.os.Bundle;
import android.view.View;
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
import com.bellero.phone.model.BaseModel;
import com.bellero.phone.model.MsgFaultDetailModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.ProgressDialogUtil;
import com.bellero.phone.utils.ToastUtil;
import com.pelroto.refreshloadmorelib.adapter.BaseRecyclerAdapter;
import com.pelroto.refreshloadmorelib.adapter.RecyclerViewHolder;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MessageFaultDetailActivity extends BaseActivity {

    /**
     * Fields annotated with BindView are filled by ButterKnife.bind in onCreate, so they are null
     * before that call.
     */
    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.fault_id_tv)
    TextView faultIdTv;

    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.xh_tv)
    TextView xhTv;
    @BindView(R.id.mode_tv)
    TextView modeTv;
    @BindView(R.id.id_tv)
    TextView idTv;

    @BindView(R.id.fault_name_tv)
    TextView faultNameTv;
    @BindView(R.id.pai_tv)
    TextView paiTv;

    @BindView(R.id.swipelayout)
    SwipeRefreshLoadMoreLayout swipeRefreshLoadMoreLayout;
    @BindView(R.id.switch_iv)
    ImageView switchIv;
    @BindView(R.id.notice_tv)
    TextView noticeTv;

    /**
     * Built once by setListView and kept; later calls only notify it, because it wraps the same
     * list instance.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * Shared with the adapter, so it must be changed in place (clear and addAll) and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<MsgFaultDetailModel.DataBean.ListBean> list=new ArrayList<>();
    private String deviceId="";
    private String firstFaultId="";
    private String msgId="";
    private String isRead="";
    /**
     * Stays null until the detail request succeeds; butterOnClick relies on this to ignore switch
     * taps before data arrives.
     */
    private MsgFaultDetailModel.DataBean info;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_fault_detail);
        ButterKnife.bind(this);
        // getStringExtra returns null when an extra is absent, which replaces the empty-string
        // defaults above.
        deviceId=getIntent().getStringExtra("deviceId");
        firstFaultId=getIntent().getStringExtra("faultId");
        msgId=getIntent().getStringExtra("msgId");
        isRead=getIntent().getStringExtra("isRead");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeRefreshLoadMoreLayout.setLayoutManager(mLayoutManager);
        // Pull-to-refresh is turned off, so the list loads once per activity.
        swipeRefreshLoadMoreLayout.setIsSwipeRefresh(false);
        // The adapter is attached before the request starts, so the response only has to refill
        // list and notify.
        setListView();
        getFaultDetailRequest();
        // The literal-first equals keeps a null isRead from throwing, and this request runs
        // independently of the detail request.
        if ("未读".equals(isRead)){
            messageProcess();
        }
    }


    /**
     * The first call builds the adapter over list and attaches it. Every later call only runs
     * notifyDataSetChanged, so list must already hold the new rows when it runs.
     */
    private void setListView() {
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<MsgFaultDetailModel.DataBean.ListBean>(this, list) {
                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_current_fault_detail_rv;
                }

                @Override
                public void bindData(RecyclerView.ViewHolder holder, int position, MsgFaultDetailModel.DataBean.ListBean item) {
                    RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
                    mHolder.getTextView(R.id.item_name_tv).setText(item.getExDeviceNum());
                    mHolder.getTextView(R.id.item_mode_tv).setText("型号:"+ item.getModelName());
                    mHolder.getTextView(R.id.item_faulit_tv).setText(item.getFaultType());
                }
            };
            swipeRefreshLoadMoreLayout.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles both bound views; the listeners installed by the binding class forward here.
     */
    @OnClick({R.id.back_ib, R.id.switch_iv})
    public void butterOnClick(View v) {
        switch (v.getId()) {
            case R.id.back_ib:
                finish();
                break;
            case R.id.switch_iv:
                // Details not loaded yet, nothing to toggle
                if (info == null) {
                    break;
                }
                // A status of "0" sends "1" and "1" sends "0"; any other status sends nothing,
                // matching the detail screen, where the switch is hidden for such values.
                if ("0".equals(info.getProcessStatus())){
                    faultProcess(info.getFirstFaultId(),info.getDeviceId(),"1");
                }else if ("1".equals(info.getProcessStatus())){
                    faultProcess(info.getFirstFaultId(),info.getDeviceId(),"0");
                }
                break;

        }
    }
    /**
     * Posts the requested status for the fault. On code "0" it stores processStatus into info, so
     * the next tap toggles from the new value, then redraws the label and switch by the same rules
     * as the detail load. For example, status "0" shows switch_on; a tap sends "1", and success
     * sets info to "1" and shows switch_off.
     */
    private void faultProcess(String firstFaultId,String deviceId,String processStatus){
        ProgressDialogUtil.showProgressDialog(MessageFaultDetailActivity.this,"加载中");
        HttpParams params=new HttpParams();
        params.put("FirstFaultId",firstFaultId);
        params.put("DeviceId",deviceId);
        params.put("ProcessStatus",processStatus);
        OkGoUtil.postRequest("http://203.0.113.1:8080/api/device/faultprocess", this, params, new JsonCallback<BaseModel>(BaseModel.class) {
            @Override
            public void onSuccess(Response<BaseModel> response) {
                ProgressDialogUtil.dismissProgress();
                // Only code "0" counts as success; any other code goes to doResponseTips with the
                // server message and leaves info and the views unchanged.
                if ("0".equals(response.body().getCode())){
                    info.setProcessStatus(processStatus);
                    ToastUtil.showShortToast(MessageFaultDetailActivity.this,"操作成功");
                    if ("0".equals(processStatus)) {
                        noticeTv.setText("允许通知:");
                        switchIv.setVisibility(View.VISIBLE);
                        switchIv.setImageResource(R.mipmap.switch_on);
                    }else if ("1".equals(processStatus)){
                        noticeTv.setText("允许通知:");
                        switchIv.setVisibility(View.VISIBLE);
                        switchIv.setImageResource(R.mipmap.switch_off);
                    }else {
                        noticeTv.setText("已处理");
                        switchIv.setVisibility(View.GONE);
                    }
                }else {
                    ResponseUtil.doResponseTips(MessageFaultDetailActivity.this, response.body().getCode(), response.body().getErroMsg());
                }
            }

            @Override
            public void onError(Response<BaseModel> response) {
                super.onError(response);
                // On a network failure info is untouched, so the switch keeps its last shown
                // state.
                ProgressDialogUtil.dismissProgress();
                ToastUtil.showShortToast(MessageFaultDetailActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }
    /**
     * Sends msgId to mark the message processed. A success shows nothing, and only a non-"0" code
     * or a network error produces feedback.
     */
    private void messageProcess(){
        HttpParams params=new HttpParams();
        params.put("MessageId",msgId);
        OkGoUtil.postRequest("http://203.0.113.1:8080/api/msg/msgprocess", this, params, new JsonCallback<BaseModel>(BaseModel.class) {
            @Override
            public void onSuccess(Response<BaseModel> response) {
                ProgressDialogUtil.dismissProgress();
                if (!"0".equals(response.body().getCode())){
                    ResponseUtil.doResponseTips(MessageFaultDetailActivity.this, response.body().getCode(), response.body().getErroMsg());
                }
            }

            @Override
            public void onError(Response<BaseModel> response) {
                super.onError(response);
                ProgressDialogUtil.dismissProgress();
                ToastUtil.showShortToast(MessageFaultDetailActivity.this, getResources().getString(R.string.net_error));
            }
        });

    }

    /**
     * Loads the fault detail for deviceId and firstFaultId, then fills the header, sets info and
     * replaces the list rows.
     */
    private void getFaultDetailRequest(){
        ProgressDialogUtil.showProgressDialog(MessageFaultDetailActivity.this,"加载中");
        HttpParams params=new HttpParams();
        params.put("DeviceId",deviceId);
        params.put("FirstFaultId",firstFaultId);
        OkGoUtil.postRequest("http://203.0.113.1:8080/api/device/infofault", this, params, new JsonCallback<MsgFaultDetailModel>(MsgFaultDetailModel.class) {
            @Override
            public void onSuccess(Response<MsgFaultDetailModel> response) {
                ProgressDialogUtil.dismissProgress();
                if ("0".equals(response.body().getCode())){
                    // Kept as a field so the switch handler and faultProcess can read and update
                    // its status later.
                    info=response.body().getData();
                    faultIdTv.setText(info.getFirstFaultId());
                    dateTv.setText(info.getFaultTime());
                    xhTv.setText("型号:"+info.getModelName());
                    modeTv.setText(info.getCurrentMode());
                    // Any mode other than this one literal, null included, gets the fault colour
                    // and yellow border.
                    if ("工作".equals(info.getCurrentMode())) {
                        modeTv.setTextColor(MessageFaultDetailActivity.this.getResources().getColor(R.color.colorAccent));
                        modeTv.setBackgroundResource(R.drawable.green_border);
                    } else {
                        modeTv.setTextColor(MessageFaultDetailActivity.this.getResources().getColor(R.color.fault_color));
                        modeTv.setBackgroundResource(R.drawable.yellow_border);
                    }
                    // Three-way mapping: "0" shows switch_on, "1" shows switch_off, and any other
                    // value hides the switch and shows a different label.
                    if ("0".equals(info.getProcessStatus())) {
                        noticeTv.setText("允许通知:");
                        switchIv.setVisibility(View.VISIBLE);
                        switchIv.setImageResource(R.mipmap.switch_on);
                    }else if ("1".equals(info.getProcessStatus())){
                        noticeTv.setText("允许通知:");
                        switchIv.setVisibility(View.VISIBLE);
                        switchIv.setImageResource(R.mipmap.switch_off);
                    }else {
                        noticeTv.setText("已处理");
                        switchIv.setVisibility(View.GONE);
                    }
                    idTv.setText(info.getDeviceId());
                    faultNameTv.setText(info.getFaultName());
                    paiTv.setText(info.getLicenseNumber());

                    // The contents are replaced rather than appended, so a repeated load never
                    // duplicates rows.
                    list.clear();
                    list.addAll(response.body().getData().getList());
                    setListView();
                }else {
                    ResponseUtil.doResponseTips(MessageFaultDetailActivity.this, response.body().getCode(), response.body().getErroMsg());
                }
            }

            @Override
            public void onError(Response<MsgFaultDetailModel> response) {
                super.onError(response);
                ProgressDialogUtil.dismissProgress();
                ToastUtil.showShortToast(MessageFaultDetailActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests tagged with this activity, so their callbacks do not touch
        // views after it is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
