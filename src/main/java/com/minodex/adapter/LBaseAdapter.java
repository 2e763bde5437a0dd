/*
 * Rows are inflated once from the layout given to the constructor. The holder that createHolder
 * returns is stored in the row view's tag and reused when the row is recycled. On every getView,
 * the adapter records the position and the item before it calls bindHolder.
 */
package com.minodex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView adapter base. A row's views are found once in createHolder; bindHolder then
 * fills them from holder.data for each position.
 */
public abstract class LBaseAdapter<T> extends BaseAdapter {

    protected Context mComtext;
    private int mLayoutResId;
    /**
     * The list is stored, not copied, and getCount calls size on it directly, so it must not be
     * null. Later changes to it appear after notifyDataSetChanged.
     */
    private List<T> mObjects;
    /**
     * Only reflects the most recent getView call, because it is overwritten for every row drawn.
     */
    private int mCurrentPositon;

    public LBaseAdapter(Context context, int layoutResId, List<T> objects) {
        mComtext = context;
        mLayoutResId = layoutResId;
        mObjects = objects;
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public T getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The position being bound; valid inside bindHolder.
     */
    public int getmCurrentPositon() {
        return mCurrentPositon;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder<T> holder;
        // A new row gets its holder from createHolder and keeps it in its tag. A recycled row
        // takes the same holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mComtext).inflate(mLayoutResId, parent, false);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder<T>) convertView.getTag();
        }
        // Position and data are set before bindHolder so that the subclass can read both while it
        // binds.
        mCurrentPositon = position;
        holder.data = getItem(position);
        bindHolder(holder);
        return convertView;
    }

    protected abstract ViewHolder<T> createHolder(View convertView);

    protected abstract void bindHolder(ViewHolder<T> holder);

    public static class ViewHolder<T> {
        public T data;
    }
}
