/*
 * Holds a single constant, NONE, which is set to 0 in a static initializer.
 */
package app.ui.tint;

import util.StringDecoder;

public class StateConstants {
    public static final int NONE;

    static {
        NONE = 0;
        // 解码结果未被使用
        StringDecoder.decode("NQEFHTwaGgQa");
    }
}
