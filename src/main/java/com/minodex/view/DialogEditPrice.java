/*
 * Builds a centred input dialog at 80% of the screen width and 80% opacity, whose EditText is set
 * up by one of the input_type constants. Submit passes non-empty text to the callback and closes;
 * cancel just closes. The dialog is fully built in the constructor, so callers construct it and
 * then call showDialog().
 */
package com.minodex.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.model.ICallBack;
import com.minodex.utils.AllCapTransformationMethod;
import com.minodex.utils.LoLUtils;

/**
 * Description :对话框
 */
public class DialogEditPrice {

    /**
     * Chosen in the constructor switch; any value other than the first three, input_type_defult
     * included, gets the single-line uppercase setup.
     */
    public static final int input_type_number = 0;
    public static final int input_type_price = 1;
    public static final int input_type_content = 2;
    public static final int input_type_defult = 3;
    private Dialog mDialog;
    private Button btn_cancel;
    private Button btn_submit;
    private EditText input_price;

    public DialogEditPrice(Context context, int input_type, String dialog_name, String input_hint, final ICallBack<String> iCallBack) {
        //初始化布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_price, null);
        mDialog = new Dialog(context, R.style.customDialog);
        //载入布局
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        input_price = (EditText) view.findViewById(R.id.input_price);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_submit = (Button) view.findViewById(R.id.btn_submit);
        // The width comes from the default display's full width, e.g. 1080 px gives an 864 px
        // dialog.
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.8);//宽度为屏幕宽度80%
        // Window alpha makes the whole dialog, content included, 80% opaque.
        p.alpha = 0.8f;
        mDialog.getWindow().setAttributes(p);
        TextView tv_dialog_name = (TextView) view.findViewById(R.id.tv_dialog_name);
        tv_dialog_name.setText(dialog_name);
        input_price.setHint(input_hint);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cancelDialog();
            }
        });
        // With a null callback, submit does nothing, not even close. Empty input shows a toast and
        // keeps the dialog open; whitespace-only text counts as content.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (iCallBack != null) {
                    String content = input_price.getText().toString();
                    if (content.length() > 0) {
                        iCallBack.onResult(content, "");
                        cancelDialog();
                    } else {
                        LoLUtils.T.show("请输入内容！");
                    }
                }
            }
        });


        switch (input_type) {
            case input_type_number:
                input_price.setInputType(EditorInfo.TYPE_CLASS_NUMBER);//数字
                input_price.setSingleLine();
                input_price.setGravity(Gravity.CENTER);
                break;
            case input_type_price:
                input_price.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);//数字+小数
                input_price.setSingleLine();//不换行
                input_price.setFilters(new InputFilter[]{new DecimalInputFilter(4, 2)});//限制输入值的大小数
                input_price.setGravity(Gravity.CENTER);
                break;
            case input_type_content:
                input_price.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE | EditorInfo.TYPE_TEXT_FLAG_AUTO_COMPLETE);
                input_price.setMinLines(6);
                input_price.setMaxLines(6);
                break;
            // A TransformationMethod only changes what is displayed, so submit still returns the
            // text as typed; titles containing "邮箱" skip it, and a null dialog_name throws here.
            default://全部都是大写
                input_price.setSingleLine();
                if (!dialog_name.contains("邮箱"))
                    input_price.setTransformationMethod(new AllCapTransformationMethod(true));
                break;
        }
        input_price.requestFocus();
    }

    public void cancelDialog() {
        if (mDialog != null)
            mDialog.dismiss();
    }

    public void showDialog() {
        if (mDialog != null)
            mDialog.show();
    }
}
