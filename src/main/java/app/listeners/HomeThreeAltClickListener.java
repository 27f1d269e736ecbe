/*
 * Forwards a click to one of two static HomeThreeFragment handlers, passing the stored fragment
 * and the clicked view; the constructor's type picks which one.
 */
package app.listeners;

import android.view.View;

import com.ralverel.yuntu.fragment.HomeThreeFragment;

public final class HomeThreeAltClickListener implements View.OnClickListener {
    public final int type;
    public final HomeThreeFragment fragment;

    public HomeThreeAltClickListener(HomeThreeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 goes to onSongListClick, and every other value goes to onPreviousClick.
        switch (this.type) {
            case 0:
                HomeThreeFragment.onSongListClick(this.fragment, v);
                return;
            default:
                HomeThreeFragment.onPreviousClick(this.fragment, v);
                return;
        }
    }
}
