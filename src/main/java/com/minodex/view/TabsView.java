/*
 * Lays out a horizontal row of red, white-text labels, one per string, each sized to its own text.
 * Calling addTab clears the previous row, so each call replaces all tabs and does not add to them.
 */
package com.minodex.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabsView extends LinearLayout {

	public TabsView(Context context) {
		super(context);
	}
	
	public TabsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TabsView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	public void addTab(String[] tab) {
		// Each call rebuilds the whole row, so an empty array leaves the view empty.
		removeAllViews();
		int len = tab.length;
		for (int i = 0; i < len; i++) {
			TextView item = new TextView(getContext());
			item.setBackgroundColor(Color.RED);
			item.setText(tab[i]);
			item.setTextSize(12);
			item.setTextColor(Color.WHITE);
			item.setPadding(3, 3, 3, 3);
			item.setGravity(Gravity.CENTER);
			// Both specs of 0 mean UNSPECIFIED, so the measured size is the text's natural size.
			item.measure(0, 0);
			
			this.addView(item);
			// addView assigns default LinearLayout params, so the cast holds only after adding.
			LayoutParams params = (LayoutParams) item.getLayoutParams();
			int h = item.getMeasuredHeight();
			int w = item.getMeasuredWidth();
			// Sizes are pixels: a 40x20 measured label becomes 45x25.
			params.height = h + 5;
			params.width = w + 5;
			item.setLayoutParams(params);
			
			if (i != 0) {
				// Every tab after the first gets a 10-pixel gap on its left.
				params.leftMargin = 10;
			}
		}
	}
}
