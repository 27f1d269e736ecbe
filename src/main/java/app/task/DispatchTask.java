/*
 * Defers one of eleven kinds of call until the task is run. Each constructor records a fixed kind
 * code from 0 to 10 along with its three parameters. run() switches on that code, casts the three
 * fields back to the types that constructor accepted, and makes the matching call. Kinds 0 to 3
 * and 6 forward ExoPlayer events to analytics, DRM, media-source and renderer listeners. Kind 5
 * writes bytes to a stream, 7 to 9 drive two activities and a toast, and 10 loads lyrics into a
 * view. All fields are final, so a task's kind and arguments are fixed once it is built.
 */
package app.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.common.collect.ImmutableList;
import com.google.android.material.textfield.TextInputEditText;
import com.ralverel.yuntu.activity.JsonFormatActivity;
import com.ralverel.yuntu.activity.PictureSearchActivity;

import java.io.OutputStream;
import java.util.List;
import java.util.Objects;

import me.wcy.lrcview.LrcView;

import player.media.EventDispatcher;

import app.toast.ToastMaker;

import app.click.ConfigKeys;

/**
 * Runnable that runs one of several posted callbacks, chosen by {@link #kind},
 * with up to three captured arguments.
 */
public final class DispatchTask implements Runnable
{
    /**
     * Each constructor fills these slots with its own parameters in declaration order, so the
     * casts in run() always match the types that constructor declared.
     */
    public final Object first;
    public final Object second;
    public final Object third;
	/**
	 * Selects the branch in run(); codes 0 to 9 have their own case labels, and 10, the only other
	 * value any constructor sets, falls through to default.
	 */
	public final int kind;

    @Override
    public final void run() {
		switch (kind) {
		case 0: {
			// The media period queue's update, handed to its analytics collector.
			AnalyticsCollector collector = (AnalyticsCollector) first;
			ImmutableList.Builder<MediaSource.MediaPeriodId> builder = (ImmutableList.Builder<MediaSource.MediaPeriodId>) second;
			MediaSource.MediaPeriodId readingPeriod = (MediaSource.MediaPeriodId) third;
			// The builder's period ids are frozen into an immutable list at run time, so any ids
			// added before the task runs are included.
			ImmutableList<MediaSource.MediaPeriodId> collection = builder.build();
			collector.updateMediaPeriodQueueInfo(collection, readingPeriod);
			break;
		}
		case 1: {
			AudioRendererEventListener listener = (AudioRendererEventListener) first;
			Format item = (Format) second;
			DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation) third;
			// The one-argument overload is called before the two-argument one that carries the
			// reuse evaluation, so the listener gets both notifications in that order.
			int i = Util.SDK_INT;
			listener.onAudioInputFormatChanged(item);
			listener.onAudioInputFormatChanged(item, evaluation);
			break;
		}
		case 2: {
			DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) first;
			DrmSessionEventListener listener = (DrmSessionEventListener) second;
			Exception e = (Exception) third;
			// The window index and period id are read from the dispatcher, so the error is
			// reported against the window and period that dispatcher holds.
			listener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, e);
			break;
		}
		case 3: {
			EventDispatcher.Dispatcher dispatcher = (EventDispatcher.Dispatcher) first;
			EventDispatcher eventDispatcher = (EventDispatcher) second;
			MediaLoadData loadData = (MediaLoadData) third;
			// As with the DRM case, the format change is attributed to the dispatcher's own window
			// index and period id.
			eventDispatcher.onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadData);
			break;
		}
		case 4: {
			// exoplayer-rtsp's transport-ready callback (RtpDataLoadable -> RtspMediaPeriod): every type it
			// touches is package-private in exoplayer-rtsp, which posts it itself; nothing here builds kind 4.
			break;
		}
		case 5: {
			OutputStream sender = (OutputStream) first;
			byte[] data = (byte[]) second;
			List list = (List) third;
			// A null stream throws NullPointerException here, outside the try, so it reaches
			// whatever runs the task; only a failure from write itself is swallowed.
			Objects.requireNonNull(sender);
			try {
				sender.write(data);
			} catch (Exception e) {
				// The RTSP message listener's sending-failure default does nothing.
			}
			break;
		}
		case 6: {
			VideoRendererEventListener listener = (VideoRendererEventListener) first;
			Format item = (Format) second;
			DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation) third;
			int i = Util.SDK_INT;
			// Same ordering as the audio case: the plain overload first, then the one with the
			// decoder reuse evaluation.
			listener.onVideoInputFormatChanged(item);
			listener.onVideoInputFormatChanged(item, evaluation);
			break;
		}
		case 7: {
			JsonFormatActivity.showResult((JsonFormatActivity) first, (ProgressDialog) second, (String[]) third);
			break;
		}
		case 8: {
			PictureSearchActivity.saveShownImage((PictureSearchActivity) first, (ImageView) second, (String) third);
			break;
		}
		case 9: {
			Context context = (Context) first;
			String message = (String) second;
			AppCompatEditText text = (TextInputEditText) third;
			// The toast text is the config value, then the message, then the field's contents as
			// read when the task runs rather than when it was built.
			ToastMaker.make(context, ConfigKeys.get("") + message + text.getText(), 0, true).show();
			break;
		}
		default:
			((LrcView) first).loadLrc((String) second, (String) third);
			break;
		}

    }
    public DispatchTask(AnalyticsCollector queue, ImmutableList.Builder<MediaSource.MediaPeriodId> builder, MediaSource.MediaPeriodId readingPeriod) {
		kind = 0;

		this.first = queue;
		this.second = builder;
		this.third = readingPeriod;

	}




	public DispatchTask(AudioRendererEventListener dispatcher, Format item, DecoderReuseEvaluation evaluation) {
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



	/**
	 * Kind 4 keeps its three arguments, but run() makes no call for that kind.
	 */
	public DispatchTask(Object source, String value, Object response) {
		kind = 4;

		this.first = source;
		this.second = value;
		this.third = response;
	}



	public DispatchTask(OutputStream sender, byte[] data, List list) {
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


	/**
	 * Code 10 has no case label, so these tasks run the default branch.
	 */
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



	public DispatchTask(VideoRendererEventListener dispatcher, Format item, DecoderReuseEvaluation evaluation) {
		kind = 6;

		first = dispatcher;
		second = item;
		third = evaluation;
	}









	public DispatchTask(DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener listener, Exception e) {
		kind = 2;

		this.first = dispatcher;
		this.second = listener;
		this.third = e;
	}

}
