/*
 * AlertDialog whose content is a ListView inflated from layoutRes in onCreate. The list rows are
 * the very views passed to addItemView, and tapping one shows a toast with its index. No change
 * notification is sent to the adapter, so items should be added before the dialog is first shown.
 */
package com.minodex.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.minodex.lib.lib.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class ItemListDialog extends AlertDialog {
    int layoutRes;// 布局文件
    Context context;
    List<View> items = new ArrayList<>();
    private ListView mRootView;

    /**
     * layoutRes stays 0 here, yet onCreate always inflates layoutRes, so a constructor that sets a
     * layout is needed before showing.
     */
    public ItemListDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ItemListDialog(Context context, int layoutRes) {
        super(context);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public ItemListDialog(Context context, int theme, int layoutRes) {
        super(context, theme);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root of layoutRes must be a ListView or this cast throws.
        mRootView = (ListView) getLayoutInflater().inflate(layoutRes, null);
        mRootView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(final int i, View view, ViewGroup viewGroup) {
                // convertView is ignored; each row is the caller's own view, and its click
                // listener is replaced on every getView.
                items.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseApplication.getToast(i + "").show();
                    }
                });
                return items.get(i);
            }
        });
        setContentView(mRootView);
    }

    public void addItemView(View view) {
        items.add(view);
    }

    /**
     * onCreate runs on the first show, so mRootView is null until super.show() returns the first
     * time.
     */
    @Override
    public void show() {
        super.show();
        if (mRootView != null)
            mRootView.requestFocus();
    }
}
