/*
 * Feeds an ExpandableListView whose groups are JSONArrays of name/value objects. Group rows are
 * plain TextViews titled by their position; child rows are horizontal LinearLayouts built in code,
 * with the name stretching and the value at the right. Reused views are found again by the ids set
 * on their children.
 */
package cn.velnorex.mobile.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velnorex.mobile.owner.util.CommonUtil;

import com.minodex.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * The scan result in groups (see KeyScanVO.getGroup): the car condition, then the driving items.
 * Each child row shows an item's name (scan_item_name) and value (scan_item_value).
 */
public class ScanExpandableListAdapter extends BaseExpandableListAdapter {

	/**
	 * Index 0 titles the car-condition group and index 1 the driving group; any further group gets
	 * an empty title.
	 */
	private static final String[] GROUP_TITLES = { "车况检测", "驾驶习惯" };

	private Context context;
	private List<JSONArray> groups;

	public ScanExpandableListAdapter(Context context, List<JSONArray> groups) {
		this.context = context;
		this.groups = groups;
	}

	@Override
	public int getGroupCount() {
		// A null list counts as empty, so no group is shown.
		return groups == null ? 0 : groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).length();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// optJSONObject gives null for an entry that is not an object, and that row then shows
		// empty texts.
		return groups.get(groupPosition).optJSONObject(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, so the ExpandableListView cannot match rows across data
		// changes.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Only TextViews are built below, so the cast holds for a reused group view.
		TextView tv_group = (TextView) convertView;
		if (tv_group == null) {
			tv_group = new TextView(context);
			int padding = CommonUtil.dip2px(context, 10);
			tv_group.setPadding(padding, padding, padding, padding);
			// setTextSize takes sp here, so the size follows the user's font scale.
			tv_group.setTextSize(16);
		}
		tv_group.setText(groupPosition < GROUP_TITLES.length ? GROUP_TITLES[groupPosition] : "");
		return tv_group;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			LinearLayout row = new LinearLayout(context);
			int padding = CommonUtil.dip2px(context, 8);
			// The horizontal padding is twice the vertical: 8dp becomes 16dp left and right and
			// 8dp top and bottom, converted to pixels.
			row.setPadding(padding * 2, padding, padding * 2, padding);
			TextView name = new TextView(context);
			// The ids let findViewById find both texts again when the row is reused.
			name.setId(R.id.scan_item_name);
			// Width 0 with weight 1 gives the name all the space left over after the value.
			row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			TextView value = new TextView(context);
			value.setId(R.id.scan_item_value);
			row.addView(value, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			convertView = row;
		}
		JSONObject item = (JSONObject) getChild(groupPosition, childPosition);
		((TextView) convertView.findViewById(R.id.scan_item_name)).setText(item == null ? "" : item.optString("name"));
		((TextView) convertView.findViewById(R.id.scan_item_value)).setText(item == null ? "" : item.optString("value"));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
