package app.filter;

import androidx.constraintlayout.core.state.OooOO0_2;
import app.parse.Element;
import app.parse.ParseStatus;
import htmlparse.HtmlParser;
import htmlparse.ParseCallback;

public class TertiaryFilter implements ParseCallback {
	@Override
	public boolean onText(String text, Element element) {
		return onTextWithStatus(text, element, OooOO0_2.OooOOO0);
	}
	@Override
	public boolean onTextWithStatus(String text, Element element, ParseStatus status) {
		return HtmlParser.parse(this, text, element, status);
	}
}
