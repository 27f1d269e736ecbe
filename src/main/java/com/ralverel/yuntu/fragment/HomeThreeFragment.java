/*
 * Drives the third home page. On lazy load it shows the stored sign's horoscope and fetches the
 * stored playlist into musicList. Each control of the binding gets a listener built with this
 * fragment. A single MediaPlayer, created in onInitView and released in onDestroy, serves every
 * song: initMusic resets it for each one, play_position indexes musicList for previous and next,
 * and runnable polls it to move the seek bar. The two pickers share listView and hand the chosen
 * row to PictureNineCallback.
 */
package com.ralverel.yuntu.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.dialog.RequestSender;
import app.listeners.HomeThreeAltClickListener;
import app.listeners.HomeThreeClickListener;
import app.listeners.HomeThreeMultiClickListener;
import app.listeners.HomeMusicPreparedListener;
import app.toollisteners.DispatchClickListener;
import app.toollisteners.MediaCompletionListener;
import app.toollisteners.PictureNineCallback;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralverel.yuntu.R;
import com.ralverel.yuntu.activity.MainActivity;
import com.ralverel.yuntu.adapter.HoroscopeAdapter;
import com.ralverel.yuntu.adapter.MusicListAdapter;
import com.ralverel.yuntu.base.BaseFragment;
import com.ralverel.yuntu.databinding.FragmentHomeThreeBinding;

import java.util.ArrayList;
import java.util.HashMap;

//第三页: the horoscope of the chosen sign and a player for the songs of the stored playlist
public class HomeThreeFragment extends BaseFragment<FragmentHomeThreeBinding> {
    /**
     * Created in onInitView and released in onDestroy; every music path reuses this one instance
     * rather than making a new player per song.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Bound to the main looper, so runnable always runs on the UI thread and may touch the seek
     * bar directly.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Index into musicList of the current song; previous and next move it by one, and playListSong
     * refuses any value outside 0 to size minus 1.
     */
    public int play_position = 0;
    /**
     * Filled in place by loadMusicList and handed by reference to MusicListAdapter, so a reload
     * changes what the next song sheet shows.
     */
    public ArrayList<HashMap<String, Object>> musicList = new ArrayList<>();
    public HomeThreeHolder holder = new HomeThreeHolder(this);

    /**
     * Reposts itself every 300 ms for as long as the handler keeps it, whether or not music plays;
     * only onDestroy removes it.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The bar is moved only while playing, so a paused or stopped song keeps the position
            // last set, such as the 0 from stop.
            if (mediaPlayer.isPlaying()) {
                binding.musicSeekbar.setProgress(mediaPlayer.getCurrentPosition());
            }
            handler.postDelayed(this, 300);
        }
    };

    // Builds the player's listeners: prepared, completion and the play/pause click.
    public static class HomeThreeHolder {
        public final HomeThreeFragment fragment;

        public HomeThreeHolder(HomeThreeFragment fragment) {
            this.fragment = fragment;
        }
    }

    // The dialog that picks a sign; PictureNineCallback stores the pick and shows its horoscope.
    public static class HomeThreeHoroscopeHelper {
        public final HomeThreeFragment fragment;

        public HomeThreeHoroscopeHelper(HomeThreeFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Each sign name from the string array becomes a one-entry map under a single key, the
         * shape HoroscopeAdapter and PictureNineCallback read.
         */
        public void show() {
            ArrayList<HashMap<String, Object>> list = new ArrayList<>();
            for (String name : fragment.getResources().getStringArray(R.array.horoscopes)) {
                HashMap<String, Object> item = new HashMap<>();
                item.put(ConfigKeys.applyCipher(""), name);
                list.add(item);
            }
            // The dialog is created before its view is set so the same instance can be given to
            // PictureNineCallback, which can then close it after a pick.
            AlertDialog dialog = new MaterialAlertDialogBuilder(fragment.requireContext()).create();
            dialog.setView(fragment.listView(new HoroscopeAdapter(list, new PictureNineCallback(this, dialog, list))));
            dialog.show();
        }
    }

    // The sheet that lists the playlist's songs; PictureNineCallback requests the picked song.
    public static class HomeThreeMusicPicker {
        public final HomeThreeFragment fragment;

        public HomeThreeMusicPicker(HomeThreeFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * The sheet lists fragment.musicList itself, so it is empty until loadMusicList has
         * succeeded.
         */
        public void show() {
            BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireContext());
            dialog.setContentView(fragment.listView(new MusicListAdapter(fragment.musicList,
                    new PictureNineCallback(this, dialog, fragment.musicList))));
            dialog.show();
        }
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeThreeBinding binding, FragmentActivity fragmentActivity) {
        // Must run before any click or lazyLoad path, since all of them call mediaPlayer without a
        // null check.
        mediaPlayer = new MediaPlayer();
        // The same listener class is reused with a different index per view, so the index tells
        // the views apart.
        binding.horoscopeName.setOnClickListener(new HomeThreeClickListener(this, 0));
        binding.horoscopeContent.setOnClickListener(new HomeThreeClickListener(this, 1));
        binding.musicList.setOnClickListener(new HomeThreeAltClickListener(this, 0));
        binding.musicPrevious.setOnClickListener(new HomeThreeAltClickListener(this, 1));
        binding.musicNext.setOnClickListener(new HomeThreeMultiClickListener(this, 0));
        binding.musicName.setOnClickListener(new HomeThreeMultiClickListener(this, 1));
        binding.musicStop.setOnClickListener(new HomeThreeMultiClickListener(this, 2));
        binding.musicPlayIcon.setOnClickListener(new DispatchClickListener(holder));
    }

    @Override
    public void lazyLoad() {
        // Reads the stored sign with a default, then fetches the playlist; nothing here starts
        // playback.
        horoscope(MainActivity.sp.getString(ConfigKeys.applyCipher(""), ConfigKeys.applyCipher("")));
        loadMusicList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callback before release means the polling tick never queries a released
        // player.
        handler.removeCallbacks(runnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    // Plays the song at url; with play false it is only prepared, for the play button to start.
    public void initMusic(String url, boolean play) {
        try {
            // reset returns the player to the idle state, where setDataSource is allowed; without
            // it, a second song would throw IllegalStateException, which would be caught and
            // printed, and the player would keep the old song.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            // With play false no prepared listener is set, so preparation finishes silently and
            // the song waits for the play button.
            mediaPlayer.setOnPreparedListener(play ? new HomeMusicPreparedListener(holder) : null);
            mediaPlayer.setOnCompletionListener(new MediaCompletionListener(holder));
            // Preparation is asynchronous, so this returns at once. Errors thrown up to here are
            // printed and the player is left in whatever state it reached.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shows the sign's name and requests its horoscope.
    public void horoscope(String name) {
        // The name is shown before the request returns, so a failed request leaves the new name
        // beside the old content.
        binding.horoscopeName.setText(name);
        new RequestSender(requireActivity()).sendRequest(ConfigKeys.applyCipher(""),
                ConfigKeys.applyCipher("") + name + ConfigKeys.applyCipher(""), "", new RequestSender.Callback() {
                    @Override
                    public void onSuccess(String apiUrl, String data, HashMap<String, Object> mode) {
                        try {
                            // The reply is read as a flat map and one field is shown. Malformed
                            // JSON is printed and ignored, and onFailure does nothing, so the old
                            // text stays.
                            HashMap<String, Object> map = new Gson().fromJson(data, new TypeToken<HashMap<String, Object>>() {}.getType());
                            binding.horoscopeContent.setText(String.valueOf(map.get(ConfigKeys.applyCipher(""))));
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String apiUrl, String e) {
                    }
                });
    }

    // Requests the songs of the playlist whose id HomeFourFragment stores.
    private void loadMusicList() {
        new RequestSender(requireActivity()).sendRequest(ConfigKeys.applyCipher(""),
                ConfigKeys.applyCipher("") + MainActivity.sp.getString(ConfigKeys.applyCipher(""), ConfigKeys.applyCipher("")) + ConfigKeys.applyCipher(""),
                "", new RequestSender.Callback() {
                    @Override
                    public void onSuccess(String apiUrl, String data, HashMap<String, Object> mode) {
                        try {
                            HashMap<String, Object> map = new Gson().fromJson(data, new TypeToken<HashMap<String, Object>>() {}.getType());
                            // The list is cleared before the nested value is converted, so a
                            // failure in that step leaves musicList empty. A null value serializes
                            // to the JSON null, reads back as null and makes addAll throw the
                            // caught NullPointerException.
                            musicList.clear();
                            // The nested value arrives as generic objects; writing it back to JSON
                            // and reading it with a list TypeToken turns it into the typed list of
                            // maps.
                            musicList.addAll(new Gson().<ArrayList<HashMap<String, Object>>>fromJson(new Gson().toJson(map.get(ConfigKeys.applyCipher(""))),
                                    new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()));
                        } catch (JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String apiUrl, String e) {
                    }
                });
    }

    // Requests the song at play_position of the playlist, as a pick in the song list does.
    private void playListSong() {
        // Guards against an empty list or a stale index, for example when a reload shrinks
        // musicList below play_position.
        if (play_position < 0 || play_position >= musicList.size()) {
            return;
        }
        // The loading dialog is shown before the request; closing it is left to
        // MusicSelectListener's handling of the result.
        DialogUtils.showLoadingDialog(requireContext());
        new RequestSender(requireActivity()).sendRequest(ConfigKeys.applyCipher(""),
                ConfigKeys.applyCipher("") + musicList.get(play_position).get(ConfigKeys.applyCipher("")) + ConfigKeys.applyCipher(""),
                "", new MusicSelectListener(new HomeThreeMusicPicker(this)));
    }

    /**
     * Builds a plain vertical RecyclerView around the adapter; both pickers use it as their whole
     * content view.
     */
    private View listView(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        return list;
    }

    // The sign's name: pick another sign.
    public static void onSignClick(HomeThreeFragment fragment, View view) {
        new HomeThreeHoroscopeHelper(fragment).show();
    }

    // The horoscope text: request it again.
    public static void onHoroscopeClick(HomeThreeFragment fragment, View view) {
        // Sends the name currently shown, so a tap repeats the last requested sign.
        fragment.horoscope(String.valueOf(fragment.binding.horoscopeName.getText()));
    }

    // The list button: the playlist's songs.
    public static void onSongListClick(HomeThreeFragment fragment, View view) {
        new HomeThreeMusicPicker(fragment).show();
    }

    // Previous song.
    public static void onPreviousClick(HomeThreeFragment fragment, View view) {
        // At index 0 nothing happens; from 3 it moves to 2 and requests that song.
        if (fragment.play_position > 0) {
            fragment.play_position--;
            fragment.playListSong();
        }
    }

    // Next song.
    public static void onNextClick(HomeThreeFragment fragment, View view) {
        // With five songs and play_position 4, 4 plus 1 is not below 5, so nothing happens; from 3
        // it moves to 4.
        if (fragment.play_position + 1 < fragment.musicList.size()) {
            fragment.play_position++;
            fragment.playListSong();
        }
    }

    // The song's title: load the playlist again.
    public static void onSongTitleClick(HomeThreeFragment fragment, View view) {
        fragment.loadMusicList();
    }

    // Stop: back to the start of the song, paused.
    public static void onStopClick(HomeThreeFragment fragment, View view) {
        // Pausing goes through the play button's own click handler rather than calling pause, so
        // whatever that handler updates stays in step.
        if (fragment.mediaPlayer.isPlaying()) {
            fragment.binding.musicPlayIcon.performClick();
        }
        // The seek and the bar reset happen whether or not music was playing, so stop on a paused
        // song also rewinds it.
        fragment.mediaPlayer.seekTo(0);
        fragment.binding.musicSeekbar.setProgress(0);
    }
}
