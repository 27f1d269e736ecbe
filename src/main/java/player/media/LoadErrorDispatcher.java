/*
 * Carries one load error and its event data to a single listener as a Runnable.
 * Dispatcher.dispatchLoadError builds one per registered listener and passes it to Util.postOrRun
 * for that listener's handler.
 */
package player.media;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

import java.io.IOException;

/** Delivers a load error to one listener. */
public final class LoadErrorDispatcher implements Runnable {
    public final EventDispatcher.Dispatcher dispatcher;
    public final EventDispatcher eventListener;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final IOException loadError;
    public final boolean wasCanceled;

    public LoadErrorDispatcher(
            EventDispatcher.Dispatcher dispatcher, EventDispatcher eventListener,
            LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException loadError,
            boolean wasCanceled) {
        this.dispatcher = dispatcher;
        this.eventListener = eventListener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.loadError = loadError;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void run() {
        // Window index and period id are read from the dispatcher that built this task when run()
        // executes.
        eventListener.onLoadError(
                dispatcher.windowIndex,
                dispatcher.mediaPeriodId,
                loadEventInfo,
                mediaLoadData,
                loadError,
                wasCanceled);
    }
}
