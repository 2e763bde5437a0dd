/*
 * Shows a car's maintenance reminders. On creation it reads the car and account ids from
 * preferences, fetches the current mileage, then fetches the reminder list, sorts it by each
 * item's scale at that mileage and binds it to the list view. Failures in either request share one
 * counter, count, which restarts the chain from the mileage fetch until it reaches three. Tapping
 * an item copies its hidden row fields into activity fields, which the later setting, change, bill
 * and photo-upload requests read. A setting or change result containing 成功 reloads the list.
 */
package cn.velnorex.mobile.owner.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.velnorex.mobile.owner.adapter.AdapterNotice;
import cn.velnorex.mobile.owner.adapter.AdapterNotice.OnNoticeItemClick;
import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.http.HttpUtil.RequestListener;
import cn.velnorex.mobile.owner.model.NoticeVO;
import cn.velnorex.mobile.owner.util.AlertUtils;
import cn.velnorex.mobile.owner.util.ImageUtil;
import cn.velnorex.mobile.owner.util.StringUtil;
import cn.velnorex.mobile.owner.util.UtilFile;
import cn.velnorex.mobile.owner.util.UtilPreference;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minodex.R;
import com.minodex.utils.LoLUtils;
import com.loopj.android.http.RequestParams;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses mContext, viewSwitch, showProgress, disShowProgress, showErrorMsg and the DATA_LOAD_*
 * states inherited from Container.
 */
public class ActivityNotice extends Container
{
    private final String TAG = ActivityNotice.class.getSimpleName();
    
    /**
     * The single setting dialog; settingPrompt dismisses any previous instance before building a
     * new one, so at most one is shown through this field.
     */
    private AlertDialog alertCommon;
    
    private LinearLayout view_loading;
    private ListView lvNotice;
    
    /**
     * Replaced as a whole by each successful loadData response, not appended to.
     */
    private List<NoticeVO> noticeVOList = new ArrayList<NoticeVO>();
    private TextView tv_notice_mileage;
    
    /**
     * These ids are read once in onCreate and sent as request parameters; they must be set before
     * the first request is built.
     */
    private String carId;
    private String agentId;
    private String custId;
    private String userId;
    
    /**
     * driverMileage is obdmileage when that is positive, otherwise mileage; it drives the sort
     * order and the adapter, and is sent as "mileage" with setting and change requests.
     */
    private float mileage = 0;
    private float obdmileage = 0;
    private float driverMileage = 0;
    
    /**
     * Filled from the tapped row by onSetting or onCommand; doSetting, doChange, doUploadImg and
     * the bill-list intent read them, so a row must be tapped first.
     */
    private String mtype;
    private String mId;
    private String ntype;
    private String maintainName;
    
    /**
     * Shared failure counter for both list-loading listeners. Each failure adds one, and retries
     * happen while it is below 3. For example, the first and second failures retry, and the third
     * stops the chain.
     */
    private int count;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // Set before the preference reads and requests below, which all use mContext.
        mContext = this;
        
        setContentView(R.layout.activity_notice);
        
        initTitle("到期提醒");
        
        // Read before loadMileageData, whose parameters need carId.
        carId = UtilPreference.getStringValue(mContext, "carId");
        agentId = UtilPreference.getStringValue(mContext, "agentId");
        custId = UtilPreference.getStringValue(mContext, "custId");
        userId = UtilPreference.getStringValue(mContext, "userId");
        
        view_loading = (LinearLayout) findViewById(R.id.view_loading);
        lvNotice = (ListView) findViewById(R.id.lvNotice);
        tv_notice_mileage = textView(R.id.tv_notice_mileage);
        
        // The list request starts only from listener1, so driverMileage is known before the list
        // is sorted.
        loadMileageData();
    }
    
    /**
     * 加载里程信息
     */
    private void loadMileageData()
    {
        // Keeps the loading view visible across both requests; listener switches it to complete or
        // fail.
        viewSwitch(view_loading, lvNotice, DATA_LOAD_ING);
        
        String url = "http://203.0.113.10/appQCurentMile.do";
        RequestParams params = new RequestParams();
        params.add("carId", carId);
        
        HttpUtil.get(url, params, listener1);
    }
    
    /**
     * Handles the mileage response, then always moves on to loadData, except after repeated
     * network failures.
     */
    private RequestListener listener1 = new RequestListener()
    {
        @Override
        public void success(String response)
        {
            LoLUtils.L.e(response);
            try
            {
                JSONObject result = new JSONObject(response);
                JSONObject rest = result.getJSONObject("body");
                if (rest.has("results"))
                {
                    JSONArray results = rest.getJSONArray("results");
                    if (results != null && results.length() > 0)
                    {
                        // Only the first entry of results is used for mileage.
                        JSONObject object = results.getJSONObject(0);
                        // getString throws JSONException when the key is absent, which falls into
                        // the retry branch below.
                        String mileageStr = object.getString("mileage");
                        String obdmileageStr = object.getString("obdmileage");
                        initMileage(mileageStr, obdmileageStr);
                    }
                }
                else if (rest.has("result"))
                {
                    // An error message does not stop the chain; the list is still requested with
                    // the mileage held so far.
                    showErrorMsg(rest.getString("result"));
                }
                loadData();
            }
            catch (JSONException e)
            {
                Log.e(TAG, "loadMileageData() Exception: " + e.getMessage());
                // After three parse failures the list is loaded anyway, with driverMileage still
                // at its earlier value (0 on first load).
                count++;
                if (count < 3)
                {
                    loadMileageData();
                }
                else
                {
                    loadData();
                }
            }
            catch (Exception e)
            {
                Log.e(TAG, "loadMileageData() Exception: " + e.getMessage());
                count++;
                if (count < 3)
                {
                    loadMileageData();
                }
                else
                {
                    loadData();
                }
            }
        }
        
        @Override
        public void failed(Throwable error)
        {
            // A network failure retries the mileage fetch; on the third failure the fail state is
            // shown and the list is never requested.
            count++;
            if (count < 3)
            {
                loadMileageData();
            }
            else
            {
                viewSwitch(view_loading, lvNotice, DATA_LOAD_FAIL);
            }
        }
    };
    
    /**
     * Blank strings keep the previous value. Example: mileage "1200.5" and obdmileage "0" give
     * driverMileage 1200.5; obdmileage "3400" would give 3400 instead.
     */
    private void initMileage(String mileageStr, String obdmileageStr)
    {
        if (!StringUtil.isBlank(mileageStr))
        {
            mileage = StringUtil.getFloat(mileageStr);
        }
        if (!StringUtil.isBlank(obdmileageStr))
        {
            obdmileage = StringUtil.getFloat(obdmileageStr);
        }
        driverMileage = obdmileage > 0 ? obdmileage : mileage;
        String mileageTitle = "行驶里程:" + driverMileage + "KM";
        tv_notice_mileage.setText(mileageTitle);
    }
    
    private void loadData()
    {
        String url = "http://203.0.113.10/appLoadNewMaintain.do";
        RequestParams params = new RequestParams();
        params.add("carId", carId);
        params.add("agentId", agentId);
        params.add("custId", custId);
        
        HttpUtil.get(url, params, listener);
    }
    
    /**
     * Handles the reminder list response; used both for the first load and for reloads after a
     * successful setting or change.
     */
    private RequestListener listener = new HttpUtil.RequestListener()
    {
        @Override
        public void success(String response)
        {
            LoLUtils.L.e(response);
            
            try
            {
                JSONObject result = new JSONObject(response);
                JSONObject rest = result.getJSONObject("body");
                if (rest.has("results"))
                {
                    // The results array is taken as raw JSON text so Gson can map it directly into
                    // NoticeVO objects.
                    String datas = rest.getString("results");
                    
                    Gson gson = new Gson();
                    noticeVOList = (List<NoticeVO>) gson.fromJson(datas, new TypeToken<List<NoticeVO>>()
                    {
                    }.getType());
                    
                    // Comparing notice2 to notice1 reverses the natural order, so items with the
                    // larger scale at driverMileage come first.
                    Collections.sort(noticeVOList, new Comparator<NoticeVO>()
                    {
                        public int compare(NoticeVO notice1, NoticeVO notice2)
                        {
                            return notice2.getScale(driverMileage).compareTo(notice1.getScale(driverMileage));
                        }
                    });
                    
                    // A new adapter is built on every load; it receives driverMileage and the
                    // click callbacks below.
                    lvNotice.setAdapter(new AdapterNotice(mContext, noticeVOList, driverMileage, onNoticeItemClick));
                    
                    viewSwitch(view_loading, lvNotice, DATA_LOAD_COMPLETE);
                }
                else if (rest.has("result"))
                {
                    // In this branch the loading view is not switched to complete.
                    showErrorMsg(rest.getString("result"));
                }
            }
            catch (JSONException e)
            {
                Log.e(TAG, "loadData() Exception: " + e.getMessage());
                // A list failure restarts from the mileage fetch, so mileage is refreshed on each
                // retry.
                count++;
                if (count < 3)
                {
                    loadMileageData();
                }
                else
                {
                    viewSwitch(view_loading, lvNotice, DATA_LOAD_FAIL);
                }
            }
            catch (Exception e)
            {
                Log.e(TAG, "loadData() Exception: " + e.getMessage());
                count++;
                if (count < 3)
                {
                    loadMileageData();
                }
                else
                {
                    viewSwitch(view_loading, lvNotice, DATA_LOAD_FAIL);
                }
            }
        }
        
        @Override
        public void failed(Throwable error)
        {
            count++;
            if (count < 3)
            {
                loadMileageData();
            }
            else
            {
                viewSwitch(view_loading, lvNotice, DATA_LOAD_FAIL);
            }
        }
    };
    
    /**
     * Row callbacks read the item's fields from TextViews inside the row view, so the row layout
     * must contain name, mtype, mId and ntype views.
     */
    private OnNoticeItemClick onNoticeItemClick = new OnNoticeItemClick()
    {
        @Override
        public void onSetting(View view)
        {
            TextView tv_name = (TextView) view.findViewById(R.id.name);
            TextView tv_mtype = (TextView) view.findViewById(R.id.mtype);
            TextView tv_mId = (TextView) view.findViewById(R.id.mId);
            TextView tv_ntype = (TextView) view.findViewById(R.id.ntype);
            
            mtype = tv_mtype.getText().toString();
            mId = tv_mId.getText().toString();
            ntype = tv_ntype.getText().toString();
            maintainName = tv_name.getText().toString();
            
            // ntype "1" asks for a typed mileage value; any other ntype asks for a date, which
            // becomes the param string.
            if ("1".equals(ntype))
            {
                settingPrompt();
            }
            else
            {
                createAndShowDialog();
            }
        }
        
        @Override
        public void onCommand(View view)
        {
            TextView tv_name = (TextView) view.findViewById(R.id.name);
            TextView tv_mtype = (TextView) view.findViewById(R.id.mtype);
            TextView tv_mId = (TextView) view.findViewById(R.id.mId);
            TextView tv_ntype = (TextView) view.findViewById(R.id.ntype);
            
            mtype = tv_mtype.getText().toString();
            mId = tv_mId.getText().toString();
            ntype = tv_ntype.getText().toString();
            maintainName = tv_name.getText().toString();
            
            commandPrompt();
        }
        
        // Only the row's mId is passed on, and it is put as the CharSequence from getText, not as
        // a String.
        @Override
        public void onService(View view)
        {
            TextView tv_mId = (TextView) view.findViewById(R.id.mId);
            
            Intent intent = new Intent(mContext, ActivityNoticeService.class);
            intent.putExtra("mId", tv_mId.getText());
            mContext.startActivity(intent);
        }
    };
    
    private void createAndShowDialog()
    {
        // The picker opens on today's date.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dpd = new DatePickerDialog(mContext, mDateSetListener, c.get(Calendar.YEAR), c
                .get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dpd.show();
    }
    
    private DatePickerDialog.OnDateSetListener mDateSetListener =
    
    new DatePickerDialog.OnDateSetListener()
    {
        
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            
            // DatePicker months are zero-based. For example, monthOfYear 2 with dayOfMonth 7
            // yields "-03-07", padded to two digits each.
            int month = monthOfYear + 1;
            
            String selectMonth = "";
            if (month < 10)
            {
                selectMonth = "0" + month;
            }
            else
            {
                selectMonth = StringUtil.valueOf(month);
            }
            String selectDay = "";
            if (dayOfMonth < 10)
            {
                selectDay = "0" + dayOfMonth;
            }
            else
            {
                selectDay = StringUtil.valueOf(Integer.valueOf(dayOfMonth));
            }
            // The date reaches the server in the same param field as a typed mileage.
            doSetting(year + "-" + selectMonth + "-" + selectDay);
        }
    };
    
    private void settingPrompt()
    {
        if (alertCommon != null)
        {
            alertCommon.dismiss();
        }
        
        // The dialog is sized from the deprecated default display size, 40 px narrower and 80 px
        // shorter than the screen.
        WindowManager manager = ((Activity) mContext).getWindowManager();
        @SuppressWarnings("deprecation")
        Display display = manager.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        
        alertCommon = new AlertDialog.Builder(mContext).create();
        alertCommon.setTitle("提示");
        
        LayoutInflater factory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialog_notice_setting = factory.inflate(R.layout.dialog_notice_setting, null);
        alertCommon.setView(dialog_notice_setting);
        alertCommon.show();
        // Not cancelable, so only the two buttons close it.
        alertCommon.setCancelable(false);
        alertCommon.getWindow().setLayout(width - 40, height - 80);
        alertCommon.setContentView(R.layout.dialog_notice_setting);
        
        // The dialog builds its content when it is shown, so the buttons are looked up only after
        // show and setContentView.
        Button btnok = (Button) alertCommon.findViewById(R.id.btn_ok);
        btnok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                EditText maintain_value = (EditText) alertCommon.findViewById(R.id.maintain_value);
                String param = maintain_value.getText().toString();
                
                // Blank input keeps the dialog open with an error; otherwise the value is sent and
                // the dialog closed.
                if (StringUtil.isBlank(param))
                {
                    maintain_value.setError("里程不能为空");
                    maintain_value.requestFocus();
                }
                else
                {
                    doSetting(param);
                    alertCommon.dismiss();
                }
            }
        });
        
        Button cancel = (Button) alertCommon.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Closes without sending anything; the row fields stay set.
                alertCommon.cancel();
            }
        });
    }
    
    /**
     * param is either a typed mileage or a yyyy-MM-dd date; the progress shown here is hidden by
     * doRequest's callbacks.
     */
    private void doSetting(String param)
    {
        showProgress("正在设置，请稍后...");
        
        RequestParams params = new RequestParams();
        params.add("carId", carId);
        params.add("mtype", mtype);
        params.add("mId", mId);
        params.add("ntype", ntype);
        params.add("maintainName", maintainName);
        params.add("custId", custId);
        params.add("param", param);
        params.add("userId", userId);
        params.add("mileage", StringUtil.valueOf(driverMileage));
        String url = "http://203.0.113.10/appSetMaintain.do";
        doRequest(url, params);
    }
    
    private void commandPrompt()
    {
        // Positions 0, 1 and 2 of the array resource map to change, photo upload and bill list;
        // any other position does nothing.
        String[] items = getResources().getStringArray(R.array.notice_change_type);
        AlertUtils.alert(mContext, items, "操作", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                if (which == 0)
                {
                    doChange();
                }
                if (which == 1)
                {
                    String[] array = { "拍照", "从相册中选取" };
                    // cameraListener handles the camera-or-album choice.
                    AlertUtils.alert(mContext, array, "上传头像", cameraListener);
                }
                if (which == 2)
                {
                    Intent intent = new Intent(mContext, ActivityBillList.class);
                    intent.putExtra("carId", carId);
                    intent.putExtra("mId", mId);
                    startActivity(intent);
                }
            }
        });
    }
    
    /**
     * Sends the same fields as doSetting, without param, to a different endpoint.
     */
    private void doChange()
    {
        showProgress("正在更换，请稍后...");
        
        RequestParams params = new RequestParams();
        params.add("carId", carId);
        params.add("mtype", mtype);
        params.add("mId", mId);
        params.add("ntype", ntype);
        params.add("maintainName", maintainName);
        params.add("custId", custId);
        params.add("userId", userId);
        params.add("mileage", StringUtil.valueOf(driverMileage));
        String url = "http://203.0.113.10/appChange.do";
        doRequest(url, params);
    }
    
    /**
     * Shared response handling for setting and change. A result containing 成功 reloads the list,
     * any other result is shown, and a body with no result shows a fixed message.
     */
    private void doRequest(String url, RequestParams params)
    {
        HttpUtil.get(url, params, new RequestListener()
        {
            @Override
            public void success(String response)
            {
                disShowProgress();
                try
                {
                    JSONObject result = new JSONObject(response);
                    JSONObject body = result.getJSONObject("body");
                    if (body.has("result"))
                    {
                        if (body.getString("result").contains("成功"))
                        {
                            loadData();
                        }
                        else
                        {
                            showErrorMsg(body.getString("result"));
                        }
                    }
                    else
                    {
                        showErrorMsg("操作成功！");
                    }
                }
                catch (JSONException e)
                {
                    Log.e(TAG, "doRequest() Exception: " + e.getMessage());
                    // An unparseable response still triggers a list reload.
                    loadData();
                }
                catch (Exception e)
                {
                    Log.e(TAG, "doRequest() Exception: " + e.getMessage());
                }
            }
            
            @Override
            public void failed(Throwable error)
            {
                disShowProgress();
                showErrorMsg(error.getMessage());
            }
        });
    }
    
    /**
     * Both sides are divided by SCALE, so a 2000x1500 album photo is uploaded as 400x300.
     */
    private static final int SCALE = 5;// 照片缩小比例
    private static final int TAKE_PICTURE = 1;
    private static final int REQUEST_CODE_PICK_IMAGE = 2;
    
    /**
     * Set by photo before the camera starts, or by createFileFromBitmapAndUpload; doUploadImg
     * posts whatever file it holds.
     */
    private File cameraFile;
    
    private DialogInterface.OnClickListener cameraListener = new DialogInterface.OnClickListener()
    {
        public void onClick(DialogInterface dialog, int which)
        {
            // Index 0 opens the camera; any other index opens the album.
            if (which == 0)
            {
                photo();
            }
            else
            {
                pick();
            }
            dialog.dismiss();
        }
    };
    
    /*
     * 从相册获取2
    */
    public void pick()
    {
        // The album result comes back under REQUEST_CODE_PICK_IMAGE and is handled in
        // onActivityResult.
        Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
        openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(openAlbumIntent, REQUEST_CODE_PICK_IMAGE);
    }
    
    /*
     * 从相机获取1
     */
    private void photo()
    {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定照相时的预设文件
        cameraFile = new File(Environment.getExternalStorageDirectory() + "/heiche/", System.currentTimeMillis() + ".jpg");
        cameraFile.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(cameraFile);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera photo is uploaded at full size from cameraFile, without the SCALE reduction.
        if (requestCode == TAKE_PICTURE && resultCode == Activity.RESULT_OK && cameraFile != null)
        {
            doUploadImg();
        }
        // The album branch checks only that a result intent arrived, not resultCode.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && data != null)
        {
            ContentResolver resolver = mContext.getContentResolver();
            Uri originalUri = data.getData();
            try
            {
                Bitmap photoBitmap = MediaStore.Images.Media.getBitmap(resolver, originalUri);
                if (photoBitmap != null)
                {
                    Bitmap smallBitmap = ImageUtil
                            .zoomBitmap(photoBitmap, photoBitmap.getWidth() / SCALE, photoBitmap.getHeight() / SCALE);
                    // The full-size bitmap is recycled once the scaled copy exists, to free its
                    // pixel memory.
                    photoBitmap.recycle();
                    
                    createFileFromBitmapAndUpload(smallBitmap);
                }
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Posts cameraFile with the row's carId and mId; put throws FileNotFoundException when the
     * file is missing, and then nothing is sent.
     */
    private void doUploadImg()
    {
        try
        {
            RequestParams params = new RequestParams();
            params.put("carId", carId);
            params.put("mId", mId);
            params.put("userId", userId);
            params.put("file", cameraFile, "application/octet-stream");
            String url = "http://203.0.113.10/appSavePhoto.do";
            HttpUtil.post(url, params, new RequestListener()
            {
                @Override
                public void success(String response)
                {
                    try
                    {
                        JSONObject result = new JSONObject(response);
                        JSONObject body = result.getJSONObject("body");
                        // The server's result text is shown whether the upload succeeded or not.
                        showErrorMsg(body.getString("result"));
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void failed(Throwable error)
                {
                    showErrorMsg(error.getMessage());
                }
            });
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Writes the scaled album bitmap as a JPEG at quality 100 into a new file, then uploads it
     * through the same path as camera photos.
     */
    private void createFileFromBitmapAndUpload(Bitmap bitmap)
    {
        String filePath = "sdcard/DCIM/heiche/";
        String fileName = UtilFile.getPhotoFileName();
        FileOutputStream mFileOutputStream;
        try
        {
            cameraFile = UtilFile.createPath(filePath);
            cameraFile = UtilFile.createFile(filePath, fileName);
            mFileOutputStream = new FileOutputStream(cameraFile);
            BufferedOutputStream bos = new BufferedOutputStream(mFileOutputStream);
            try
            {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            }
            finally
            {
                // Closed in finally so the stream is released even if compress or flush throws; an
                // IOException skips the upload.
                bos.close();
            }
            doUploadImg();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Cancels HttpUtil requests tied to this context once the activity is destroyed.
        HttpUtil.onCancelRequest(mContext);
    }
}
