/*
 * A Runnable that carries one ExoPlayer media-source event to one EventDispatcher listener, so it
 * can be posted and delivered later on the listener's thread. The constructor taking a
 * LoadEventInfo and a kind builds load events, and the kind picks the callback. The constructor
 * taking a period id builds an upstream-discard event with kind 3. Load events report the
 * dispatcher's window index and period id, while the discard reports the period id stored in the
 * task.
 */
package player.media;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;

/** Delivers a load started (0), completed (1) or canceled (2) event, or an upstream discard, to one listener. */
public final class LoadEventTask implements Runnable {
    public final EventDispatcher.Dispatcher dispatcher;
    public final EventDispatcher eventListener;
    public final LoadEventInfo loadEventInfo;
    public final MediaSource.MediaPeriodId mediaPeriodId;
    public final MediaLoadData mediaLoadData;
    /**
     * Any value outside 0 to 2 takes the discard branch in run.
     */
    public final int kind;

    public LoadEventTask(EventDispatcher.Dispatcher dispatcher, EventDispatcher eventListener,
            LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {
        this.dispatcher = dispatcher;
        this.eventListener = eventListener;
        this.loadEventInfo = loadEventInfo;
        // Load events read the period id from the dispatcher when run executes, so this one stays
        // null.
        this.mediaPeriodId = null;
        this.mediaLoadData = mediaLoadData;
        this.kind = kind;
    }

    public LoadEventTask(EventDispatcher.Dispatcher dispatcher, EventDispatcher eventListener,
            MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        this.dispatcher = dispatcher;
        this.eventListener = eventListener;
        // Discards carry no LoadEventInfo, and run never reads it on that path.
        this.loadEventInfo = null;
        this.mediaPeriodId = mediaPeriodId;
        this.mediaLoadData = mediaLoadData;
        this.kind = 3;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                eventListener.onLoadStarted(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData);
                break;
            case 1:
                eventListener.onLoadCompleted(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData);
                break;
            case 2:
                eventListener.onLoadCanceled(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData);
                break;
            default:
                eventListener.onUpstreamDiscarded(dispatcher.windowIndex, mediaPeriodId, mediaLoadData);
                break;
        }
    }
}
