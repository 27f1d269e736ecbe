package app.config;

import strings.StringDecoder;

// Constants decoded once when the class loads.
public class ConfigStrings {


    public final static String firstString = StringDecoder.decode("");

    public final static String secondString = StringDecoder.decode("");

    public final static String thirdString = StringDecoder.decode("");

}
