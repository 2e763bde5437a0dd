/*
 * Lets a user rate a paid order with a star rating, a text of at least three characters, up to
 * five photos and, when the caller passes the getType marker, service types picked in another
 * screen. Photos come from the camera or the gallery, pass through ClipPictureActivity, and are
 * added to the horizontal image strip through a one-slot callback. Publishing validates with
 * isJumpe, uploads any photos first, then sends the evaluation with the returned image paths. A
 * status of 0 opens the success screen and closes this one, while the EvaVO from the Intent
 * supplies the order, company, goods and state fields.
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
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.minodex.R;
import com.minodex.bean.EvaVO;
import com.minodex.bean.requst.Request_order_setevaluate;
import com.minodex.bean.requst.Request_user_setimg;
import com.minodex.bean.result.Result_order_getTwoclass;
import com.minodex.bean.result.Result_order_setevaluate;
import com.minodex.bean.result.Result_user_setimg;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.model.ICallBack;
import com.minodex.utils.CacheUtils;
import com.minodex.utils.LoLUtils;
import com.minodex.view.LHSScrollViewFL;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class PayOrderEvaluateActivity extends BaseActivity
{
    /**
     * Request codes for startActivityForResult. onActivityResult tells camera capture, gallery
     * pick and finished cropping apart only by these values, so they must stay distinct.
     */
    private static final int FLAG_CHOOSE_CAMERA = 23;
    private static final int FLAG_MODIFY_FINISH = 7;
    private static final int FLAG_CHOOSE_IMG = 17;

    @ViewInject(R.id.ratingBar)
    private RatingBar ratingBar;
    @ViewInject(R.id.tv_show_rating)
    private TextView tv_show_rating;
    @ViewInject(R.id.et_content)
    private EditText et_content;
    @ViewInject(R.id.tv_right)
    private TextView tv_right;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.lh_view)
    private LHSScrollViewFL _Lhsscrollviewfl;
    @ViewInject(R.id.tv_sevice_content)
    private TextView tv_sevice_content;
    /**
     * Service types last chosen in SelectdServiceActivity; null until a choice arrives, which
     * isJumpe and getType both treat as nothing chosen.
     */
    private List<Result_order_getTwoclass.DataBean> mServiceType;
    private LinearLayout rl_service_type;
    private EvaVO mData;
    /**
     * Boxed so that null can mean no rating given yet; set only by the rating bar listener.
     */
    private Float star;
    /**
     * File the camera writes to, kept in a field because the capture result Intent is not used to
     * locate the photo.
     */
    private Uri imageFileUri;
    /**
     * Server paths of the uploaded photos, read by getPath when building the evaluation; stays
     * null when no photos were uploaded.
     */
    private Result_user_setimg.DataBean update_images;
    /**
     * Receives the cropped image path; replaced on each add-image click, so only the latest
     * listener is called.
     */
    private onPicSaveOkListener savelistener;

    @Override
    protected int getLayoutID()
    {
        return R.layout.activity_pay_order_evaluate;
    }

    @Override
    protected void initView()
    {
        {
            // EvaVO carries the ids and flags that update_data sends, plus co_name, which is shown
            // as the left-aligned title.
            mData = (EvaVO) getIntent().getSerializableExtra("EvaVO");
            if (mData == null) finish();
            tv_title.setGravity(Gravity.LEFT);
            tv_title.setText(mData.co_name);
            tv_right.setText("发布");
        }
    }

    @Override
    protected void initData()
    {

    }

    @Override
    protected void listener()
    {
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener()
        {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
            {
                // Stores every change, including ones not made by the user; the shown text is the
                // raw float, e.g. 3.5 gives "3.5 分".
                star = rating;
                tv_show_rating.setText(rating+" 分");
            }
        });
    }

    @Event(R.id.iv_back)
    private void onBackBtnClick(View v){finish();}
    @Event(R.id.ll_root)
    private void onServiceClick(View v){

        // The company id is passed through shared preferences under current_compay_id instead of
        // an Intent extra.
        LoLUtils.SP.putString("current_compay_id",mData.co_id);
        startActivity(new Intent(getActivity(), SelectdServiceActivity.class));
        // The listener is registered statically after startActivity. Its onResult replaces the
        // text with each chosen ct_name followed by a space, e.g. two types A and B give "A B ".
        SelectdServiceActivity.set_onServiceTypeSelectedListener(new SelectdServiceActivity.onServiceTypeSelectedListener()
        {
            @Override
            public void onResult(List<Result_order_getTwoclass.DataBean> datas)
            {
                tv_sevice_content.setText("");
                for (int i = 0; i < datas.size(); i++)
                {
                    tv_sevice_content.append(datas.get(i).ct_name+" ");
                    mServiceType = datas;
                }
            }
        });
    }

    @Event(R.id.iv_add_image)
    private void on_iv_add_image_click(View v)
    {
        // Adding is refused once the strip already holds five or more pictures. A picture can
        // therefore be added at counts 0 through 4, so the total tops out at five, matching
        // getPath's five slots.
        if (_Lhsscrollviewfl.getAllPicUrl().size() > 4)
        {
            showToast("最多上传五张！");
        }
        else
        {
            initDialog_2();
            setOnPicSaveOkListener(new onPicSaveOkListener()
            {
                @Override
                public void on_ok(String path)
                {
                    _Lhsscrollviewfl.add_image_by_sd_card_path(path);
                }
            });
        }
    }
    @Event(R.id.tv_right)
    private void ontv_right_click(View v)
    {
        if (isJumpe()) update_img();
    }

    private void update_img()
    {
        // The progress dialog opened here is dismissed either on upload failure or in
        // update_data's callback, whatever the returned status.
        getDialog().show();
        List<String> picUrl = _Lhsscrollviewfl.getAllPicUrl();
        if (picUrl.size() == 0)
        {
            update_data();
        }
        else
        {
            String[] arr = new String[picUrl.size()];
            for (int i = 0; i < picUrl.size(); i++)
            {
                arr[i] = picUrl.get(i);
            }
            Request_user_setimg bean = new Request_user_setimg();
            bean.imagefile = arr;
            getModel().getRequest_user_setimg(bean, new ICallBack<Result_user_setimg>()
            {

                @Override
                public void onResult(Result_user_setimg bean, String msg)
                {
                    // A null result means the upload failed; msg then carries the text shown to
                    // the user, and the evaluation is not sent.
                    if (bean != null)
                    {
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
        // Photo slots take the uploaded paths in order, and absent ones become the text "null",
        // e.g. two photos fill ev_img1 and ev_img2 and leave three "null".
        Request_order_setevaluate bean = new Request_order_setevaluate();
        bean.ev_goodsid = mData.ev_goodsid;
        bean.ev_company = mData.co_id;
        bean.ev_orderid = mData.md_id;
        bean.state = mData.state;
        bean.type = mData.type;
        bean.ev_text = et_content.getText().toString();
        // star is non-null here because isJumpe checked it, e.g. 4.0 becomes "4.0".
        bean.ev_mark = star + "";
        bean.ev_img1 = getPath(0);
        bean.ev_img2 = getPath(1);
        bean.ev_img3 = getPath(2);
        bean.ev_img4 = getPath(3);
        bean.ev_img5 = getPath(4);
        // The getType marker from the caller means the service types come from the user's choice;
        // any other value is sent unchanged.
        bean.ev_service_type = mData.ev_service_type.equals("getType") ? getType() : mData.ev_service_type;
        getModel().getRequest_order_setevaluate(bean,new ICallBack<Result_order_setevaluate>()
        {

            @Override
            public void onResult(Result_order_setevaluate bean, String msg)
            {
                getDialog().dismiss();
                if (bean == null)
                {
                    showToast(msg);
                }
                else
                {
                    // Only status 0 moves on; other statuses leave the user on this screen with no
                    // message, since the dialog is already dismissed.
                    if(bean.status==0){
                        startActivity(new Intent(getActivity(),Evaluate_OK_Activity.class));
                        finish();
                    }
                }

            }
        });
    }
    private String getPath(int i)
    {
        // Index i maps to ev_img(i+1), and the bound check keeps missing images from throwing.
        if(update_images != null && update_images.images.size()>i) return update_images.images.get(i).img;
        return "null";
    }

    public boolean isJumpe()
    {
        // Checks run in a fixed order and only the first failing one is toasted: rating, then
        // service type (only when the getType marker requires it), then content of at least three
        // characters, e.g. "ok" fails with two.
        boolean b = false;
        if (star == null)
        {
            showToast("请滑动星星打分");
        }
        else if (mServiceType == null && mData.ev_service_type.equals("getType"))
        {
            showToast("请选择商家的服务类型");
        }
        else if (et_content.getText().toString().length() < 3)
        {
            showToast("请输入评价内容,最少三个字");
        }
        else
        {
            b = true;
        }
        return b;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        try {
            if (requestCode == FLAG_CHOOSE_IMG && resultCode == Activity.RESULT_OK)
            {
                if (data != null)
                {
                    Uri uri = data.getData();
                    // Content URIs with an authority are resolved to a file path through the
                    // MediaStore DATA column; URIs without one are taken as file paths directly.
                    if (!TextUtils.isEmpty(uri.getAuthority()))
                    {
                        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                        if (null == cursor)
                        {
                            Toast.makeText(getApplicationContext(), "图片没找到", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String path;
                        try
                        {
                            // An empty cursor makes getString throw; the finally still closes the
                            // cursor, and the outer catch shows the retry toast.
                            cursor.moveToFirst();
                            path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        }
                        finally
                        {
                            cursor.close();
                        }
                        Intent intent = new Intent(PayOrderEvaluateActivity.this, ClipPictureActivity.class);
                        intent.putExtra("path", path);
                        startActivityForResult(intent, FLAG_MODIFY_FINISH);
                    }
                    else
                    {
                        Intent intent = new Intent(PayOrderEvaluateActivity.this, ClipPictureActivity.class);
                        intent.putExtra("path", uri.getPath());
                        startActivityForResult(intent, FLAG_MODIFY_FINISH);
                    }
                }
            }
            else if (requestCode == FLAG_CHOOSE_CAMERA && resultCode == Activity.RESULT_OK)
            {
                // The capture Intent data is not read; the photo is taken from the file named in
                // imageFileUri.
                Intent intent = new Intent(PayOrderEvaluateActivity.this, ClipPictureActivity.class);
                intent.putExtra("path", imageFileUri.getPath());
                startActivityForResult(intent, FLAG_MODIFY_FINISH);
            }
            else if (requestCode == FLAG_MODIFY_FINISH && resultCode == Activity.RESULT_OK && data != null)
            {
                final String path = data.getStringExtra("path");
                LoLUtils.L.e("image_path - - - > " + path);
                if (savelistener != null)
                {
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            savelistener.on_ok(path);
                        }
                    });
                }
            }
        }catch (Exception e){
            // Any exception in the three branches, such as a null data URI or a missing
            // imageFileUri, ends in this single toast.
            showToast("请重新选择");
        }
    }

    public void initDialog_2()
    {
        hideKeyboard();
        android.support.v7.app.AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.customDialog);
        View dialog_view = View.inflate(getActivity(), R.layout.dialog_selectd_pic, null);
        dialog.setCancelable(true);
        final AlertDialog alertDialog = dialog.create();
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();// 设置布局参数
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
                // The capture file has a fixed name in the icon cache directory, and deleting and
                // recreating it makes each capture start from an empty file. A failed create is
                // only logged before the camera starts.
                File f = new File(CacheUtils.getCacheDirectory(PayOrderEvaluateActivity.this, true, "icon") + "pic");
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
                    e.printStackTrace();
                }
                imageFileUri = Uri.fromFile(f);
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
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
                // The picked image's URI comes back in the FLAG_CHOOSE_IMG branch of
                // onActivityResult.
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, FLAG_CHOOSE_IMG);
            }
        });
        alertDialog.setView(dialog_view);
        alertDialog.show();
    }

    public String getType()
    {
        // Returns "0" when nothing was chosen, otherwise the ct_id values joined by commas with
        // none trailing, e.g. ids 3, 5 and 8 give "3,5,8"; an empty list gives an empty string.
        String result ="0";
        if(mServiceType!=null)
        {
            StringBuffer type_result = new StringBuffer();
            for (int i = 0; i < mServiceType.size(); i++)
            {
                type_result.append(mServiceType.get(i).ct_id);
                if(i!=mServiceType.size()-1) type_result.append(",");
            }
            LoLUtils.L.e("getType - - > "+ type_result.toString());
            result = type_result.toString();
        }
        return result;
    }
    private void setOnPicSaveOkListener(onPicSaveOkListener listener)
    {
        savelistener = listener;

    }
    /**
     * Single-method callback delivering the cropped image's file path.
     */
    private interface onPicSaveOkListener
    {
        void on_ok(String path);
    }
}
