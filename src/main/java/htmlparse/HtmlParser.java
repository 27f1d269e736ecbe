/*
 * Extracts a video address from an HTML page. The page is parsed with jsoup, elements of one
 * configured tag are collected, and the first one that carries a configured attribute supplies the
 * raw address. That address is optionally decoded, passed through MiscUtils.resolveRedirect and,
 * on success, delivered to the listener on its activity's UI thread.
 */
package htmlparse;

import android.text.TextUtils;

import com.ralverel.yuntu.activity.ShortVideoWebActivity;

import java.io.StringReader;

import app.click.ConfigKeys;
import strings.StringDecoder;
import app.toollisteners.TaskRunnable;

import callback.ParseListener;
import callback.UrlDecoder;

import errors.ParseError;

import org.jsoup.helper.Validate;
import org.jsoup.internal.Normalizer;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

import util.MiscUtils;

public final class HtmlParser {

    /**
     * A non-null listener must be a ShortVideoWebActivity.VideoUrlHolder, since every notification
     * casts it to that type. The method returns true only when the resolved address is non-empty,
     * whether or not a listener is given.
     */
    public static boolean parse(final PageParser callback,
                                final String html,
                                final ParseListener listener,
                                final UrlDecoder cipherDecoder) {
        StringReader reader = new StringReader(html);
        Parser parser = Parser.htmlParser();
        StringDecoder.decode("");
        StringDecoder.decode("");
        Document doc = parser.parseInput(reader, "");

        if (doc == null) {
            if (listener != null) {
                ((ShortVideoWebActivity.VideoUrlHolder) listener).onError(ParseError.PARSE_FAILED);
            }
            return false;
        }
        String key = ConfigKeys.applyCipher("");
        // Validate.notEmpty throws IllegalArgumentException if the configured tag name is empty,
        // before any search runs.
        Validate.notEmpty(key);
        String tagName = Normalizer.normalize(key);
        Evaluator.Tag tagEvaluator = new Evaluator.Tag(tagName);
        Elements collectedSources = Collector.collect(tagEvaluator, doc);
        String preferredVideoFormat = ConfigKeys.applyCipher("");
        String videoUri = "";
        for (Element s : collectedSources) {
            if (s.hasAttr(preferredVideoFormat)) {
                videoUri = s.attr(preferredVideoFormat);
                break;
            }
        }
        // When no element carries the attribute, the method returns false here without sending any
        // error to the listener, unlike the other failures.
        if (TextUtils.isEmpty(videoUri)) {
            return false;
        }
        String decoded = videoUri;
        if (cipherDecoder != null) {
            decoded = cipherDecoder.decode(videoUri);
        }
        decoded = MiscUtils.resolveRedirect(decoded);
        if (TextUtils.isEmpty(decoded)) {
            if (listener != null) {
                ((ShortVideoWebActivity.VideoUrlHolder) listener).onError(ParseError.EMPTY_URL);
            }
            return false;
        }
        if (listener != null) {
            // Delivery is posted with runOnUiThread, so it may run after parse has already
            // returned true.
            Runnable afterParse = new TaskRunnable((ShortVideoWebActivity.VideoUrlHolder) listener, decoded);
            ((ShortVideoWebActivity.VideoUrlHolder) listener).activity.runOnUiThread(afterParse);
        }
        return true;
    }

}
