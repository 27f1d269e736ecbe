/*
 * A plain View whose background is one solid color, black at start. A new color either replaces
 * the old one at once or cross-fades from the color last stored in currentDrawable.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import android.graphics.drawable.ColorDrawable;

public class ColorView extends View {

  public ColorDrawable currentDrawable;

  public ColorView(Context context, @Nullable AttributeSet attributeSet) {
    super(context, attributeSet);
    ColorDrawable ColorDrawable2 = new ColorDrawable(Color.BLACK);
    currentDrawable = ColorDrawable2;
    setBackground(ColorDrawable2);
  }

  public void setColorAnimated(@ColorInt int i, boolean z) {
    ColorDrawable ColorDrawable2 = new ColorDrawable(i);
    // The constructor always sets currentDrawable, so it can be null here only if outside code
    // cleared this public field.
    if (currentDrawable == null || !z) {
      setBackground(ColorDrawable2);
    } else {
      // Cross-fade from the previous color to the new one
      TransitionDrawable transitionDrawable =
          new TransitionDrawable(new Drawable[] {currentDrawable, ColorDrawable2});
      setBackground(transitionDrawable);
      // The fade from the old color to the new one lasts 100 ms.
      transitionDrawable.startTransition(100);
    }

    // The plain new ColorDrawable is stored, not the transition, so the next animated call fades
    // from this color.
    currentDrawable = ColorDrawable2;
  }
  
  public void setColor(@ColorInt int i) {
    setColorAnimated(i, false);
  }
}
