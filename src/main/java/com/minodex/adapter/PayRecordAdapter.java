/*
 * Lists insurance order records with their vehicle fields and lets the user delete one after
 * confirming in a dialog. convert hides each text view whose value is empty and tags the delete
 * view with the record's carinfoid and with the item itself. onClick opens a YesNoDialog whose yes
 * answer sends a delete request for the current user; a reply with code 0 removes the row, and
 * every reply closes the dialog.
 */
package com.minodex.adapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.minodex.R;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.bean.requst.RequestDeletOrderBean;
import com.minodex.bean.result.ResultDeletOrderBean;
import com.minodex.bean.result.ResultGetOrder;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectFactroy;
import com.minodex.view.YesNoDialog;

import java.util.List;

public class PayRecordAdapter extends BaseQuickAdapter<ResultGetOrder.Insurecar, BaseViewHolder>implements View.OnClickListener {
     /**
      * Replaced on each delete tap; the reply callback dismisses whichever dialog this field holds
      * when the reply arrives.
      */
     YesNoDialog dialog;
    /**
     * Takes a raw List, so its elements must be ResultGetOrder.Insurecar for convert to receive
     * them.
     */
    public PayRecordAdapter(List data) {
        super(R.layout.item_insurance_payrecording, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultGetOrder.Insurecar item) {
       setTextContent(helper,R.id.engineNo,item.engineNo);
       // The plate prefix means this text is never empty, so the view stays visible even when
       // licenseNo is null ("车牌号：null") or empty.
       setTextContent(helper,R.id.licenseNo,"车牌号："+item.licenseNo);
       setTextContent(helper,R.id.ordersn,item.ordersn);
       setTextContent(helper,R.id.registerDate,item.registerDate);
       setTextContent(helper,R.id.seatCount,item.seatCount);
       setTextContent(helper,R.id.specialCarDate,item.specialCarDate);
       setTextContent(helper,R.id.vehicleFrameNo,item.vehicleFrameNo);
       setTextContent(helper,R.id.vehicleModelName,item.vehicleModelName);

       final View  delete=helper.getView(R.id.tv_delete);
       // The untagged slot holds carinfoid for the delete request. The R.id.position slot holds
       // the row's item, whose position is looked up when the delete is answered (rows removed or
       // loaded since then move it).
       delete.setTag(item.carinfoid);
       delete.setTag(R.id.position,item);
       delete.setOnClickListener(this);
    }
    /**
     * TextUtils.isEmpty covers both null and "", which hide the view. Otherwise the view is made
     * visible again before its text is set, so a reused row that was hidden before shows its text.
     */
    public void setTextContent(BaseViewHolder helper,int id,String text){
        if(TextUtils.isEmpty(text)){
           helper.setVisible(id,false);
        }else{
            helper.setVisible(id,true);
            helper.setText(id,text);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(final View view) {
        switch (view.getId()){
            case R.id.tv_delete:
                // A dialog is built on every tap. yes sends the request and leaves the dialog open
                // until the reply arrives; no only closes it.
                dialog = new YesNoDialog(mContext,R.style.dialog_insurace_preson){
                    @Override
                    public void yes() {
                        RequestDeletOrderBean requestBean=new RequestDeletOrderBean();
                        // us_id comes from the current user, and carinfoid from the untagged slot
                        // set in convert.
                        requestBean.us_id= BaseApplication.currentUser.data.id;
                        requestBean.carinfoid=(String)view.getTag();
                        ProjectFactroy.getIncetaceByModel().delet_order(requestBean, new ICallBack<ResultDeletOrderBean>() {
                            @Override
                            public void onResult(ResultDeletOrderBean bean, String msg) {
                                // The server message is shown as a toast for every reply, whether
                                // the delete succeeded or not.
                                BaseApplication.getToast(msg).show();
                                // Only code 0 counts as a successful delete. The row's item is
                                // then removed and the removal signalled at its position (none
                                // when a refresh has already replaced the rows).
                                int position=mData.indexOf(view.getTag(R.id.position));
                                if(bean!=null&&bean.code==0&&position>=0){
                                    mData.remove(position);
                                    notifyItemRemoved(position);
                                }
                                // The dialog is dismissed after every reply, whatever its code.
                                if (dialog!=null){
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                    @Override
                    public void no() {
                        dismiss();
                    }
                };

                dialog.show();

                break;
        }
    }
}
