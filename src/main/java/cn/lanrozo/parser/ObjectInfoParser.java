package cn.lanrozo.parser;

import android.util.Xml;

import cn.lanrozo.model.Tips;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * Parses the "object_info" elements under "imedia" (tips list and tip detail) into Tips. Returns
 * null if "imedia" never opens. On an exception, returns the tips completed before it.
 */
public final class ObjectInfoParser {
	private XmlPullParser parser = Xml.newPullParser();

	public final ArrayList parse(InputStream inputStream) {
		Tips tips = null;
		ArrayList tipsList = null;

		try {
			XmlPullParser parser = this.parser;
			parser.setInput(inputStream, "UTF-8");
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {

				String xmlTag = parser.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG: {
					if ("imedia".equals(xmlTag)) {
						tipsList = new ArrayList();
					} else if ("object_info".equals(xmlTag)) {
						tips = new Tips();
					} else if ("id".equals(xmlTag)) {
						tips.setTipsId(Integer.parseInt(parser.nextText()));
					} else if ("category_id".equals(xmlTag)) {
						tips.setTipsCategoryId(Integer.parseInt(parser.nextText()));
					} else if ("category".equals(xmlTag)) {
						tips.setTipsCategoryName(parser.nextText());
					} else if ("title".equals(xmlTag)) {
						tips.setTipsTitle(parser.nextText());
					} else if ("summary".equals(xmlTag)) {
						tips.setTipsSummary(parser.nextText());
					} else if ("content".equals(xmlTag)) {
						tips.setTipsContent(parser.nextText());
					} else if ("thumb_image".equals(xmlTag)) {
						tips.setTipsImageThumb(parser.nextText());
					} else if ("image".equals(xmlTag)) {
						tips.setTipsImage(parser.nextText());
					} else if ("weibo_tpl".equals(xmlTag)) {
						tips.weiboTpl = parser.nextText();
					}
					break;
				}
				case XmlPullParser.END_TAG: {
					if ("object_info".equals(xmlTag)) {
						tipsList.add(tips);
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
		return tipsList;
	}
}
