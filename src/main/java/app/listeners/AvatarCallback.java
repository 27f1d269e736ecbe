/*
 * Bridges refresh and load-more events from a RefreshLayout to static AvatarFragment handlers. It
 * passes along the fragment and view binding captured when it is constructed.
 */
package app.listeners;

import com.ralverel.yuntu.databinding.FragmentAvatarBinding;
import com.ralverel.yuntu.fragment.AvatarFragment;

import app.avatar.AttachCallback;
import app.avatar.DetachCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class AvatarCallback implements AttachCallback, DetachCallback {
    public final AvatarFragment fragment;

    public final FragmentAvatarBinding binding;

    public AvatarCallback(AvatarFragment avatarfragment, FragmentAvatarBinding fragmentavatarbinding, int type) {
        this.fragment = avatarfragment;
        this.binding = fragmentavatarbinding;
    }

    @Override
    public void onRefresh(RefreshLayout data) {
        // Both callbacks forward the RefreshLayout unchanged, together with the same fragment and
        // binding pair.
        AvatarFragment.onRefresh(this.fragment, this.binding, data);
    }

    @Override
    public void onLoadMore(RefreshLayout data) {
        AvatarFragment.onLoadMore(this.fragment, this.binding, data);
    }
}
