/*
 * Gives every page the same lifecycle: context saved on attach, binding inflated from the class's
 * type argument, then onInitView once the view exists. show runs lazyLoad only the first time,
 * then onShow; onHidden runs whenever a visible page is paused or hidden.
 */
package com.ralverel.yuntu.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

// A home tab's page: inflates its view binding, then onInitView; lazyLoad the first time it shows,
// onShow/onHidden each time it comes up or goes away.
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;
    public Context context;
    /**
     * Instance field that is never reset, so lazyLoad runs once per fragment object even if its
     * view is destroyed and built again.
     */
    private boolean loaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container only supplies layout params; inflateBinding passes attachToParent false
        // because the fragment manager adds the returned view itself.
        binding = BaseActivity.inflateBinding(getClass(), inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView(savedInstanceState, binding, requireActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped while hidden because onHidden already ran on hiding, so onHidden never fires
        // twice in a row.
        if (!isHidden()) {
            onHidden();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHidden();
        } else if (isResumed()) {
            show();
        }
    }

    private void show() {
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
        onShow();
    }

    public void onInitView(Bundle savedInstanceState, VB binding, FragmentActivity activity) {
    }

    public void lazyLoad() {
    }

    public void onShow() {
    }

    public void onHidden() {
    }
}
