/*
 * Binds the video-wallpaper layout, a LinearLayout with a toolbar, a VideoView and two buttons,
 * and exposes each as a final field. The one-argument inflate forwards with no parent. The
 * three-argument one inflates unattached and optionally adds the root. Both end in bind, which
 * does all the id lookups once.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.ralverel.yuntu.R;

public final class ActivityVideoWallpaperBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolBar;
    public final VideoView videoView;
    public final MaterialButton button1;
    public final MaterialButton button2;

    private ActivityVideoWallpaperBinding(LinearLayout rootView, Toolbar toolBar, VideoView videoView, MaterialButton button1, MaterialButton button2) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.videoView = videoView;
        this.button1 = button1;
        this.button2 = button2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityVideoWallpaperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating unattached and then calling addView gives the same tree as attaching in the
     * inflater, but the inflater then returns the layout's root, which bind needs. That root is a
     * LinearLayout, not the parent.
     */
    public static ActivityVideoWallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityVideoWallpaperBinding bind(View rootView) {
        // The lookups happen once, here; a missing id leaves that field null, and a
        // non-LinearLayout root throws ClassCastException.
        return new ActivityVideoWallpaperBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.videoView), rootView.findViewById(R.id.button1), rootView.findViewById(R.id.button2));
    }
}
