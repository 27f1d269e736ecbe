package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.MorseActivity;

public final class MorseClickListener implements View.OnClickListener {
    public final MorseActivity activity;

    public final int kind;
    public MorseClickListener(MorseActivity activity, int kind) {
        this.kind = kind;
        this.activity   = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MorseActivity.onEncodeClick(activity, view);
                return;
            default:
                MorseActivity.onDecodeClick(activity, view);
        }
    }
}
