/*
 * Shows the detail of one alarm notification: it reads a device id, warning id, message id and
 * read flag from the launching Intent, posts a detail request, and fills the header views and a
 * list of related devices from the reply. A message flagged "未读" also gets a separate
 * message-process request. A switch icon flips the alarm's process status between "0" and "1"
 * through a further request. The cached detail object `info` is the state shared by the detail
 * reply, the click handler and the toggle reply, and onDestroy cancels the requests tagged with
 * this activity.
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
import com.bellero.phone.config.ConstantConfig;
import com.bellero.phone.model.BaseModel;
import com.bellero.phone.model.MessageAlarmDetailModel;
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

/**
 * description：报警通知详情界面
 */

public class MessageAlarmDetailActivity extends BaseActivity {
    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.alarm_id_tv)
    TextView alarmIdTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.xh_tv)
    TextView xhTv;
    @BindView(R.id.mode_tv)
    TextView modeTv;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.level_name_tv)
    TextView levelNameTv;
    @BindView(R.id.pai_tv)
    TextView paiTv;
    @BindView(R.id.swipelayout)
    SwipeRefreshLoadMoreLayout swipeRefreshLoadMoreLayout;
    private BaseRecyclerAdapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same instance.
     */
    private List<MessageAlarmDetailModel.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Null until the detail request succeeds; the switch click ignores taps while it is null.
     */
    private MessageAlarmDetailModel.DataBean info;
    @BindView(R.id.switch_iv)
    ImageView switchIv;
    @BindView(R.id.notice_tv)
    TextView noticeTv;


    /**
     * These empty defaults are replaced in onCreate by the Intent extras, which are null for any
     * key the Intent lacks.
     */
    private String deviceId = "";
    private String firstWarningId = "";
    private String msgId = "";
    private String isRead = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_alarm_detail);
        // Must follow setContentView so the bound views exist, and must precede every use of the
        // annotated fields.
        ButterKnife.bind(this);
        deviceId = getIntent().getStringExtra("deviceId");
        firstWarningId = getIntent().getStringExtra("warnId");
        msgId = getIntent().getStringExtra("msgId");
        isRead = getIntent().getStringExtra("isRead");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeRefreshLoadMoreLayout.setLayoutManager(mLayoutManager);
        //禁用下拉刷新
        swipeRefreshLoadMoreLayout.setIsSwipeRefresh(false);

        // Attaches the adapter with an empty list first; the later call from the detail reply then
        // only takes the notify branch.
        setListView();
        getAlarmDetailRequest();
        // The constant is the receiver of equals, so a null isRead simply skips the
        // message-process request.
        if ("未读".equals(isRead)) {
            messageProcess();
        }
    }

    /**
     * On the first call it creates the adapter over `list` and attaches it to the layout; later
     * calls only tell the existing adapter that the data changed.
     */
    private void setListView() {
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<MessageAlarmDetailModel.DataBean.ListBean>(this, list) {

                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_current_alarm_detail_rv;
                }

                @Override
                public void bindData(RecyclerView.ViewHolder holder, int position, final MessageAlarmDetailModel.DataBean.ListBean item) {
                    RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
                    mHolder.getTextView(R.id.item_name_tv).setText(item.getExDeviceNum());//设备名称
                    mHolder.getTextView(R.id.item_mode_tv).setText("型号:" + item.getModelName());//型号
                    mHolder.getTextView(R.id.item_warn_tv).setText(item.getWarningLevel());//报警等级
                }
            };
            swipeRefreshLoadMoreLayout.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.back_ib, R.id.switch_iv})
    public void butterOnClick(View v) {
        switch (v.getId()) {
            case R.id.back_ib:
                finish();
                break;
            case R.id.switch_iv:
                // details not loaded yet
                if (info == null) {
                    break;
                }
                // Status "0" sends "1" and status "1" sends "0"; any other status sends nothing.
                // For example, status "0" posts ProcessStatus "1", and on success the icon becomes
                // switch_off.
                if ("0".equals(info.getProcessStatus())) {
                    warnProcess(info.getFirstWarningId(), info.getDeviceId(), "1");
                } else if ("1".equals(info.getProcessStatus())) {
                    warnProcess(info.getFirstWarningId(), info.getDeviceId(), "0");
                }
                break;

        }

    }

    /**
     * Shows the loading dialog, then posts the two ids and the requested status. Code "0" stores
     * the new status in `info` so the next tap flips it back, and redraws the notice row; any
     * other code is passed to ResponseUtil.
     */
    private void warnProcess(String firstWarningId, String deviceId, String processStatus) {
        ProgressDialogUtil.showProgressDialog(this, "加载中");
        HttpParams params = new HttpParams();
        params.put("FirstWarningId", firstWarningId);
        params.put("DeviceId", deviceId);
        params.put("ProcessStatus", processStatus);
        OkGoUtil.postRequest(ConstantConfig.WARNING_PROCESS, this, params, new JsonCallback<BaseModel>(BaseModel.class) {
            @Override
            public void onSuccess(Response<BaseModel> response) {
                ProgressDialogUtil.dismissProgress();
                if ("0".equals(response.body().getCode())) {
                    // `info` is non-null here because the click handler only calls this after the
                    // detail reply set it.
                    info.setProcessStatus(processStatus);
                    ToastUtil.showShortToast(MessageAlarmDetailActivity.this, "操作成功");
                    // Same status-to-view mapping as the detail reply: "0" shows switch_on, "1"
                    // shows switch_off, anything else shows "已处理" and hides the switch.
                    if ("0".equals(processStatus)) {
                        noticeTv.setText("允许通知:");
                        switchIv.setVisibility(View.VISIBLE);
                        switchIv.setImageResource(R.mipmap.switch_on);
                    } else if ("1".equals(processStatus)) {
                        noticeTv.setText("允许通知:");
                        switchIv.setVisibility(View.VISIBLE);
                        switchIv.setImageResource(R.mipmap.switch_off);
                    } else {
                        noticeTv.setText("已处理");
                        switchIv.setVisibility(View.GONE);
                    }
                } else {
                    ResponseUtil.doResponseTips(MessageAlarmDetailActivity.this, response.body().getCode(), response.body().getErroMsg());
                }
            }

            @Override
            public void onError(Response<BaseModel> response) {
                super.onError(response);
                ProgressDialogUtil.dismissProgress();
                // On a network error `info` keeps its old status, so the view and the next tap
                // stay consistent with the server.
                ToastUtil.showShortToast(MessageAlarmDetailActivity.this, MessageAlarmDetailActivity.this.getResources().getString(R.string.net_error));

            }
        });

    }

    /**
     * Posts only the message id. A reply with code "0" produces no feedback; other codes and
     * network errors are reported.
     */
    private void messageProcess() {
        HttpParams params = new HttpParams();
        params.put("MessageId", msgId);
        OkGoUtil.postRequest(ConstantConfig.MESSAGE_PROCESS, this, params, new JsonCallback<BaseModel>(BaseModel.class) {
            @Override
            public void onSuccess(Response<BaseModel> response) {
                ProgressDialogUtil.dismissProgress();
                if (!"0".equals(response.body().getCode())) {
                    ResponseUtil.doResponseTips(MessageAlarmDetailActivity.this, response.body().getCode(), response.body().getErroMsg());
                }
            }

            @Override
            public void onError(Response<BaseModel> response) {
                super.onError(response);
                ProgressDialogUtil.dismissProgress();
                ToastUtil.showShortToast(MessageAlarmDetailActivity.this, MessageAlarmDetailActivity.this.getResources().getString(R.string.net_error));

            }
        });
    }

    /**
     * Posts the device and first-warning ids. A reply with code "0" caches the data in `info`,
     * fills the header views and the notice row, and refreshes the device list.
     */
    private void getAlarmDetailRequest() {
        ProgressDialogUtil.showProgressDialog(this, "加载中");
        HttpParams params = new HttpParams();
        params.put("DeviceId", deviceId);
        params.put("FirstWarningId", firstWarningId);
        OkGoUtil.postRequest(ConstantConfig.MESSAGE_INFO_ALARM, this, params, new JsonCallback<MessageAlarmDetailModel>(MessageAlarmDetailModel.class) {
            @Override
            public void onSuccess(Response<MessageAlarmDetailModel> response) {
                ProgressDialogUtil.dismissProgress();
                if ("0".equals(response.body().getCode())) {
                    info = response.body().getData();
                    alarmIdTv.setText(info.getFirstWarningId());
                    dateTv.setText(info.getWarningTime());
                    xhTv.setText("型号:" + info.getModelName());
                    modeTv.setText(info.getCurrentMode());
                    // Only the exact mode "工作" gets the accent colour and green border; every
                    // other mode, including null, gets the fault colour and yellow border.
                    if ("工作".equals(info.getCurrentMode())) {
                        modeTv.setTextColor(getResources().getColor(R.color.colorAccent));
                        modeTv.setBackgroundResource(R.drawable.green_border);
                    } else {
                        modeTv.setTextColor(getResources().getColor(R.color.fault_color));
                        modeTv.setBackgroundResource(R.drawable.yellow_border);
                    }
                    if ("0".equals(info.getProcessStatus())) {
                        noticeTv.setText("允许通知:");
                        switchIv.setVisibility(View.VISIBLE);
                        switchIv.setImageResource(R.mipmap.switch_on);
                    } else if ("1".equals(info.getProcessStatus())) {
                        noticeTv.setText("允许通知:");
                        switchIv.setVisibility(View.VISIBLE);
                        switchIv.setImageResource(R.mipmap.switch_off);
                    } else {
                        noticeTv.setText("已处理");
                        switchIv.setVisibility(View.GONE);
                    }

                    idTv.setText(info.getDeviceId());
                    levelNameTv.setText(info.getWarningLevel());
                    paiTv.setText(info.getLicenseNumber());
                    // Clears before adding so a repeated reply replaces rows instead of appending
                    // duplicates; setListView then notifies the adapter.
                    list.clear();
                    list.addAll(response.body().getData().getList());
                    setListView();
                } else {
                    ResponseUtil.doResponseTips(MessageAlarmDetailActivity.this, response.body().getCode(), response.body().getErroMsg());
                }
            }

            @Override
            public void onError(Response<MessageAlarmDetailModel> response) {
                super.onError(response);
                ProgressDialogUtil.dismissProgress();
                ToastUtil.showShortToast(MessageAlarmDetailActivity.this, MessageAlarmDetailActivity.this.getResources().getString(R.string.net_error));

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo request whose tag is this activity, so callbacks that update views
        // should not arrive after the activity is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
