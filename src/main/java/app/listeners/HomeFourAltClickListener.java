/*
 * Serves two HomeFourFragment buttons: the type fixed at construction picks which static handler
 * receives the fragment and the clicked view.
 */
package app.listeners;

import android.view.View;

import com.ralverel.yuntu.fragment.HomeFourFragment;

public final class HomeFourAltClickListener implements View.OnClickListener {
    public final int type;
    public final HomeFourFragment fragment;

    public HomeFourAltClickListener(HomeFourFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only type 0 opens the browser; every other value, not just 1, goes to onShowResultClick.
        switch (this.type) {
            case 0:
                HomeFourFragment.openBrowser(this.fragment, v);
                return;
            default:
                HomeFourFragment.onShowResultClick(this.fragment, v);
                return;
        }
    }
}
