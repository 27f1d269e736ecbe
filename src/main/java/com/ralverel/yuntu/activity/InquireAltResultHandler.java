/*
 * Inherits everything from InquireResultHandler unchanged; only the type differs, so both zones
 * share the same parsing and dialog.
 */
package com.ralverel.yuntu.activity;

import com.ralverel.yuntu.activity.SgameInquireActivity.SgameInquireActivityHolder;

// Answer of the power inquiry for the second zone; shown the same way as the first.
public class InquireAltResultHandler extends InquireResultHandler {
    public InquireAltResultHandler(SgameInquireActivityHolder holder) {
        super(holder);
    }
}
