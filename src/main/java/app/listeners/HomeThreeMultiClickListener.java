/*
 * Three-way click router for HomeThreeFragment: the type stored at construction picks which static
 * handler gets the fragment and the clicked view.
 */
package app.listeners;

import android.view.View;

import com.ralverel.yuntu.fragment.HomeThreeFragment;

public final class HomeThreeMultiClickListener implements View.OnClickListener {
    public final int type;
    public final HomeThreeFragment fragment;

    public HomeThreeMultiClickListener(HomeThreeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Types 0 and 1 go to the next and song-title handlers; 2 and any other value, including
        // out-of-range ones, fall through to onStopClick.
        switch (this.type) {
            case 0:
                HomeThreeFragment.onNextClick(this.fragment, v);
                return;
            case 1:
                HomeThreeFragment.onSongTitleClick(this.fragment, v);
                return;
            default:
                HomeThreeFragment.onStopClick(this.fragment, v);
                return;
        }
    }
}
