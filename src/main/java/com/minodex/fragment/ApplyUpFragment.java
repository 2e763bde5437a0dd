/*
 * Shows one image; tapping it opens a message dialog saying the feature is still being rolled out,
 * with a single acknowledge button.
 */
package com.minodex.fragment;

import android.view.View;
import android.widget.ImageView;

import com.minodex.R;
import com.minodex.lib.lib.base.BaseFragment;

public class ApplyUpFragment extends BaseFragment {
    private ImageView mIvImage;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_apply_up;
    }

    @Override
    protected void setInitView(View mRootView) {
        mIvImage = (ImageView) mRootView.findViewById(R.id.iv_image);
    }

    @Override
    protected void setInitData() {
        // Passing this compiles only because BaseFragment supplies the View.OnClickListener type
        // that onClick overrides.
        mIvImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mIvImage) {
            showMsgDialog("该功能陆续开放中...", "", "知道了", null, null);
        }
    }


}
