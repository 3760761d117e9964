/*
 * Turns an XML stream of bbs records into Forum objects: parse gathers every bbs element under an
 * imedia root into a list, and parseSingle returns one Forum. Both walk the pull events in a
 * single loop, create a record on its bbs start tag and fill it from child tags read with
 * nextText. nextText leaves the cursor on the child's end tag, which the following next() steps
 * past, so only container end tags reach the END_TAG branch.
 */
package cn.lanrozo.parser;

import android.util.Xml;

import cn.lanrozo.model.Forum;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public final class BbsParser {
	/**
	 * Created once per BbsParser and reused by both methods; setInput at the start of each call
	 * drops any earlier stream, so one instance must not parse two streams at once.
	 */
	private XmlPullParser parser = Xml.newPullParser();

	public final ArrayList parse(InputStream inputStream) {
		// Stays null unless an imedia start tag comes first; a bbs end tag before that makes the
		// add below throw, and the method then returns null.
		ArrayList forums = null;
		Forum forum = null;

		try {
			parser.setInput(inputStream, "UTF-8");

			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {

				String xmlTag = parser.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG: {
					if ("imedia".equals(xmlTag)) {
						forums = new ArrayList();
					} else if ("bbs".equals(xmlTag)) {
						forum = new Forum();
					} else if ("id".equals(xmlTag)) {
						// Only id is parsed as a number; non-integer text throws
						// NumberFormatException, the catch prints it, and the list built so far is
						// returned without the current record.
						forum.setForumId((Integer.parseInt(parser.nextText())));
					} else if ("category_id".equals(xmlTag)) {
						forum.setForumCategoryId(parser.nextText());
					} else if ("user_id".equals(xmlTag)) {
						forum.setForumUserId(parser.nextText());
					} else if ("user_name".equals(xmlTag)) {
						forum.setForumUserName(parser.nextText());
					} else if ("title".equals(xmlTag)) {
						forum.setForumTitle(parser.nextText());
					} else if ("content".equals(xmlTag)) {
						forum.setForumContent(parser.nextText());
					} else if ("datetime".equals(xmlTag)) {
						forum.setForumDatetime(parser.nextText());
					} else if ("comment_count".equals(xmlTag)) {
						forum.setForumCommentCount(parser.nextText());
					} else if ("sequence".equals(xmlTag)) {
						forum.setForumSequence(parser.nextText());
					} else if ("is_hot".equals(xmlTag)) {
						forum.setForumIsHot(parser.nextText());
					} else if ("is_top".equals(xmlTag)) {
						forum.setForumIsTop(parser.nextText());
					} else if ("has_img".equals(xmlTag)) {
						forum.setForumHasImg(parser.nextText());
					} else if ("img".equals(xmlTag)) {
						forum.setForumImg(parser.nextText());
					} else if ("state".equals(xmlTag)) {
						forum.setForumState((parser.nextText()));
					}
					break;
				}
				case XmlPullParser.END_TAG: {

					if ("bbs".equals(xmlTag)) {
						// A record enters the list only on its bbs end tag, so one cut off by an
						// exception never appears.
						forums.add(forum);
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
		return forums;
	}

	public final Forum parseSingle(InputStream inputStream) {
		Forum forum = null;

		try {
			parser.setInput(inputStream, "UTF-8");

			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {

				String xmlTag = parser.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG: {
					if ("imedia".equals(xmlTag)) {
					} else if ("bbs".equals(xmlTag)) {
						// Each bbs start tag replaces forum, so with two bbs elements only the
						// second is returned; with none the result is null.
						forum = new Forum();
					} else if ("id".equals(xmlTag)) {
						forum.setForumId((Integer.parseInt(parser.nextText())));
					} else if ("category_id".equals(xmlTag)) {
						forum.setForumCategoryId(parser.nextText());
					} else if ("user_id".equals(xmlTag)) {
						forum.setForumUserId(parser.nextText());
					} else if ("user_name".equals(xmlTag)) {
						forum.setForumUserName(parser.nextText());
					} else if ("title".equals(xmlTag)) {
						forum.setForumTitle(parser.nextText());
					} else if ("content".equals(xmlTag)) {
						forum.setForumContent(parser.nextText());
					} else if ("datetime".equals(xmlTag)) {
						forum.setForumDatetime(parser.nextText());
					} else if ("comment_count".equals(xmlTag)) {
						forum.setForumCommentCount(parser.nextText());
					} else if ("sequence".equals(xmlTag)) {
						forum.setForumSequence(parser.nextText());
					} else if ("is_hot".equals(xmlTag)) {
						forum.setForumIsHot(parser.nextText());
					} else if ("is_top".equals(xmlTag)) {
						forum.setForumIsTop(parser.nextText());
					} else if ("has_img".equals(xmlTag)) {
						forum.setForumHasImg(parser.nextText());
					} else if ("img".equals(xmlTag)) {
						forum.setForumImg(parser.nextText());
					} else if ("state".equals(xmlTag)) {
						forum.setForumState((parser.nextText()));
					}
					break;
				}
				case XmlPullParser.END_TAG: {

					if ("bbs".equals(xmlTag)) {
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
		return forum;
	}

}
