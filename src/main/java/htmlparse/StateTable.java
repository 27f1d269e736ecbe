package htmlparse;

public class StateTable {
    public static final Mode[] modes = new Mode[]{Mode.PRIMARY, Mode.SECONDARY, Mode.TERTIARY, Mode.QUATERNARY};
}
