package app.task;

import analytics.EventCollector;

import audio.AudioListener;

import codec.FormatEvaluation;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.core.state.OooO0o_2;

import com.google.android.exoplayer2.source.rtsp.OooO00o_2;
import com.google.android.exoplayer2.source.rtsp.OooO0O0_2;
import com.google.android.exoplayer2.source.rtsp.OooOO0O_2;
import com.google.android.exoplayer2.source.rtsp.OooOO0_2;
import com.google.android.material.textfield.TextInputEditText;
import com.ralverel.yuntu.activity.JsonFormatActivity;
import com.ralverel.yuntu.activity.PictureSearchActivity;

import java.util.AbstractCollection;
import java.util.List;
import java.util.Objects;

import me.wcy.lrcview.LrcView;

import player.media.MediaLoadData;
import player.media.MediaSource;
import player.media.EventDispatcher;

import util.MediaUtil;

import video.VideoListener;

import collect.FixedList;
import collect.ArrayFixedList;

import ui.ToastMaker;

import session.SessionListener;

import app.click.ConfigKeys;

/**
 * Runnable that runs one of several posted callbacks, chosen by {@link #kind},
 * with up to three captured arguments.
 */
public final class DispatchTask implements Runnable
{
    public final Object first;
    public final Object second;
    public final Object third;
	public final int kind;

    @Override
    public final void run() {
		switch (kind) {
		case 0: {
			PeriodQueue queue = (PeriodQueue) first;
			FixedList.Builder builder = (FixedList.Builder) second;
			MediaSource.PeriodId readingPeriod = (MediaSource.PeriodId) third;
			EventCollector collector = queue.collector;
			AbstractCollection collection = builder.build();
			EventCollector.QueueTracker tracker = collector.queueTracker;
			PlayerState player = collector.player;
			Objects.requireNonNull(player);
			Objects.requireNonNull(tracker);
			tracker.queue = FixedList.copyOf(collection);
			if (!collection.isEmpty()) {
				tracker.playingPeriod = (MediaSource.PeriodId) ((ArrayFixedList) collection).get(0);
				Objects.requireNonNull(readingPeriod);
				tracker.readingPeriod = readingPeriod;
			}
			if (tracker.currentPeriod == null) {
				tracker.currentPeriod = EventCollector.QueueTracker.findCurrentPeriod(player, tracker.queue, tracker.playingPeriod, tracker.period);
			}
			tracker.updateTimelines(player.getTimeline());
			break;
		}
		case 1: {
			AudioListener.Dispatcher dispatcher = (AudioListener.Dispatcher) first;
			MediaItem item = (MediaItem) second;
			FormatEvaluation evaluation = (FormatEvaluation) third;
			AudioListener listener = dispatcher.listener;
			int i = MediaUtil.SDK_VERSION;
			listener.onFormatChanged(item);
			dispatcher.listener.onFormatChangedWithEvaluation(item, evaluation);
			break;
		}
		case 2: {
			SessionListener.Dispatcher dispatcher = (SessionListener.Dispatcher) first;
			SessionListener listener = (SessionListener) second;
			Exception e = (Exception) third;
			listener.onSessionError(dispatcher.windowIndex, dispatcher.periodId, e);
			break;
		}
		case 3: {
			EventDispatcher.Dispatcher dispatcher = (EventDispatcher.Dispatcher) first;
			EventDispatcher eventDispatcher = (EventDispatcher) second;
			MediaLoadData loadData = (MediaLoadData) third;
			eventDispatcher.onLoadData(dispatcher.windowIndex, dispatcher.periodId, loadData);
			break;
		}
		case 4: {
			OooO0O0_2 source = (OooO0O0_2) first;
			String value = (String) second;
			OooO00o_2 response = (OooO00o_2) third;
			OooOO0_2.OooO0o_2 listener = (OooOO0_2.OooO0o_2) ((OooO0o_2) source.OooO0OO).OooO0oo;
			listener.OooO0OO = value;
			OooOO0O_2.OooO0O0_2 entry = response.OooOOOO();
			if (entry != null) {
				com.google.android.exoplayer2.source.rtsp.OooO0o_2 client = listener.this$0.OooOO0;
				int index = response.OooO0o0();
				client.OooOOOO.OooO.put(index, entry);
				listener.this$0.OooOoO = true;
			}
			listener.this$0.OooO0oo();
			break;
		}
		case 5: {
			OooOO0O_2.OooOO0O_3 sender = (OooOO0O_2.OooOO0O_3) first;
			byte[] data = (byte[]) second;
			List list = (List) third;
			Objects.requireNonNull(sender);
			try {
				sender.OooO0oO.write(data);
			} catch (Exception e) {
				if (!sender.this$0.OooOO0o) {
					Objects.requireNonNull(sender.this$0.OooO0oO);
				}
			}
			break;
		}
		case 6: {
			VideoListener.Dispatcher dispatcher = (VideoListener.Dispatcher) first;
			MediaItem item = (MediaItem) second;
			FormatEvaluation evaluation = (FormatEvaluation) third;
			VideoListener listener = dispatcher.listener;
			int i = MediaUtil.SDK_VERSION;
			listener.onFormatChanged(item);
			dispatcher.listener.onFormatChangedWithEvaluation(item, evaluation);
			break;
		}
		case 7: {
			JsonFormatActivity.showResult((JsonFormatActivity) first, (ProgressDialog) second, (String[]) third);
			break;
		}
		case 8: {
			PictureSearchActivity.showImage((PictureSearchActivity) first, (ImageView) second, (String) third);
			break;
		}
		case 9: {
			Context context = (Context) first;
			String message = (String) second;
			AppCompatEditText text = (TextInputEditText) third;
			ToastMaker.make(context, ConfigKeys.applyCipher("") + message + text.getText(), 0, true).show();
			break;
		}
		default:
			((LrcView) first).loadLrc((String) second, (String) third);
			break;
		}

    }
    public DispatchTask(PeriodQueue queue, FixedList.Builder builder, MediaSource.PeriodId readingPeriod) {
		kind = 0;

		this.first = queue;
		this.second = builder;
		this.third = readingPeriod;

	}




	public DispatchTask(AudioListener.Dispatcher dispatcher, MediaItem item, FormatEvaluation evaluation) {
		kind = 1;

		this.first = dispatcher;
		this.second = item;
		this.third = evaluation;
	}


	public DispatchTask(Context context, String message, TextInputEditText text) {
		kind = 9;

		this.first = context;
		this.second = message;
		this.third = text;
	}



	public DispatchTask(OooO0O0_2 source, String value, OooO00o_2 response) {
		kind = 4;

		this.first = source;
		this.second = value;
		this.third = response;
	}



	public DispatchTask(OooOO0O_2.OooOO0O_3 sender, byte[] data, List list) {
		kind = 5;

		this.first = sender;
		this.second = data;
		this.third = list;
	}


	public DispatchTask(JsonFormatActivity activity, ProgressDialog dialog, String[] lines) {
		kind = 7;

		first = activity;
		second = dialog;
		third = lines;
	}



	public DispatchTask(PictureSearchActivity activity, ImageView view, String url) {
		kind = 8;

		first = activity;
		second = view;
		third = url;
	}


	public DispatchTask(LrcView view, String lrc, String extra) {
		kind = 10;

		first = view;
		second = lrc;
		third = extra;
	}





	public DispatchTask(EventDispatcher.Dispatcher dispatcher, EventDispatcher eventDispatcher, MediaLoadData loadData) {
		kind = 3;

		first = dispatcher;
		second = eventDispatcher;
		third = loadData;
	}



	public DispatchTask(VideoListener.Dispatcher dispatcher, MediaItem item, FormatEvaluation evaluation) {
		kind = 6;

		first = dispatcher;
		second = item;
		third = evaluation;
	}









	public DispatchTask(SessionListener.Dispatcher dispatcher, SessionListener listener, Exception e) {
		kind = 2;

		this.first = dispatcher;
		this.second = listener;
		this.third = e;
	}

}
