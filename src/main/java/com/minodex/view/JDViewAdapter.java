/*
 * Supplies bulletin items to a JDAdverView. The view asks for the count and an item, gets a
 * freshly inflated item_adver row from getView, and fills it with setItem, which shows the
 * bulletin content and forwards clicks to the listener. A null or empty list is rejected at
 * construction with a RuntimeException.
 */
package com.minodex.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.bean.result.RequestCompanyinfoResult;

import java.util.List;

public class JDViewAdapter {
    private List<RequestCompanyinfoResult.DataBean.Bulletin> mDatas;
    private IOnItemClickListener<RequestCompanyinfoResult.DataBean.Bulletin> listener;

    public JDViewAdapter(List<RequestCompanyinfoResult.DataBean.Bulletin> mDatas, IOnItemClickListener listener) {
        // The list is kept by reference, so later changes by the caller show up in getCount and
        // getItem.
        this.mDatas = mDatas;
        this.listener=listener;
        if (mDatas == null || mDatas.isEmpty())
            throw new RuntimeException("nothing to show");
    }

    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public RequestCompanyinfoResult.DataBean.Bulletin getItem(int position) {
        return mDatas.get(position);
    }

    // return item view
    public View getView(final JDAdverView parent) {
        // Inflating with a null parent means layout params on the XML root are not applied.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adver, null);
    }

    // to filling data item
    public void setItem(View view, RequestCompanyinfoResult.DataBean.Bulletin data) {
        TextView tv = (TextView) view.findViewById(R.id.title);

        tv.setText(data.content);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rebinding a recycled view replaces this listener, so a click reports the
                // bulletin last set on that view.
                listener.onclick(data);
            }
        });
    }
    public interface IOnItemClickListener<T> {
        /**
         * 点击条目回调
         *
         * @param item
         */
        void onclick(T item);
    }
}
