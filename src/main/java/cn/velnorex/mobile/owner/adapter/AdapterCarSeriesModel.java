/*
 * An ArrayAdapter of CarModelSeriesVO that inflates the caller's layout and keeps its two text
 * views in a ViewHolder. A row shows its header only when it starts a run of equal headers, so the
 * list must be ordered by header for each group to appear once.
 */
package cn.velnorex.mobile.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.velnorex.mobile.owner.model.CarModelSeriesVO;

import com.minodex.R;

import java.util.List;

/**
 * Car series or models, grouped: the first row of each header shows the header above its text.
 * Rows without a header show none. The layout holds tv_catalog (header) and tv_name (text).
 */
public class AdapterCarSeriesModel extends ArrayAdapter<CarModelSeriesVO> {

	private LayoutInflater mInflater;
	/**
	 * Must contain tv_catalog and tv_name, or the holder's views are null.
	 */
	private int layout;

	public AdapterCarSeriesModel(Context context, int layout, List<CarModelSeriesVO> list) {
		super(context, layout, list);
		this.mInflater = LayoutInflater.from(context);
		this.layout = layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(layout, parent, false);
			holder.tv_catalog = (TextView) convertView.findViewById(R.id.tv_catalog);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			// Keeping the holder on the view lets a recycled row skip findViewById.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CarModelSeriesVO vo = getItem(position);
		String header = vo.getHeader();
		// The row is compared with the one before it. With headers A, A, B, rows 0 and 2 show a
		// header and row 1 does not. A null header never shows.
		if (header != null && (position == 0 || !header.equals(getItem(position - 1).getHeader()))) {
			holder.tv_catalog.setVisibility(View.VISIBLE);
			holder.tv_catalog.setText(header);
		} else {
			// A recycled row may still show the header from its last use, so it has to be hidden
			// explicitly.
			holder.tv_catalog.setVisibility(View.GONE);
		}
		holder.tv_name.setText(vo.getText());
		return convertView;
	}

	private static final class ViewHolder {
		TextView tv_catalog;
		TextView tv_name;
	}
}
