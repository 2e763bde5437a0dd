/*
 * Fills a list with twenty strings, "0" through "19", each shown as an item_ka_juan_1 row. The
 * holder binds no data, so every row appears exactly as its layout was inflated.
 */
package com.minodex.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.minodex.R;
import com.minodex.adapter.LBaseAdapter;
import com.minodex.lib.lib.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class KaJuanFragment extends BaseFragment {


    private ListView mLvContent;
    private List list;
    private InnerAdapter mAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_ka_juan;
    }

    @Override
    protected void setInitView(View mRootView) {
        mLvContent = (ListView) mRootView.findViewById(R.id.lv_content);
    }

    @Override
    protected void setInitData() {

        list = new ArrayList();
        // The row count comes only from this loop: twenty entries.
        for (int i = 0; i < 20; i++) {
            list.add(i + "");
        }
        mAdapter = new InnerAdapter(getActivity(), R.layout.item_ka_juan_1, list);
        mLvContent.setAdapter(mAdapter);

    }

    @Override
    public void onClick(View v) {

    }

    private class InnerAdapter extends LBaseAdapter<String> {

        public InnerAdapter(Context context, int viewid, List<String> objects) {
            super(context, viewid, objects);
        }

        @Override
        protected ViewHolder<String> createHolder(View v) {
            return new InnerHolder();
        }

        /**
         * Nothing is bound, so row content never depends on the string it holds.
         */
        @Override
        protected void bindHolder(ViewHolder<String> h) {
        }

        private class InnerHolder extends ViewHolder<String> {

        }
    }

}
