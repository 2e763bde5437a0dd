/*
 * Loads the second-level service classes of one company into a grid and hands the ones the user
 * ticks to a statically registered listener. initData reads the company id from LoLUtils.SP,
 * falling back to a fixed id, and requestData fills both mDatas and the grid adapter from the same
 * result. Callers register through set_onServiceTypeSelectedListener. Without a registered
 * listener, or before data arrives, on_tv_right_click does nothing.
 */
package com.minodex.activity;

import android.view.View;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.adapter.ClassificationAdapter;
import com.minodex.bean.requst.Request_order_getTwoclass;
import com.minodex.bean.result.Result_order_getTwoclass;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.custemview.LGridView;
import com.minodex.model.ICallBack;
import com.minodex.utils.LoLUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 查看服务Activity
 */
public class ShowServiceActivity extends BaseActivity {

	/**
	 * Static, so one registration is shared by every instance of this screen.
	 */
	private static onServiceTypeSelectedListener mListener;
	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	@ViewInject(R.id.tv_right)
	private TextView tv_right;
	@ViewInject(R.id.gv_content)
	private LGridView gv_content;
	private ClassificationAdapter mAdapter;
	private List<Result_order_getTwoclass.DataBean> mDatas;
	private String co_id;

	@Override
	protected int getLayoutID() {
		return R.layout.activity_show_service;
	}

	@Override
	protected void initView() {
		// The title is the stored company type name, with a default label when none is stored.
		tv_title.setText(LoLUtils.SP.getString("current_compay_type", "查看服务"));
		tv_right.setText("关闭");
		tv_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShowServiceActivity.this.finish();
			}
		});
	}

	@Override
	protected void initData() {
		co_id = LoLUtils.SP.getString("current_compay_id", "62");
		requestData();
	}

	private void requestData() {
		Request_order_getTwoclass bean = new Request_order_getTwoclass();
		bean.co_id = co_id;
		getModel().getRequest_order_getTwoclass(bean,new ICallBack<Result_order_getTwoclass>() {

			@Override
			public void onResult(Result_order_getTwoclass bean, String msg) {
				// A failed request leaves mDatas null and the grid without an adapter.
				if (bean == null) {
					return;
				}
				// mDatas holds the same list the adapter shows, and on_tv_right_click reads
				// is_selectd from it.
				mDatas = bean.data;
				mAdapter = new ClassificationAdapter(getActivity(), bean.data);
				gv_content.setAdapter(mAdapter);
			}
		});
	}

	@Override
	protected void listener() {

	}

	@Event(R.id.tv_left)
	private void onBackBtnClick(View v) {
		finish();
	}

	@Event(R.id.tv_right)
	private void on_tv_right_click(View v) {
		// Both checks make the tap do nothing until a listener is registered and data has loaded.
		if (mListener != null && mDatas != null) {
			List<Result_order_getTwoclass.DataBean> list = new ArrayList<Result_order_getTwoclass.DataBean>();
			for (int i = 0; i < mAdapter.getCount(); i++) {
				if (mDatas.get(i).is_selectd) {
					list.add(mDatas.get(i));
				}
			}
			// With nothing selected it shows only a toast, and the screen stays open.
			if (list.size() == 0) {
				showToast("请选择分类!");
			} else {
				mListener.onResult(list);
				this.finish();
			}
		}
	}

	public static void set_onServiceTypeSelectedListener(
			onServiceTypeSelectedListener listener) {
		mListener = listener;
	}

	public interface onServiceTypeSelectedListener {
		void onResult(List<Result_order_getTwoclass.DataBean> list);
	}

}
