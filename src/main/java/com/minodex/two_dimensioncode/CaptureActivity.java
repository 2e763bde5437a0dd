/*
 * QR scanner screen driven by the camera's preview frames. The camera is opened in onResume once
 * camera permission is held and released in onPause. The preview starts once both the camera and
 * the SurfaceView's surface exist, in whichever order they arrive. A one-shot preview callback
 * delivers single frames, and each frame without a code re-arms it for the next. A found code
 * either goes back to the caller or, as a station code, opens OilPayActivity.
 */
package com.minodex.two_dimensioncode;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.minodex.R;
import com.minodex.activity.OilPayActivity;
import com.minodex.lib.lib.base.BaseActivity;

import java.io.IOException;
import java.util.List;

/**
 * 扫一扫: reads QR codes from the camera's preview frames. Started with extra "mark"="zswl"
 * (ActivityAddOrUpdateCar) it returns the text as extra "Code"; otherwise (MainActivity, OilcardActivity_)
 * a station code, JSON text {"goods_id","type","time","co_type","co_name"}, opens OilPayActivity.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Copied from the code's JSON into OilPayActivity's extras; a missing key gives a null extra.
     */
    private static final String[] STATION_KEYS = {"goods_id", "type", "time", "co_type", "co_name"};

    private ImageView tvLeft;
    private TextView tvTitle;
    private SurfaceView preview_view;

    private Camera camera;
    /**
     * Lets openCamera and surfaceCreated each start the preview only when the other half is ready.
     */
    private boolean hasSurface;
    /**
     * One reader is reused for every frame; decode resets it after each attempt.
     */
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initView() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        preview_view = (SurfaceView) findViewById(R.id.preview_view);
        tvTitle.setText("扫一扫");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void listener() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Surface callbacks drive hasSurface and start the preview when the camera is already
        // open.
        preview_view.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On API 23+ without the permission the camera stays closed here; onResume runs again
        // after the dialog, and this check then passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            return;
        }
        openCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied or interrupted request closes the screen.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showToast("请允许使用相机");
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Releases the camera whenever the screen leaves the foreground; onResume opens it again.
        closeCamera();
        super.onPause();
    }

    private void openCamera() {
        // A camera that is already open is kept as it is.
        if (camera != null) {
            return;
        }
        try {
            // Camera.open() opens the first back-facing camera and returns null if there is none.
            // It throws when the camera cannot be opened, and both cases end in the toast below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            showToast("无法打开相机");
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous focus is set only when the camera lists it as supported.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        // Rotates the on-screen preview for a portrait screen.
        camera.setDisplayOrientation(90);
        // If the surface is not ready yet, surfaceCreated starts the preview instead.
        if (hasSurface) {
            startPreview(preview_view.getHolder());
        }
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            showToast("无法打开相机");
            return;
        }
        camera.startPreview();
        // A one-shot callback delivers a single frame, so it must be re-armed after each frame
        // that yields no result.
        camera.setOneShotPreviewCallback(this);
    }

    private void closeCamera() {
        if (camera != null) {
            // Clears the pending frame request before stopping, so no frame arrives after release.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (camera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is left open here; onPause is what releases it.
        hasSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Re-arms only when no code was found and the camera is still open. A code that
        // handleResult rejects re-arms there.
        if (!handleFrame(data, size.width, size.height) && this.camera != null) {
            this.camera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * Decodes one NV21 preview frame and, when it holds a QR code, acts on it.
     *
     * @return whether a code was found
     */
    public boolean handleFrame(byte[] data, int width, int height) {
        String text = decode(data, width, height);
        if (text == null) {
            return false;
        }
        handleResult(text);
        return true;
    }

    /**
     * The text of the QR code in an NV21 frame (its luminance plane comes first), or null.
     */
    private String decode(byte[] data, int width, int height) {
        // The crop covers the whole frame, with no horizontal flip.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Clears the reader's state so the next frame is decoded from scratch.
            reader.reset();
        }
    }

    private void handleResult(String text) {
        // The "zswl" caller receives the raw text as extra "Code" and this screen closes.
        if ("zswl".equals(getIntent().getStringExtra("mark"))) {
            Intent data = new Intent();
            data.putExtra("Code", text);
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        JSONObject station = null;
        try {
            // Text that is not JSON, or not an object, ends as null or an exception and is
            // rejected below.
            station = JSON.parseObject(text);
        } catch (RuntimeException e) {
        }
        // Only JSON with goods_id counts as a station code; anything else shows a toast and
        // scanning resumes with the next frame.
        if (station == null || !station.containsKey("goods_id")) {
            showToast("无法识别的二维码");
            if (camera != null) {
                camera.setOneShotPreviewCallback(this);
            }
            return;
        }
        Intent intent = new Intent(this, OilPayActivity.class);
        for (String key : STATION_KEYS) {
            // getString turns numbers into text and gives null for a missing key.
            intent.putExtra(key, station.getString(key));
        }
        startActivity(intent);
        finish();
    }
}
