/*
 * Shows a paged list of messages with pull-to-refresh and load-more. onViewCreated sets up the
 * swipe layout and starts the first fetch. getMsgList posts the cursor lastid and, on a successful
 * reply, clears the list for a first page, appends the new rows and decides whether more pages
 * remain. setListView builds the adapter once and afterwards only notifies it. onRefresh and
 * onLoad move the shared cursor before refetching, and onLoad stays idle once a short page has
 * marked the end; tapping a row opens one of two detail activities chosen by its message type.
 */
package com.bellero.phone.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellero.phone.R;
import com.bellero.phone.callback.JsonCallback;
import com.bellero.phone.config.ConstantConfig;
import com.bellero.phone.message.MessageAlarmDetailActivity;
import com.bellero.phone.message.MessageFaultDetailActivity;
import com.bellero.phone.model.MsgListModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.DateTimeUtils;
import com.bellero.phone.utils.ToastUtil;
import com.pelroto.refreshloadmorelib.adapter.BaseRecyclerAdapter;
import com.pelroto.refreshloadmorelib.adapter.RecyclerViewHolder;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as both the refresh and the load-more listener of the swipe layout in onViewCreated.
 */
public class MessageFragment extends Fragment implements SwipeRefreshLoadMoreLayout.OnRefreshListener, SwipeRefreshLoadMoreLayout.OnLoadMoreListener {

    /**
     * Taken from getContext in onCreateView and used for the adapter, intents, strings and toasts,
     * so it is only set once the view exists.
     */
    private Context mContext;
    @BindView(R.id.swipelayout)
    SwipeRefreshLoadMoreLayout swipeRefreshLoadMoreLayout;

    public MessageFragment() {
        // Required empty public constructor
    }

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mContext = getContext();
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder unbinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeRefreshLoadMoreLayout.setLayoutManager(mLayoutManager);
        swipeRefreshLoadMoreLayout.setOnLoadMoreListener(this);
        swipeRefreshLoadMoreLayout.setOnRefreshListener(this);
        swipeRefreshLoadMoreLayout.setSwipeRefreshLayoutColor(getResources().getColor(R.color.colorAccent));
        // The spinner is shown before the first fetch so that the first load looks like a
        // pull-to-refresh. refreshFinish in onSuccess or onError hides it.
        swipeRefreshLoadMoreLayout.setRefreshing(true);//第一次加载开启下拉刷新
        swipeRefreshLoadMoreLayout.setIsSwipeRefresh(true);
        // The cursor is still "0" here, so the reply takes the first-page branch that clears the
        // list and creates the adapter.
        getMsgList();
    }

    private BaseRecyclerAdapter adapter;
    /**
     * Rows behind the adapter; getMsgList changes it in place, the click handler indexes it by
     * position and onLoad reads its last row for the next cursor.
     */
    private List<MsgListModel.DataBean.ListBean> list = new ArrayList<>();

    /**
     * Creates and wires the adapter only on the first call; every later call just notifies it, so
     * callers change list first and then call this.
     */
    private void setListView() {
        //如果adapter为空的话就new一个
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<MsgListModel.DataBean.ListBean>(mContext, list) {
                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_message_rv;
                }

                @Override
                public void bindData(RecyclerView.ViewHolder holder, int position,
                                     final MsgListModel.DataBean.ListBean item) {
                    RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
                    // Only a type equal to "报警消息" gets the first icon and ID label; every other
                    // type, including an unknown one, gets the 故障ID styling.
                    if (item.getMessageType().equals("报警消息")) {
                        mHolder.getImageView(R.id.item_iv).setImageResource(R.mipmap.message_bj_icon);
                        mHolder.getTextView(R.id.item_id_tv).setText("报警ID:" + item.getSourceId());
                    } else {
                        mHolder.getImageView(R.id.item_iv).setImageResource(R.mipmap.message_warn_icon);
                        mHolder.getTextView(R.id.item_id_tv).setText("故障ID:" + item.getSourceId());
                    }
                    // The read status string is shown as received; only the exact value "未读" gets
                    // the red background, and anything else gets the grey one.
                    mHolder.getTextView(R.id.item_read_tv).setText(item.getIsRead());
                    if (item.getIsRead().equals("未读")) {
                        mHolder.getTextView(R.id.item_read_tv).setBackgroundResource(R.drawable.msg_red_bg_shape);
                    } else {
                        mHolder.getTextView(R.id.item_read_tv).setBackgroundResource(R.drawable.msg_grey_bg_shape);
                    }
                    mHolder.getTextView(R.id.item_date_tv).setText(DateTimeUtils.getMDHmDate(item.getCreateTime()));
                    mHolder.getTextView(R.id.item_msg_name_tv).setText(item.getMessageType());
                    mHolder.getTextView(R.id.item_device_id_tv).setText("设备号:" + item.getDeviceId());
                    mHolder.getTextView(R.id.item_pai_tv).setText(item.getLicenseNumber());
                    mHolder.getTextView(R.id.item_content_tv).setText(item.getMessage());

                }
            };
            swipeRefreshLoadMoreLayout.setAdapter(adapter);
            swipeRefreshLoadMoreLayout.setLoadMore(true);
            swipeRefreshLoadMoreLayout.setIsShowEmptyView(true);
            swipeRefreshLoadMoreLayout.setEmptyView(R.layout.nothing_layout);
            // Tapping the load-more footer takes the same path as scrolling to the end, including
            // onLoad's end and empty checks.
            swipeRefreshLoadMoreLayout.setOnClickLoadMoreListener(new SwipeRefreshLoadMoreLayout.OnClickLoadMoreListener() {
                @Override
                public void onClickLoad() {
                    onLoad();
                }
            });
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int pos) {
                    // Uses the same type test as bindData, so a row's icon and its detail activity
                    // match; the source id is sent as warnId for one activity and faultId for the
                    // other.
                    if (list.get(pos).getMessageType().equals("报警消息")) {
                        Intent intent = new Intent(mContext, MessageAlarmDetailActivity.class);
                        intent.putExtra("deviceId", list.get(pos).getDeviceId());
                        intent.putExtra("msgId", list.get(pos).getMessageId());
                        intent.putExtra("isRead", list.get(pos).getIsRead());
                        intent.putExtra("warnId", list.get(pos).getSourceId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, MessageFaultDetailActivity.class);
                        intent.putExtra("deviceId", list.get(pos).getDeviceId());
                        intent.putExtra("msgId", list.get(pos).getMessageId());
                        intent.putExtra("isRead", list.get(pos).getIsRead());
                        intent.putExtra("faultId", list.get(pos).getSourceId());
                        startActivity(intent);
                    }
                }
            });

        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Page size sent to the server, and also the end test: a page shorter than this marks the list
     * as exhausted.
     */
    private int limit = 20;
    /**
     * Paging cursor: "0" asks for the first page, and any other value is the row value of the last
     * item already in the list.
     */
    private String lastid = "0";
    /**
     * Set when a page comes back shorter than limit, which stops onLoad; only a successful
     * first-page reply clears it.
     */
    private boolean isNoList = false;

    private void getMsgList() {
        HttpParams params = new HttpParams();
        params.put("limit", limit);
        params.put("lastid", lastid);
        params.put("IsRead", "2");
        // Captured at send time so the reply is judged by the request it answers, not by whatever
        // lastid holds when it arrives.
        final String requestLastid = lastid;
        OkGoUtil.postRequest(ConstantConfig.MESSAGE_LIST, this, params, new JsonCallback<MsgListModel>(MsgListModel.class) {
            @Override
            public void onSuccess(Response<MsgListModel> response) {
                if ("0".equals(response.body().getCode())) {
                    // A first-page reply replaces the list: old rows are cleared and the end flag
                    // is reset before appending, and setListView creates the adapter if none
                    // exists yet.
                    if ("0".equals(requestLastid)) {
                        isNoList = false;
                        list.clear();
                        setListView();
                        adapter.setLoadMoreString(mContext.getString(R.string.app_loading_more));
                    }
                    // The adapter exists here: a cursor other than "0" comes only from onLoad,
                    // which needs rows that an earlier success added through setListView.
                    if (null == response.body().getData() || null == response.body().getData().getList()) {
                        adapter.setIsShowLoadMore(false);
                    } else {
                        list.addAll(response.body().getData().getList());
                        // Example: a first page of 12 rows is below 20, so the footer shows the
                        // end text and isNoList blocks further loads; a full page of 20 keeps the
                        // loading text.
                        if (response.body().getData().getList().size() < limit) {
                            adapter.setLoadMoreString("我是有底线的");
                            isNoList = true;
                        }
                        // The footer appears only once the list holds at least 6 rows; a single
                        // first page of 4 rows shows none.
                        if (list.size() < 6) {
                            adapter.setIsShowLoadMore(false);
                        } else {
                            adapter.setIsShowLoadMore(true);
                        }
                        setListView();
                    }
                    // Both indicators are stopped, whichever one started this request, and the
                    // error paths below do the same.
                    swipeRefreshLoadMoreLayout.refreshFinish();
                    swipeRefreshLoadMoreLayout.loadMoreFinish();
                } else {
                    // A non-"0" code leaves the list and isNoList unchanged and only shows a
                    // message for that code.
                    ResponseUtil.doResponseTips(mContext,
                            response.body().getCode(), response.body().getErroMsg());
                    swipeRefreshLoadMoreLayout.refreshFinish();
                    swipeRefreshLoadMoreLayout.loadMoreFinish();
                }
            }

            @Override
            public void onError(Response<MsgListModel> response) {
                super.onError(response);
                swipeRefreshLoadMoreLayout.refreshFinish();
                swipeRefreshLoadMoreLayout.loadMoreFinish();
                ToastUtil.showShortToast(mContext, mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void onLoad() { // 加载状态
        // Does nothing after the end has been reached or before any row exists; otherwise it moves
        // the cursor to the last row's getRow value.
        if (!isNoList && list.size() > 0) {
            swipeRefreshLoadMoreLayout.startLoadMore(); // 开始加载
            lastid = list.get(list.size() - 1).getRow();
            getMsgList();
        }
    }

    @Override
    public void onRefresh() { // 下拉刷新调用的方法
        // Resetting the cursor sends the reply down the first-page branch, which clears the list;
        // the old rows stay visible until that reply arrives.
        lastid = "0";
        getMsgList();
        Log.i("com.pelroto.test", "onRefresh");
    }
}
