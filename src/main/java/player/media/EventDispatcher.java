/*
 * Declares callbacks for load start, completion, cancel and error, downstream format changes and
 * upstream discards, and nests Dispatcher to fan each event out. Dispatcher holds a
 * CopyOnWriteArrayList of handler and listener pairs, a window index, an optional period id and a
 * millisecond offset added to event times. withParameters makes another Dispatcher over the same
 * list, so listeners added through any copy reach all copies. Each dispatch loops the list and
 * hands a task to Util.postOrRun, which runs it at once on the handler's own thread and posts it
 * otherwise; the Default and WithArgs variants first build the MediaLoadData.
 */
package player.media;

import android.os.Handler;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/** Listener of media load events, with a {@link Dispatcher} that posts events to registered listeners. */
public interface EventDispatcher {

  void onLoadStarted(
          int windowIndex,
          @Nullable MediaSource.MediaPeriodId mediaPeriodId,
          LoadEventInfo loadEventInfo,
          MediaLoadData mediaLoadData);

  void onLoadCompleted(
          int windowIndex,
          @Nullable MediaSource.MediaPeriodId mediaPeriodId,
          LoadEventInfo loadEventInfo,
          MediaLoadData mediaLoadData);

  void onLoadCanceled(
          int windowIndex,
          @Nullable MediaSource.MediaPeriodId mediaPeriodId,
          LoadEventInfo loadEventInfo,
          MediaLoadData mediaLoadData);

  void onLoadError(
          int windowIndex,
          @Nullable MediaSource.MediaPeriodId mediaPeriodId,
          LoadEventInfo loadEventInfo,
          MediaLoadData mediaLoadData,
          IOException error,
          boolean wasCanceled);

  void onDownstreamFormatChanged(
          int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

  void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

  /** Posts events to each registered listener on its handler. */
  class Dispatcher {

    /**
     * Shared by reference with every Dispatcher made through withParameters; iteration walks a
     * snapshot, so listeners added or removed during a dispatch do not change that loop.
     */
    public final CopyOnWriteArrayList<ListenerHolder> listeners;

    /**
     * Null after the no-argument constructor; dispatchUpstreamDiscardedData requires it to be set.
     */
    @Nullable public final MediaSource.MediaPeriodId mediaPeriodId;

    public final int windowIndex;
    /**
     * Added to every converted media time by toMediaTimeMs.
     */
    public final long mediaTimeOffsetMs;

    /**
     * Starts with an empty listener list, window 0, no period id and no offset.
     */
    public Dispatcher() {
      listeners = new CopyOnWriteArrayList<>();
      windowIndex = 0;
      mediaPeriodId = null;
      mediaTimeOffsetMs = 0;
    }

    public Dispatcher(
            CopyOnWriteArrayList<ListenerHolder> listeners,
            int windowIndex,
            @Nullable MediaSource.MediaPeriodId mediaPeriodId,
            long mediaTimeOffsetMs) {
      this.listeners = listeners;
      this.windowIndex = windowIndex;
      this.mediaPeriodId = mediaPeriodId;
      this.mediaTimeOffsetMs = mediaTimeOffsetMs;
    }

    /** Creates a view of the event dispatcher with pre-filled event information. */
    @CheckResult
    public Dispatcher withParameters(
            int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, long mediaTimeOffsetMs) {
      // Returns a new object and leaves this one unchanged, which is why the result must be used;
      // the listener list reference is passed through as is.
      return new Dispatcher(listeners, windowIndex, mediaPeriodId, mediaTimeOffsetMs);
    }

    /**
     * Posts the media load data to all listeners.
     *
     * @param event The event.
     */
    public void dispatchEvent(MediaLoadData event) {
      // Delivered as onDownstreamFormatChanged, with this dispatcher's window index and period id.
      for (ListenerHolder listenerHolder : listeners) {
        EventDispatcher listener = listenerHolder.listener;
        Util.postOrRun(
                listenerHolder.handler, () -> listener.onDownstreamFormatChanged(windowIndex, mediaPeriodId, event));
      }
    }

    public void dispatchFormatChanged(
            int trackType,
            @Nullable Format trackFormat,
            int trackSelectionReason,
            @Nullable Object trackSelectionData,
            long mediaTimeUs) {
      // Only the start time is converted here; the end time is TIME_UNSET.
      dispatchEvent(
              new MediaLoadData(
                      C.DATA_TYPE_MEDIA,
                      trackType,
                      trackFormat,
                      trackSelectionReason,
                      trackSelectionData,
                      toMediaTimeMs(mediaTimeUs),
                      C.TIME_UNSET));
    }

    public void dispatchLoadStarted(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
      for (ListenerHolder listenerHolder : listeners) {
        EventDispatcher listener = listenerHolder.listener;
        // The task gets this dispatcher, the listener and the event data with code 0; the
        // completed and canceled loops pass 1 and 2.
        Util.postOrRun(
                listenerHolder.handler,
                new LoadEventTask(this, listener, loadEventInfo, mediaLoadData, 0));
      }
    }

    public void dispatchLoadStartedDefault(LoadEventInfo loadEventInfo, int dataType) {
      // Fills in unknown track type, no format or selection data, unknown selection reason, and
      // unset start and end times.
      dispatchLoadStartedWithArgs(loadEventInfo, dataType, C.TRACK_TYPE_UNKNOWN, null, C.SELECTION_REASON_UNKNOWN, null, C.TIME_UNSET, C.TIME_UNSET);
    }

    public void dispatchLoadStartedWithArgs(
            LoadEventInfo loadEventInfo,
            int dataType,
            int trackType,
            @Nullable Format trackFormat,
            int trackSelectionReason,
            @Nullable Object trackSelectionData,
            long mediaStartTimeUs,
            long mediaEndTimeUs) {
      // Both times go through toMediaTimeMs before the event is built, so listeners see
      // milliseconds with the offset applied.
      dispatchLoadStarted(
              loadEventInfo,
              new MediaLoadData(
                      dataType,
                      trackType,
                      trackFormat,
                      trackSelectionReason,
                      trackSelectionData,
                      toMediaTimeMs(mediaStartTimeUs),
                      toMediaTimeMs(mediaEndTimeUs)));
    }

    public void dispatchLoadCompleted(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
      for (ListenerHolder listenerHolder : listeners) {
        EventDispatcher listener = listenerHolder.listener;
        Util.postOrRun(
                listenerHolder.handler,
                new LoadEventTask(this, listener, loadEventInfo, mediaLoadData, 1));
      }
    }

    public void dispatchLoadCompletedDefault(LoadEventInfo loadEventInfo, int dataType) {
      // Same defaults as the started variant, routed to the completed path.
      dispatchLoadCompletedWithArgs(loadEventInfo, dataType, C.TRACK_TYPE_UNKNOWN, null, C.SELECTION_REASON_UNKNOWN, null, C.TIME_UNSET, C.TIME_UNSET);
    }

    public void dispatchLoadCompletedWithArgs(
            LoadEventInfo loadEventInfo,
            int dataType,
            int trackType,
            @Nullable Format trackFormat,
            int trackSelectionReason,
            @Nullable Object trackSelectionData,
            long mediaStartTimeUs,
            long mediaEndTimeUs) {
      dispatchLoadCompleted(
              loadEventInfo,
              new MediaLoadData(
                      dataType,
                      trackType,
                      trackFormat,
                      trackSelectionReason,
                      trackSelectionData,
                      toMediaTimeMs(mediaStartTimeUs),
                      toMediaTimeMs(mediaEndTimeUs)));
    }

    public void dispatchLoadCanceled(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
      for (ListenerHolder listenerHolder : listeners) {
        EventDispatcher listener = listenerHolder.listener;
        Util.postOrRun(
                listenerHolder.handler,
                new LoadEventTask(this, listener, loadEventInfo, mediaLoadData, 2));
      }
    }

    public void dispatchLoadCanceledDefault(LoadEventInfo loadEventInfo, int dataType) {
      // Same defaults again, routed to the canceled path.
      dispatchLoadCanceledWithArgs(loadEventInfo,
              dataType,
              C.TRACK_TYPE_UNKNOWN,
              null,
              C.SELECTION_REASON_UNKNOWN,
              null,
              C.TIME_UNSET,
              C.TIME_UNSET);
    }

    public void dispatchLoadCanceledWithArgs(
            LoadEventInfo loadEventInfo,
            int dataType,
            int trackType,
            @Nullable Format trackFormat,
            int trackSelectionReason,
            @Nullable Object trackSelectionData,
            long mediaStartTimeUs,
            long mediaEndTimeUs) {
      dispatchLoadCanceled(
              loadEventInfo,
              new MediaLoadData(
                      dataType,
                      trackType,
                      trackFormat,
                      trackSelectionReason,
                      trackSelectionData,
                      toMediaTimeMs(mediaStartTimeUs),
                      toMediaTimeMs(mediaEndTimeUs)));
    }

    public void dispatchLoadError(
            LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData,
            IOException error,
            boolean wasCanceled) {
      for (ListenerHolder listenerHolder : listeners) {
        EventDispatcher listener = listenerHolder.listener;
        // Each listener gets its own LoadErrorDispatcher, which carries the error and the cancel
        // flag along with the event data.
        Util.postOrRun(
                listenerHolder.handler,
                new LoadErrorDispatcher(
                        this,
                        listener,
                        loadEventInfo,
                        mediaLoadData,
                        error,
                        wasCanceled));
      }
    }

    public void dispatchLoadErrorDefault(
            LoadEventInfo loadEventInfo, int dataType, IOException error, boolean wasCanceled) {
      dispatchLoadErrorWithArgs(
              loadEventInfo,
              dataType,
              C.TRACK_TYPE_UNKNOWN,
              null,
              C.SELECTION_REASON_UNKNOWN,
              null,
              C.TIME_UNSET,
              C.TIME_UNSET,
              error,
              wasCanceled);
    }

    public void dispatchLoadErrorWithArgs(
            LoadEventInfo loadEventInfo,
            int dataType,
            int trackType,
            @Nullable Format trackFormat,
            int trackSelectionReason,
            @Nullable Object trackSelectionData,
            long mediaStartTimeUs,
            long mediaEndTimeUs,
            IOException error,
            boolean wasCanceled) {
      dispatchLoadError(
              loadEventInfo,
              new MediaLoadData(
                      dataType,
                      trackType,
                      trackFormat,
                      trackSelectionReason,
                      trackSelectionData,
                      toMediaTimeMs(mediaStartTimeUs),
                      toMediaTimeMs(mediaEndTimeUs)),
              error,
              wasCanceled);
    }

    public void dispatchUpstreamDiscarded(
            int trackType, long mediaStartTimeUs, long mediaEndTimeUs) {
      // Discard events report media data with the adaptive selection reason and no format.
      dispatchUpstreamDiscardedData(
              new MediaLoadData(
                      C.DATA_TYPE_MEDIA,
                      trackType,
                      null,
                      C.SELECTION_REASON_ADAPTIVE,
                      null,
                      toMediaTimeMs(mediaStartTimeUs),
                      toMediaTimeMs(mediaEndTimeUs)));
    }

    public void dispatchUpstreamDiscardedData(MediaLoadData mediaLoadData) {
      MediaSource.MediaPeriodId mediaPeriodId = Dispatcher.this.mediaPeriodId;
      // Throws NullPointerException before any listener is called when no period id is set, as
      // after the no-argument constructor.
      Objects.requireNonNull(mediaPeriodId);
      for (ListenerHolder listenerHolder : listeners) {
        EventDispatcher listener = listenerHolder.listener;
        // Uses the task constructor that takes the period id instead of load info.
        Util.postOrRun(
                listenerHolder.handler,
                new LoadEventTask(this, listener, mediaPeriodId, mediaLoadData));
      }
    }

    public final long toMediaTimeMs(long timeUs) {
      long mediaTimeMs = C.usToMs(timeUs);
      // TIME_UNSET stays unset rather than being shifted. Example: an offset of 5000 ms and
      // 2500000 us give 2500 + 5000 = 7500 ms.
      return mediaTimeMs == C.TIME_UNSET ? C.TIME_UNSET : (mediaTimeOffsetMs + mediaTimeMs);
    }

    /** Holds one listener and its handler. */
    public static final class ListenerHolder {

      /**
       * Not final and read on every dispatch loop, so a listener runs on whatever handler is
       * stored at that moment.
       */
      public Handler handler;
      public EventDispatcher listener;

      public ListenerHolder(Handler handler, EventDispatcher listener) {
        this.handler = handler;
        this.listener = listener;
      }
    }
  }
}
