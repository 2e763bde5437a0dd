/*
 * Holds a dialog whose title and list are built once in the constructor. showDialog shows it with
 * a waiting title, and the B01 request's callback then fills in the title and the list adapter.
 * The list holds VehicleItem wrappers so that ArrayAdapter's toString rendering gives readable
 * rows, and the click handler unwraps them again.
 */
package com.minodex.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.minodex.bean.requst.RequestB01;
import com.minodex.bean.result.ResultB01;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectFactroy;

import java.util.ArrayList;
import java.util.List;

/**
 * Vehicle-model picker: showDialog() runs the B01 search for requestBean and lists the models
 * found; a tap hands the chosen model to the callback and closes the dialog.
 */
public class ShowCarListDialog {

    private Dialog mDialog;
    private TextView mTitle;
    private ListView mListView;
    /**
     * The same request object is sent on every showDialog call, so changes the caller makes to it
     * later affect the next search.
     */
    private RequestB01 mRequestBean;

    public ShowCarListDialog(Context context, RequestB01 requestBean, final ICallBack<ResultB01.ResponseBodyBean.VehicleList> callBack) {
        mRequestBean = requestBean;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        mTitle = new TextView(context);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        mTitle.setPadding(padding, padding, padding, padding);
        mTitle.setGravity(Gravity.CENTER);
        content.addView(mTitle);
        mListView = new ListView(context);
        content.addView(mListView);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(content);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes first, then reports the chosen vehicle with an empty message.
                mDialog.dismiss();
                callBack.onResult(((VehicleItem) parent.getItemAtPosition(position)).vehicle, "");
            }
        });
    }

    public void showDialog() {
        mTitle.setText("正在查询车型...");
        mDialog.show();
        // The dialog is already showing, so the result replaces the waiting title in place.
        ProjectFactroy.getIncetaceByModel().getRequest_B01(mRequestBean, new ICallBack<ResultB01>() {
            @Override
            public void onResult(ResultB01 bean, String msg) {
                // There are four failure cases: no result, no body, no list, or an empty list.
                // Only a missing result shows the callback's message; the others show 没有找到车型. The
                // dialog stays open in every case.
                if (bean == null || bean.responseBody == null || bean.responseBody.vehicleList == null
                        || bean.responseBody.vehicleList.isEmpty()) {
                    mTitle.setText(bean == null ? msg : "没有找到车型");
                    return;
                }
                mTitle.setText("请选择车型");
                List<VehicleItem> items = new ArrayList<>();
                for (ResultB01.ResponseBodyBean.VehicleList vehicle : bean.responseBody.vehicleList)
                    items.add(new VehicleItem(vehicle));
                // A new adapter is set each time, so a later successful search replaces the rows
                // of an earlier one.
                mListView.setAdapter(new ArrayAdapter<>(mDialog.getContext(), android.R.layout.simple_list_item_1, items));
            }
        });
    }

    /**
     * One list row: brand, description and seat count of a model.
     */
    private static class VehicleItem {
        final ResultB01.ResponseBodyBean.VehicleList vehicle;

        VehicleItem(ResultB01.ResponseBodyBean.VehicleList vehicle) {
            this.vehicle = vehicle;
        }

        @Override
        public String toString() {
            // Joins brand, description and seat count with spaces: brand A, description B and 5
            // seats give "A B 5座". A null field prints as "null".
            return vehicle.brandName + " " + vehicle.carDesc + " " + vehicle.seatCount + "座";
        }
    }
}
