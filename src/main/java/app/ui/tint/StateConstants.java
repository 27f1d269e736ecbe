package app.ui.tint;

import app.click.ConfigKeys;

public class StateConstants {
    public static final int NONE;

    static {
        NONE = 0;
        // 解码结果未被使用
        ConfigKeys.applyCipher("NQEFHTwaGgQa");
    }
}
