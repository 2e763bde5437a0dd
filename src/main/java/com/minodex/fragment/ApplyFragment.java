/*
 * Lets the user file an insurance application with an amount, a policy number, an insurer picked
 * from a scrolling wheel, a name and a second text field, sent together with the current user's
 * id. setInitData loads the insurer names into the wheel, and the wheel's listener writes each
 * selection straight into tv13, which Commit later reads back as the insurer. onShowMessage adds
 * the wheel panel and a hidden MessegeDialog_3 to a host layout, and setInitView looks up views
 * inside that panel, so onShowMessage must have run first. A reply with status 0 finishes the host
 * activity.
 */
package com.minodex.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.activity.DiscountActivity;
import com.minodex.bean.requst.RequestAllassurer;
import com.minodex.bean.requst.RequestApplyins;
import com.minodex.bean.result.RequestAllassurerResult;
import com.minodex.bean.result.RequestApplyinsResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.base.BaseFragment;
import com.minodex.lib.view.LoopView;
import com.minodex.lib.view.OnItemSelectedListener;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;
import com.minodex.view.MessegeDialog_3;

import java.util.ArrayList;

public class ApplyFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv4;
    private View view1;
    private EditText edit1;
    private TextView tv5;
    private View view2;
    private EditText edit2;
    private TextView tv6;
    private TextView tv13;
    private TextView tv7;
    private View view3;
    private EditText edit3;
    private TextView tv8;
    private View view4;
    private EditText edit4;
    private TextView tv9;
    private TextView tv12;
    private TextView tv10;
    private View view5;
    private EditText edit5;
    private TextView tv11;
    private boolean mCurrentType;
    LoopView loopView;
    RelativeLayout rl_1;
    View viewWhell;
    MessegeDialog_3 jiHuoChengGong;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_apply;
    }

    @Override
    protected void setInitView(View mRootView) {
        tv4 = (TextView) mRootView.findViewById(R.id.tv_oil_moeny);
        view1 = mRootView.findViewById(R.id.view_1);
        edit1 = (EditText) mRootView.findViewById(R.id.edit_1);
        tv5 = (TextView) mRootView.findViewById(R.id.tv_card_number);
        view2 = mRootView.findViewById(R.id.view_2);
        edit2 = (EditText) mRootView.findViewById(R.id.edit_2);
        tv6 = (TextView) mRootView.findViewById(R.id.tv_6);
        tv13 = (TextView) mRootView.findViewById(R.id.tv_13);
        tv7 = (TextView) mRootView.findViewById(R.id.tv_7);
        view3 = mRootView.findViewById(R.id.view_3);
        edit3 = (EditText) mRootView.findViewById(R.id.edit_3);
        tv8 = (TextView) mRootView.findViewById(R.id.tv_8);
        view4 = mRootView.findViewById(R.id.view_4);
        edit4 = (EditText) mRootView.findViewById(R.id.edit_4);
        tv9 = (TextView) mRootView.findViewById(R.id.tv_9);
        tv12 = (TextView) mRootView.findViewById(R.id.tv_12);
        tv10 = (TextView) mRootView.findViewById(R.id.tv_10);
        view5 = mRootView.findViewById(R.id.view_5);
        edit5 = (EditText) mRootView.findViewById(R.id.edit_5);
        tv11 = (TextView) mRootView.findViewById(R.id.tv_11);

        // viewWhell is assigned only in onShowMessage; if that has not run yet, this lookup throws
        // a NullPointerException.
        loopView = (LoopView) viewWhell.findViewById((R.id.loopview));
        rl_1 = (RelativeLayout) mRootView.findViewById(R.id.rl_1);
        TextView tv_2 = (TextView) viewWhell.findViewById(R.id.tv_2);
        TextView tv_3 = (TextView) viewWhell.findViewById((R.id.tv_3));
        // The close icon and both text buttons only hide the panel and apply nothing, because the
        // wheel listener has already copied each selection into tv13.
        viewWhell.findViewById(R.id.iv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewWhell.setVisibility(View.GONE);
            }
        });

        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewWhell.setVisibility(View.GONE);
            }
        });

        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewWhell.setVisibility(View.GONE);
            }
        });

        tv11.setOnClickListener(this);
        tv12.setOnClickListener(this);
        rl_1.setOnClickListener(this);
    }

    @Override
    protected void setInitData() {
        // Fills the insurer wheel once during data setup, using an empty request.
        setLoop(new RequestAllassurer());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_11:
                Commit();
                break;
            case R.id.tv_12:
                //券的使用
                goToActivityByClass(getlActivity(), DiscountActivity.class);

                break;
            case R.id.rl_1:
                // The keyboard is hidden first so it does not stay open over the wheel panel that
                // is shown next.
                hideKeyboard();
                viewWhell.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setLoop(RequestAllassurer reqeustbean) {
        getModel().getRequestAllassurer(reqeustbean, new ICallBack<RequestAllassurerResult>() {
            @Override
            public void onResult(RequestAllassurerResult bean, String msg) {
                // A null bean leaves the wheel without items, so tv13 is never changed by it.
                if (bean != null) {
                    final ArrayList<String> data = new ArrayList<String>();
                    int count = bean.data.size();
                    for (int i = 0; i < count; i++) {
                        data.add(bean.data.get(i).as_name);
                    }
                    // Items are bare names in the order received, so wheel index i maps to
                    // data.get(i). For example, index 2 is the third as_name.
                    loopView.setNotLoop();
                    loopView.setItems(data);
                    // The start position is fixed at index 5, however many names arrived.
                    loopView.setInitPosition(5);
                    loopView.setTextSize(22);
                    loopView.setListener(new OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int index) {
                            // The size check skips the write when the list came back empty.
                            if (data.size() > 0)
                                tv13.setText(data.get(index));
                        }
                    });
                }
            }
        });
    }

    /**
     * Checks, in order, the amount, the policy number, the insurer, the name and the fourth field.
     * The first failure shows a toast, shakes that view and returns, so at most one problem is
     * reported per tap. Text is trimmed first, so input made only of spaces counts as empty.
     */
    private void Commit() {
        String edit1Text = edit1.getText().toString().trim();
        if (TextUtils.isEmpty(edit1Text)) {
            showToast("购买的保险金额不能为空!");
            ProjectUtil.shakeAimation(edit1);
            return;
        }

        String edit2Text = edit2.getText().toString().trim();
        if (TextUtils.isEmpty(edit2Text)) {
            showToast("保单号不能为空!");
            ProjectUtil.shakeAimation(edit2);
            return;
        }

        // The insurer counts as unset only while tv13 shows exactly its prompt text. Any other
        // text, even an empty string, passes.
        if (tv13.getText().toString().trim().equals("请选择保险公司")) {
            showToast("请选择保险公司!");
            ProjectUtil.shakeAimation(tv13);
            return;
        }

        String edit3Text = edit3.getText().toString().trim();
        if (TextUtils.isEmpty(edit3Text)) {
            showToast("请输入你的姓名!");
            ProjectUtil.shakeAimation(edit3);
            return;
        }

        String edit4Text = edit4.getText().toString().trim();
        if (TextUtils.isEmpty(edit4Text)) {
            showToast("请输入你的姓名!");
            ProjectUtil.shakeAimation(edit4);
            return;
        }

        //发送请求

        getlActivity().getDialog().show();

        // This reads BaseApplication.currentUser.data.id, so currentUser and its data must be
        // non-null by the time a valid form is submitted.
        RequestApplyins bean = new RequestApplyins();
        bean.us_id = BaseApplication.currentUser.data.id;
        bean.price = edit1Text;
        bean.policy = edit2Text;
        // The insurer sent is tv13's displayed text, which is the last name chosen on the wheel.
        bean.assurer = tv13.getText().toString().trim();
        bean.realname = edit3Text;
        bean.call = edit4Text;

        getModel().getRequestApplyins(bean, new ICallBack<RequestApplyinsResult>() {
            @Override
            public void onResult(RequestApplyinsResult bean, String msg) {
                // The dialog is dismissed first so it closes on every outcome. A null bean shows
                // the callback message. Status 0 shows the server message and finishes the
                // activity. Any other status shows the server message and keeps the form.
                getlActivity().getDialog().dismiss();
                if (bean == null) {
                    showToast(msg);
                } else {
                    if (bean.getStatus() == 0) {
                        showToast(bean.getMsg());
                        getlActivity().finish();
                    } else {
                        showToast(bean.getMsg());
                    }
                }
            }
        });

    }


    @Override
    protected void onShowMessage(RelativeLayout relativeLayout) {
        super.onShowMessage(relativeLayout);
        // Built hidden and attached to the layout that the base class passes in.
        jiHuoChengGong = new MessegeDialog_3(getlActivity());
        jiHuoChengGong.setVisibility(View.GONE);
        relativeLayout.addView(jiHuoChengGong);

        // Inflated with attachToRoot false so it gets layout params from relativeLayout, then
        // added by hand. It stays GONE until rl_1 is tapped.
        viewWhell = getlActivity().getLayoutInflater().inflate(R.layout.view_whell, relativeLayout, false);
        viewWhell.setVisibility(View.GONE);
        relativeLayout.addView(viewWhell);
    }
}
