/*
 * Draws a column of 27 index letters and turns touches on it into list scrolls. Each letter gets
 * an equal slice of the view's height. The slice under the finger picks the section, and the
 * ListView's SectionIndexer adapter turns that section into a row to select.
 */
package cn.velnorex.mobile.owner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * A vertical "#", A–Z index bar. Touching a letter scrolls the list to the first row of that
 * letter; the list's adapter finds the row as a SectionIndexer whose sections are LETTERS.
 */
public class LetterSidebar extends View {

	public static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
			"K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ListView listView;

	public LetterSidebar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// With a 540px-tall view, each of the 27 cells is 20px.
		float cellHeight = (float) getHeight() / LETTERS.length;
		paint.setTextSize(Math.min(cellHeight * 0.8f, getWidth() * 0.8f));
		for (int i = 0; i < LETTERS.length; i++) {
			// The baseline sits a fifth of a cell above the cell's bottom, which keeps each letter
			// inside its own slice.
			canvas.drawText(LETTERS[i], getWidth() / 2f, cellHeight * (i + 1) - cellHeight * 0.2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			// A touch at y=100 on a 540px view gives 100/540×27 = 5, the letter "E".
			int section = (int) (event.getY() / getHeight() * LETTERS.length);
			if (section >= 0 && section < LETTERS.length && listView != null) {
				ListAdapter adapter = listView.getAdapter();
				if (adapter instanceof SectionIndexer) {
					int position = ((SectionIndexer) adapter).getPositionForSection(section);
					if (position >= 0) {
						listView.setSelection(position);
					}
				}
			}
		}
		// Consuming every event, ACTION_DOWN included, keeps the following ACTION_MOVE events
		// coming to this view.
		return true;
	}
}
