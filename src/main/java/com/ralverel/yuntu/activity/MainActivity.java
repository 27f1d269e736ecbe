/*
 * Launcher activity that holds four home fragments and switches between them from the tab bar.
 * initActivity opens the shared preferences and wires the tab bar to onTabSelected. It then shows
 * the first tab, starts a notice request and, when storage write access is missing, builds the
 * permission dialog. onTabSelected maps a view id to a fragment, and showTab hides the current
 * fragment and shows or adds the chosen one, tracking it in current.
 */
package com.ralverel.yuntu.activity;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.click.ConfigKeys;
import app.dialog.NoticeDialog;
import app.toollisteners.MainDialogClickListener;
import app.toollisteners.MultiTargetClickListener;
import app.toollisteners.PermissionDialogHelper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.yuntu.R;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityMainBinding;
import com.ralverel.yuntu.databinding.DialogPermissionBinding;
import com.ralverel.yuntu.fragment.HomeFourFragment;
import com.ralverel.yuntu.fragment.HomeOneFragment;
import com.ralverel.yuntu.fragment.HomeThreeFragment;
import com.ralverel.yuntu.fragment.HomeTwoFragment;

import http.RequestCall;
import http.GetRequest;

// The launcher: hosts the home tabs, switched through the tab bar.
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Static, and reassigned on every initActivity. It holds the package-named preferences in
     * private mode for code outside this class.
     */
    public static SharedPreferences sp;
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * tabIds and tabs are parallel arrays: the id at index i selects the fragment at index i. Both
     * must stay the same length and order.
     */
    private final int[] tabIds = {R.id.tab_one, R.id.tab_two, R.id.tab_three, R.id.tab_four};
    private final Fragment[] tabs = {new HomeOneFragment(), new HomeTwoFragment(), new HomeThreeFragment(),
            new HomeFourFragment()};
    /**
     * The fragment on screen. It is null only until the first showTab.
     */
    private Fragment current;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        sp = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // The bubble listener forwards the selected id to onTabSelected. Each child also gets a
        // MultiTargetClickListener built on the tab bar.
        binding.tabBar.addBubbleListener(id -> onTabSelected(this, id));
        for (int i = 0; i < binding.tabBar.getChildCount(); i++) {
            binding.tabBar.getChildAt(i).setOnClickListener(new MultiTargetClickListener(binding.tabBar));
        }
        // The first tab is shown at once, so current is set before any tap arrives.
        onTabSelected(this, tabIds[0]);
        // Runs on every launch of this activity, and NoticeDialog receives the request's result.
        new RequestCall(new GetRequest(ConfigKeys.applyCipher(""), null, null, null, 0)).execute(new NoticeDialog(this));
        // Only the write permission is checked. The dialog is built only when it is not yet
        // granted.
        if (checkSelfPermission(PERMISSIONS[1]) != PackageManager.PERMISSION_GRANTED) {
            DialogPermissionBinding dialogBinding = DialogPermissionBinding.inflate(LayoutInflater.from(this));
            AlertDialog dialog = PermissionDialogHelper.createPermissionDialog(dialogBinding, new MaterialAlertDialogBuilder(this));
            dialogBinding.button1.setOnClickListener(new MainDialogClickListener(this, dialog, 0));
            dialogBinding.button2.setOnClickListener(new MainDialogClickListener(this, dialog, 1));
        }
    }

    /**
     * An id that is not in tabIds matches nothing and changes nothing.
     */
    public static void onTabSelected(MainActivity activity, int viewId) {
        for (int i = 0; i < activity.tabIds.length; i++) {
            if (activity.tabIds[i] == viewId) {
                activity.showTab(activity.tabs[i]);
            }
        }
    }

    private void showTab(Fragment tab) {
        // Selecting the tab already shown does no transaction at all.
        if (tab == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            // Hiding instead of removing keeps each fragment's views and state between switches.
            transaction.hide(current);
        }
        // A fragment is added to the container the first time it is shown and only unhidden after
        // that.
        if (tab.isAdded()) {
            transaction.show(tab);
        } else {
            transaction.add(R.id.container, tab);
        }
        // commitNow applies the transaction synchronously, so isAdded is already true on the next
        // call and a fragment is never added twice.
        transaction.commitNow();
        current = tab;
    }

    public static void onPermissionGrantClick(MainActivity activity, AlertDialog dialog, View view) {
        dialog.dismiss();
        // Requests read and write access together, under request code 1.
        activity.requestPermissions(PERMISSIONS, 1);
    }

    public static void onPermissionRefuseClick(MainActivity activity, AlertDialog dialog, View view) {
        dialog.dismiss();
    }
}
