package htmlparse;

import android.text.TextUtils;

import com.ralverel.yuntu.activity.ShortVideoWebActivity;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

import app.click.ConfigKeys;
import app.config.Document;
import app.config.Node;
import app.listeners2.TaskRunnable;

import callback.ParseListener;
import callback.UrlDecoder;

import check.Checks;

import download.util.StringNormalizer;

import errors.ParseError;

import markup.Parser;

import parser.BuilderState;
import parser.CharacterReader;
import parser.ErrorList;
import parser.Settings;
import parser.Token;
import parser.Tokeniser;
import parser.TreeBuilder;

import select.Collector;
import select.ElementList;
import select.Evaluator;
import select.Traversal;

import app.click.ConfigKeys;

import util.MiscUtils;

public final class HtmlParser {

    public static boolean parse(final ParseCallback callback,
                                final String html,
                                final ParseListener listener,
                                final UrlDecoder cipherDecoder) {
        TreeBuilder document = new TreeBuilder();
        StringReader reader = new StringReader(html);
        Parser tokenHandler = new Parser(document);
        ConfigKeys.applyCipher("");
        ConfigKeys.applyCipher("");
        Document doc = new Document("");
        document.doc = doc;
        doc.parser = tokenHandler;
        document.parser = tokenHandler;
        document.settings = (Settings) tokenHandler.settings;
        document.reader = new CharacterReader(reader, 32 * 1024);
        boolean trackErrors = ((ErrorList) tokenHandler.errors).maxSize > 0;
        if (trackErrors && document.reader.lineStarts == null) {
            document.reader.lineStarts = new ArrayList<>(409);
            document.reader.scanLines();
        } else if (!trackErrors) {
            document.reader.lineStarts = null;
        }

        document.currentToken = null;
        document.tokeniser = new Tokeniser(document.reader, (ErrorList) tokenHandler.errors);
        document.stack = new ArrayList<>(32);
        document.seenTags = new HashMap<>();
        document.baseUri = "";
        document.state = BuilderState.INITIAL;
        document.originalState = null;
        document.baseUriSetFromDoc = false;
        document.headElement = null;
        document.formElement = null;
        document.formattingElements = new ArrayList<>();
        document.pendingTableCharacters = new ArrayList<>();
        document.templateModes = new ArrayList<>();
        document.emptyEnd = new Token.EndTag();
        document.framesetOk = true;
        document.fosterInserts = false;

        Tokeniser tokeniser = document.tokeniser;
        Token.Type eof = Token.Type.EOF;
        while (true) {
            if (!tokeniser.hasPendingEmit) {
                tokeniser.state.read(tokeniser, tokeniser.reader);
                continue;
            }
            StringBuilder cb = tokeniser.charsBuilder;
            Token localToken;
            if (cb.length() != 0) {
                String str = cb.toString();
                cb.delete(0, cb.length());
                tokeniser.charsString = null;
                Token.CharacterToken data = tokeniser.charToken;
                localToken = data;
                data.text = str;
            } else {
                String token2 = tokeniser.charsString;
                if (token2 != null) {
                    Token.CharacterToken data = tokeniser.charToken;
                    data.text = token2;
                    tokeniser.charsString = null;
                    localToken = data;
                } else {
                    tokeniser.hasPendingEmit = false;
                    localToken = tokeniser.pendingToken;
                }
            }
            document.process(localToken);
            localToken.reset();
            if (localToken.type == eof) {
                break;
            }
        }
        document.reader.close();
        document.reader = null;
        document.tokeniser = null;
        document.stack = null;
        document.seenTags = null;
        doc = document.doc;

        if (doc == null) {
            if (listener != null) {
                ((ShortVideoWebActivity.VideoUrlHolder) listener).onError(ParseError.PARSE_FAILED);
            }
            return false;
        }
        String key = ConfigKeys.applyCipher("");
        Checks.notEmpty(key);
        String gjson = StringNormalizer.normalize(key);
        Evaluator.Tag js = new Evaluator.Tag(gjson);
        ElementList collectedSources = new ElementList();
        Traversal.walk(new Collector(doc, collectedSources, js), doc);
        String preferredVideoFormat = ConfigKeys.applyCipher("");
        String videoUri = "";
        for (Node s : collectedSources) {
            if (s.hasAttr(preferredVideoFormat)) {
                videoUri = s.attr(preferredVideoFormat);
                break;
            }
        }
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
            Runnable afterParse = new TaskRunnable((ShortVideoWebActivity.VideoUrlHolder) listener, decoded);
            ((ShortVideoWebActivity.VideoUrlHolder) listener).activity.runOnUiThread(afterParse);
        }
        return true;
    }

}
