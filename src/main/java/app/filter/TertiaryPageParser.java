package app.filter;

import callback.ParseListener;
import callback.UrlDecoder;
import htmlparse.HtmlParser;
import htmlparse.ParseCallback;

public class TertiaryPageParser implements ParseCallback {
	@Override
	public boolean onText(String text, ParseListener element) {
		return onTextWithStatus(text, element, null);
	}
	@Override
	public boolean onTextWithStatus(String text, ParseListener element, UrlDecoder status) {
		return HtmlParser.parse(this, text, element, status);
	}
}
