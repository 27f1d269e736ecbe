/*
 * Tests the project's own CompositeDisposable: how add, delete, remove, clear and dispose treat
 * their members. Disposals are counted through one shared counter that each RunnableDisposable
 * bumps when disposed. The second test runs an RxJava Flowable through FilterRegistry.secondFilter
 * and the Android main-thread scheduler, then clears the set holding its disposal.
 */
package disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.gl.registry.FilterRegistry;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CompositeDisposableTest {

    @Test
    public void addRemoveClearDispose() {
        AtomicInteger disposed = new AtomicInteger();
        CompositeDisposable set = new CompositeDisposable();
        // Each disposal adds one to the counter, so its value says how many members have been
        // disposed so far.
        RunnableDisposable a = new RunnableDisposable(disposed::incrementAndGet);
        RunnableDisposable b = new RunnableDisposable(disposed::incrementAndGet);
        RunnableDisposable c = new RunnableDisposable(disposed::incrementAndGet);
        assertTrue(set.add(a) && set.add(b) && set.add(c));
        assertTrue(set.delete(c));           // removed, not disposed
        assertTrue(set.remove(a));           // removed and disposed
        // Removing a member that is no longer in the set returns false and disposes nothing, so
        // the count stays at 1.
        assertFalse(set.remove(a));
        assertEquals(1, disposed.get());
        set.clear();                         // disposes b, stays open
        assertEquals(2, disposed.get());
        // Clearing empties the set but leaves it open, so add still succeeds.
        assertTrue(set.add(c));
        set.dispose();
        assertEquals(3, disposed.get());
        RunnableDisposable late = new RunnableDisposable(disposed::incrementAndGet);
        assertFalse(set.add(late));          // a disposed set disposes what it is given
        assertEquals(4, disposed.get());
    }

    // The chain ShortVideoWebActivity.onParseClicked builds: emit on the io scheduler of
    // FilterRegistry, deliver on the main looper, disposal kept in the copied CompositeDisposable.
    @Test
    public void chainDeliversOnMainLooper() throws InterruptedException {
        List<String> values = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        // observeOn comes before subscribeOn. Emission happens on FilterRegistry.secondFilter, and
        // delivery on the main thread without delaying errors and with the default buffer size.
        Disposable d = Flowable.<String>create(e -> { e.onNext("resolved"); e.onComplete(); }, BackpressureStrategy.BUFFER)
                .observeOn(AndroidSchedulers.mainThread(), false, Flowable.bufferSize())
                .subscribeOn(FilterRegistry.secondFilter)
                .subscribe(v -> { values.add(v); threads.add(Thread.currentThread()); });
        CompositeDisposable set = new CompositeDisposable();
        set.add(d::dispose);
        // Main-looper work runs only when the looper is idled, so the loop idles it, giving up
        // after 200 × 10 ms = 2 s.
        for (int i = 0; i < 200 && values.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("resolved"), values);
        // Delivery must happen on the main looper's thread, not on the thread that emitted.
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));
        // Clearing the set runs d's dispose, which the next line checks.
        set.clear();
        assertTrue(d.isDisposed());
    }
}
