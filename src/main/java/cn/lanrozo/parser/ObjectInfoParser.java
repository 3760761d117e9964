/*
 * Delegates to HomeDataParser and returns only the tips from the HomeNew it builds, passing on
 * null when that parser returns null.
 */
package cn.lanrozo.parser;

import cn.lanrozo.model.HomeNew;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Parses the "object_info" elements under "imedia" (tips list and tip detail) into Tips. They come
 * in the home document's "object_infos" block, so HomeDataParser reads them. Returns null if
 * "imedia" or "object_infos" never opens.
 */
public final class ObjectInfoParser {

	public final ArrayList parse(InputStream inputStream) {
		HomeNew home = new HomeDataParser().parse(inputStream);
		return home == null ? null : home.getTips();
	}
}
