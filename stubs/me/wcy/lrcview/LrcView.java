// Stand-in for me.wcy.lrcview.LrcView (LrcView 2.x, not served): loadLrc parses LRC text ("[mm:ss.xx]line",
// several time tags per line allowed; an optional second text adds the line of the same time below it),
// updateTime(ms) moves to the last line whose time has come and scrolls it to the middle (animated by the
// copied animation.ViewUpdateListener), and without lyrics the label set by setLabel is shown.
package me.wcy.lrcview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import animation.ViewUpdateListener;

/**
 * Unlike LrcView, this stub has no touch handling, so lines cannot be dragged to seek.
 */
public class LrcView extends View {
    private static final Pattern LINE = Pattern.compile("((\\[\\d\\d:\\d\\d\\.\\d{2,3}\\])+)(.+)");
    private static final Pattern TIME = Pattern.compile("\\[(\\d\\d):(\\d\\d)\\.(\\d{2,3})\\]");
    private static final long SCROLL_DURATION = 1000;

    private final List<Entry> entries = new ArrayList<>();
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private String label = "";
    private int currentLine;
    private ValueAnimator animator;
    /** Vertical offset of the first line, set by the scroll animation (animation.ViewUpdateListener). */
    public float mOffset;

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub fixes sizes and colours and ignores the layout's attributes; LrcView reads
        // text sizes, colours, animation time and label from them.
        float density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(15 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        lineHeight = paint.getTextSize() + 16 * density;
    }

    public void loadLrc(String lrcText) {
        loadLrc(lrcText, null);
    }

    public void loadLrc(String mainLrcText, String secondLrcText) {
        runOnUi(() -> {
            endAnimation();
            entries.clear();
            entries.addAll(parse(mainLrcText));
            for (Entry other : parse(secondLrcText)) {
                for (Entry entry : entries) {
                    if (entry.time == other.time) {
                        entry.second = other.text;
                    }
                }
            }
            currentLine = 0;
            mOffset = offsetOf(0);
            invalidate();
        });
    }

    public void updateTime(long time) {
        runOnUi(() -> {
            if (entries.isEmpty()) {
                return;
            }
            int line = 0;
            for (int i = 0; i < entries.size() && entries.get(i).time <= time; i++) {
                line = i;
            }
            if (line != currentLine) {
                currentLine = line;
                endAnimation();
                animator = ValueAnimator.ofFloat(mOffset, offsetOf(line));
                animator.setDuration(SCROLL_DURATION);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new ViewUpdateListener(this));
                animator.start();
            }
        });
    }

    public void setLabel(String label) {
        runOnUi(() -> {
            this.label = label;
            invalidate();
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        endAnimation();
        mOffset = offsetOf(currentLine);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        if (entries.isEmpty()) {
            paint.setColor(Color.GRAY);
            canvas.drawText(label == null ? "" : label, x, getHeight() / 2f, paint);
            return;
        }
        float y = mOffset;
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            paint.setColor(i == currentLine ? 0xFF4081FF : Color.GRAY);
            // This stub draws each line as one row with drawText, so long text is not wrapped as
            // LrcView wraps it with StaticLayout, and it may run past the edges.
            canvas.drawText(entry.text, x, y, paint);
            if (entry.second != null) {
                canvas.drawText(entry.second, x, y + paint.getTextSize(), paint);
            }
            y += lineHeight(i);
        }
    }

    private float lineHeight(int i) {
        return entries.get(i).second == null ? lineHeight : lineHeight + paint.getTextSize();
    }

    // Offset that puts the given line in the middle of the view.
    private float offsetOf(int line) {
        float offset = getHeight() / 2f;
        for (int i = 0; i < line; i++) {
            offset -= lineHeight(i);
        }
        return offset;
    }

    private void endAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
    }

    private void runOnUi(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            post(r);
        }
    }

    private static final class Entry {
        final long time;
        final String text;
        String second;

        Entry(long time, String text) {
            this.time = time;
            this.text = text;
        }
    }

    // The lines of an LRC text, one per time tag, sorted by time.
    private static List<Entry> parse(String lrcText) {
        List<Entry> entries = new ArrayList<>();
        if (TextUtils.isEmpty(lrcText)) {
            return entries;
        }
        for (String line : lrcText.split("\\n")) {
            Matcher lineMatcher = LINE.matcher(line.trim());
            if (!lineMatcher.matches()) {
                continue;
            }
            String text = lineMatcher.group(3);
            Matcher timeMatcher = TIME.matcher(lineMatcher.group(1));
            while (timeMatcher.find()) {
                long min = Long.parseLong(timeMatcher.group(1));
                long sec = Long.parseLong(timeMatcher.group(2));
                String milString = timeMatcher.group(3);
                long mil = Long.parseLong(milString) * (milString.length() == 2 ? 10 : 1);
                entries.add(new Entry(min * 60000 + sec * 1000 + mil, text));
            }
        }
        Collections.sort(entries, (a, b) -> Long.compare(a.time, b.time));
        return entries;
    }
}
