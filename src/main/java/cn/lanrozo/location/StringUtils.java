/*
 * A single static test that treats whitespace-only text as blank.
 */
package cn.lanrozo.location;

public final class StringUtils {

	/**
	 * True for null, "" or only whitespace.
	 */
	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}
}
