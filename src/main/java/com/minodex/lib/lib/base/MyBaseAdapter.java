/*
 * Base adapter for ListView and GridView rows. getView reuses convertView when the list hands one
 * back and otherwise inflates getContentView(). It then records that row in mCurrentView before
 * calling onInitView. getViewById and setText therefore only reach the intended row while
 * onInitView runs for it.
 */
package com.minodex.lib.lib.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter base. Each row inflates getContentView() and is filled in onInitView,
 * where getViewById and setText act on the row being bound.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    /**
     * Starts empty so getCount is 0 before setData; a null list passed to setData also counts as
     * 0.
     */
    private List<T> data = new ArrayList<>();
    private View mCurrentView;

    public MyBaseAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        // Only positions below getCount reach here from getView.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is its position, so ids follow list order, not the items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, getContentView(), null);
        }
        // Must be set before onInitView, which reads it through getViewById.
        mCurrentView = convertView;
        onInitView(convertView, getItem(position), position);
        return convertView;
    }

    /**
     * Row layout.
     */
    public abstract int getContentView();

    public abstract void onInitView(View view, T item, int position);

    public View getViewById(int id) {
        return mCurrentView.findViewById(id);
    }

    public void setText(String text, int id) {
        ((TextView) getViewById(id)).setText(text);
    }

    /**
     * Starts the given Activity class from the adapter's context.
     */
    public void goToActivityByClass(Class<?> class1) {
        Intent intent = new Intent();
        intent.setClass(context, class1);
        context.startActivity(intent);
    }
}
