package cn.velnorex.mobile.owner.util;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

/**
 * Fills a Spinner with items and attaches itself to it. The id of an item is its 1-based
 * position, as the server numbers them (e.g. the oil types of R.array.oil_type).
 */
public class SpinnerAdapter extends ArrayAdapter<String> {

	private Spinner spinner;

	public SpinnerAdapter(Context context, Spinner spinner, String[] items) {
		super(context, android.R.layout.simple_spinner_item, items);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.spinner = spinner;
		spinner.setAdapter(this);
	}

	/** The id of the selected item, or "" when none is selected. */
	public String getSelectItemId() {
		int position = spinner.getSelectedItemPosition();
		if (position == AdapterView.INVALID_POSITION) {
			return "";
		}
		return String.valueOf(position + 1);
	}
}
