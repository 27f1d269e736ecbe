/*
 * A Robolectric test that steps a linear 0-to-1 ValueAnimator by hand and checks the label width
 * that CollapseAnimatorListener sets at two fractions.
 */
package animation;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CollapseAnimatorListenerTest {

    // Each frame shrinks the label from the width it had when the collapse began.
    @Test
    public void collapseShrinksFromTheStartingWidth() {
        LinearLayout background = new LinearLayout(RuntimeEnvironment.getApplication());
        TextView label = new TextView(RuntimeEnvironment.getApplication());
        // The label starts with a wrap-content width and a fixed height of 20, and the listener
        // writes a pixel width in its place.
        background.addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 20));
        // Laying the label out at 100 px gives it the starting width the shrink is measured from,
        // without a real layout pass.
        label.layout(0, 0, 100, 20);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new CollapseAnimatorListener(label, label.animate(), background, Color.RED, 8f));
        // At fraction 0.5 the width is 100 × (1 − 0.5) = 50.
        animator.setCurrentFraction(0.5f);
        assertEquals(50, label.getLayoutParams().width);
        // At 0.75 the width is 100 × 0.25 = 25; scaling the current 50 instead would give 12.
        animator.setCurrentFraction(0.75f);
        assertEquals(25, label.getLayoutParams().width);
    }
}
