/*
 * Parses a page either with the parser's own URL handling or with a supplied UrlDecoder. Results
 * go to the listener, and each method also returns a boolean.
 */
package htmlparse;

import callback.ParseListener;
import callback.UrlDecoder;

public interface PageParser {
    public boolean parsePage(String html, ParseListener listener);

    public boolean parsePageWith(String html, ParseListener listener, UrlDecoder decoder);
}
