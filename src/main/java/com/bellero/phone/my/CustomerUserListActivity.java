/*
 * Shows the users who belong to the customer given by the "customerId" extra, filtered by user
 * name, and returns the tapped user's name and code to the caller as a RESULT_OK result. Each
 * query posts customerId and key, and on success replaces the whole list with the rows in the
 * response; the request carries no page cursor, so the list is one unpaged result. A query starts
 * at launch, from the keyboard's search action, or from the clear icon; the last two hide the
 * keyboard and show the refresh spinner first. Load-more is turned off when the adapter is built.
 */
package com.bellero.phone.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.bellero.phone.model.CustomerUserModel;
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

public class CustomerUserListActivity extends BaseActivity {
    /***
     *用户列表
     */
    @BindView(R.id.back_ib)
    ImageButton backIb;
    @BindView(R.id.swipelayout)
    SwipeRefreshLoadMoreLayout swipeRefreshLoadMoreLayout;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.clear_iv)
    ImageView clearIv;
    private BaseRecyclerAdapter adapter;
    /**
     * Rows of the latest successful response only; each success clears it before adding.
     */
    private List<CustomerUserModel.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Starts empty, so the first query sends an empty userName.
     */
    private String key = "";
    private int limit = 20;
    private String lastid = "0";
    private boolean isNoList = false;
    /**
     * Customer whose users are listed, read from the intent and sent with every query.
     */
    private String customerId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_user_list);
        ButterKnife.bind(this);
        customerId = getIntent().getStringExtra("customerId");
        searchEt.setText(key);
        searchEt.setSelection(key.length());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeRefreshLoadMoreLayout.setLayoutManager(mLayoutManager);
        swipeRefreshLoadMoreLayout.setSwipeRefreshLayoutColor(getResources().getColor(R.color.colorAccent));
        setWatchEt();
        swipeRefreshLoadMoreLayout.setRefreshing(true);
        getContactListRequest();
    }

    /**
     * The keyboard's search action trims the field into key and reruns the query, even for empty
     * text; every edit shows the clear icon for non-empty text and hides it for empty text.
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
     * Builds the adapter over list on first use with load-more switched off, or else notifies it
     * of changes; rows reuse the customer row layout, filling the user's name and code into its
     * two text views.
     */
    private void setListView() {
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<CustomerUserModel.DataBean.ListBean>(this, list) {
                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_customer_list_rv;
                }

                @Override
                public void bindData(RecyclerView.ViewHolder holder, int position, CustomerUserModel.DataBean.ListBean item) {
                    RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
                    mHolder.getTextView(R.id.item_name_tv).setText(item.getUserName());
                    mHolder.getTextView(R.id.item_no_tv).setText(item.getUserCode());
                }
            };
            swipeRefreshLoadMoreLayout.setAdapter(adapter);
            swipeRefreshLoadMoreLayout.setLoadMore(false);
            adapter.setIsShowEmptyView(true);
            adapter.setEmptyView(R.layout.nothing_layout);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    // The user's code goes back under the "userId" key, next to "userName", and
                    // the screen closes.
                    Intent intent = new Intent();
                    intent.putExtra("userName", list.get(i).getUserName());
                    intent.putExtra("userId", list.get(i).getUserCode());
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
     * Back closes the screen; clear empties the key and reruns the unfiltered query. This screen
     * has no search button, so typed text is searched only through the keyboard action.
     */
    @OnClick({R.id.back_ib, R.id.clear_iv})
    public void butterOnClick(View v) {
        switch (v.getId()) {
            case R.id.back_ib:
                finish();
                break;
            case R.id.clear_iv:
                key = "";
                searchEt.setText("");
                SystemUtils.hideInputmethod(searchEt);
                lastid = "0";
                swipeRefreshLoadMoreLayout.setRefreshing(true);
                getContactListRequest();
                break;
        }
    }

    /**
     * 获取用户列表
     */
    private void getContactListRequest() {
        HttpParams params = new HttpParams();
        // The request carries customerId and the search key, which clearing empties.
        params.put("customerId", customerId);
        params.put("userName", key);
        OkGoUtil.postRequest(ConstantConfig.CUSTOMER_USER, this, params, new JsonCallback<CustomerUserModel>(CustomerUserModel.class) {

            @Override
            public void onSuccess(Response<CustomerUserModel> response) {
                // On success the list is cleared and the adapter built or notified before rows are
                // added, so the adapter exists for the else branch and an empty result leaves an
                // empty list.
                if ("0".equals(response.body().getCode())) {
                    list.clear();
                    setListView();
                    // Null data or a null list leaves the list empty after the clear above.
                    if (response.body().getData() != null && response.body().getData().getList() != null) {
                        list.addAll(response.body().getData().getList());
                        setListView();
                    } else {
                        adapter.setIsShowLoadMore(false);
                    }
                    // Both spinners are stopped on every outcome.
                    swipeRefreshLoadMoreLayout.refreshFinish();
                    swipeRefreshLoadMoreLayout.loadMoreFinish();
                } else {
                    // Any code other than "0" keeps the previous rows and passes the code and
                    // message to ResponseUtil.
                    ResponseUtil.doResponseTips(CustomerUserListActivity.this, response.body().getCode(), response.body().getErroMsg());
                    swipeRefreshLoadMoreLayout.refreshFinish();
                    swipeRefreshLoadMoreLayout.loadMoreFinish();
                }
            }

            @Override
            public void onError(Response<CustomerUserModel> response) {
                super.onError(response);
                // On failure the spinners stop, the rows stay as they were, and a generic network
                // error toast is shown.
                swipeRefreshLoadMoreLayout.refreshFinish();
                swipeRefreshLoadMoreLayout.loadMoreFinish();
                ToastUtil.showShortToast(CustomerUserListActivity.this, getResources().getString(R.string.net_error));
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests tagged with this activity, so no callback reaches a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
