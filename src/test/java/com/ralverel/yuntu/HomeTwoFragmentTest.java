/*
 * A Robolectric test that switches MainActivity to the second tab and checks that each of
 * HomeTwoFragment's seven group titles opens only its own chip group, with every group starting
 * hidden.
 */
package com.ralverel.yuntu;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ralverel.yuntu.activity.MainActivity;
import com.ralverel.yuntu.databinding.FragmentHomeTwoBinding;
import com.ralverel.yuntu.fragment.HomeTwoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTwoFragmentTest {
    @Test
    public void eachGroupTitleTogglesItsChipGroup() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Calling the static onTabSelected puts HomeTwoFragment in the container.
        MainActivity.onTabSelected(activity, R.id.tab_two);
        HomeTwoFragment fragment = (HomeTwoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        FragmentHomeTwoBinding b = fragment.binding;
        View[] titles = {b.title1, b.title2, b.title3, b.title4, b.title5, b.title6, b.title7};
        View[] groups = {b.chipGroup1, b.chipGroup2, b.chipGroup3, b.chipGroup4, b.chipGroup5, b.chipGroup6, b.chipGroup7};
        // Each title is clicked twice, so its group is hidden again before the next title is
        // tried; otherwise the GONE check at the top of the next round would fail.
        for (int i = 0; i < titles.length; i++) {
            assertEquals(View.GONE, groups[i].getVisibility());
            titles[i].performClick();
            for (int j = 0; j < groups.length; j++) {
                assertEquals("group " + (j + 1) + " after title " + (i + 1), j == i ? View.VISIBLE : View.GONE, groups[j].getVisibility());
            }
            titles[i].performClick();
        }
    }
}
