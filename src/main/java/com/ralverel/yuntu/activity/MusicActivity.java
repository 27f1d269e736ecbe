/*
 * Searches for songs by the typed text, shows the results in a two-column grid, and plays a chosen
 * song with scrolling lyrics in a dialog. A search click checks the input, sends one request and
 * builds a new adapter from the JSON list it returns. Tapping a card opens a dialog whose chained
 * requests fetch the song details and lyrics, then a playable address that goes into the one
 * shared MediaPlayer. A runnable polls that player every 300 ms to move the lyric view and seek
 * bar, and the dialog's dismiss listener and onDestroy stop it.
 */
package com.ralverel.yuntu.activity;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.dialog.RequestSender;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.toollisteners.ActionClickListener;
import app.toollisteners.AdapterItemClickListener;
import app.toollisteners.DialogCancelListener;
import app.toollisteners.ExtraClickListener;
import app.toollisteners.MainClickListener;
import app.toollisteners.MediaCompletionListener;
import app.toollisteners.MusicListPreparedListener;
import com.google.gson.reflect.TypeToken;
import app.task.DispatchTask;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.yuntu.R;
import com.ralverel.yuntu.databinding.ActivityMusicBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import me.wcy.lrcview.LrcView;

public class MusicActivity extends AppCompatActivity{
	private ActivityMusicBinding binding;
	
	/**
	 * map holds the whole last search response and listmap the result list taken from it for the
	 * adapter; music holds the last address response, which onDetailClick also reads.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	private HashMap<String, Object> music = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
	/**
	 * One player serves every song: it is reset before each new source and released only in
	 * onDestroy.
	 */
	public MediaPlayer mediaPlayer;
	public Handler handler = new Handler();
	/**
	 * lrcView and seekBar are reassigned each time a play dialog opens, so the runnable and the
	 * dismiss listener always act on the views of the latest dialog.
	 */
	LrcView lrcView;
	public SeekBar seekBar;
	
	/**
	 * Reposts itself every 300 ms whether or not the player is playing, so it runs until
	 * removeCallbacks, but it only updates the views while playing; a position of 61500 ms goes to
	 * both the lyric view and the seek bar, so seek bar progress is in milliseconds.
	 */
	public Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (mediaPlayer.isPlaying()) {
				long currentPosition = mediaPlayer.getCurrentPosition();
				lrcView.updateTime(currentPosition);
				seekBar.setProgress((int)currentPosition);
			}
			handler.postDelayed(this, 300);
		}
	};
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = ActivityMusicBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.fitsSystemWindows(true);
		immersionBar.statusBarColor(R.color.colorPrimary);
		immersionBar.navigationBarColor(R.color.colorPrimaryDark);
		immersionBar.autoDarkModeEnable(true);
		immersionBar.init();
		
		binding.toolBar.setTitle(ConfigKeys.applyCipher(""));
		setSupportActionBar(binding.toolBar);
		// requireNonNull fails at once if setSupportActionBar installed no action bar, so the next
		// line can call it directly.
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		
		binding.toolBar.setNavigationOnClickListener(new MainClickListener(this));
		
		mediaPlayer = new MediaPlayer();
		
		// A very large cache keeps nearly every bound card alive off screen instead of rebinding
		// it on scroll.
		binding.rv.setItemViewCacheSize(9999);
		//输入框内容改变监听器
		binding.textInputEditText.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
					//隐藏错误显示
					binding.textInputLayout.setErrorEnabled(false);
				}
				@Override
				public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {}
				@Override
				public void afterTextChanged(Editable editable) {}
			});
		
		//搜索按钮点击事件
		binding.fab.setOnClickListener(new ExtraClickListener(this));
	}
	
	@Override
	protected void onDestroy() {
		// Callbacks are removed before release because a pending run would otherwise call
		// isPlaying on a released player.
		handler.removeCallbacks(runnable);
		mediaPlayer.release();
		super.onDestroy();
	}
	
	/**
	 * These static bridges take the activity as an argument, so listener classes outside it can
	 * reach the private handlers.
	 */
	public static void onBackButtonClick(MusicActivity activity, View view) {
		activity.onBackButtonClick(view);
	}
	public static void onSearchButtonClick(MusicActivity activity, View view) {
		activity.onSearchButtonClick(view);
	}
	
	private void onBackButtonClick(View view) {
		onBackPressed();
	}
	/**
	 * Empty input only shows the error. Nonempty input sends a request only when isVpnConnected
	 * returns false; otherwise nothing happens and no loading dialog appears.
	 */
	private void onSearchButtonClick(View view) {
		if (TextUtils.isEmpty(binding.textInputEditText.getText())){
			//显示错误提示
			binding.textInputLayout.setError(ConfigKeys.applyCipher(""));
			binding.textInputLayout.setErrorEnabled(true);
		} else {
			if (!DialogUtils.isVpnConnected()){
				DialogUtils.showLoadingDialog(this);
				new RequestSender(this).sendRequest(
				ConfigKeys.applyCipher(""), 
				ConfigKeys.applyCipher("")+binding.textInputEditText.getText()+ConfigKeys.applyCipher(""),
				"", new RequestSender.Callback() {
					@Override
					public void onSuccess(String requestId, String response, HashMap<String, Object> rawData) {
						DialogUtils.loadingDialog.dismiss();
						try {
							// If parsing then throws JsonSyntaxException, map is left cleared,
							// listmap keeps the old list and the current adapter stays.
							map.clear();
							map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
							// The nested value is written back to JSON and parsed again to turn
							// Gson's untyped nested data into a list of maps.
							listmap = new Gson().fromJson(new Gson().toJson(map.get(ConfigKeys.applyCipher(""))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
							// Animates the layout change as the new list appears.
							TransitionManager.beginDelayedTransition((ViewGroup) binding.getRoot(), new AutoTransition());
							binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
							binding.rv.setAdapter(new SongResultAdapter(listmap));
						} catch (JsonSyntaxException e){
							e.printStackTrace();
						} 
					}
					@Override
					public void onFailure(String requestId, String response) {
						DialogUtils.loadingDialog.dismiss();
					}
				});
				
			}
		}
	}
	
	/**
	 * The adapter keeps the list it is given as _data, and each search builds a new adapter
	 * instead of changing this one.
	 */
	public class SongResultAdapter extends RecyclerView.Adapter<SongResultAdapter.ViewHolder> {
		public ArrayList<HashMap<String, Object>> _data;
		public final MusicActivity activity = MusicActivity.this;
		public SongResultAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			LayoutInflater _inflater = (LayoutInflater) _viewGroup.getContext()
				.getSystemService(ConfigKeys.applyCipher(""));
			// Inflated with no parent, so the layout params below are set by hand: -1 is
			// MATCH_PARENT width and -2 is WRAP_CONTENT height.
			View _v = _inflater.inflate(R.layout.music_activity_materialcardview, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(
				-1, -2);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			final MaterialCardView lay = _view.findViewById(R.id.lay);
			final TextView title = _view.findViewById(R.id.title);
			final TextView subtitle = _view.findViewById(R.id.subtitle);
			
			// Both values are cast to CharSequence, so these fields must be JSON strings; Gson
			// reads JSON numbers as Double, which would throw ClassCastException here.
			title.setText((CharSequence) _data.get((int)_position).get(ConfigKeys.applyCipher("")));
			subtitle.setText((CharSequence) _data.get((int)_position).get(ConfigKeys.applyCipher("")));
			
			lay.setOnClickListener(new AdapterItemClickListener(this, _position));
		}
		public static void onPlayItemClick(SongResultAdapter adapter, int _position, View v) {
			adapter.onPlayItemClick(_position, v);
		}
		public static void onDetailClick(SongResultAdapter adapter, TextView title, TextView subtitle, View v) {
			adapter.onDetailClick(title, subtitle, v);
		}
		private void onDetailClick(TextView title, TextView subtitle, View v) {
			// Uses music, the last address response, not the clicked row, so it reflects the most
			// recently played song; before any play music is empty and String.valueOf turns the
			// missing value into "null".
			DialogUtils.showInputDialog(MusicActivity.this, ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""), String.valueOf(music.get(ConfigKeys.applyCipher(""))), ConfigKeys.applyCipher(""), title.getText() + ConfigKeys.applyCipher("") + subtitle.getText() + ConfigKeys.applyCipher(""));
		}
		/**
		 * Builds the play dialog and points the shared seekBar and lrcView at its views. It does
		 * not show the dialog; the dialog goes to the prepared and completion listeners. The
		 * loading dialog is closed here only on failure paths.
		 */
		private void onPlayItemClick(int _position, View v) {
			//点击播放按钮时的动作
			AlertDialog dialog = new MaterialAlertDialogBuilder(MusicActivity.this).create();
			View dialogInflate = View.inflate(MusicActivity.this, R.layout.dialog_setlrc_view, null);
			dialog.setView(dialogInflate);
			dialog.setOnDismissListener(dialogInterface -> {
				// Resetting the lyrics, the player and the polling together leaves everything idle
				// for the next dialog.
				lrcView.updateTime(0L);
				mediaPlayer.reset(); // 停止播放并重置 MediaPlayer
				handler.removeCallbacks(runnable);
			});
			//初始化控件
			MaterialButton d1 = dialogInflate.findViewById(R.id.d1);
			MaterialButton d2 = dialogInflate.findViewById(R.id.d2);
			TextView title = dialogInflate.findViewById(R.id.name);
			TextView subtitle = dialogInflate.findViewById(R.id.subtitle);
			seekBar = dialogInflate.findViewById(R.id.seekbar);
			lrcView = dialogInflate.findViewById(R.id.lrcview);
			// When isVpnConnected returns true, no request is sent, but the buttons and window
			// below are still set up.
			if (!DialogUtils.isVpnConnected()) {
				DialogUtils.showLoadingDialog(MusicActivity.this);
				new RequestSender(MusicActivity.this).sendRequest(
				ConfigKeys.applyCipher(""), 
				ConfigKeys.applyCipher("")+DialogUtils.extractBetween((String) _data.get((int) _position).get(ConfigKeys.applyCipher(""))+ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""))+ConfigKeys.applyCipher(""),
				"", new PlayCallback() {
					@Override
					public void onSuccess(String requestId, String response, HashMap<String, Object> rawData) {
						try {
							// The response is read three levels deep: res2 is one key of the top
							// object and res3 is one key of res2, each made by a JSON round trip.
							HashMap<String, Object> res1 = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
							HashMap<String, Object> res2 = new Gson().fromJson(new Gson().toJson(res1.get(ConfigKeys.applyCipher(""))), new TypeToken<HashMap<String, Object>>(){}.getType());
							HashMap<String, Object> res3 = new Gson().fromJson(new Gson().toJson(res2.get(ConfigKeys.applyCipher(""))), new TypeToken<HashMap<String, Object>>(){}.getType());
							title.setText((CharSequence) res3.get(ConfigKeys.applyCipher("")));
							subtitle.setText((CharSequence) res3.get(ConfigKeys.applyCipher("")));
							// Lyrics load only when res2's value differs from a sentinel and its
							// list is not empty; otherwise the lyric view keeps its previous
							// content.
							if (!String.valueOf(res2.get(ConfigKeys.applyCipher(""))).equals(ConfigKeys.applyCipher(""))) {
								ArrayList<HashMap<String, Object>> lrcDataList = new Gson().fromJson(new Gson().toJson(res2.get(ConfigKeys.applyCipher(""))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
								if (lrcDataList.size() != 0){
									// 逐行拼接带时间标签的歌词
									StringBuilder finalString = new StringBuilder();
									for (int i = 0; i < lrcDataList.size(); i++) {
										// The cast binds before the multiplication, so seconds are
										// truncated first: a time of "12.75" becomes 12, then
										// 12000 ms, before formatDuration builds the tag.
										finalString.append(ConfigKeys.applyCipher("")).append(DialogUtils.formatDuration(Long.parseLong(String.valueOf((int) Double.parseDouble(String.valueOf(lrcDataList.get(i).get(ConfigKeys.applyCipher("")))) * 1000)))).append(ConfigKeys.applyCipher("")).append(lrcDataList.get(i).get(ConfigKeys.applyCipher(""))).append("\n");
									}
									lrcView.loadLrc(finalString.toString());
								}
							} 
							// The address request is sent only after the details parse, and it
							// uses a field of res3 in its query.
							new RequestSender(MusicActivity.this).sendRequest(
							ConfigKeys.applyCipher(""), 
							ConfigKeys.applyCipher("")+res3.get(ConfigKeys.applyCipher(""))+ConfigKeys.applyCipher(""),
							"", new PlayCallback.MusicPlaybackHost(this) {
								@Override
								public void onSuccess(String requestId, String response, HashMap<String, Object> rawData) {
									try {
										music = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
										// Reset is needed because the player may still hold the
										// previous song's source; prepareAsync returns at once and
										// playback starts through the prepared listener.
										mediaPlayer.reset(); // 停止播放并重置 MediaPlayer
										mediaPlayer.setDataSource((String) music.get(ConfigKeys.applyCipher("")));
										mediaPlayer.prepareAsync();
										mediaPlayer.setOnPreparedListener(new MusicListPreparedListener(this, dialog));
										mediaPlayer.setOnCompletionListener(new MediaCompletionListener(dialog));
									} catch (Exception e){
										DialogUtils.loadingDialog.dismiss();
									}
								}
								@Override
								public void onFailure(String requestId, String response) {
									DialogUtils.loadingDialog.dismiss();
								}
							});
						} catch (Exception e) {
							DialogUtils.loadingDialog.dismiss();
						}
					}
					@Override
					public void onFailure(String requestId, String response) {
						DialogUtils.loadingDialog.dismiss();
					}
				});
			}
			d1.setText(ConfigKeys.applyCipher(""));
			d2.setText(ConfigKeys.applyCipher(""));
			d2.setBackgroundColor(getResources().getColor(R.color.accent_button));
			// Cancel dismisses the dialog, which runs the dismiss listener above and stops
			// playback.
			d1.setOnClickListener(new DialogCancelListener(dialog, 0));
			// The action button gets this adapter and the dialog's title views, which the detail
			// click reads.
			d2.setOnClickListener(new ActionClickListener(this, title, subtitle));
			WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
			// 将 Dialog 的高度设置为屏幕高度的 8/10
			layoutParams.height = (int)(getResources().getDisplayMetrics().heightPixels /10)*8;
			dialog.getWindow().setAttributes(layoutParams);
			dialog.getWindow().setWindowAnimations(R.style.DefaultDialogAnimation);
		}
		/**
		 * Dismissing fires the dialog's dismiss listener, which resets the player and stops
		 * polling.
		 */
		public static void onDialogCancelClick(AlertDialog dialog, View v) {
			dialog.dismiss();
		}
		@Override
		public int getItemCount() {
			return _data.size();
		}
		
		// The request of the item dialog's song; its MusicPlaybackHost is the request of the song's address.
		public abstract class PlayCallback implements RequestSender.Callback {
			/**
			 * Being an inner class of the adapter, each PlayCallback exposes the adapter it came
			 * from.
			 */
			public final SongResultAdapter adapter = SongResultAdapter.this;
			
			/**
			 * Static, so it has no enclosing PlayCallback; its constructor argument is its only
			 * route back to it and, through adapter, to the activity.
			 */
			public abstract static class MusicPlaybackHost implements RequestSender.Callback {
				public final PlayCallback callback;
				
				public MusicPlaybackHost(PlayCallback callback) {
					this.callback = callback;
				}
			}
		}
		
		/**
		 * Holds only the item view; onBindViewHolder looks up the card views by id on each bind.
		 */
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
}
