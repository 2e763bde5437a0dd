package cn.velnorex.mobile.owner.adapter;

import android.content.Context;
import android.widget.SectionIndexer;

import cn.velnorex.mobile.owner.model.CarModelSeriesVO;
import cn.velnorex.mobile.owner.widget.LetterSidebar;

import java.util.List;

/**
 * Car brands grouped by the initial of their pinyin, sorted by it. The sidebar finds the first
 * row of a letter through this adapter's sections, which are the sidebar's letters.
 */
public class AdapterCarBrand extends AdapterCarSeriesModel implements SectionIndexer {

	public AdapterCarBrand(Context context, int layout, List<CarModelSeriesVO> list,
			LetterSidebar sidebar) {
		super(context, layout, list);
	}

	@Override
	public Object[] getSections() {
		return LetterSidebar.LETTERS;
	}

	/** The first row whose header is the section's letter, or -1 when there is none. */
	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			if (LetterSidebar.LETTERS[section].equals(getItem(i).getHeader())) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		for (int i = 0; i < LetterSidebar.LETTERS.length; i++) {
			if (LetterSidebar.LETTERS[i].equals(getItem(position).getHeader())) {
				return i;
			}
		}
		return 0;
	}
}
