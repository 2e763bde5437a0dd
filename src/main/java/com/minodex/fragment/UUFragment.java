/*
 * Fragment for the fragment_u_u layout whose only behavior is a title back button: setInitView
 * finds the button and registers this fragment as its click listener, and onClick finishes the
 * hosting activity when that button is pressed.
 */
package com.minodex.fragment;

import android.view.View;
import android.widget.ImageButton;

import com.minodex.R;
import com.minodex.lib.lib.base.BaseFragment;

public class UUFragment extends BaseFragment {
    private ImageButton ivLeft;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_u_u;
    }

    @Override
    protected void setInitView(View mRootView) {
        ivLeft=(ImageButton)mRootView.findViewById(R.id.imb_titleBack_UU);
        ivLeft.setOnClickListener(this);
    }

    @Override
    protected void setInitData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imb_titleBack_UU:
                getmActivity().finish();
                break;
        }
    }
}
