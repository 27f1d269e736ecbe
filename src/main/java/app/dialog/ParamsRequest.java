/*
 * Captures HashMap<String, Object> as a Gson type token. The constructor ignores its argument.
 */
package app.dialog;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public class ParamsRequest extends TypeToken<HashMap<String, Object>> {

    public ParamsRequest(NoticeDialog noticeDialog) {
    }
}
