package me.wcy.lrcview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LrcViewTest {
    private final LrcView view = new LrcView(RuntimeEnvironment.getApplication(), null);

    // How far the lines have scrolled up once the scroll (driven by animation.ViewUpdateListener) has ended.
    private float scrolledAt(long time) {
        view.updateTime(time);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return 150 - view.mOffset;
    }

    @Test
    public void parsesSortsTimeTagsAndScrollsToCurrentLine() {
        view.layout(0, 0, 200, 300);
        view.loadLrc("[00:01.00]one\nno tag here\n[00:02.500][00:04.00]two\n[00:03.10]three");
        assertEquals(150f, view.mOffset, 0.01f);
        float line = scrolledAt(2600);
        assertTrue(line > 0);
        assertEquals(2 * line, scrolledAt(3100), 0.01f);
        assertEquals(3 * line, scrolledAt(9000), 0.01f);
        assertEquals(0f, scrolledAt(999), 0.01f);
        assertEquals(2 * line, scrolledAt(3999), 0.01f);
    }
}
