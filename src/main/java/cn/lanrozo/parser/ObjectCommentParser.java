/*
 * Reads an XML stream of a user's own comments into a list of TipsMyComment: an imedia start tag
 * creates the list, each comment start tag begins a record, and its id, type, obj_id, datetime,
 * obj_title and content children fill it through nextText before the comment end tag appends it.
 */
package cn.lanrozo.parser;

import android.util.Xml;

import cn.lanrozo.model.TipsMyComment;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public final class ObjectCommentParser {
	private XmlPullParser parser = Xml.newPullParser();

	public final ArrayList parse(InputStream inputStream) {
		TipsMyComment objectComment = null;
		ArrayList objectComments = null;

		try {
			parser.setInput(inputStream, "UTF-8");

			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {

				String xmlTag = parser.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG: {
					if ("imedia".equals(xmlTag)) {
						objectComments = new ArrayList();
					} else if ("comment".equals(xmlTag)) {
						objectComment = new TipsMyComment();
					} else if ("id".equals(xmlTag)) {
						// id must hold integer text; otherwise the exception is printed and the
						// list built so far is returned, without the current comment.
						objectComment.setTipsMyCommentId(Integer
								.parseInt(parser.nextText()));
					} else if ("type".equals(xmlTag)) {
						objectComment.setTipsMyCommentType(parser.nextText());
					} else if ("obj_id".equals(xmlTag)) {
						objectComment.setTipsMyCommentObjId(parser.nextText());
					} else if ("datetime".equals(xmlTag)) {
						objectComment.setTipsMyCommentDatetime(parser.nextText());
					} else if ("obj_title".equals(xmlTag)) {
						objectComment.setTipsMyCommentObjTitle(parser.nextText());
					} else if ("content".equals(xmlTag)) {
						objectComment.setTipsMyCommentContent(parser.nextText());
					}
					break;
				}
				case XmlPullParser.END_TAG: {

					if ("comment".equals(xmlTag)) {
						// A comment end tag seen before any imedia start tag makes this add throw,
						// so the method returns null.
						objectComments.add(objectComment);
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
		return objectComments;
	}
}
