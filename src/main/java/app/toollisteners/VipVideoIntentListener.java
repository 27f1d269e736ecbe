/*
 * Launches another screen from data held in a params map. Mode 0 builds an implicit intent with an
 * action and a data Uri taken from the map. Any other mode builds an explicit intent to
 * PlayerActivity carrying two map values as string extras plus a false boolean extra. Both paths
 * start the intent from the activity held by the holder, which must be non-null.
 */
package app.toollisteners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.click.ApplyKeys;

import com.ralverel.yuntu.activity.PlayerActivity;
import com.ralverel.yuntu.activity.VipVideoActivity.VipVideoActivityHolder;

import java.util.HashMap;
import java.util.Objects;

public final class VipVideoIntentListener implements View.OnClickListener {
    public final int mode;
    public final VipVideoActivityHolder holder;
    public final HashMap params;

    public VipVideoIntentListener(VipVideoActivityHolder holder, HashMap params, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.mode) {
            case 0:
                Objects.requireNonNull(this.holder);
                intent = new Intent();
                intent.setAction(ApplyKeys.applyCipher(""));
                // A missing key yields the Uri string "null" through String.valueOf rather than an
                // exception.
                intent.setData(Uri.parse(String.valueOf(this.params.get(ApplyKeys.applyCipher("")))));
                this.holder.activity.startActivity(intent);
                return;
            default:
                Objects.requireNonNull(this.holder);
                intent = new Intent();
                intent.putExtra(ApplyKeys.applyCipher(""), String.valueOf(this.params.get(ApplyKeys.applyCipher(""))));
                intent.putExtra(ApplyKeys.applyCipher(""), String.valueOf(this.params.get(ApplyKeys.applyCipher(""))));
                intent.putExtra(ApplyKeys.applyCipher(""), false);

                intent.setClass(this.holder.activity, PlayerActivity.class);
                this.holder.activity.startActivity(intent);
        }
    }
}
