/*
 * Views are injected by xUtils `@ViewInject`, and the `@Event` methods are bound to clicks by
 * xUtils. This is why `initData` and `listener` are empty. Photos flow from a bottom sheet to the
 * camera or the gallery, then through `ClipPictureActivity`, and the cropped path lands in the
 * `LHSScrollViewFL` strip. Publishing first uploads the strip's local files, if any, and then
 * builds the review from the returned image URLs and fields copied from `mData`. Two fields carry
 * state across callbacks: `imageFileUri` from camera launch to its result, and `update_images`
 * from upload to post.
 */
package com.minodex.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.minodex.R;
import com.minodex.bean.requst.Request_order_setevaluate;
import com.minodex.bean.requst.Request_user_setimg;
import com.minodex.bean.result.Result_order_getTwoclass;
import com.minodex.bean.result.Result_order_maidanorderevastate;
import com.minodex.bean.result.Result_order_setevaluate;
import com.minodex.bean.result.Result_user_setimg;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.model.ICallBack;
import com.minodex.utils.CacheUtils;
import com.minodex.view.LHSScrollViewFL;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Follow-up review (追评) of an already reviewed order, opened from a row of NewCommentAdapter.
 * Adapted from PayOrderEvaluateActivity: text of at least three characters and up to five photos;
 * the rating and service types are those of the first review. There is no separate endpoint, so
 * the photos are uploaded and the text posted to the same setevaluate call with state "1" (已评价).
 */
public class PayOrderEvaluateActivity_add extends BaseActivity
{
    /**
     * The three request codes differ so that `onActivityResult` can tell a camera shot, a gallery
     * pick and a finished crop apart.
     */
    private static final int FLAG_CHOOSE_CAMERA = 23;
    private static final int FLAG_MODIFY_FINISH = 7;
    private static final int FLAG_CHOOSE_IMG = 17;

    @ViewInject(R.id.et_content)
    private EditText et_content;
    @ViewInject(R.id.tv_right)
    private TextView tv_right;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.lh_view)
    private LHSScrollViewFL _Lhsscrollviewfl;
    /**
     * Taken from the "current_type" extra and sent unchanged as the review's `type`.
     */
    private String current_type;
    /**
     * Read only by `getType`. When it is null or has no data, "0" is sent.
     */
    private Result_order_getTwoclass mServiceType;
    /**
     * Supplies the company, the order id and the first review's mark. Without it the screen closes
     * in `initView`.
     */
    private Result_order_maidanorderevastate.DataBean.ResultBean mData;
    /**
     * Set just before the camera starts and read when its result arrives, because the camera
     * writes to this file instead of returning data.
     */
    private Uri imageFileUri;
    /**
     * Stays null when no photo was chosen, so every `getPath` slot becomes "null".
     */
    private Result_user_setimg.DataBean update_images;

    @Override
    protected int getLayoutID()
    {
        return R.layout.activity_pay_order_evaluate_add;
    }

    @Override
    protected void initView()
    {
        current_type = getIntent().getStringExtra("current_type");
        mServiceType = (Result_order_getTwoclass) getIntent().getSerializableExtra("Result_order_getTwoclass.DataBean");
        mData = (Result_order_maidanorderevastate.DataBean.ResultBean) getIntent().getSerializableExtra("Result_order_maidanorderevastate.DataBean.ReturnBean");
        // `finish` only schedules the close. The `return` keeps `mData` from being dereferenced
        // below.
        if (mData == null)
        {
            finish();
            return;
        }
        tv_title.setGravity(Gravity.LEFT);
        tv_title.setText(mData.com_name);
        tv_right.setText("发布");
    }

    @Override
    protected void initData()
    {
    }

    @Override
    protected void listener()
    {
    }

    @Event(R.id.iv_back)
    private void onBackBtnClick(View v){finish();}

    @Event(R.id.iv_add_image)
    private void on_iv_add_image_click(View v)
    {
        // A size above 4 means five images are already in the strip, so a sixth is refused before
        // the sheet opens.
        if (_Lhsscrollviewfl.getAllPicUrl().size() > 4)
        {
            showToast("最多上传五张！");
        }
        else
        {
            initDialog_2();
        }
    }

    @Event(R.id.tv_right)
    private void ontv_right_click(View v)
    {
        // Every character counts, spaces included. For example, "好好好" passes and "好好" is rejected.
        if (et_content.getText().toString().length() < 3)
        {
            showToast("请输入追评内容,最少三个字");
        }
        else
        {
            update_img();
        }
    }

    private void update_img()
    {
        // The progress dialog opened here is dismissed on an upload failure or when the review
        // response arrives.
        getDialog().show();
        List<String> picUrl = _Lhsscrollviewfl.getAllPicUrl();
        // With no photos the upload is skipped and the review is posted at once, with every image
        // slot "null".
        if (picUrl.size() == 0)
        {
            update_data();
        }
        else
        {
            Request_user_setimg bean = new Request_user_setimg();
            // All local paths from the strip go up in one upload request.
            bean.imagefile = picUrl.toArray(new String[picUrl.size()]);
            getModel().getRequest_user_setimg(bean, new ICallBack<Result_user_setimg>()
            {
                @Override
                public void onResult(Result_user_setimg bean, String msg)
                {
                    if (bean != null)
                    {
                        // The response is stored before `update_data` runs, because `getPath`
                        // reads it while filling the five image fields.
                        update_images = bean.data;
                        update_data();
                    }
                    else
                    {
                        getDialog().dismiss();
                        showToast(msg);
                    }
                }
            });
        }
    }

    private void update_data()
    {
        Request_order_setevaluate bean = new Request_order_setevaluate();
        bean.ev_company = mData.md_company;
        bean.ev_orderid = mData.md_id;
        bean.state = "1";
        bean.type = current_type;
        bean.ev_text = et_content.getText().toString();
        // The mark is copied from the first review; this screen has no rating input.
        bean.ev_mark = mData.ev_mark;
        // Slots are filled in upload order. Any slot past the number of returned images gets
        // "null".
        bean.ev_img1 = getPath(0);
        bean.ev_img2 = getPath(1);
        bean.ev_img3 = getPath(2);
        bean.ev_img4 = getPath(3);
        bean.ev_img5 = getPath(4);
        bean.ev_service_type = getType();
        getModel().getRequest_order_setevaluate(bean, new ICallBack<Result_order_setevaluate>()
        {
            @Override
            public void onResult(Result_order_setevaluate bean, String msg)
            {
                getDialog().dismiss();
                if (bean == null)
                {
                    showToast(msg);
                }
                else if (bean.status == 0)
                {
                    startActivity(new Intent(getActivity(), Evaluate_OK_Activity.class));
                    finish();
                }
            }
        });
    }

    /** The i-th uploaded image, or "null" for an empty slot, as in PayOrderEvaluateActivity. */
    private String getPath(int i)
    {
        // For example, with two uploaded images, `getPath(1)` returns the second URL and
        // `getPath(2)` returns "null".
        if (update_images != null && update_images.images.size() > i) return update_images.images.get(i).img;
        return "null";
    }

    /** The first review's service types as comma-joined ct_ids, or "0" when there are none. */
    private String getType()
    {
        // For example, types with `ct_id` 3 and 7 give "3,7". A single type gives its id with no
        // comma.
        if (mServiceType == null || mServiceType.data == null || mServiceType.data.isEmpty()) return "0";
        StringBuilder type_result = new StringBuilder();
        for (int i = 0; i < mServiceType.data.size(); i++)
        {
            if (i > 0) type_result.append(",");
            type_result.append(mServiceType.data.get(i).ct_id);
        }
        return type_result.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        try {
            if (requestCode == FLAG_CHOOSE_IMG && resultCode == Activity.RESULT_OK && data != null)
            {
                // A URI with no authority is used as a plain file path. One with an authority is
                // resolved to a file path through the media store's DATA column.
                Uri uri = data.getData();
                String path = uri.getPath();
                if (!TextUtils.isEmpty(uri.getAuthority()))
                {
                    Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (null == cursor)
                    {
                        Toast.makeText(getApplicationContext(), "图片没找到", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try
                    {
                        // The path is read from the first row of the query.
                        cursor.moveToFirst();
                        path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    }
                    finally
                    {
                        // The cursor is closed even when reading fails. That exception then
                        // reaches the outer catch and shows the retry toast.
                        cursor.close();
                    }
                }
                // Every picked picture is cropped before it joins the strip. The crop result
                // returns under `FLAG_MODIFY_FINISH`.
                Intent intent = new Intent(this, ClipPictureActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, FLAG_MODIFY_FINISH);
            }
            else if (requestCode == FLAG_CHOOSE_CAMERA && resultCode == Activity.RESULT_OK)
            {
                Intent intent = new Intent(this, ClipPictureActivity.class);
                // The camera wrote its photo to the file prepared in `initDialog_2`. Its `data`
                // may be null, so that branch does not check it.
                intent.putExtra("path", imageFileUri.getPath());
                startActivityForResult(intent, FLAG_MODIFY_FINISH);
            }
            else if (requestCode == FLAG_MODIFY_FINISH && resultCode == Activity.RESULT_OK && data != null)
            {
                // The path is the cropped JPEG in the cache directory named by
                // `ClipPictureActivity`'s "path" extra.
                _Lhsscrollviewfl.add_image_by_sd_card_path(data.getStringExtra("path"));
            }
        } catch (Exception e) {
            // Any exception while handling a result, such as a null URI or a missing column, ends
            // with this retry toast.
            showToast("请重新选择");
        }
    }

    /** Bottom sheet: take a photo or pick one from the gallery. */
    public void initDialog_2()
    {
        // The keyboard is hidden first so it does not cover the bottom sheet.
        hideKeyboard();
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.customDialog);
        View dialog_view = View.inflate(getActivity(), R.layout.dialog_selectd_pic, null);
        dialog.setCancelable(true);
        final AlertDialog alertDialog = dialog.create();
        // Bottom gravity and full width are written into the window attributes before `show`, so
        // the dialog appears as a sheet along the bottom edge.
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog_view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alertDialog.dismiss();
            }
        });
        dialog_view.findViewById(R.id.tv_new_pic).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alertDialog.dismiss();
                // The same "pic" file is reused for every capture. An old one is deleted and an
                // empty one created, so each shot replaces the last.
                File f = new File(CacheUtils.getCacheDirectory(PayOrderEvaluateActivity_add.this, true, "icon") + "pic");
                if (f.exists())
                {
                    f.delete();
                }
                try
                {
                    f.createNewFile();
                }
                catch (IOException e)
                {
                    // A failed create is only printed, and the camera is still started with this
                    // URI.
                    e.printStackTrace();
                }
                imageFileUri = Uri.fromFile(f);
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The full-size photo goes to `imageFileUri`. The result branch reads that path
                // rather than the returned intent.
                camera.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
                startActivityForResult(camera, FLAG_CHOOSE_CAMERA);
            }
        });
        dialog_view.findViewById(R.id.tv_selet_pic).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alertDialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                // The gallery picker returns the chosen image's URI in `getData()`, handled by the
                // `FLAG_CHOOSE_IMG` branch.
                intent.setType("image/*");
                startActivityForResult(intent, FLAG_CHOOSE_IMG);
            }
        });
        alertDialog.setView(dialog_view);
        alertDialog.show();
    }
}
