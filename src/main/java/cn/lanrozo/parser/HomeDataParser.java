/*
 * Builds one HomeNew from a home-page XML stream with four sections under an imedia root: images
 * becomes a list of HomeImage URLs, object_infos a list of Tips, categorys a list of TipsCategory,
 * and version_info a single Version. The local section string tells apart tag names used in more
 * than one section, such as image, id and category, and changes when a section opens. Each
 * section's list or record is attached to contentNew on that section's end tag, and any exception
 * stops the walk and returns whatever was attached so far.
 */
package cn.lanrozo.parser;

import android.util.Xml;

import cn.lanrozo.model.HomeImage;
import cn.lanrozo.model.HomeNew;
import cn.lanrozo.model.Tips;
import cn.lanrozo.model.TipsCategory;
import cn.lanrozo.model.Version;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public final class HomeDataParser {
	private XmlPullParser parser = Xml.newPullParser();

	public final HomeNew parse(InputStream inputStream) {
		HomeNew contentNew = null;

		HomeImage contentImage = null;

		ArrayList contentImages = null;

		TipsCategory contentCategory = null;

		ArrayList contentCategorys = null;

		Tips tips = null;

		ArrayList tipsList = null;

		Version version = null;

		// Starts at a value no check matches; </images> resets it but nothing else does, so after
		// object_infos it stays tipsid until categorys sets categoryid.
		String section = "1111";

		try {
			parser.setInput(inputStream, "UTF-8");
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {

				String xmlTag = parser.getName();

				switch (eventType) {

				case XmlPullParser.START_TAG: {
					if ("imedia".equals(xmlTag)) {
						contentNew = new HomeNew();
					} else if ("images".equals(xmlTag)) {
						contentImages = new ArrayList();
						section = "imagess";
					} else if ("image".equals(xmlTag)
							&& "imagess".equals(section)) {
						contentImage = new HomeImage();
						contentImage.setHomeImageUrl(parser.nextText());
						contentImage.resetHomeImageId();
						// nextText already stepped onto </image>, so the END_TAG case never sees it.
						contentImages.add(contentImage);
					} else if ("object_infos".equals(xmlTag)) {
						section = "tipsid";
						tipsList = new ArrayList();
					} else if ("object_info".equals(xmlTag)) {
						tips = new Tips();
					} else if ("id".equals(xmlTag) && "tipsid".equals(section)) {
						tips.setTipsId(Integer.parseInt(parser.nextText()));
					} else if ("category_id".equals(xmlTag)) {
						tips.setTipsCategoryId(Integer.parseInt(parser
								.nextText()));
					} else if ("category".equals(xmlTag)
							&& "tipsid".equals(section)) {
						tips.setTipsCategoryName(parser.nextText());
					} else if ("title".equals(xmlTag)) {
						tips.setTipsTitle(parser.nextText());
					} else if ("summary".equals(xmlTag)) {
						tips.setTipsSummary(parser.nextText());
					} else if ("content".equals(xmlTag)) {
						tips.setTipsContent(parser.nextText());
					} else if ("thumb_image".equals(xmlTag)) {
						tips.setTipsImageThumb(parser.nextText());
					} else if ("image".equals(xmlTag)
							&& "tipsid".equals(section)) {
						tips.setTipsImage(parser.nextText());
					} else if ("weibo_tpl".equals(xmlTag)) {
						tips.weiboTpl = parser.nextText();
					} else if ("version_info".equals(xmlTag)) {
						version = new Version();
					} else if ("version".equals(xmlTag)) {
						version.setVersion(parser.nextText());
					} else if ("url".equals(xmlTag)) {
						version.setUrl(parser.nextText());
					} else if ("is_must".equals(xmlTag)) {
						version.setIsMust(parser.nextText());
					} else if ("categorys".equals(xmlTag)) {
						section = "categoryid";
						contentCategorys = new ArrayList();
					} else if ("category".equals(xmlTag)
							&& "categoryid".equals(section)) {
						contentCategory = new TipsCategory();
					} else if ("id".equals(xmlTag)
							&& "categoryid".equals(section)) {
						contentCategory.setTipsCategoryId(Integer
								.parseInt(parser.nextText()));
					} else if ("name".equals(xmlTag)
							&& "categoryid".equals(section)) {
						contentCategory.setTipsCategoryName(parser.nextText());
					}
					break;
				}
				case XmlPullParser.END_TAG: {

					if ("image".equals(xmlTag) && "imagess".equals(section)) {
						contentImages.add(contentImage);
					} else if ("images".equals(xmlTag)) {
						// contentNew exists only after an imedia start tag; a section closing
						// before it throws, and the catch leaves the method returning null.
						contentNew.setHomeImages(contentImages);
						section = "1111";
					} else if ("object_info".equals(xmlTag)) {
						tipsList.add(tips);
					} else if ("object_infos".equals(xmlTag)) {
						contentNew.setTips(tipsList);
					} else if ("category".equals(xmlTag)
							&& "categoryid".equals(section)) {
						contentCategorys.add(contentCategory);
					} else if ("categorys".equals(xmlTag)) {
						contentNew.setTipsCategory(contentCategorys);
					} else if ("version_info".equals(xmlTag)) {
						contentNew.setVersion(version);
					} else if ("imedia".equals(xmlTag)) {
					}
					break;
				}
				case XmlPullParser.START_DOCUMENT:
					break;
				default:
					break;
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return contentNew;
	}
}
