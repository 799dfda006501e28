/*
 * Shows a searchable, paged list of customers and returns the tapped customer's name and id to the
 * caller as a RESULT_OK result. Every load goes through getContactListRequest, which posts the
 * current key, the page size and the lastid cursor. A lastid of "0" marks a fresh first page, so
 * startup, search, clear and pull-to-refresh all reset it to "0", while onLoad sets it to the last
 * loaded row's value. The response callback clears the shared list only for first-page requests,
 * then appends rows and sets isNoList to stop paging once a page comes back short. The adapter is
 * created on the first successful response and only notified of changes after that.
 */
package com.bellero.phone.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.bellero.phone.model.CustomerListModel;
import com.bellero.phone.net.OkGoUtil;
import com.bellero.phone.net.ResponseUtil;
import com.bellero.phone.utils.SystemUtils;
import com.bellero.phone.utils.ToastUtil;
import com.pelroto.refreshloadmorelib.adapter.BaseRecyclerAdapter;
import com.pelroto.refreshloadmorelib.adapter.RecyclerViewHolder;
import com.pelroto.refreshloadmorelib.view.SwipeRefreshLoadMoreLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CustomerListActivity extends BaseActivity implements SwipeRefreshLoadMoreLayout.OnLoadMoreListener, SwipeRefreshLoadMoreLayout.OnRefreshListener {
    /***
     *
     * 选择客户
     */
    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.swipelayout)
    SwipeRefreshLoadMoreLayout swipeRefreshLoadMoreLayout;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.clear_iv)
    ImageView clearIv;
    @BindView(R.id.search_tv)
    TextView searchTv;
    /**
     * Null until setListView first runs inside a successful response; after that it is built over
     * list, so changes to list appear once it is notified.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * Rows from every page loaded so far; a successful response to a request sent with lastid "0"
     * is the only place it is cleared.
     */
    private List<CustomerListModel.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Search text sent as customerName; it starts from the "key" intent extra and is replaced by a
     * search or emptied by the clear icon.
     */
    private String key = "";
    /**
     * Page size sent to the server; a page with fewer rows than this is taken as the last one.
     */
    private int limit = 20;
    /**
     * Paging cursor: "0" asks for the first page, any other value is the getRow value of the last
     * loaded item.
     */
    private String lastid = "0";
    /**
     * Set when a short page arrives so onLoad stops asking for more; cleared again when a first
     * page loads.
     */
    private boolean isNoList = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);
        ButterKnife.bind(this);
        // Callers pass the starting search text as the "key" extra; its length decides whether the
        // clear icon shows before anything is typed.
        key = getIntent().getStringExtra("key");
        if (key.length() > 0) {
            clearIv.setVisibility(View.VISIBLE);
        } else {
            clearIv.setVisibility(View.GONE);
        }
        searchEt.setText(key);
        searchEt.setSelection(key.length());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeRefreshLoadMoreLayout.setLayoutManager(mLayoutManager);
        swipeRefreshLoadMoreLayout.setSwipeRefreshLayoutColor(getResources().getColor(R.color.colorAccent));
        // The activity handles both pull-to-refresh and load-more itself.
        swipeRefreshLoadMoreLayout.setOnLoadMoreListener(this);
        swipeRefreshLoadMoreLayout.setOnRefreshListener(this);
        setWatchEt();
        // Shows the spinner for the first load; refreshFinish in the callbacks hides it.
        swipeRefreshLoadMoreLayout.setRefreshing(true);
        getContactListRequest();
    }

    /**
     * Wires the search field: the keyboard's search action runs a fresh first-page query with the
     * trimmed text, even when that text is empty, unlike the search button; every edit shows the
     * clear icon for non-empty text and hides it for empty text.
     */
    public void setWatchEt() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                //虚拟键盘的search也会自动调用该回调方法，而虚拟键盘默认的Enter键actionId为0，故使用此方法判断
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SystemUtils.hideInputmethod(searchEt);
                    key = searchEt.getText().toString().trim();
                    lastid = "0";
                    swipeRefreshLoadMoreLayout.setRefreshing(true);
                    getContactListRequest();
                    // Returning true consumes the search action; any other action id returns false
                    // and falls through to the default handling.
                    return true;
                }
                return false;
            }

        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                if (content.length() > 0) {
                    clearIv.setVisibility(View.VISIBLE);
                } else {
                    clearIv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Load-more runs only while more pages may exist and at least one row is loaded, since the
     * cursor is read from the last row. Example: with 20 rows loaded, lastid becomes row 20's
     * getRow value and the next request sends it with limit 20.
     */
    @Override
    public void onLoad() {
        if (!isNoList && list.size() > 0) {
            swipeRefreshLoadMoreLayout.startLoadMore();
            lastid = list.get(list.size() - 1).getRow();
            getContactListRequest();
        }
    }


    /**
     * Restarts paging at the first page; the old rows stay on screen until the response clears
     * them.
     */
    @Override
    public void onRefresh() {
        lastid = "0";
        getContactListRequest();
        Log.i("com.pelroto.test", "onRefresh");
    }

    /**
     * On first use it builds the adapter over list, attaches it, turns load-more on, and sets the
     * empty view and the row click handler; on later calls it only notifies the adapter. Callers
     * change list before calling it.
     */
    private void setListView() {
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<CustomerListModel.DataBean.ListBean>(this, list) {
                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_customer_list_rv;
                }

                @Override
                public void bindData(RecyclerView.ViewHolder holder, int position, CustomerListModel.DataBean.ListBean item) {
                    RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
                    mHolder.getTextView(R.id.item_name_tv).setText(item.getCustomerName());
                    mHolder.getTextView(R.id.item_no_tv).setText(item.getCustomerId());
                }
            };
            swipeRefreshLoadMoreLayout.setAdapter(adapter);
            swipeRefreshLoadMoreLayout.setLoadMore(true);
            adapter.setIsShowEmptyView(true);
            adapter.setEmptyView(R.layout.nothing_layout);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    // Position i indexes list directly; the chosen row's name and id go back to
                    // the caller and the screen closes.
                    Intent intent = new Intent();
                    intent.putExtra("customerName", list.get(i).getCustomerName());
                    intent.putExtra("customerId", list.get(i).getCustomerId());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            adapter.setIsShowEmptyView(true);
            adapter.setEmptyView(R.layout.nothing_layout);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Back closes the screen; clear empties the key and reloads the unfiltered first page; the
     * search button queries only when the trimmed text is non-empty, and otherwise shows a short
     * toast instead.
     */
    @OnClick({R.id.back_ib, R.id.clear_iv, R.id.search_tv})
    public void butterOnClick(View v) {
        switch (v.getId()) {
            case R.id.back_ib:
                finish();
                break;
            case R.id.clear_iv:
                key = "";
                // Emptying the field fires the TextWatcher, which hides the clear icon.
                searchEt.setText("");
                SystemUtils.hideInputmethod(searchEt);
                lastid = "0";
                swipeRefreshLoadMoreLayout.setRefreshing(true);
                getContactListRequest();
                break;
            case R.id.search_tv:
                SystemUtils.hideInputmethod(searchEt);
                key = searchEt.getText().toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    lastid = "0";
                    swipeRefreshLoadMoreLayout.setRefreshing(true);
                    getContactListRequest();
                } else {
                    ToastUtil.showShortToast(this, "关键字不能为空");
                }
                break;
        }
    }

    /**
     * 获取客户列表
     */
    private void getContactListRequest() {
        HttpParams params = new HttpParams();
        params.put("limit", limit);
        params.put("lastid", lastid);
        params.put("customerName", key);
        // Freezes the cursor this request was sent with, since lastid can change before the
        // response arrives and the callback must know whether this response is a first page.
        final String requestLastid = lastid;
        OkGoUtil.postRequest(ConstantConfig.CUSTOMER_LIST, this, params, new JsonCallback<CustomerListModel>(CustomerListModel.class) {

            @Override
            public void onSuccess(Response<CustomerListModel> response) {
                // Code "0" means success; any other code is passed with its message to
                // ResponseUtil and only stops the spinners, leaving the rows untouched.
                if ("0".equals(response.body().getCode())) {
                    // Only a first-page response replaces the list: it clears the rows and
                    // isNoList and builds the adapter if needed, so the null-data branch below
                    // always has an adapter.
                    if ("0".equals(requestLastid)) {
                        isNoList = false;
                        list.clear();
                        setListView();
                        adapter.setLoadMoreString(getString(R.string.app_loading_more));
                    }
                    if (response.body().getData() != null && response.body().getData().getList() != null) {
                        list.addAll(response.body().getData().getList());
                        // A short page ends paging: with limit 20 and 7 rows returned, isNoList is
                        // set and the footer switches to its end-of-list text.
                        if (response.body().getData().getList().size() < limit) {
                            adapter.setLoadMoreString("我是有底线的");
                            isNoList = true;
                        }
                        // The load-more footer stays hidden while fewer than 6 rows are shown in
                        // total, for example after a single first page of 4 rows.
                        if (list.size() < 6) {
                            adapter.setIsShowLoadMore(false);
                        } else {
                            adapter.setIsShowLoadMore(true);
                        }
                        setListView();
                    } else {

                        adapter.setIsShowLoadMore(false);

                    }
                    // Both finish calls run on every outcome, so whichever spinner started this
                    // request is stopped.
                    swipeRefreshLoadMoreLayout.refreshFinish();
                    swipeRefreshLoadMoreLayout.loadMoreFinish();
                } else {
                    ResponseUtil.doResponseTips(CustomerListActivity.this, response.body().getCode(), response.body().getErroMsg());
                    swipeRefreshLoadMoreLayout.refreshFinish();
                    swipeRefreshLoadMoreLayout.loadMoreFinish();
                }
            }

            @Override
            public void onError(Response<CustomerListModel> response) {
                super.onError(response);
                // On failure both spinners stop, the rows stay as they were, and a generic network
                // error toast is shown.
                swipeRefreshLoadMoreLayout.refreshFinish();
                swipeRefreshLoadMoreLayout.loadMoreFinish();
                ToastUtil.showShortToast(CustomerListActivity.this, getResources().getString(R.string.net_error));
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests tagged with this activity, so their callbacks do not run
        // against a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
