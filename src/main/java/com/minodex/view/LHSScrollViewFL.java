/*
 * Horizontal strip of image tiles. Each added path becomes an LImageViewDelRL tile stored in
 * mImages, and modifai_data rebuilds the LinearLayout inside the HorizontalScrollView from that
 * list after every change. mImages is what getAllPicUrl reads; a tile's delete callback removes it
 * from the list and rebuilds.
 */
package com.minodex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.minodex.R;
import com.minodex.utils.LoLUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 订单评价 下面的水平 滑动图片区域
 */
public class LHSScrollViewFL extends FrameLayout {

    private FrameLayout _root_fl;
    private HorizontalScrollView _hs_content;
    private LinearLayout _ll_pic_contents;
    private List<LImageViewDelRL> mImages = new ArrayList<>();

    public LHSScrollViewFL(Context context) {
        this(context, null);
    }

    public LHSScrollViewFL(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LHSScrollViewFL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches view_hs_layout to this frame and returns this
        // frame, so _root_fl is the view itself.
        _root_fl = (FrameLayout) View.inflate(context, R.layout.view_hs_layout, this);
        _hs_content = (HorizontalScrollView) _root_fl.findViewById(R.id.hs_content);
        _ll_pic_contents = (LinearLayout) _root_fl.findViewById(R.id.ll_pic_contents);
    }

    /**
     * 添加照片
     *
     * @param path
     */
    public void add_image(String path) {
        if (path != null) {
            final LImageViewDelRL imageViewDelRL = new LImageViewDelRL(getContext());
            // Tiles from add_image hide the delete icon, so they are display-only unless the
            // public icon is made visible again.
            imageViewDelRL._iv_del.setVisibility(View.GONE);
            // The path may be remote or relative; it is loaded through SoleUtils.bind, and a tap
            // on the image opens a preview dialog.
            imageViewDelRL.setmCurrentImagePath(path);
            imageViewDelRL.setOnLImageViewDelClickListener(new LImageViewDelRL.OnLImageViewDelClickListener() {
                @Override
                void on_del_click() {
                    _hs_content.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                    mImages.remove(imageViewDelRL);
                    modifai_data();
                }
            });
            // Appending and then rebuilding keeps tiles on screen in insertion order.
            mImages.add(imageViewDelRL);
            modifai_data();
        }
    }

    /**
     * Clears both the views and the list; no scroll is needed on an empty strip.
     */
    public void clear_images() {
        _ll_pic_contents.removeAllViews();
        mImages.clear();
    }

    public void add_image_by_sd_card_path(String path) {
        if (path != null) {
            try {
                final LImageViewDelRL imageViewDelRL = new LImageViewDelRL(getContext());
                // decodeFile returns null for a missing or non-image file, and then nothing is
                // added; any Exception below is swallowed, so failures are silent.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    // The path is stored so getAllPicUrl returns it, and the decoded bitmap is
                    // also set directly on the image view.
                    imageViewDelRL.setmCurrentImagePath(path);
                    imageViewDelRL.getContentImageView().setImageBitmap(bitmap);
                    imageViewDelRL.setOnLImageViewDelClickListener(new LImageViewDelRL.OnLImageViewDelClickListener() {
                        @Override
                        void on_del_click() {
                            _hs_content.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                            mImages.remove(imageViewDelRL);
                            modifai_data();

                        }
                    });
                    mImages.add(imageViewDelRL);
                    modifai_data();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 返回 当前图片
     */
    public List<String> getAllPicUrl() {
        // Paths come back in display order, exactly as they were added.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mImages.size(); i++) {
            list.add(mImages.get(i).getmCurrentImagePath());
            LoLUtils.L.e("image_path - - - > " + list.get(i));
        }
        return list;
    }

    /**
     * 刷新界面
     */
    private void modifai_data() {
        // Both branches remove every child first, so tiles detached this way can be re-added,
        // since a view may have only one parent; the non-empty branch re-adds each tile at its
        // list index and scrolls back to the start.
        if (mImages.size() == 0) {
            _ll_pic_contents.removeAllViews();
        } else {
            _ll_pic_contents.removeAllViews();
            for (int i = 0; i < mImages.size(); i++) {
                _ll_pic_contents.addView(mImages.get(i), i);
            }
            _hs_content.fullScroll(HorizontalScrollView.FOCUS_LEFT);
        }
    }
}
