/*
 * Forwards check changes in a MaterialButtonToggleGroup to the static onToggleButtonChecked of
 * either FontSizeActivity or PictureWaterActivity, the choice being fixed by which constructor was
 * used. The group, checked id and checked flag pass through unchanged. The two constructors only
 * ever set action to 0 or 1, and any other value would do nothing because the switch has no
 * default branch.
 */
package app.toollisteners;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ralverel.yuntu.activity.FontSizeActivity;
import com.ralverel.yuntu.activity.PictureWaterActivity;

public final class ToggleGroupCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final int action;

    public final Object target;

    public ToggleGroupCheckedListener(FontSizeActivity activity) {
        this.action = 0;
        this.target = activity;
    }

    public ToggleGroupCheckedListener(PictureWaterActivity activity) {
		this.action = 1;
		this.target = activity;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        switch (action) {
			case 0:
				FontSizeActivity.onToggleButtonChecked((FontSizeActivity) target, group, checkedId, isChecked);
				break;
			case 1:
				PictureWaterActivity.onToggleButtonChecked((PictureWaterActivity) target, group, checkedId, isChecked);
				break;
		}
	}
}
