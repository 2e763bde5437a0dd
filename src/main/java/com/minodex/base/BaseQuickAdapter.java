/*
 * Maps adapter positions to one optional header row followed by the data items, or to the empty
 * view while the data is empty. Header and empty rows reuse the same view instances, and only item
 * rows are bound through convert. Rows can animate when they are attached, and in a grid the
 * header and empty rows take the full width.
 */
package com.minodex.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter base. Subclasses bind one item per row in convert(); header views sit in
 * one row before the items, and the empty view replaces the items while the data is empty.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int ALPHAIN = 1;
    private static final int SCALEIN = 2;
    private static final int SLIDEIN_BOTTOM = 3;
    private static final int SLIDEIN_LEFT = 4;
    private static final int SLIDEIN_RIGHT = 5;

    /**
     * These view types sit apart from the item types, so getDefItemViewType must never return
     * either value.
     */
    protected static final int HEADER_VIEW = 0x10000111;
    protected static final int EMPTY_VIEW = 0x10000555;

    /**
     * Set in onCreateViewHolder, so it stays null until the first row has been created.
     */
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    protected OnitemClickListener<T> mOnitemClickListener;

    /**
     * Every header view is stacked in this one vertical layout, so all of them together count as a
     * single row.
     */
    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;
    private boolean mHeadAndEmptyEnable;

    /**
     * 0 means no animation. 1 to 5 are the constants above.
     */
    private int mAnimationType;
    private boolean mFirstOnly = true;
    /**
     * The highest layout position that has animated so far. setNewData resets it to -1 so that new
     * data animates again.
     */
    private int mLastPosition = -1;

    public interface OnitemClickListener<T> {
        void onClick(View view, T item);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        // A null list becomes an empty one, so mData is never null.
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        // Layout id 0 means a subclass has to supply the layout through getLayoutId, as
        // BaseMultiItemQuickAdapter does.
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public void setOnItemClickListener(OnitemClickListener<T> listener) {
        mOnitemClickListener = listener;
    }

    /**
     * The list itself becomes the adapter's data; null clears it.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLastPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        // newData must not be null, because addAll throws on null. mLastPosition is not reset, so
        // only appended rows past it animate.
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            // The header container is created with the first header's context.
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Each later header goes below the earlier ones, in the order they were added.
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        setEmptyView(false, emptyView);
    }

    /**
     * isHeadAndEmpty keeps the header above the empty view; otherwise the empty view is shown
     * alone. A null view removes the empty view.
     */
    public void setEmptyView(boolean isHeadAndEmpty, View emptyView) {
        mHeadAndEmptyEnable = isHeadAndEmpty;
        if (emptyView == null) {
            mEmptyLayout = null;
        } else {
            // Every call wraps the view in a new FrameLayout whose MATCH_PARENT size fills the
            // list.
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mEmptyLayout.addView(emptyView);
        }
        notifyDataSetChanged();
    }

    /**
     * With true, a row is animated only the first time its position is shown.
     */
    public void isFirstOnly(boolean firstOnly) {
        mFirstOnly = firstOnly;
    }

    /**
     * 1 alpha, 2 scale, 3 slide in from the bottom, 4 from the left, 5 from the right.
     */
    public void openLoadAnimation(int animationType) {
        mAnimationType = animationType;
    }

    private int getHeaderLayoutCount() {
        return mHeaderLayout == null ? 0 : 1;
    }

    private boolean isShowingEmpty() {
        // The empty view replaces the items only when one is set and the data is empty.
        return mEmptyLayout != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (isShowingEmpty()) {
            // With a header and isHeadAndEmpty true this gives 2 rows. With false it gives 1, and
            // the header is hidden.
            return (mHeadAndEmptyEnable ? getHeaderLayoutCount() : 0) + 1;
        }
        // One header and 5 items give 6 rows. Without a header they give 5.
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowingEmpty()) {
            // In empty mode, position 0 is the header only when isHeadAndEmpty is set. Any other
            // position is the empty view.
            return mHeadAndEmptyEnable && position < getHeaderLayoutCount() ? HEADER_VIEW : EMPTY_VIEW;
        }
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        // Subclasses receive the index into the data, not the adapter position.
        return getDefItemViewType(position - getHeaderLayoutCount());
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW) {
            // The same header layout serves every holder of this type. A view can have only one
            // parent, so it is detached from the one before it is reused.
            removeFromParent(mHeaderLayout);
            return createBaseViewHolder(mHeaderLayout);
        }
        if (viewType == EMPTY_VIEW) {
            removeFromParent(mEmptyLayout);
            return createBaseViewHolder(mEmptyLayout);
        }
        return createBaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
    }

    private void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == EMPTY_VIEW) {
            // Header and empty rows come already filled in, so they are not bound.
            return;
        }
        // With a header, adapter position 3 binds mData index 2.
        convert(holder, mData.get(position - getHeaderLayoutCount()));
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        if (mAnimationType == 0 || type == HEADER_VIEW || type == EMPTY_VIEW) {
            return;
        }
        // With firstOnly, rows 0 to 7 animate the first time they appear. Scrolling back to row 3
        // does not animate it, because 3 is not above 7. With firstOnly false, every attach
        // animates.
        if (!mFirstOnly || holder.getLayoutPosition() > mLastPosition) {
            for (Animator anim : getAnimators(holder.itemView)) {
                anim.setDuration(300).start();
            }
            mLastPosition = holder.getLayoutPosition();
        }
    }

    private Animator[] getAnimators(View view) {
        switch (mAnimationType) {
            case ALPHAIN:
                return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
            case SCALEIN:
                return new Animator[]{ObjectAnimator.ofFloat(view, "scaleX", .5f, 1f), ObjectAnimator.ofFloat(view, "scaleY", .5f, 1f)};
            case SLIDEIN_LEFT:
                // Starts one full root-view width off to the left.
                return new Animator[]{ObjectAnimator.ofFloat(view, "translationX", -view.getRootView().getWidth(), 0)};
            case SLIDEIN_RIGHT:
                return new Animator[]{ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth(), 0)};
            case SLIDEIN_BOTTOM:
            default:
                // Type 3 and any other unlisted non-zero value slide up from the row's own
                // measured height.
                return new Animator[]{ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0)};
        }
    }

    /**
     * In a grid the header and the empty view take a whole line.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The lookup is installed only if the layout manager was already set when the adapter was
        // attached.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // Header and empty rows take every span, and item rows take one span each.
                    return type == HEADER_VIEW || type == EMPTY_VIEW ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
}
