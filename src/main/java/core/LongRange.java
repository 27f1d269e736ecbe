package core;

import android.support.v4.media.session.OooOO0O_2;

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
        OooOO0O_2.OooO00o(builder, from, "");
        return builder.append(to).append('}').toString();
    }
}
