/*
 * Shows rows built from string maps, each read through the keys "title", "desc" and "name". "name"
 * is the number shown: red unless it equals "0", white when it does. It is formatted to two
 * decimals when "desc" contains "(公里)" or "L". getView reads the list without a null check, so a
 * null list is covered only by getCount returning zero, which means no rows are requested.
 */
package cn.velnorex.mobile.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.velnorex.mobile.owner.util.StringUtil;

import com.minodex.R;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class AdapterCarStatus extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context context;
	private List<Map<String, String>> list;

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param list
	 */
	public AdapterCarStatus(Context context, List<Map<String, String>> list) {
		this.mInflater = LayoutInflater.from(context);
		this.list = list;
		this.context = context;

	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return list == null ? 0 : position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_car_status, null);

			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_code_title);
			holder.tv_num = (TextView) convertView.findViewById(R.id.tv_code_num);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_code_content);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Each map must hold non-null "name" and "desc" values, because both are dereferenced
		// below.
		Map<String, String> vo = list.get(position);

		holder.tv_title.setText(vo.get("title"));
		holder.tv_content.setText(vo.get("desc"));
		// Exact string comparison: "0.0" is not equal to "0", so it still turns red.
		if (!vo.get("name").equals("0")) {
			holder.tv_num.setTextColor(context.getResources().getColor(R.color.red));
		} else {
			holder.tv_num.setTextColor(context.getResources().getColor(R.color.white));
		}
		
		String desc = vo.get("desc");
		// Contains is a plain substring test, so any description with a capital L anywhere takes
		// the decimal branch.
		if(desc.contains("(公里)") || desc.contains("L")){
			float values = StringUtil.getFloat(vo.get("name"));
			// With a float of 12.5 from getFloat the text becomes "12.50", and 3 becomes "3.00".
			DecimalFormat dcmFmt = new DecimalFormat("0.00");
			holder.tv_num.setText(dcmFmt.format(values));
		}else{
			// Other values are shown exactly as stored, with no formatting.
			holder.tv_num.setText(vo.get("name"));
		}
		
		

		return convertView;
	}

	private static final class ViewHolder {
		TextView tv_title;
		TextView tv_num;
		TextView tv_content;
	}

}
