/*
 * A ListView or GridView adapter that shows one town name per cell, inflated from item_car_city.
 */
package com.minodex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.bean.result.RequestFindtown_newResult;

import java.util.List;

/**
 * Area filter grid: one cell per town showing ci_name, in list order.
 */
public class CityCarAdapter extends BaseAdapter {

    private List<RequestFindtown_newResult.DataBean> mList;

    public CityCarAdapter(List<RequestFindtown_newResult.DataBean> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public RequestFindtown_newResult.DataBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is. Only a new cell is inflated, and the name is set
        // again on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_city, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_username);
        tvName.setText(getItem(position).ci_name);
        return convertView;
    }
}
