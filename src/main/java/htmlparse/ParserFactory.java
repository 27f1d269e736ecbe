/*
 * Maps each Mode to a new page parser. entries builds one ModeEntry per mode, in the same order,
 * with the keyword taken from ConfigKeys.applyCipher.
 */
package htmlparse;

import app.click.ConfigKeys;
import app.filter.PrimaryPageParser;
import app.filter.SecondaryPageParser;
import app.filter.TertiaryPageParser;

/** Builds the page parser of each link kind. */
public final class ParserFactory {

    public PageParser create(Mode mode) {
        switch (mode) {
            case PRIMARY:
                return new PrimaryPageParser();
            case SECONDARY:
                return new SecondaryPageParser();
            case TERTIARY:
                return new TertiaryPageParser();
            // QUATERNARY lands here, so its entry has a null parser.
            default:
                return null;
        }
    }

    public ModeEntry[] entries(Mode[] modes) {
        // An empty modes array gives an empty entries array.
        ModeEntry[] entries = new ModeEntry[modes.length];
        for (int i = 0; i < modes.length; i++) {
            // Every entry gets its own newly created parser instance.
            entries[i] = new ModeEntry(modes[i], ConfigKeys.applyCipher(""), create(modes[i]));
        }
        return entries;
    }
}
