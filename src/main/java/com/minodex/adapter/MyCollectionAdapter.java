/*
 * A swipe-list adapter for collected goods. Each row shows an image, a name, an area and a star
 * image, and carries a right-hand delete area. getView sizes that area to the width given to the
 * constructor and sends its taps to IOnItemRightClickListener with the row's position.
 */
package com.minodex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.bean.result.RequestMycollectResult;
import com.minodex.model.ProjectUtil;
import com.minodex.utils.SoleUtils;

import java.util.List;

/**
 * Collected goods for a swipe list: each row has a right-hand delete area of rightWidth, shown
 * when the row is swiped; tapping it reports the row's position.
 */
public class MyCollectionAdapter extends BaseAdapter {

    /**
     * Stored by reference and read by getCount and getItem, so it must not be null.
     */
    private List<RequestMycollectResult.CollectBean> mData;
    /**
     * The width of the right-hand area, applied through LayoutParams, which measure in pixels.
     */
    private int mRightWidth;
    private IOnItemRightClickListener mListener;

    public MyCollectionAdapter(List<RequestMycollectResult.CollectBean> data, int rightWidth, IOnItemRightClickListener listener) {
        mData = data;
        mRightWidth = rightWidth;
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public RequestMycollectResult.CollectBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_collection_goods, parent, false);
        }
        RequestMycollectResult.CollectBean item = getItem(position);
        View aditemRight = convertView.findViewById(R.id.aditem_right);
        // Replaces the area's layout params on every bind, so the width passed to the constructor
        // always wins over the XML layout. The height fills the row.
        aditemRight.setLayoutParams(new LinearLayout.LayoutParams(mRightWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        // The listener is set again on every bind because recycled rows move to new positions.
        // Each one captures the position it is bound for now.
        aditemRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps on the delete area do nothing.
                if (mListener != null)
                    mListener.onRightClick(v, position);
            }
        });
        SoleUtils.bind((ImageView) convertView.findViewById(R.id.iv_1), item.goods_img, false);
        ((TextView) convertView.findViewById(R.id.tv_username)).setText(item.goods_name);
        ((TextView) convertView.findViewById(R.id.tv_2)).setText(item.area + "");
        ((ImageView) convertView.findViewById(R.id.iv_2)).setImageResource(ProjectUtil.getStarImg((int) item.goods_mark));
        return convertView;
    }

    public interface IOnItemRightClickListener {
        void onRightClick(View v, int position);
    }
}
