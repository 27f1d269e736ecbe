/*
 * An immutable triple set once in the constructor. parser can be null, because ParserFactory
 * builds none for QUATERNARY.
 */
package htmlparse;

/** A link kind: the keyword its links contain and the parser that reads its pages. */
public final class ModeEntry {
    public final Mode mode;
    public final String keyword;
    public final PageParser parser;

    public ModeEntry(Mode mode, String keyword, PageParser parser) {
        this.mode = mode;
        this.keyword = keyword;
        this.parser = parser;
    }
}
