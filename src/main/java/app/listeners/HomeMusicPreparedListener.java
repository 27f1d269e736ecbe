package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.ralverel.yuntu.R;
import com.ralverel.yuntu.fragment.HomeThreeFragment.HomeThreeHolder;
import com.ralverel.yuntu.fragment.MusicSeekBarListener;

import java.util.Objects;

import app.dialog.DialogUtils;

public final class HomeMusicPreparedListener implements MediaPlayer.OnPreparedListener {
    public final HomeThreeHolder playerHolder;

    public HomeMusicPreparedListener(HomeThreeHolder playerHolder) {
        this.playerHolder = playerHolder;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        HomeThreeHolder this$ = this.playerHolder;
        Objects.requireNonNull(this$);
        DialogUtils.loadingDialog.dismiss();
        TransitionManager.beginDelayedTransition(this$.fragment.binding.getRoot(), new ChangeBounds());
        this$.fragment.binding.musicPlayIcon.setImageResource(R.drawable.ic_music_pause);
        this$.fragment.binding.musicContent.setVisibility(View.VISIBLE);
        this$.fragment.mediaPlayer.start();
        this$.fragment.binding.musicSeekbar.setMax(this$.fragment.mediaPlayer.getDuration());
        this$.fragment.binding.musicSeekbar.setProgress(0);
        this$.fragment.binding.musicSeekbar.setOnSeekBarChangeListener(new MusicSeekBarListener(this$));
        this$.fragment.handler.post(this$.fragment.runnable);
    }
}
