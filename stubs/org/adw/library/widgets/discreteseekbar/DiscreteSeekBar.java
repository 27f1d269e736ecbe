// Stand-in for org.adw.library.widgets.discreteseekbar.DiscreteSeekBar (not served): a seek bar picking a
// whole value between its min and max (getProgress, setProgress, setMax as on the framework's SeekBar).
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Only a plain framework SeekBar here, without the library's value popup or its
 * OnProgressChangeListener.
 */
public class DiscreteSeekBar extends SeekBar {
    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
