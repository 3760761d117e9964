/*
 * Reads an XML stream of comments into a list of TipsComment: the imedia start tag creates the
 * list, each comment start tag begins a record, its id, user, datetime and content children fill
 * it through nextText, and the comment end tag appends it.
 */
package cn.lanrozo.parser;

import android.util.Xml;

import cn.lanrozo.model.TipsComment;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public final class CommentListParser {
	private XmlPullParser parser = Xml.newPullParser();

	public final ArrayList parse(InputStream inputStream) {
		TipsComment objectComment = null;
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
						objectComment = new TipsComment();
					} else if ("id".equals(xmlTag)) {
						// Non-integer id text throws; the catch prints it and returns the comments
						// completed so far.
						objectComment.setTipsCommentId(Integer
								.parseInt(parser.nextText()));
					} else if ("user".equals(xmlTag)) {
						objectComment.setTipsCommentUser(parser.nextText());
					} else if ("datetime".equals(xmlTag)) {
						objectComment.setTipsCommentDatetime(parser.nextText());
					} else if ("content".equals(xmlTag)) {
						objectComment.setTipsCommentContent(parser.nextText());
					}
					break;
				}
				case XmlPullParser.END_TAG: {

					if ("comment".equals(xmlTag)) {
						// Needs the imedia start tag first, since the list is null until then and
						// the add would throw, ending with a null result.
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
