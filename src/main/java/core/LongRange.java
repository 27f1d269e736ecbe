package core;

import java.io.Serializable;

import app.click.ConfigKeys;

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
        builder.append(ConfigKeys.applyCipher(""));
        builder.append(from).append("");
        return builder.append(to).append('}').toString();
    }
}
