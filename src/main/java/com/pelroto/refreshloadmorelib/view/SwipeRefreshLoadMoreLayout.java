/*
 * Wraps a vertical RecyclerView in a SwipeRefreshLayout and turns two gestures into listener
 * calls: a pull down goes to the OnRefreshListener, and a downward scroll that reaches the last
 * adapter position goes to the OnLoadMoreListener. A tap on the adapter's footer goes to the
 * OnClickLoadMoreListener. Both load-more paths are gated by isLoadMore and isLoading. The caller
 * brackets each page with startLoadMore and loadMoreFinish, which also mirror the state into the
 * adapter. Empty-view settings are stored here as well, so they reach an adapter whether they are
 * set before or after setAdapter.
 */
package com.pelroto.refreshloadmorelib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelroto.refreshloadmorelib.adapter.BaseRecyclerAdapter;

/**
 * A pull-to-refresh list: a RecyclerView in a SwipeRefreshLayout that asks its OnLoadMoreListener
 * for the next page when scrolled to its end, or its OnClickLoadMoreListener when the footer is
 * tapped.
 */
public class SwipeRefreshLoadMoreLayout extends FrameLayout {

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private BaseRecyclerAdapter<?> adapter;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private OnClickLoadMoreListener onClickLoadMoreListener;
    /**
     * False by default, so neither scrolling nor a footer tap asks for a page until
     * setLoadMore(true) is called.
     */
    private boolean isLoadMore;
    /**
     * Only startLoadMore and loadMoreFinish change this flag; onScrolled never sets it. Until
     * startLoadMore is called, each further downward scroll at the end calls onLoad again.
     */
    private boolean isLoading;
    /**
     * Kept, together with emptyLayoutId, so that setAdapter can apply a value set before any
     * adapter existed. An emptyLayoutId of 0 means none was given.
     */
    private boolean isShowEmptyView;
    private int emptyLayoutId;

    public SwipeRefreshLoadMoreLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The listener field is read when the gesture happens, so setOnRefreshListener may be
        // called before or after construction completes.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (onRefreshListener != null) onRefreshListener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Upward scrolls (dy < 0) and layout-only passes (dy == 0) are ignored, as is any
                // scroll made while loading is off or a page is already loading.
                if (dy <= 0 || !isLoadMore || isLoading || onLoadMoreListener == null) return;
                RecyclerView.LayoutManager manager = view.getLayoutManager();
                // An empty list never triggers. With 21 items, a last visible position of 20
                // satisfies 20 >= 21 - 1, so onLoad fires. Any layout manager that is not a
                // LinearLayoutManager disables the scroll trigger entirely.
                if (manager instanceof LinearLayoutManager && manager.getItemCount() > 0
                        && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
                    onLoadMoreListener.onLoad();
                }
            }
        });
    }

    /**
     * Replacing the LinearLayoutManager set in the constructor with another kind of manager turns
     * off scroll-triggered loading; the footer tap still works.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * The adapter is dereferenced at once, so null is not accepted. The footer tap applies the
     * same isLoadMore and isLoading gates as scrolling.
     */
    public void setAdapter(BaseRecyclerAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnFooterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoadMore && !isLoading && onClickLoadMoreListener != null) onClickLoadMoreListener.onClickLoad();
            }
        });
        // Only a true flag and a non-zero layout id are pushed to the new adapter; the adapter's
        // own defaults are left as they are otherwise.
        if (isShowEmptyView) adapter.setIsShowEmptyView(true);
        if (emptyLayoutId != 0) adapter.setEmptyView(emptyLayoutId);
        recyclerView.setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setOnClickLoadMoreListener(OnClickLoadMoreListener listener) {
        onClickLoadMoreListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        // Calling SwipeRefreshLayout.setRefreshing from code shows or hides the spinner without
        // invoking the refresh listener.
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    /** Whether pulling down refreshes. */
    public void setIsSwipeRefresh(boolean isSwipeRefresh) {
        // A disabled SwipeRefreshLayout ignores the pull gesture; the list itself still scrolls.
        swipeRefreshLayout.setEnabled(isSwipeRefresh);
    }

    public void setSwipeRefreshLayoutColor(int color) {
        swipeRefreshLayout.setColorSchemeColors(color);
    }

    /** Whether the list asks for more pages. */
    public void setLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void startLoadMore() {
        // Without an adapter, only the flag changes; a later setAdapter does not copy the loading
        // state into it.
        isLoading = true;
        if (adapter != null) adapter.setLoading(true);
    }

    public void loadMoreFinish() {
        isLoading = false;
        if (adapter != null) adapter.setLoading(false);
    }

    public void refreshFinish() {
        // Has the same effect as setRefreshing(false).
        swipeRefreshLayout.setRefreshing(false);
    }

    public void setIsShowEmptyView(boolean isShowEmptyView) {
        this.isShowEmptyView = isShowEmptyView;
        if (adapter != null) adapter.setIsShowEmptyView(isShowEmptyView);
    }

    public void setEmptyView(int layoutId) {
        emptyLayoutId = layoutId;
        if (adapter != null) adapter.setEmptyView(layoutId);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoad();
    }

    public interface OnClickLoadMoreListener {
        void onClickLoad();
    }
}
