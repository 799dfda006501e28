/*
 * Shows the caller's list through a subclass's layout id and bindData, and can add one extra row
 * after the data: a footer with load-more text or a progress view. When the list is empty and an
 * empty layout is set, a single empty row replaces everything, footer included. The list is held,
 * not copied, so the caller changes it and then notifies. Each setter for a flag, text or the
 * empty layout calls notifyDataSetChanged itself. Row clicks go to an OnItemClickListener, and
 * footer clicks go to a separate View.OnClickListener.
 */
package com.pelroto.refreshloadmorelib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelroto.refreshloadmorelib.R;

import java.util.List;

/**
 * An adapter over the caller's own list: its rows, then the load-more footer while
 * setIsShowLoadMore(true), or the empty view while the list is empty and one is set.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative, so they never clash with the type of data rows, which getItemViewType here always
     * gives as 0.
     */
    private static final int TYPE_FOOTER = -1;
    private static final int TYPE_EMPTY = -2;

    protected final Context mContext;
    protected final List<T> mData;
    private boolean isShowLoadMore;
    private boolean isLoading;
    private String loadMoreString;
    /**
     * True from the start, but no empty view shows until setEmptyView gives a layout id other than
     * 0.
     */
    private boolean isShowEmptyView = true;
    private int emptyLayoutId;
    private OnItemClickListener onItemClickListener;
    private View.OnClickListener onFooterClickListener;

    public BaseRecyclerAdapter(Context context, List<T> list) {
        mContext = context;
        mData = list;
        loadMoreString = context.getString(R.string.app_loading_more);
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void bindData(RecyclerView.ViewHolder holder, int position, T item);

    private boolean showsEmptyView() {
        return isShowEmptyView && emptyLayoutId != 0 && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        // With an empty list and an empty layout set, the count is 1 even when the footer is on,
        // so the footer is hidden. Otherwise 3 rows plus the footer gives 4.
        if (showsEmptyView()) return 1;
        return mData.size() + (isShowLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) return TYPE_EMPTY;
        // With 3 rows, positions 0 to 2 are data and position 3 is the footer. With the footer
        // off, the count never reaches position 3.
        if (position == mData.size()) return TYPE_FOOTER;
        // Unless a subclass overrides this method, getItemLayoutId always receives 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_FOOTER ? R.layout.recyclerview_footer_view
                : viewType == TYPE_EMPTY ? emptyLayoutId : getItemLayoutId(viewType);
        // Every holder is a RecyclerViewHolder, and onBindViewHolder relies on that when it casts.
        return new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // The empty row has no data to bind and no click listener.
        if (type == TYPE_EMPTY) return;
        RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
        if (type == TYPE_FOOTER) {
            TextView content = mHolder.getTextView(R.id.tv_content);
            // While a page loads, the footer shows the loading string with "..." added. Otherwise
            // it shows whatever setLoadMoreString last set, which starts as that same string
            // without the dots.
            content.setText(isLoading ? mContext.getString(R.string.app_loading_more) + "..." : loadMoreString);
            mHolder.getView(R.id.progress_view).setVisibility(isLoading ? View.VISIBLE : View.GONE);
            // Set again on every bind, so a footer listener changed later takes effect on the next
            // redraw.
            mHolder.getView(R.id.footer_layout).setOnClickListener(onFooterClickListener);
            return;
        }
        bindData(holder, position, mData.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, because rows may have moved
                // since. NO_POSITION means the row is gone.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(holder.itemView, pos);
                }
            }
        });
    }

    /** The footer's text when no page is loading, e.g. the end of the list. */
    public void setLoadMoreString(String loadMoreString) {
        this.loadMoreString = loadMoreString;
        notifyDataSetChanged();
    }

    public void setIsShowLoadMore(boolean isShowLoadMore) {
        this.isShowLoadMore = isShowLoadMore;
        notifyDataSetChanged();
    }

    public void setIsShowEmptyView(boolean isShowEmptyView) {
        this.isShowEmptyView = isShowEmptyView;
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutId) {
        emptyLayoutId = layoutId;
        notifyDataSetChanged();
    }

    /** Shows the footer's progress while a page loads. */
    public void setLoading(boolean loading) {
        isLoading = loading;
        notifyDataSetChanged();
    }

    public void setOnFooterClickListener(View.OnClickListener listener) {
        // Does not notify, so an already-bound footer keeps its old listener until it is bound
        // again.
        onFooterClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Read at click time, so a new listener works at once without a rebind.
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
