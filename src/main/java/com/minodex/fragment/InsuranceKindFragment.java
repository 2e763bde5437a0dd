/*
 * Builds one row per insurance kind inside the fragment's content view and lets the user change
 * each kind's coverage amount. Each amount TextView carries its selected value, its option list
 * and its kind code as view tags. amountViews maps kind codes to those views so that a choice on
 * one row can adjust a linked row whose code differs by a leading M. Clicks open a picker built by
 * reInitData. The host may be InsuranceActivity3 or ModifyRisksActivity, and onClick tells them
 * apart by which cast fails.
 */
package com.minodex.fragment;

import android.view.View;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.activity.InsuranceActivity3;
import com.minodex.activity.ModifyRisksActivity;
import com.minodex.bean.InsuranceBean;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseFragment;
import com.minodex.view.alertview.AlertView;
import com.minodex.view.alertview.OnItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsuranceKindFragment extends BaseFragment {
    public List<InsuranceBean.Kind> mInsuranceKindDatas;
    /**
     * Filled in setInitView with one entry per kind code. If a kind code repeats, only the last
     * row's view is kept.
     */
    Map<String,TextView> amountViews=new HashMap<>();
    public InsuranceKindFragment(List<InsuranceBean.Kind> insuranceItems) {
        mInsuranceKindDatas = insuranceItems;
    }

    /** The system re-creates the fragment with this one, from the list that both screens hand in. */
    public InsuranceKindFragment() {
        this(InsuranceBean.getInstance().kind);
    }

    @Override
    protected int bindLayout() {
        return R.layout.layout_ll_vertical;
    }

    @Override
    protected void setInitView(View mRootView) {
        int count=mInsuranceKindDatas.size();
        for (int i=0;i<count;i++){
            InsuranceBean.Kind kindBean=mInsuranceKindDatas.get(i);
            //商业保险险种;
            View itemView=View.inflate(getContext(), R.layout.item_insurance_kind,null);
            TextView tvPremium=(TextView)itemView.findViewById(R.id.tv_premium);
            TextView tvKindName=(TextView)itemView.findViewById(R.id.tv_kindName);
            TextView tvAmount=(TextView)itemView.findViewById(R.id.tv_amount);
            // These tags hold each row's state for later clicks. R.id.amount is rewritten by
            // reInitData, so it, not the bean, holds the current choice.
            tvAmount.setTag(R.id.amount,kindBean.amount);
            tvAmount.setTag(R.id.amountList,kindBean.amountList);
            tvAmount.setTag(R.id.kindCode,kindBean.kindCode);
            itemView.setTag(R.id.kindCode,kindBean.kindCode);
            itemView.setTag(R.id.name,kindBean.name);
            itemView.setTag(R.id.premium,kindBean.premium);
            tvAmount.setOnClickListener(this);
            //amountList 格式：名称:保额;名称:保额;...
            if (kindBean.amountList.contains(";")) {
                String[] amounts=kindBean.amountList.split(";");
                if (amounts.length>1){
                    for (String item_amount:amounts){
                        String amount_name=item_amount.split(":")[0];
                        String amount_mumber=item_amount.split(":")[1];
                        if (kindBean.amount.equals(amount_mumber)){
                            tvAmount.setText(amount_name);
                        }
                    }

                }
            }else {
                tvAmount.setText("无法投保");
            }
            tvPremium.setText(kindBean.premium);
            tvKindName.setText(kindBean.name);
            mContentView.addView(itemView);
            amountViews.put(kindBean.kindCode,tvAmount);
        }
    }

    @Override
    protected void setInitData() {
    }

    /**
     * Only the amount views register this fragment as listener. With an InsuranceActivity3 host,
     * the red button reads 重新报价 and back presses are intercepted until a choice is made. Any other
     * host fails the cast and takes the ModifyRisksActivity path, whose OK button is relabelled
     * before the picker opens.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.tv_amount:
                    InsuranceActivity3 activity=(InsuranceActivity3)getmActivity();
                    activity.tvRedBtn.setText("重新报价");
                    activity.isInterceptBack=true;
                    reInitData(activity,v);
                    break;
            }
            InsuranceActivity3 activity=(InsuranceActivity3)getmActivity();
            activity.tvRedBtn.setText("重新报价");
            activity.isInterceptBack=true;
        }catch (ClassCastException e){
            ModifyRisksActivity activity=(ModifyRisksActivity) getmActivity();
            activity.tvOk.setText("重新报价");
            reInitData(activity,v);
        }
    }
    /**
     * Splits the view's option list into parallel label and value arrays. With one option or none,
     * only a toast appears. Otherwise an AlertView lists the labels, and the picked index selects
     * both the label and the value.
     */
    public void reInitData(final BaseActivity activity,View v){
        final TextView amount=(TextView)v;
        String amountsStr=(String)amount.getTag(R.id.amountList);
        final String[] amounts=amountsStr.split(";");//含有“:分离"符号的
        //keys
        int count=amounts.length;
        final String[] keys=new String[count];//名字List
        final String[] values=new String[count];//值List
        for (int i=0;i<count;i++) {
            String strKey=amounts[i].split(":")[0];
            String strValue=amounts[i].split(":")[1];
            keys[i]=strKey;
            values[i]=strValue;
        }
        if (keys.length<=1){
            showToast("不可投保");
        }else
        new AlertView(null, null, null, keys, null, getlActivity(), AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                String name = keys[position];
                String value=values[position];
                amount.setText(name);
                amount.setTag(R.id.amount,value);
                String kindCode=(String)amount.getTag(R.id.kindCode);
                // Codes starting with M depend on the same code without the M, so MX depends on X.
                // Choosing value 1 on MX moves X to its second option if X's value starts with 0.
                // A missing X row yields an empty array, so the length check skips it.
                if (kindCode.charAt(0)=='M'){
                    //乘客责任险比较特殊
                    //商业三者的保额再为0的情况下，乘客责任险不能单独投保，没有保额，那么，保额将自动选择
                    if (value.equals("1")){
                        String upKindCode=kindCode.substring(1);
                        TextView amountView=amountViews.get(upKindCode);
                        String[] amounts=amountView==null?new String[0]:((String)amountView.getTag(R.id.amountList)).split(";");
                        if (amounts.length>1&&((String)amountView.getTag(R.id.amount)).charAt(0)=='0') {
                            String amount_mumber = amounts[1].split(":")[1];
                            String amount_name = amounts[1].split(":")[0];
                            amountView.setText(amount_name);
                            amountView.setTag(R.id.amount, amount_mumber);
                        }
                    }
                }else {
                    //商业三者保额为0时，对应的乘客责任险保额重置为第一项
                    if (value.charAt(0)=='0'){
                        // Skipped when no row has the M-prefixed code.
                        String downKindCode="M"+kindCode;
                        TextView amountView=amountViews.get(downKindCode);
                        if (amountView!=null) {
                            String[] amounts=((String)amountView.getTag(R.id.amountList)).split(";");
                            String amount_mumber = amounts[0].split(":")[1];
                            String amount_name = amounts[0].split(":")[0];
                            amountView.setText(amount_name);
                            amountView.setTag(R.id.amount, amount_mumber);
                        }
                    }
                }
                // Once a value is picked, back presses on InsuranceActivity3 are no longer
                // intercepted.
                if (activity instanceof InsuranceActivity3)
                    ((InsuranceActivity3) activity).isInterceptBack=false;
            }
        }).show();
    }

}
