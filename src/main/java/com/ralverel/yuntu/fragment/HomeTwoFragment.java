/*
 * The tool menu screen: seven expandable groups of chips, where tapping a chip starts the activity
 * whose class name is stored in the chip's tag. onInitView does all the wiring once. Each title
 * view gets a listener built from the binding and an index from 0 to 2. Every chip present in the
 * groups at that point gets openTool. The public static toggleChipGroupN methods take the binding
 * and a view, the same binding the title listeners receive, and each one flips the visibility of
 * one group.
 */
package com.ralverel.yuntu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.listeners.HomeTwoAltClickListener;
import app.listeners.HomeTwoClickListener;
import app.listeners.HomeTwoMultiClickListener;

import com.ralverel.yuntu.base.BaseFragment;
import com.ralverel.yuntu.databinding.FragmentHomeTwoBinding;

//第二页: the tool menu, seven chip groups; each chip's tag names the screen it opens
public class HomeTwoFragment extends BaseFragment<FragmentHomeTwoBinding> {
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeTwoBinding binding, FragmentActivity fragmentActivity) {
        binding.title1.setOnClickListener(new HomeTwoMultiClickListener(binding, 0));
        binding.title2.setOnClickListener(new HomeTwoAltClickListener(binding, 0));
        binding.title3.setOnClickListener(new HomeTwoClickListener(binding, 0));
        binding.title4.setOnClickListener(new HomeTwoMultiClickListener(binding, 1));
        binding.title5.setOnClickListener(new HomeTwoAltClickListener(binding, 1));
        binding.title6.setOnClickListener(new HomeTwoClickListener(binding, 1));
        binding.title7.setOnClickListener(new HomeTwoMultiClickListener(binding, 2));
        // The array order matches chipGroup1 to chipGroup7, although the loop below treats every
        // group the same way.
        ViewGroup[] groups = {binding.chipGroup1, binding.chipGroup2, binding.chipGroup3, binding.chipGroup4,
                binding.chipGroup5, binding.chipGroup6, binding.chipGroup7};
        for (ViewGroup group : groups) {
            for (int i = 0; i < group.getChildCount(); i++) {
                // Only chips that are children of a group at this moment get a listener. A chip
                // added to a group later would open nothing when tapped.
                group.getChildAt(i).setOnClickListener(this::openTool);
            }
        }
    }

    private void openTool(View chip) {
        // The tag must be a String holding a full activity class name, which is resolved against
        // this app's own package through requireContext(). A tag that is not a String throws
        // ClassCastException here.
        startActivity(new Intent().setClassName(requireContext(), (String) chip.getTag()));
    }

    private static void toggle(View group) {
        // Only VISIBLE counts as shown. An INVISIBLE group is therefore made VISIBLE rather than
        // GONE.
        group.setVisibility(group.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public static void toggleChipGroup1(FragmentHomeTwoBinding binding, View v) {
        toggle(binding.chipGroup1);
    }

    public static void toggleChipGroup2(FragmentHomeTwoBinding binding, View v) {
        toggle(binding.chipGroup2);
    }

    public static void toggleChipGroup3(FragmentHomeTwoBinding binding, View v) {
        toggle(binding.chipGroup3);
    }

    public static void toggleChipGroup4(FragmentHomeTwoBinding binding, View v) {
        toggle(binding.chipGroup4);
    }

    public static void toggleChipGroup5(FragmentHomeTwoBinding binding, View v) {
        toggle(binding.chipGroup5);
    }

    public static void toggleChipGroup6(FragmentHomeTwoBinding binding, View v) {
        toggle(binding.chipGroup6);
    }

    public static void toggleChipGroup7(FragmentHomeTwoBinding binding, View v) {
        toggle(binding.chipGroup7);
    }
}
