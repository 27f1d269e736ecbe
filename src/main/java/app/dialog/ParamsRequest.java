package app.dialog;

import java.util.HashMap;

import request.BaseRequest;

public class ParamsRequest extends BaseRequest<HashMap<String, Object>> {

    public ParamsRequest(NoticeDialog noticeDialog) {
    }
}
