/*
 * List item handler for TranslateActivity language choices: mode 0 passes the tap to
 * onSourceLanguagePicked and any other mode passes it to onTargetLanguagePicked, forwarding every
 * argument of onItemClick unchanged.
 */
package app.toollisteners;

import android.view.View;
import android.widget.AdapterView;

import com.ralverel.yuntu.activity.TranslateActivity;

public final class TranslateItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final TranslateActivity activity;
    /**
     * Handed unchanged to the activity handler along with the adapter position and row id, so the
     * handler can look up the label at the tapped position.
     */
    public final String[] labels;

    public TranslateItemClickListener(TranslateActivity activity, String[] labels, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.labels = labels;
    }

    @Override
    public final void onItemClick(AdapterView parent, View itemView, int position, long id) {
        switch (this.mode) {
            case 0:
                TranslateActivity.onSourceLanguagePicked(this.activity, this.labels, parent, itemView, position, id);
                break;
            default:
                TranslateActivity.onTargetLanguagePicked(this.activity, this.labels, parent, itemView, position, id);
        }

    }
}
