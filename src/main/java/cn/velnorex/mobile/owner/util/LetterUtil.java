package cn.velnorex.mobile.owner.util;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Pinyin of Chinese text, for grouping lists by initial.
 */
public class LetterUtil {

	/**
	 * The initial of the first character's pinyin ("奥迪" gives "a"), the letter that groups the
	 * lists. A first character that is not Chinese is returned as it is; blank text gives "#".
	 */
	public static String getFirstPinyin(String chinese) {
		if (chinese == null || chinese.trim().length() == 0) {
			return "#";
		}
		char first = chinese.trim().charAt(0);
		String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(first);
		if (pinyins == null || pinyins.length == 0) {
			return String.valueOf(first);
		}
		return pinyins[0].substring(0, 1);
	}
}
