/*
 * Measures a ProgressTextView's text for subclasses. init stores the view, creates the paints and
 * measures each character at once. After the first layout it records the text size and the first
 * line's edge, then calls onMeasured. Widths sit in one list per text, one entry per char.
 */
package text;

import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 计算字符大小
 * 请注意,我们并没有考虑Span的影响
 */
public abstract class TextMeasurer {
    public ProgressTextView view;
    public float originalTextSize;
    public float scale;

    public CharSequence text;
    public TextPaint textPaint;
    public List<Float> charWidths = new ArrayList<>();
    public CharSequence secondText;
    public TextPaint secondPaint;
    public List<Float> secondCharWidths = new ArrayList<>();

    public AnimationListener animationListener;

    /**
     * Start edge of the first line: left in left-to-right layouts, otherwise right. It stays 0 if
     * the layout can't be read.
     */
    public float lineOffset = 0;

    public void init(ProgressTextView view, AttributeSet attrs, int defStyleAttr) {
        this.view = view;

        secondText = "";
        text = this.view.getText();
        scale = 1f;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        secondPaint = new TextPaint(textPaint);

        this.view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first means only the first layout triggers this.
                TextMeasurer.this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                originalTextSize = TextMeasurer.this.view.getTextSize();
                TextMeasurer.this.view.getWidth();
                TextMeasurer.this.view.getHeight();

                lineOffset = 0;
                try {
                    int layoutDirection = ViewCompat.getLayoutDirection(TextMeasurer.this.view);
                    lineOffset = layoutDirection == ViewCompat.LAYOUT_DIRECTION_LTR ?
                            TextMeasurer.this.view.getLayout().getLineLeft(0) : TextMeasurer.this.view.getLayout().getLineRight(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs after lineOffset is set, so subclasses can read it.
                onMeasured();
            }
        });

        measureChars();
    }

    public abstract void onMeasured();

    /**
     * 测量文本字符
     */
    public final void measureChars() {
        // Needs init first, since textPaint is created there.
        originalTextSize = view.getTextSize();
        textPaint.setTextSize(originalTextSize);
        textPaint.setColor(view.getCurrentTextColor());
        textPaint.setTypeface(view.getTypeface());
        charWidths.clear();

        // Each char is measured alone, so kerning is lost. For "ab" the two entries may not sum to
        // the width of "ab".
        for (int i = 0; i < text.length(); i++) {
            float width = textPaint.measureText(String.valueOf(text.charAt(i)));
            charWidths.add(width);
        }

        secondPaint.setTextSize(originalTextSize);
        secondPaint.setColor(view.getCurrentTextColor());
        secondPaint.setTypeface(view.getTypeface());
        secondCharWidths.clear();

        // secondText is empty after init, so this stays empty until it is set.
        for (int i = 0; i < secondText.length(); i++) {
            secondCharWidths.add(secondPaint.measureText(String.valueOf(secondText.charAt(i))));
        }
    }
}
