/*
 * Image tile with a content image and a delete icon, inflated from view_iv_del. The delete icon
 * forwards to the listener's on_del_click. The content image displays the path given to
 * setmCurrentImagePath and, once a path is set, opens a ShowImageDialog on tap. Taps before a
 * listener is set do nothing.
 */
package com.minodex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.minodex.R;
import com.minodex.utils.SoleUtils;

/**
 * Description :水平滑动的图片模板
 */
public class LImageViewDelRL extends RelativeLayout {
    /**
     * Public so containers such as LHSScrollViewFL can hide the icon.
     */
    public ImageView _iv_del;
    private ImageView _iv_content;
    private RelativeLayout _root_rl;
    private OnLImageViewDelClickListener mListener;
    private String mCurrentImagePath;


    public LImageViewDelRL(Context context) {
        this(context, null);
    }

    public LImageViewDelRL(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LImageViewDelRL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        _root_rl = (RelativeLayout) View.inflate(context, R.layout.view_iv_del, this);
        _iv_content = (ImageView) _root_rl.findViewById(R.id.iv_content);
        _iv_del = (ImageView) _root_rl.findViewById(R.id.iv_del);
        _iv_content.setAdjustViewBounds(true);

        _iv_del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.on_del_click();
                }
            }
        });

        // This forwards to on_image_click only until setmCurrentImagePath replaces it with the
        // preview dialog; after a path is set, on_image_click no longer fires.
        _iv_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.on_image_click();
                }
            }
        });
    }

    public String getmCurrentImagePath() {
        return mCurrentImagePath;
    }

    public void setmCurrentImagePath(final String mCurrentImagePath) {
        this.mCurrentImagePath = mCurrentImagePath;
        // is_big true loads with ImageOptions.DEFAULT rather than the thumbnail options; a null
        // path throws inside bind.
        SoleUtils.bind(_iv_content, mCurrentImagePath, true);
        _iv_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               new ShowImageDialog(getContext(),mCurrentImagePath).show();
            }
        });
    }

    /**
     * 设置图片
     *
     * @param bitmap 图
     */
    public void set_image_pic(Bitmap bitmap) {
        // A null bitmap is ignored and the current image stays.
        if (bitmap != null)
            _iv_content.setImageBitmap(bitmap);
    }


    public void setOnLImageViewDelClickListener(OnLImageViewDelClickListener mListener) {
        this.mListener = mListener;
    }

    public ImageView getContentImageView() {
        return _iv_content;
    }


    /**
     * Both callbacks default to no-ops. on_del_click is package-private, so only classes in
     * com.minodex.view can override it.
     */
    public static abstract class OnLImageViewDelClickListener {
        void on_del_click() {

        }

        protected void on_image_click() {

        }
    }
}
