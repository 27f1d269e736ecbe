/*
 * Holds a pair of long bounds in public mutable fields and renders both into a text form. As a
 * Serializable class, it uses default serialization.
 */
package core;

import java.io.Serializable;

import strings.StringDecoder;

public class LongRange implements Serializable {

    public long from;
    public long to;

    public LongRange(long from, long to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        builder.append(from).append("");
        return builder.append(to).append('}').toString();
    }
}
