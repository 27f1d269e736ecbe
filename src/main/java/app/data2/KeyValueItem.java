package app.data2;

public class KeyValueItem {
    public String key;
    public String value;
    public String extra;
}
