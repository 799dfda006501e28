/*
 * Lists user registration records fetched with status filter 0, with paging and pull-to-refresh.
 * Unlike the other lists, it reloads from the first page in onResume, so returning from
 * UserAuditDetailActivity shows fresh data. getListRequest posts the filter, the page size and a
 * cursor, and its callback fills list and builds or refreshes the adapter through setListView.
 * Tapping a row opens that activity with the tapped record, and onLoad continues from the last row
 * until isNoList marks the end.
 */
package com.bellero.phone.my.fragment;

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
import com.bellero.phone.model.UserRegisterListModel;
import com.bellero.phone.my.UserAuditDetailActivity;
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

public class AuditWaitFragment extends Fragment implements SwipeRefreshLoadMoreLayout.OnRefreshListener, SwipeRefreshLoadMoreLayout.OnLoadMoreListener {

    /**
     * Set by ButterKnife.bind in onCreateView and null before that; onViewCreated and onResume
     * both run after it.
     */
    @BindView(R.id.swipelayout)
    SwipeRefreshLoadMoreLayout swipeRefreshLoadMoreLayout;
    Unbinder unbinder;
    private BaseRecyclerAdapter adapter;
    /**
     * Backing rows for the adapter, which item clicks read by position. Only a successful
     * first-page reply clears it.
     */
    private List<UserRegisterListModel.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Page size. A reply holding fewer items than this is taken as the last page.
     */
    private int limit = 20;
    /**
     * Cursor sent as lastid. onResume and onRefresh reset it to "0"; onLoad sets it to the last
     * item's row value.
     */
    private String lastid = "0";
    /**
     * Blocks onLoad after a short page; a successful first page clears it.
     */
    private boolean isNoList = false;

    private Context mContext;
    public AuditWaitFragment() {
        // Required empty public constructor
    }

    public static AuditWaitFragment newInstance() {
        AuditWaitFragment fragment = new AuditWaitFragment();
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
        View view = inflater.inflate(R.layout.fragment_audit_wait, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        swipeRefreshLoadMoreLayout.setLayoutManager(mLayoutManager);
        swipeRefreshLoadMoreLayout.setOnLoadMoreListener(this);
        swipeRefreshLoadMoreLayout.setOnRefreshListener(this);
        swipeRefreshLoadMoreLayout.setSwipeRefreshLayoutColor(getResources().getColor(R.color.colorAccent));


        // The first request is not sent here, because onResume runs after this and issues it.
        swipeRefreshLoadMoreLayout.setIsSwipeRefresh(true);
        // the list is loaded in onResume
    }

    /**
     * The first call creates the adapter, footer handler and click handler; later calls only
     * notify it of changes to list.
     */
    private void setListView() {
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<UserRegisterListModel.DataBean.ListBean>(mContext, list) {
                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_wait_audit_rv;
                }

                @Override
                public void bindData(RecyclerView.ViewHolder holder, int position, UserRegisterListModel.DataBean.ListBean item) {
                    RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
                    mHolder.getTextView(R.id.item_id_tv).setText(item.getID());
                    mHolder.getTextView(R.id.item_phone_tv).setText(item.getUserCode());
                    mHolder.getTextView(R.id.item_name_tv).setText(item.getUserName());
                    mHolder.getTextView(R.id.item_company_tv).setText(item.getCustomerName());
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
                    Intent intent = new Intent(mContext, UserAuditDetailActivity.class);
                    // Reads the tapped record from list by adapter position and passes it to the
                    // detail activity as the "info" extra.
                    intent.putExtra("info", list.get(pos));
                    startActivity(intent);
                }

            });

        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void getListRequest() {
        HttpParams params = new HttpParams();
        params.put("CheckStatus", 0);
        params.put("limit", limit);
        params.put("lastid", lastid);
        // Kept so the callback knows whether this reply answers a first-page request, even if the
        // field has changed since.
        final String requestLastid = lastid;
        OkGoUtil.postRequest(ConstantConfig.REGISTER_LIST, this, params, new JsonCallback<UserRegisterListModel>(UserRegisterListModel.class) {
            @Override
            public void onSuccess(Response<UserRegisterListModel> response) {

                if ("0".equals(response.body().getCode())) {

                    // A first-page reply clears list and resets the footer text. setListView
                    // creates the adapter first if this is the first reply.
                    if ("0".equals(requestLastid)){
                        isNoList = false;
                        list.clear();
                        setListView();
                        adapter.setLoadMoreString(mContext.getString(R.string.app_loading_more));
                    }

                    if (response.body().getData() != null && response.body().getData().getList() != null) {
                        list.addAll(response.body().getData().getList());
                        // Example: limit 20 and replies of 20 then 12 give 32 rows. Because 12 <
                        // 20, the end text is shown and isNoList blocks further loads.
                        if (response.body().getData().getList().size() < limit) {
                            adapter.setLoadMoreString("我是有底线的");
                            isNoList = true;
                        }
                        // With fewer than 6 rows the footer is hidden; otherwise it is shown.
                        if (list.size() < 6) {
                            adapter.setIsShowLoadMore(false);
                        } else {
                            adapter.setIsShowLoadMore(true);
                        }
                    }
                    setListView();
                    swipeRefreshLoadMoreLayout.loadMoreFinish();
                    swipeRefreshLoadMoreLayout.refreshFinish();

                } else {
                    ResponseUtil.doResponseTips(mContext, response.body().getCode(), response.body().getErroMsg());
                    swipeRefreshLoadMoreLayout.refreshFinish();
                    swipeRefreshLoadMoreLayout.loadMoreFinish();
                }
            }

            @Override
            public void onError(Response<UserRegisterListModel> response) {
                super.onError(response);
                swipeRefreshLoadMoreLayout.refreshFinish();
                swipeRefreshLoadMoreLayout.loadMoreFinish();
                ToastUtil.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts again from the first page, so changes made in the detail screen show
        // once the user returns.
        lastid = "0";
        swipeRefreshLoadMoreLayout.setRefreshing(true);
        getListRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this fragment so their callbacks do not run after
        // destruction.
        OkGo.getInstance().cancelTag(this);
    }


    @Override
    public void onLoad() {
        if (!isNoList) {
            swipeRefreshLoadMoreLayout.startLoadMore();
            // The next page is requested after the last loaded row's value.
            lastid = list.get(list.size() - 1).getRow();
            getListRequest();
        }

    }

    @Override
    public void onRefresh() {
        lastid = "0";
        getListRequest();
        Log.i("com.pelroto.test", "onRefresh");
    }

}
