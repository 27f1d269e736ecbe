/*
 * Binds the third home page's layout: a LinearLayout with the horoscope name and content text
 * views and a music section with a title, content container, seek bar and five ImageView controls.
 * HomeThreeFragment reaches every view through these fields. It sets click listeners on the texts
 * and controls and moves musicSeekbar from the player's position. bind performs all lookups once,
 * right after inflation.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralverel.yuntu.R;

public final class FragmentHomeThreeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView horoscopeName;
    public final TextView horoscopeContent;
    public final TextView musicName;
    public final LinearLayout musicContent;
    /**
     * HomeThreeFragment sets this bar's progress from MediaPlayer.getCurrentPosition, so its
     * values are in milliseconds of the current song.
     */
    public final SeekBar musicSeekbar;
    public final ImageView musicPrevious;
    /**
     * HomeThreeFragment's stop handler pauses by calling performClick on this view, so its click
     * listener is the one pause path.
     */
    public final ImageView musicPlayIcon;
    public final ImageView musicNext;
    public final ImageView musicStop;
    public final ImageView musicList;

    private FragmentHomeThreeBinding(LinearLayout rootView, TextView horoscopeName, TextView horoscopeContent, TextView musicName, LinearLayout musicContent, SeekBar musicSeekbar, ImageView musicPrevious, ImageView musicPlayIcon, ImageView musicNext, ImageView musicStop, ImageView musicList) {
        this.rootView = rootView;
        this.horoscopeName = horoscopeName;
        this.horoscopeContent = horoscopeContent;
        this.musicName = musicName;
        this.musicContent = musicContent;
        this.musicSeekbar = musicSeekbar;
        this.musicPrevious = musicPrevious;
        this.musicPlayIcon = musicPlayIcon;
        this.musicNext = musicNext;
        this.musicStop = musicStop;
        this.musicList = musicList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeThreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and added to parent only on request; a true flag with a null
     * parent throws NullPointerException.
     */
    public static FragmentHomeThreeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeThreeBinding bind(View rootView) {
        // The five ImageView parameters share one type, so a reordering here would compile but
        // wire the wrong controls. A missing id leaves its field null.
        return new FragmentHomeThreeBinding((LinearLayout) rootView, rootView.findViewById(R.id.horoscopeName), rootView.findViewById(R.id.horoscopeContent), rootView.findViewById(R.id.musicName), rootView.findViewById(R.id.musicContent), rootView.findViewById(R.id.musicSeekbar), rootView.findViewById(R.id.musicPrevious), rootView.findViewById(R.id.musicPlayIcon), rootView.findViewById(R.id.musicNext), rootView.findViewById(R.id.musicStop), rootView.findViewById(R.id.musicList));
    }
}
