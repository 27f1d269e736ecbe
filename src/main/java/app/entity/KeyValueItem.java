/*
 * Plain mutable holder for a key, its value and one extra string.
 */
package app.entity;

public class KeyValueItem {
    public String key;
    public String value;
    public String extra;
}
