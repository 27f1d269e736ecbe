package app.config;

import app.click.ConfigKeys;

// Constants decoded once when the class loads.
public class ConfigStrings {


    public final static String firstString = ConfigKeys.applyCipher("");

    public final static String secondString = ConfigKeys.applyCipher("");

    public final static String thirdString = ConfigKeys.applyCipher("");

}
