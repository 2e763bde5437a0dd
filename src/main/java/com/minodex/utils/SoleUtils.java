/*
 * Wraps the xUtils image loader. Paths lacking "http:" or "https:" are prefixed with host_url,
 * then the image is bound to an ImageView or loaded as a Drawable or Bitmap, using either the
 * library defaults (big) or the shared thumbnail options. It also exposes cache clearing and
 * abstract callback adapters that stub out the callbacks callers usually ignore.
 */
package com.minodex.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.minodex.R;

import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Description :  网络图片工具类
 */
public class SoleUtils {
    /**
     * Prefix for image paths that don't contain "http:" or "https:".
     */
    public static final String host_url = "http://203.0.113.10/Public/Uploads/";
    /**
     * Thumbnail options shared by every non-big load, built once when the class loads: 110×80 dp,
     * cropped, 4 dp rounded corners, the same drawable while loading and on failure, memory cache
     * on, GIFs not ignored.
     */
    public static ImageOptions optins = new ImageOptions.Builder()
            .setSize(DensityUtil.dip2px(110), DensityUtil.dip2px(80))
            .setRadius(DensityUtil.dip2px(4))
            .setCrop(true)
            .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP)
            .setImageScaleType(ImageView.ScaleType.FIT_XY)
            .setLoadingDrawableId(R.drawable.shangj_beij11)
            .setFailureDrawableId(R.drawable.shangj_beij11)
            .setUseMemCache(true).setIgnoreGif(false).build();

    /**
     * 简单绑定图片
     *
     * @param imageView
     * @param uri
     * @param is_big    大图
     */
    public static void bind(ImageView imageView, String uri, boolean is_big) {
        // Any uri without "http:" or "https:" is treated as relative, so "a/b.jpg" becomes host_url +
        // "a/b.jpg". A null uri throws NullPointerException.
        if (!uri.contains("http:") && !uri.contains("https:"))
            uri = host_url + uri;
        // is_big selects ImageOptions.DEFAULT, so large images skip the resize, crop, corners and
        // placeholder.
        x.image().bind(imageView, uri, is_big ? ImageOptions.DEFAULT : optins);
    }


    /**
     * Same path rule as bind, but the Drawable is delivered to the callback instead of a view.
     */
    public static void loadDrawable(String uri, boolean is_big, OnDrawableLodeOk drawableLodeOk) {
        if (!uri.contains("http:") && !uri.contains("https:"))
            uri = host_url + uri;
        x.image().loadDrawable(uri, is_big ? ImageOptions.DEFAULT : optins, drawableLodeOk);
    }


    public static void loadBitmap(String uri, boolean is_big, OnBitMapLodeOk drawableLodeOk) {
        if (!uri.contains("http:") && !uri.contains("https:"))
            uri = host_url + uri;
        // This also goes through loadDrawable; OnBitMapLodeOk receives the Drawable and converts
        // it to a Bitmap in onSuccess.
        x.image().loadDrawable(uri, is_big ? ImageOptions.DEFAULT : optins, drawableLodeOk);
    }


    /**
     * 清空图片缓存
     */
    public static void clearMemCache() {
        // Clears only the in-memory cache; clearCacheFiles below removes the loader's disk cache
        // files.
        x.image().clearMemCache();
    }

    public static void clearCacheFiles() {
        x.image().clearCacheFiles();
    }

    /**
     * onSuccess is left abstract; errors and cancels are swallowed, so a failed load never reaches
     * the subclass.
     */
    public static abstract class OnDrawableLodeOk implements Callback.CommonCallback<Drawable> {
        @Override
        public void onError(Throwable ex, boolean isOnCallback) {

        }

        @Override
        public void onCancelled(CancelledException cex) {

        }

        @Override
        public void onFinished() {

        }
    }

    public static abstract class OnStringLodeOk implements Callback.CommonCallback<String> {
        @Override
        public void onSuccess(String result) {
            // A null result is dropped without a callback.
            if (result != null)
                on_ok(result);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // Errors arrive as on_ok(null), so implementers must handle null even though success
            // never passes it.
            on_ok(null);

        }

        @Override
        public void onCancelled(CancelledException cex) {

        }

        @Override
        public void onFinished() {

        }

        public abstract void on_ok(String result);
    }

    public static abstract class OnBitMapLodeOk implements Callback.CommonCallback<Drawable> {
        @Override
        public void onSuccess(Drawable result) {
            if (result != null) {
                // Null drawables, errors and cancels never reach on_ok; only a converted Bitmap
                // does.
                on_ok(LoLUtils.ToolPicture.drawableToBitmap(result));
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {

        }

        @Override
        public void onCancelled(CancelledException cex) {

        }

        @Override
        public void onFinished() {

        }

        public abstract void on_ok(Bitmap result);
    }
}
