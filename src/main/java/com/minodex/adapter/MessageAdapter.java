/*
 * Shows system messages. spliteMsg splits each message's text into an underlined link part and a
 * body part, and the link is coloured by sy_state next to the message time. Tapping the link only
 * shows a toast.
 */
package com.minodex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.minodex.R;
import com.minodex.bean.result.RequestSysmessageResult;
import com.minodex.utils.LoLUtils;

import java.util.List;

/**
 * 消息中心
 */
public class MessageAdapter extends LBaseAdapter<RequestSysmessageResult.DataBean.MessageBean> {

    public MessageAdapter(Context context, List<RequestSysmessageResult.DataBean.MessageBean> objects) {
        super(context, R.layout.item_message, objects);

    }

    @Override
    protected com.minodex.adapter.LBaseAdapter.ViewHolder<RequestSysmessageResult.DataBean.MessageBean> createHolder(View v) {
        InnerHolder inner = new InnerHolder();
        inner.tvLink = (TextView) v.findViewById(R.id.tv_link);
        inner.tvContent = (TextView) v.findViewById(R.id.tv_content);
        inner.tvTime = (TextView) v.findViewById(R.id.tv_time);
        return inner;
    }

    @Override
    protected void bindHolder(com.minodex.adapter.LBaseAdapter.ViewHolder<RequestSysmessageResult.DataBean.MessageBean> h) {
        final InnerHolder holder = (InnerHolder) h;
        String[] content = spliteMsg(holder.data.sy_content);
        // "0".equals sends a null state to the Color.GRAY branch; only state "0" gets the #707070
        // colour.
        if ("0".equals(holder.data.sy_state)) {
            holder.tvLink.setTextColor(Color.parseColor("#707070"));
        } else {
            holder.tvLink.setTextColor(Color.GRAY);
        }
        // When the text has no marker, the link text is empty and only the body shows.
        holder.tvLink.setText(content[0]);
        // setPaintFlags replaces the paint's flags, leaving underline as the only one set.
        holder.tvLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.tvLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转网页
                Toast.makeText(LoLUtils.getContext(), "跳转到网页", Toast.LENGTH_SHORT).show();
            }
        });
        holder.tvContent.setText(content[1]);
        holder.tvTime.setText(holder.data.sy_time);

    }

    /**
     * Splits just after the last "请点击查看。". For example, "A请点击查看。B" gives ["A请点击查看。", "B"]. If the
     * marker is missing, the link part is empty and the whole text is the body.
     */
    private String[] spliteMsg(String sy_content) {

        // A null sy_content throws at lastIndexOf.
        String[] content = new String[2];
        String flag = "请点击查看。";
        int index = sy_content.lastIndexOf(flag);//返回字符在本字符串中最后一次出现处的索引
        // The marker is six characters long, so for "A请点击查看。B" the index is 1 and split is 7; a
        // missing marker gives split 0.
        int split = index < 0 ? 0 : index + flag.length();
        content[0] = sy_content.substring(0, split);//取0---index index--->最后
        content[1] = sy_content.substring(split);
        return content;
    }

    private class InnerHolder extends LBaseAdapter.ViewHolder<RequestSysmessageResult.DataBean.MessageBean> {
        private TextView tvLink;
        private TextView tvContent;
        private TextView tvTime;
    }
}
