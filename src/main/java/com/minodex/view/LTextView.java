/*
 * TextView that masks the middle of its text. setText keeps the raw text in content and displays a
 * copy with four middle characters replaced by "****". getText returns the stored raw text
 * whenever the displayed text contains '*', otherwise the displayed text. Texts of five characters
 * or fewer are shown unchanged.
 */
package com.minodex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Description :  自定义TextView ,专门处理密码
 */
public class LTextView  extends TextView {
    private String content;
    public LTextView(Context context) {
        super(context);
    }

    public LTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public CharSequence getText() {

        return changeContent(super.getText(),false);
    }
    /**
     * * @param 要设置的文字
     * * @param  是否要使密码隐藏，隐藏为true,不隐藏为false
     */
    @Override
    public void setText(CharSequence text,BufferType type) {
        // The other setText(CharSequence) overloads of TextView route through this two-argument
        // form, so every text set here is masked.
        super.setText(changeContent(text,true),type);
    }


    private String changeContent(CharSequence text,boolean is_hide) {
        if(text==null){
            text="";
        }
        String show_content;
        if(is_hide){
            content = text.toString();   // 这里放的是原来是原文本
            if(content.length()>5){
                // For "ABCDEFGHIJK" (11 characters), center_index is 5, so "ABC" and "HIJK" are
                // kept and "DEFG" is hidden, giving "ABC****HIJK".
                int center_index  = (content.length()/2);
                String start_content=content.substring(0,center_index-2);
                String end_content=content.substring(center_index+2,content.length());
                show_content=start_content+"****"+end_content;
            }else {
                show_content=content;
            }
        }else{
            // Any '*' in the displayed text is taken as the masked form, so the raw text saved by
            // the last setText is returned instead.
            if(text.toString().contains("*")){
                show_content=content;
            }else {
                show_content=text.toString();
            }
        }
        return show_content;
    }
}
