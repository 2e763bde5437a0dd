/*
 * Edits an existing car record. It fetches the car named by the "ca_id" intent extra, fills the
 * form with the server's values, and on Save sends the edited form back, closing the screen on
 * success. The three date fields share one TimePickerDialog and the brand and model fields share
 * one wheel overlay. mCurrentType records which field opened a picker, so onDateSet and the wheel
 * listener know which field to fill. Picked dates are also kept as epoch seconds in updateTime_4,
 * updateTime_5 and updateTime_6, and the save request carries those numbers rather than the
 * displayed text.
 */
package com.minodex.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.bean.requst.RequestModifycar;
import com.minodex.bean.requst.RequestOnecar;
import com.minodex.bean.result.RequestModifycarResult;
import com.minodex.bean.result.RequestOnecarResult;
import com.minodex.lib.lib.Utils.KeyBoardUtils;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.view.LoopView;
import com.minodex.lib.view.OnItemSelectedListener;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;

public class EditCarActivity extends BaseActivity implements OnDateSetListener, View.OnClickListener {
    private ImageView tvLeft;       //返回
    private TextView tvTitle;       //标题
    private TextView tvRight;       //右边按钮


    private EditText mEt1;//真实名称
    private EditText mEt2;// 车牌号
    TextView tv_15;//汽车品牌
    TextView tv_16;//汽车型号
    TextView tv_6;
    private TextView mEt4;//  购车日期
    private TextView mEt5;//   年检日期
    private TextView mEt6;// 保养日期
    private EditText mEt7;// 车辆里程数

    private TimePickerDialog mTimeDialog;
    /**
     * Tells the shared pickers which field to fill. Values 0 to 2 pick a date field in onDateSet,
     * and 7 or 8 pick brand or model in the wheel listener. Each switch ignores the other group's
     * values.
     */
    private int mCurrentType = 0;
    private static final int type_edit_4 = 0;
    private static final int type_edit_5 = 1;
    private static final int type_edit_6 = 2;
    private static final int type_edit_7 = 7;
    private static final int type_edit_8 = 8;
    /**
     * Chosen dates in epoch seconds (milliseconds / 1000), 0 until a date is picked on this
     * screen. loadCarInfo fills only the shown text, not these numbers.
     */
    private long updateTime_4 = 0;
    private long updateTime_5 = 0;
    private long updateTime_6 = 0;

    /**
     * Created in onLCreate. onClick posts to it before opening a date dialog.
     */
    private InnerHandler mInnerHandler;
    /**
     * Set by loadCarInfo from the intent and sent back by saveToService, so loadCarInfo must have
     * run before a save.
     */
    private String carId;

    /**
     * Brand/model wheel overlay. It is created in onShowMessage and wired in setLoopView.
     */
    View viewWhell;//滚轮视图
    TextView tv3;


    /**
     * Message 0 closes the keyboard for the name and plate fields. Because it is sent rather than
     * called, the close runs after the current click has been handled on the handler's looper.
     */
    private class InnerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    KeyBoardUtils.closeKeybord(mEt1);
                    KeyBoardUtils.closeKeybord(mEt2);
                    break;
            }
        }
    }

    /**
     * Wires the title bar. Back just finishes, while Save hides the keyboard first and then sends
     * the form.
     */
    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);

        tvTitle.setText("编辑车辆");
        tvRight.setText("保存");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                saveToService();
            }
        });
    }

    //获取车辆具体信息
    private void loadCarInfo() {
        RequestOnecar bean = new RequestOnecar();

        // The chained assignment puts the extra into both the request and carId, which
        // saveToService later reuses.
        bean.ca_id = carId = getIntent().getStringExtra("ca_id");

        getModel().getRequestOnecar(bean, new ICallBack<RequestOnecarResult>() {
            @Override
            public void onResult(RequestOnecarResult bean, String msg) {
                // A null result means the request failed, and msg carries the text to show. On
                // success every field is overwritten with the server's strings.
                if (bean == null) {
                    showToast(msg);
                } else {
                    //购车日期
                    mEt4.setText(bean.getData().getCa_buy());
                    //年检日期
                    mEt5.setText(bean.getData().getCa_inspect());
                    //保养日期
                    mEt6.setText(bean.getData().getCa_lube());
                    //车牌号
                    mEt2.setText(bean.getData().getCa_number());

                    //汽车品牌
                    tv_15.setText(bean.getData().getCa_brand());
                    //汽车型号
                    tv_16.setText(bean.getData().getCa_model());
                    //车辆里程数
                    mEt7.setText(bean.getData().getCa_km());
                    //真实名称
                    mEt1.setText(bean.getData().getCa_realname());
                }
            }
        });
    }

    //保存
    private void saveToService() {
        // Builds the modify request from the current form. Dates come from the updateTime fields,
        // and the other values come from the visible text.
        RequestModifycar bean = new RequestModifycar();

        bean.us_id = BaseApplication.currentUser.data.id;
        bean.ca_id = carId;
        // For example, a pick of 1,600,000,000,123 ms was stored as 1600000000 and is sent as the
        // string "1600000000".
        bean.ca_buy = updateTime_4 + "";
        bean.ca_inspect = updateTime_5 + "";
        bean.ca_lube = updateTime_6 + "";
        bean.ca_number = mEt2.getText().toString();

        bean.ca_brand = tv_15.getText().toString();
        bean.ca_model = tv_16.getText().toString();
        bean.ca_km = mEt7.getText().toString();

        //添加车主真实姓名
        bean.ca_realname=mEt1.getText().toString();

        getModel().getRequestModifycar(bean, new ICallBack<RequestModifycarResult>() {
            @Override
            public void onResult(RequestModifycarResult bean, String msg) {
                if (bean == null) {
                    showToast(msg);
                } else {
                    // Status 0 is success and closes the screen. Any other status shows the
                    // server's msg and keeps the form open.
                    if (bean.status == 0) {
                        showToast("保存成功！");
                        finish();
                    } else {
                        showToast(bean.msg);
                    }
                }
            }
        });
    }


    @Override
    protected void onLCreate() {
        // A Handler built with no arguments binds to the Looper of the thread running onLCreate.
        mInnerHandler=new InnerHandler();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_car;
    }

    @Override
    protected void onShowMessage(RelativeLayout topContent) {
        super.onShowMessage(topContent);
        // Inflated with attachToRoot false so the layout parameters come from topContent, then
        // added by hand. It starts GONE until brand or model is tapped.
        viewWhell = getLayoutInflater().inflate(R.layout.view_whell, topContent, false);
        viewWhell.setVisibility(View.GONE);
        topContent.addView(viewWhell);

        viewWhell.findViewById(R.id.iv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE hides the wheel but keeps its layout space, unlike the GONE used by
                // the other two buttons.
                viewWhell.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void initView() {
        findViews();
        initDailog();
        mEt4 = (TextView)findViewById(R.id.edit_4);
        mEt5 = (TextView)findViewById(R.id.edit_5);
        mEt6 = (TextView)findViewById(R.id.edit_6);
        mEt4.setGravity(Gravity.CENTER_VERTICAL);
        mEt5.setGravity(Gravity.CENTER_VERTICAL);
        mEt6.setGravity(Gravity.CENTER_VERTICAL);

        mEt1 = (EditText)findViewById(R.id.edit_1);
        mEt2 = (EditText)findViewById(R.id.edit_2);
        mEt7 = (EditText)findViewById(R.id.edit_7);
    }

    private void initDailog() {
        // 10 × 365 days in ms = 315,360,000,000 and ignores leap days. The dialog allows dates
        // from now minus that span up to now, starting on today.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;//  10年的毫秒数
        mTimeDialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - tenYears)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.bg_color))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.bg_color))
                .setWheelItemTextSize(12)
                .build();
    }

    @Override
    protected void initData() {
        // Relies on viewWhell already existing, because setLoopView looks up its children.
        setLoopView();
    }

    @Override
    protected void listener() {

        KeyBoardUtils.closeKeybord(mEt1);

        // All three date fields go to this activity's onClick, which tells them apart by
        // reference.
        mEt4.setOnClickListener(this);
        mEt5.setOnClickListener(this);
        mEt6.setOnClickListener(this);

        //获取车辆具体信息
        loadCarInfo();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Writes the formatted date into the field chosen in onClick and keeps the value in
        // seconds for saving.
        switch (mCurrentType) {
            case type_edit_4:
                mEt4.setText(ProjectUtil.getDateToString(millseconds));
                updateTime_4 = millseconds / 1000;
                break;
            case type_edit_5:
                mEt5.setText(ProjectUtil.getDateToString(millseconds));
                updateTime_5 = millseconds / 1000;
                break;
            case type_edit_6:
                mEt6.setText(ProjectUtil.getDateToString(millseconds));
                updateTime_6 = millseconds / 1000;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Closes the keyboard on every click, including ones that open no dialog.
        mInnerHandler.sendEmptyMessage(0);

        if (v == mEt4) {//购车日期
            mCurrentType = type_edit_4;
            // All three fields open the same dialog with the same tag. Only mCurrentType differs.
            mTimeDialog.show(getSupportFragmentManager(), "结束日期");
        } else if (v == mEt5) {//年检日期
            mCurrentType = type_edit_5;
            mTimeDialog.show(getSupportFragmentManager(), "结束日期");
        } else if (v == mEt6) {//保养日期
            mCurrentType = type_edit_6;
            mTimeDialog.show(getSupportFragmentManager(), "结束日期");
        }
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the window's soft input mode is not STATE_HIDDEN and some
        // view holds focus, because the window token comes from that focused view.
        if (getWindow().getAttributes().softInputMode !=
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && getWindow().getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    TextView tv_11, tv_12;
    /**
     * Wheel entries, read by index in the selection listener. They must stay in step with the
     * items given to loopView.
     */
    ArrayList<String> list;

    /**
     * Assigns tv_15 and tv_16, which loadCarInfo's callback and saveToService read, and wires the
     * wheel inside viewWhell.
     */
    private void setLoopView() {
        //品牌车型
        tv_15 = (TextView) findViewById(R.id.tv_15);
        tv_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                viewWhell.setVisibility(View.VISIBLE);
                // Sets mode 7 so wheel selections go to the brand field. The model field below
                // uses 8.
                mCurrentType = type_edit_7;
            }
        });
        //车辆型号
        tv_16 = (TextView) findViewById(R.id.edit_3);
        tv_16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                viewWhell.setVisibility(View.VISIBLE);
                mCurrentType = type_edit_8;
            }
        });

        TextView tv = (TextView) viewWhell.findViewById(R.id.tv_2);
        tv3 = (TextView) viewWhell.findViewById(R.id.tv_3);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons only hide the overlay, because the listener has already written
                // each selected item into the field.
                viewWhell.setVisibility(View.GONE);
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewWhell.setVisibility(View.GONE);
            }
        });
        LoopView loopView = (LoopView) viewWhell.findViewById(R.id.loopview);
        list = new ArrayList<String>();
        // Fills the wheel with 15 entries, suffixed 0 to 14.
        for (int i = 0; i < 15; i++) {
            list.add("法拉利" + i);
        }
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Writes the item at the selected index into whichever field opened the wheel. In
                // date modes nothing is written.
                switch (mCurrentType) {
                    case type_edit_7:
                        tv_15.setText(list.get(index) + "");
                        break;
                    case type_edit_8:
                        tv_16.setText(list.get(index) + "");
                        break;
                    default:
                        break;
                }
            }
        });
        loopView.setItems(list);
        // The wheel starts on index 5, the entry suffixed 5.
        loopView.setInitPosition(5);
        loopView.setTextSize(20);
    }

}
