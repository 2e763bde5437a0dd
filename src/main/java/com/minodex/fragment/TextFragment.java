/*
 * Fragment that only inflates the fragment_test layout; it sets up no views, loads no data and
 * ignores clicks.
 */
package com.minodex.fragment;

import android.view.View;

import com.minodex.R;
import com.minodex.lib.lib.base.BaseFragment;

public class TextFragment extends BaseFragment {
    @Override
    protected int bindLayout() {
        return R.layout.fragment_test;
    }

    @Override
    protected void setInitView(View mRootView) {

    }

    @Override
    protected void setInitData() {

    }

    @Override
    public void onClick(View v) {

    }
}
