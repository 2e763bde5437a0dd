/*
 * Lets the user register a vehicle: owner name, plate, mileage, a brand and a model picked from a
 * bottom wheel, and three dates from a date picker. A single field, mCurrentType, records which
 * target is being edited. The wheel's onItemSelected and the picker's onDateSet both read it to
 * decide which view gets the value. Dates are kept as epoch seconds in updateTime_4 to
 * updateTime_6 and sent with the text fields in a ReqeustAddcar when the title bar's save button
 * is tapped. The wheel overlay is built in onShowMessage, so setLoopView needs that view to exist
 * first.
 */
package com.minodex.activity;

import android.app.Activity;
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
import com.minodex.bean.requst.ReqeustAddcar;
import com.minodex.bean.result.ReqeustAddcarResult;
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

/**
 * 添加车辆页面
 */
public class AddCarActivity extends BaseActivity implements OnDateSetListener, View.OnClickListener {


    /**
     * The five type_edit constants (0, 1, 2, 7, 8) are distinct, so one mCurrentType value names a
     * single target across both the date picker and the wheel.
     */
    private static final int type_edit_4 = 0;////添加车-购买时间
    private static final int type_edit_5 = 1;////添加车-最近年检时间
    private static final int type_edit_6 = 2;////添加车-最近保养时间
    /**
     * Only message what 0 is handled, closing the keyboard on the name and plate boxes.
     */
    private InnerHandler mInnerHandler;
    private EditText mEt1;
    private EditText mEt2;
    private TextView mEt4;
    private TextView mEt5;
    private TextView mEt6;
    private TimePickerDialog mTimeDialog;
    /**
     * Starts on the purchase date; the wheel writes nothing until run sets type 7 or 8.
     */
    private int mCurrentType = type_edit_4;
    TextView tv_11;
    TextView tv3;
    TextView tv_6;
    View viewWhell;
    TextView tv_15;
    TextView tv_16;
    /**
     * Items shown on the wheel; onItemSelected turns the chosen index back into text through this
     * same list.
     */
    ArrayList<String> list;
    TextView tv_12;
    private EditText mEt7;
    private static final int type_edit_7 = 7;////车型品牌
    private static final int type_edit_8 = 8;////车型

    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;

    private void findViews() {
        //头布局
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);

        tvTitle.setText("添加车辆");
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
                // Hides the keyboard before sending so the request starts with no input method
                // over the screen.
                hideKeyboard();
                saveToService();
            }
        });


    }

    /**
     * Sends whatever the fields hold, with no local checks; a date never picked is sent as "0"
     * because its updateTime field starts at 0.
     */
    private void saveToService() {
        ReqeustAddcar bean = new ReqeustAddcar();
        bean.us_id = BaseApplication.currentUser.data.id;
        bean.ca_buy = "" + updateTime_4;
        bean.ca_inspect = "" + updateTime_5;
        bean.ca_lube = "" + updateTime_6;
        bean.ca_number = mEt2.getText().toString();
        bean.ca_brand = tv_15.getText().toString();
        bean.ca_model = tv_16.getText().toString();
        bean.ca_km = mEt7.getText().toString();
        bean.ca_realname = mEt1.getText().toString();

        getModel().getReqeustAddcar(bean, new ICallBack<ReqeustAddcarResult>() {
            @Override
            public void onResult(ReqeustAddcarResult bean, String msg) {
                if (bean == null) {
                    showToast(msg);
                    return;
                }

                if (bean.status == 0) {
                    showToast("添加成功！");
                    finish();
                } else {
                    showToast(bean.msg);
                }

            }
        });
    }


    /**
     * Binds tv_15 and tv_16 here rather than in initView, and reads from viewWhell, so the overlay
     * made in onShowMessage must exist before initData runs.
     */
    private void setLoopView() {
        tv_15 = (TextView) findViewById(R.id.tv_15);
        tv_16 = (TextView) findViewById(R.id.edit_3);

        TextView tv = (TextView) viewWhell.findViewById(R.id.tv_2);
        tv3 = (TextView) viewWhell.findViewById(R.id.tv_3);
        // Both buttons on the wheel overlay only hide it; the text was already written as the
        // wheel moved.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Fifteen entries, so valid indexes are 0 to 14.
        list = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            list.add("法拉利_" + i);
        }

        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Brand goes to tv_15 and model to tv_16; while a date type is current, wheel
                // moves change nothing.
                switch (mCurrentType) {
                    case type_edit_7:
                        tv_15.setText("" + list.get(index));
                        break;
                    case type_edit_8:
                        tv_16.setText("" + list.get(index));
                        break;
                }
            }
        });

        loopView.setItems(list);
        // The wheel opens on index 5, the sixth entry, though that text is only written to a field
        // once onItemSelected fires.
        loopView.setInitPosition(5);
        loopView.setTextSize(20);
    }

    @Override
    protected void onLCreate() {
        mInnerHandler = new InnerHandler();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_car;
    }

    @Override
    protected void onShowMessage(RelativeLayout relativeLayout) {
        super.onShowMessage(relativeLayout);
        // Inflated with attachToRoot false so its layout params come from relativeLayout, then
        // added once; it stays hidden until run shows it.
        viewWhell = getLayoutInflater().inflate(R.layout.view_whell, relativeLayout, false);
        viewWhell.setVisibility(View.GONE);
        relativeLayout.addView(viewWhell);
        // 隐藏
        viewWhell.findViewById(R.id.iv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping iv_1 hides the overlay.
                viewWhell.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void initView() {
        findViews();
        initDailog();
        mEt4 = (TextView) findViewById(R.id.edit_4);
        mEt5 = (TextView) findViewById(R.id.edit_5);
        mEt6 = (TextView) findViewById(R.id.edit_6);

        mEt4.setGravity(Gravity.CENTER_VERTICAL);
        mEt5.setGravity(Gravity.CENTER_VERTICAL);
        mEt6.setGravity(Gravity.CENTER_VERTICAL);

        mEt1 = (EditText) findViewById(R.id.edit_1);
        mEt2 = (EditText) findViewById(R.id.edit_2);
        mEt7 = (EditText) findViewById(R.id.edit_7);
    }

    /**
     * 设置时间选择器
     */
    private void initDailog() {
        // Ten years in milliseconds: 10 × 365 × 24 × 60 × 60 × 1000 = 315,360,000,000, ignoring
        // leap days; the long literals keep this from overflowing int. The picker then allows
        // dates from ten years ago up to now, starting at now.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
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
        setLoopView();
    }

    @Override
    protected void listener() {
        // 关闭键盘
        KeyBoardUtils.closeKeybord(mEt1);

        // Tapping a date field runs onClick, which records the target and opens the picker.
        mEt4.setOnClickListener(this);
        mEt5.setOnClickListener(this);
        mEt6.setOnClickListener(this);
    }

    /**
     * 时间选择器的监听
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The picked date goes to the field named by mCurrentType; if the wheel set type 7 or 8
        // last, nothing is written.
        switch (mCurrentType) {
            // 购买时间
            case type_edit_4:
                mEt4.setText(ProjectUtil.getDateToString(millseconds));
                // Milliseconds to whole seconds: 1,500,000,000,123 ms is stored as 1,500,000,000.
                updateTime_4 = millseconds / 1000;
                break;

            // 年检时间
            case type_edit_5:
                mEt5.setText(ProjectUtil.getDateToString(millseconds));
                updateTime_5 = millseconds / 1000;
                break;

            // 保养时间
            case type_edit_6:
                mEt6.setText(ProjectUtil.getDateToString(millseconds));
                updateTime_6 = millseconds / 1000;
                break;
        }
    }

    /**
     * Brand and model are matched by view id and open the wheel; the three date views are matched
     * by reference and open the picker, setting mCurrentType either way.
     */
    public void run(View v) {
        switch (v.getId()) {
            case R.id.tv_15:
                hideKeyboard();
                viewWhell.setVisibility(View.VISIBLE);
                mCurrentType = type_edit_7;
                break;
            case R.id.edit_3:
                hideKeyboard();
                viewWhell.setVisibility(View.VISIBLE);
                mCurrentType = type_edit_8;
                break;
        }


        // 时间选择器
        if (v == mEt4) {
            mCurrentType = type_edit_4;
            mTimeDialog.show(getSupportFragmentManager(), "结束日期");

        } else if (v == mEt5) {
            mCurrentType = type_edit_5;
            mTimeDialog.show(getSupportFragmentManager(), "结束日期");

        } else if (v == mEt6) {
            mCurrentType = type_edit_6;
            mTimeDialog.show(getSupportFragmentManager(), "结束日期");
        }
    }

    /**
     * 自定义handler类
     */
    private class InnerHandler extends Handler {

        /**
         * Message what 0 closes the keyboard on the name and plate boxes; other codes are ignored.
         */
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

    @Override
    public void onClick(View v) {
        // 时间选择器
        if (v == mEt4) {
            mCurrentType = type_edit_4;
            mTimeDialog.show(getSupportFragmentManager(), "结束日期");

        } else if (v == mEt5) {
            mCurrentType = type_edit_5;
            mTimeDialog.show(getSupportFragmentManager(), "结束日期");

        } else if (v == mEt6) {
            mCurrentType = type_edit_6;
            mTimeDialog.show(getSupportFragmentManager(), "结束日期");
        }
    }

    /**
     * Returns early when the window's soft input state is hidden or nothing has focus, since
     * hideSoftInputFromWindow needs the focused view's window token.
     */
    @Override
    public void hideKeyboard() {
        InputMethodManager manager = ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE));
        if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            return;
        if (getWindow().getCurrentFocus() == null) {
            return;
        }
        if (getWindow().getCurrentFocus() != null) {
            manager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Epoch seconds for purchase, last inspection and last service, set by onDateSet; 0 means not
     * picked.
     */
    long updateTime_4 = 0;
    long updateTime_5 = 0;
    long updateTime_6 = 0;
}
