package cn.velnorex.mobile.owner.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Text, number and date helpers. Dates are "yyyy-MM-dd" unless a pattern is given.
 */
public class StringUtil {

	private static final String DATE_PATTERN = "yyyy-MM-dd";

	/** True for null, empty or whitespace-only text. */
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	/** The value as text; null gives "". */
	public static String valueOf(Object obj) {
		return obj == null ? "" : obj.toString();
	}

	/** The whole number in str, or null when it is not one. */
	public static Integer getInt(String str) {
		try {
			return Integer.valueOf(str.trim());
		} catch (Exception e) {
			return null;
		}
	}

	/** The number in str, or 0 when it is not one. */
	public static float getFloat(String str) {
		try {
			return Float.parseFloat(str.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/** True for digits with an optional decimal part, e.g. "40" or "35.5". */
	public static boolean isNumeric(String str) {
		return str != null && str.matches("\\d+(\\.\\d+)?");
	}

	public static String getCurrentDate() {
		return getCurrentDate(DATE_PATTERN);
	}

	public static String getCurrentDate(String pattern) {
		return getDate(new Date(), pattern);
	}

	public static String getDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/** -1, 0 or 1 as date a is before, on or after date b; 0 when either is not a date. */
	public static int compareDate(String a, String b) {
		SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
		try {
			return Integer.signum(format.parse(a).compareTo(format.parse(b)));
		} catch (ParseException e) {
			return 0;
		}
	}

	/** The day delta days from date ("yyyy-MM-dd"); the text itself when it is not a date. */
	public static String dayCalculate(String date, int delta) {
		return calculate(date, DATE_PATTERN, Calendar.DAY_OF_MONTH, delta);
	}

	/** The month delta months from date ("yyyy-MM"); the text itself when it is not a month. */
	public static String monthCalculate(String date, int delta) {
		return calculate(date, "yyyy-MM", Calendar.MONTH, delta);
	}

	private static String calculate(String date, String pattern, int field, int delta) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		try {
			Calendar c = Calendar.getInstance();
			c.setTime(format.parse(date));
			c.add(field, delta);
			return format.format(c.getTime());
		} catch (ParseException e) {
			return date;
		}
	}

	/** Undoes JavaScript's escape(): "%uXXXX" and "%XX" become their characters. */
	public static String unescape(String src) {
		StringBuilder sb = new StringBuilder(src.length());
		int i = 0;
		while (i < src.length()) {
			char c = src.charAt(i);
			if (c == '%' && i + 1 < src.length() && src.charAt(i + 1) == 'u' && isHex(src, i + 2, 4)) {
				sb.append((char) Integer.parseInt(src.substring(i + 2, i + 6), 16));
				i += 6;
			} else if (c == '%' && isHex(src, i + 1, 2)) {
				sb.append((char) Integer.parseInt(src.substring(i + 1, i + 3), 16));
				i += 3;
			} else {
				sb.append(c);
				i++;
			}
		}
		return sb.toString();
	}

	private static boolean isHex(String src, int start, int length) {
		if (start + length > src.length()) {
			return false;
		}
		for (int i = start; i < start + length; i++) {
			if (Character.digit(src.charAt(i), 16) < 0) {
				return false;
			}
		}
		return true;
	}
}
