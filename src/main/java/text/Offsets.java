/*
 * Mutable pair of int positions, start and end.
 */
package text;

public class Offsets {
    public int start;
    public int end;
}
