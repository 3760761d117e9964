/*
 * Reads an XML stream of floor comments into a list of ForumComment: the imedia start tag creates
 * the list, each comment start tag begins a record, its comment_id, comment_user_id,
 * comment_user_name, comment_content, comment_datetime, which_floor and floor_num children fill it
 * through nextText, and the comment end tag appends it.
 */
package cn.lanrozo.parser;

import android.util.Xml;

import cn.lanrozo.model.ForumComment;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public final class FloorCommentParser {
	private XmlPullParser parser = Xml.newPullParser();

	public final ArrayList parse(InputStream inputStream) {
		ForumComment forumComment = null;
		ArrayList forumComments = null;

		try {

			parser.setInput(inputStream, "UTF-8");

			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {

				String xmlTag = parser.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG: {
					if ("imedia".equals(xmlTag)) {
						forumComments = new ArrayList();
					} else if ("comment".equals(xmlTag)) {
						forumComment = new ForumComment();
					} else if ("comment_id".equals(xmlTag)) {
						// comment_id is the only field parsed as a number; which_floor and
						// floor_num stay strings, and non-integer id text ends parsing with the
						// list built so far.
						forumComment.setForumCommentId(Integer
								.parseInt(parser.nextText()));
					} else if ("comment_user_id".equals(xmlTag)) {
						forumComment.setForumCommentUserId(parser.nextText());
					} else if ("comment_user_name".equals(xmlTag)) {
						forumComment
								.setForumCommentUserName(parser.nextText());
					} else if ("comment_content".equals(xmlTag)) {
						forumComment.setForumCommentContent(parser.nextText());
					} else if ("comment_datetime".equals(xmlTag)) {
						forumComment
								.setForumCommentDatetime(parser.nextText());
					} else if ("which_floor".equals(xmlTag)) {
						forumComment
								.setForumCommentWhichFloor(parser.nextText());
					} else if ("floor_num".equals(xmlTag)) {
						forumComment.setForumCommentFloorNum(parser.nextText());
					}
					break;
				}
				case XmlPullParser.END_TAG: {

					if ("comment".equals(xmlTag)) {
						// Without an earlier imedia start tag the list is null, the add throws and
						// the caller receives null.
						forumComments.add(forumComment);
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
		return forumComments;
	}
}
