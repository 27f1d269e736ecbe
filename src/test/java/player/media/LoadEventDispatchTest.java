/*
 * Checks that an EventDispatcher.Dispatcher bound by withParameters to window 3, period "period"
 * and a 1000 ms offset hands each dispatch call to a listener registered with a main-looper
 * Handler, filling in those bound values. The anonymous listener turns each callback into a
 * string, so the final assertion checks both the values and the order of delivery.
 */
package player.media;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoadEventDispatchTest {

    @Test
    public void loadEventsReachTheListener() {
        List<String> events = new ArrayList<>();
        EventDispatcher listener = new EventDispatcher() {
            public void onLoadStarted(int w, MediaSource.MediaPeriodId p, LoadEventInfo i, MediaLoadData d) {
                events.add("started " + w + " " + d.mediaStartTimeMs);
            }
            public void onLoadCompleted(int w, MediaSource.MediaPeriodId p, LoadEventInfo i, MediaLoadData d) {
                events.add("completed " + w + " " + d.dataType + " " + i.uri);
            }
            public void onLoadCanceled(int w, MediaSource.MediaPeriodId p, LoadEventInfo i, MediaLoadData d) {
                events.add("canceled");
            }
            public void onLoadError(int w, MediaSource.MediaPeriodId p, LoadEventInfo i, MediaLoadData d, IOException e, boolean c) {
                events.add("error " + e.getMessage() + " " + c);
            }
            public void onDownstreamFormatChanged(int w, MediaSource.MediaPeriodId p, MediaLoadData d) {
                events.add("format " + d.trackType);
            }
            public void onUpstreamDiscarded(int w, MediaSource.MediaPeriodId p, MediaLoadData d) {
                events.add("discarded " + p.periodUid);
            }
        };
        EventDispatcher.Dispatcher base = new EventDispatcher.Dispatcher();
        base.listeners.add(new EventDispatcher.Dispatcher.ListenerHolder(new Handler(Looper.getMainLooper()), listener));
        // The listener added to base also reaches the dispatcher returned here, as the recorded
        // events show.
        EventDispatcher.Dispatcher dispatcher = base.withParameters(3, new MediaSource.MediaPeriodId("period"), 1000);
        Uri uri = Uri.parse("http://127.0.0.1/a.ts");
        LoadEventInfo info = new LoadEventInfo(1, new DataSpec(uri), 0);

        // The expected "started 3 6000" fits 5_000_000 read as microseconds, which is 5000 ms,
        // plus the 1000 ms offset.
        dispatcher.dispatchLoadStartedWithArgs(info, 1, 2, null, 0, null, 5_000_000, 6_000_000);
        // The 4 is expected back as dataType, and the uri set in info comes back as i.uri.
        dispatcher.dispatchLoadCompletedDefault(info, 4);
        dispatcher.dispatchLoadErrorDefault(info, 1, new IOException("gone"), true);
        dispatcher.dispatchFormatChanged(2, null, 0, null, 0);
        dispatcher.dispatchUpstreamDiscarded(1, 0, 1000);
        // This is checked right after the calls with no looper idling, so each event must have
        // reached the listener before its dispatch call returned.
        assertEquals(List.of("started 3 6000", "completed 3 4 " + uri, "error gone true", "format 2", "discarded period"), events);
    }
}
