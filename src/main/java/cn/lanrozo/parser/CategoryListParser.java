/*
 * Reads a category XML stream into a list of ForumCategory: the imedia start tag creates the list,
 * each category start tag begins a record, its id and name children fill it through nextText, and
 * the category end tag appends it.
 */
package cn.lanrozo.parser;

import android.util.Xml;

import cn.lanrozo.model.ForumCategory;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public final class CategoryListParser {
	private XmlPullParser parser = Xml.newPullParser();

	public final ArrayList parse(InputStream inputStream) {
		ForumCategory forumCategory = null;
		ArrayList forumCategorys = null;

		try {
			parser.setInput(inputStream, "UTF-8");

			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {

				String xmlTag = parser.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG: {
					if ("imedia".equals(xmlTag)) {
						forumCategorys = new ArrayList();
					} else if ("category".equals(xmlTag)) {
						forumCategory = new ForumCategory();
					} else if ("id".equals(xmlTag)) {
						// Non-integer id text throws; the catch prints it and returns the
						// categories finished so far.
						forumCategory.setForumCategoryId(Integer
								.parseInt(parser.nextText()));
					} else if ("name".equals(xmlTag)) {
						forumCategory.setForumCategoryName(parser.nextText());
					}
					break;
				}
				case XmlPullParser.END_TAG: {

					if ("category".equals(xmlTag)) {
						// Needs imedia first, else the null list makes this add throw and the
						// method returns null.
						forumCategorys.add(forumCategory);
					} else if ("imedia".equals(xmlTag)) {
					}
					break;

				}
				default:
					break;
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return forumCategorys;
	}
}
