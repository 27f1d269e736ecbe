package htmlparse;

import callback.ParseListener;
import callback.UrlDecoder;

public interface ParseCallback {
    public boolean onText(String html, ParseListener listener);

    public boolean onTextWithStatus(String html, ParseListener listener, UrlDecoder decoder);
}
