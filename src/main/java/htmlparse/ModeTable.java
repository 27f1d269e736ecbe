/*
 * ENTRIES is built once, when the class is initialised, with one entry per element of modes and in
 * the same order.
 */
package htmlparse;

public class ModeTable {
    public static final Mode[] modes = new Mode[]{Mode.PRIMARY, Mode.SECONDARY, Mode.TERTIARY, Mode.QUATERNARY};
    public static final ModeEntry[] ENTRIES = new ParserFactory().entries(modes);
}
