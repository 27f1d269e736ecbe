/*
 * ModeTable builds its entries in the order PRIMARY, SECONDARY, TERTIARY, QUATERNARY.
 */
package htmlparse;

/** The kinds of short-video link that ShortVideoWebActivity tells apart, in the order they are tried. */
public enum Mode {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    QUATERNARY
}
