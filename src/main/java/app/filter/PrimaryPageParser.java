/*
 * PageParser that forwards to HtmlParser.parse, passing itself as the parser; parsePage is
 * parsePageWith with a null UrlDecoder.
 */
package app.filter;

import callback.ParseListener;
import callback.UrlDecoder;
import htmlparse.HtmlParser;
import htmlparse.PageParser;

public class PrimaryPageParser implements PageParser {

	@Override
	public boolean parsePage(String text, ParseListener element) {
		return parsePageWith(text, element, null);
	}

	@Override
	public boolean parsePageWith(String text, ParseListener element, UrlDecoder status) {
		return HtmlParser.parse(this, text, element, status);
	}
}
