package htmlparse;

public class StateTable {
    public static final Mode[] modes = new Mode[]{Mode.PRIMARY, Mode.SECONDARY, Mode.TERTIARY, Mode.QUATERNARY};
    public static final ModeEntry[] ENTRIES = new ParserFactory().entries(modes);
}
