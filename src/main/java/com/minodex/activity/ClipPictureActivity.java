/*
 * Two steps share the `bitmap` field: `initData` decodes the picture named by the "path" extra
 * into it, and `clip` reads it when the right title button is tapped. A missing extra or a file
 * that won't decode ends the screen with a toast before anything is shown. The crop is taken from
 * the downsampled bitmap, not from the file on disk. A failed write keeps the screen open without
 * setting a result. The back arrow finishes without a result, so the caller sees a cancel.
 */
package com.minodex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.lib.lib.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪图片: shows the picture at extra "path" and, on 确定, writes its centre square to a new file
 * and returns RESULT_OK with that file's path under "path" (MineActivity, PayOrderEvaluateActivity).
 */
public class ClipPictureActivity extends BaseActivity {

    /** Longest side the picture is decoded at. */
    private static final int MAX_SIDE = 1024;

    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView iv_clip;

    private Bitmap bitmap;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_clip_picture;
    }

    @Override
    protected void initView() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        iv_clip = (ImageView) findViewById(R.id.iv_clip);
        tvTitle.setText("裁剪图片");
    }

    @Override
    protected void initData() {
        String path = getIntent().getStringExtra("path");
        if (path != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only fills `outWidth` and `outHeight`; no pixels are allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            // The sample size doubles until the longer side divided by it is at most `MAX_SIDE`.
            // For example, 4000x3000 tries 1 (4000), 2 (2000), then 4 (1000) and stops, decoding
            // about 1000x750.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            // The same options object is reused for the real decode, so it keeps the
            // `inSampleSize` found above.
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        // This one check covers both an absent extra and a decode that returned null. `finish` and
        // `return` keep `iv_clip` from being filled.
        if (bitmap == null) {
            showToast("图片没找到");
            finish();
            return;
        }
        iv_clip.setImageBitmap(bitmap);
    }

    @Override
    protected void listener() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clip();
            }
        });
    }

    /**
     * Crops the centre square, saves it under the cache dir and hands its path back.
     */
    private void clip() {
        if (bitmap == null) {
            return;
        }
        // `side` is the shorter edge and the offsets centre the square. For 1000x750, side is 750,
        // x is (1000-750)/2 = 125 and y is 0.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        // A new name for every crop: a review collects several pictures by path.
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The square is at most `MAX_SIDE` on a side, because both edges of the decoded bitmap
            // already fit that limit.
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // No result is set and the activity stays open, so the user can tap again. The
            // `finally` block still closes the stream.
            showToast("请重新选择");
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
        // The caller reads the absolute path of the new cache file from this "path" extra in its
        // `onActivityResult`.
        Intent data = new Intent();
        data.putExtra("path", file.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }
}
