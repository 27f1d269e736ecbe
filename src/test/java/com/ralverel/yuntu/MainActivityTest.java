/*
 * Robolectric tests of MainActivity. It starts on HomeOneFragment with the preferences ready, and
 * switching to the fourth tab adds HomeFourFragment and hides the first. A dialog is then showing,
 * and its second button closes it. A second test ties raw resource ids to their resource types and
 * generated names.
 */
package com.ralverel.yuntu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ralverel.yuntu.activity.MainActivity;
import com.ralverel.yuntu.fragment.HomeFourFragment;
import com.ralverel.yuntu.fragment.HomeOneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithItsFirstTabSwitchesTabsAndAsksForStorage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment first = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(first instanceof HomeOneFragment);
        assertTrue(first.isVisible());
        assertTrue(MainActivity.sp != null);

        activity.findViewById(R.id.tab_four).performClick();
        // Index 1 is used because the fourth fragment is added after the first rather than
        // replacing it.
        Fragment fourth = activity.getSupportFragmentManager().getFragments().get(1);
        assertTrue(fourth instanceof HomeFourFragment);
        assertTrue(fourth.isVisible());
        // Switching tabs hides the previous fragment instead of removing it.
        assertTrue(first.isHidden());
        assertTrue(activity.findViewById(R.id.tab_four).isSelected());
        assertFalse(activity.findViewById(R.id.tab_one).isSelected());

        // The most recent dialog is still open, and its button2 dismisses it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pinnedIdsKeepTheirResources() {
        Resources res = Robolectric.buildActivity(MainActivity.class).setup().get().getResources();
        // The two arrays run in parallel: each raw id must resolve to the resource type at the
        // same index.
        int[] ids = {0x7f050026, 0x7f050027, 0x7f050078, 0x7f050085, 0x7f0502a8, 0x7f0700b8, 0x7f0700b9,
                0x7f080095, 0x7f080096, 0x7f080165, 0x7f080232, 0x7f08030a, 0x7f08030b, 0x7f08030c, 0x7f08030f,
                0x7f0b0091, 0x7f0b0094, 0x7f0b009b, 0x7f0c0006, 0x7f10012a};
        String[] types = {"color", "color", "color", "color", "color", "drawable", "drawable",
                "id", "id", "id", "id", "id", "id", "id", "id", "layout", "layout", "layout", "menu", "style"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(types[i], res.getResourceTypeName(ids[i]));
        }
        // Three ids are also tied to their generated R names, so a resource change that shifts
        // these ids fails here.
        assertEquals(R.color.colorPrimary, 0x7f050026);
        assertEquals(R.layout.dialog_edit, 0x7f0b0091);
        assertEquals(R.style.DefaultDialogAnimation, 0x7f10012a);
        // Loading the drawable and the layout shows both ids point at usable resources; the layout
        // parser is closed afterwards.
        res.getDrawable(0x7f0700b8, null);
        res.getLayout(0x7f0b009b).close();
    }
}
