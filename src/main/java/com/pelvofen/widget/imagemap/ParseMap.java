/*
 * Walks the events of the xml resource once and builds a PolyArea for every area start tag,
 * wherever it sits, returning them in document order. The parser is closed in finally whatever
 * happens.
 */
package com.pelvofen.widget.imagemap;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads an image map from an xml resource (res/xml):
 * <pre>
 * &lt;map&gt;
 *     &lt;area id="3" name="头部" aname="head" coords="10,20, 60,20, 60,80, 10,80" /&gt;
 * &lt;/map&gt;
 * </pre>
 * Each area is a polygon; coords are its corners x1,y1,x2,y2,... in the map's coordinates.
 * aname may be left out.
 */
public class ParseMap {

	public static ArrayList<PolyArea> parsePoly(Context context, int xmlRes) {
		ArrayList<PolyArea> areas = new ArrayList<PolyArea>();
		XmlResourceParser parser = context.getResources().getXml(xmlRes);
		try {
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG || !"area".equals(parser.getName())) {
					continue;
				}
				// Trimming first stops split from giving a leading empty piece. Commas, spaces or
				// both separate the numbers, so "10,20, 60,20" gives four values.
				String[] parts = parser.getAttributeValue(null, "coords").trim().split("[,\\s]+");
				float[] coords = new float[parts.length];
				for (int i = 0; i < parts.length; i++) {
					coords[i] = Float.parseFloat(parts[i]);
				}
				areas.add(new PolyArea(Integer.parseInt(parser.getAttributeValue(null, "id").trim()),
						parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "aname"), coords));
			}
		} catch (XmlPullParserException e) {
			// After an xml or read error the areas read so far are still returned.
			Log.e(ParseMap.class.getSimpleName(), "bad image map", e);
		} catch (IOException e) {
			Log.e(ParseMap.class.getSimpleName(), "bad image map", e);
		} finally {
			parser.close();
		}
		return areas;
	}
}
