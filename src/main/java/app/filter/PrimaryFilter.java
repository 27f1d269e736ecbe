package app.filter;

import app.parse.Element;
import app.parse.ParseStatus;
import htmlparse.HtmlParser;
import htmlparse.ParseCallback;

public class PrimaryFilter implements ParseCallback {

	@Override
	public boolean onText(String text, Element element) {
		return onTextWithStatus(text, element, androidx.constraintlayout.core.state.OooO0O0_2.OooOOO0);
	}

	@Override
	public boolean onTextWithStatus(String text, Element element, ParseStatus status) {
		return HtmlParser.parse(this, text, element, status);
	}
}
