/*
 * Turns a flat XML answer into a map from element name to element text, using the platform pull
 * parser. Callers get null when parsing fails.
 */
package com.mitevio.wxapi.wxcontrol.helper;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

public class PayPamarsHelper {

	/**
	 * A flat &lt;xml&gt;&lt;key&gt;value&lt;/key&gt;...&lt;/xml&gt; answer as a map; null when it
	 * cannot be read.
	 */
	public static Map<String, String> decodeXml(String content) {
		try {
			Map<String, String> xml = new HashMap<>();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(content));
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				// The root element named xml is skipped, so only its children become entries.
				if (event == XmlPullParser.START_TAG && !"xml".equals(parser.getName())) {
					String name = parser.getName();
					// nextText reads the text and moves to the end tag. A child that holds
					// elements throws, giving null. A repeated name keeps its last value.
					xml.put(name, parser.nextText());
				}
				event = parser.next();
			}
			return xml;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
