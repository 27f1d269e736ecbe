package htmlparse;

import app.click.ConfigKeys;
import app.filter.PrimaryFilter;
import app.filter.SecondaryFilter;
import app.filter.TertiaryFilter;

/** Builds the page parser of each link kind. */
public final class ParserFactory {

    public PageParser create(Mode mode) {
        switch (mode) {
            case PRIMARY:
                return new PrimaryFilter();
            case SECONDARY:
                return new SecondaryFilter();
            case TERTIARY:
                return new TertiaryFilter();
            default:
                return null;
        }
    }

    public ModeEntry[] entries(Mode[] modes) {
        ModeEntry[] entries = new ModeEntry[modes.length];
        for (int i = 0; i < modes.length; i++) {
            entries[i] = new ModeEntry(modes[i], ConfigKeys.applyCipher(""), create(modes[i]));
        }
        return entries;
    }
}
