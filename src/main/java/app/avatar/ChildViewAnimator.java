package app.avatar;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;

/**
 * Callbacks for state changes of avatar child elements and holders.
 */
public interface ChildViewAnimator extends AttachDetachCallback, ChildLayoutListener, OnMultiListener {

    /**
     * Called when the selection state of a child element changes.
     *
     * @param view the child element
     * @param selected the new selection state
     */
    void onHeaderFinish(RefreshHeader view, boolean selected);

    /**
     * Called when a child element is moved.
     *
     * @param view the child element
     * @param scrollX the first value
     * @param scrollY the second value
     */
    void onHeaderReleased(RefreshHeader view, int scrollX, int scrollY);

    /**
     * Called when the selection state of a holder changes.
     *
     * @param holder the holder
     * @param selected the new selection state
     */
    void onFooterFinish(RefreshFooter holder, boolean selected);

    /**
     * Called when a holder is moved.
     *
     * @param holder the holder
     * @param scrollX the first value
     * @param scrollY the second value
     */
    void onFooterReleased(RefreshFooter holder, int scrollX, int scrollY);

    /**
     * Called when a child element is scrolled.
     *
     * @param view the child element
     * @param scrollX the first value
     * @param scrollY the second value
     */
    void onHeaderStartAnimator(RefreshHeader view, int scrollX, int scrollY);

    /**
     * Called when a holder is scrolled.
     *
     * @param holder the holder
     * @param scrollX the first value
     * @param scrollY the second value
     */
    void onFooterStartAnimator(RefreshFooter holder, int scrollX, int scrollY);

    /**
     * Animates the appearance of a child element.
     *
     * @param view the child element
     * @param visible the visibility flag
     * @param alpha the fraction value
     * @param scrollX the first value
     * @param scrollY the second value
     * @param duration the third value
     */
    void onHeaderMoving(RefreshHeader view, boolean visible, float alpha, int scrollX, int scrollY, int duration);

    /**
     * Animates the appearance of a holder.
     *
     * @param holder the holder
     * @param visible the visibility flag
     * @param alpha the fraction value
     * @param scrollX the first value
     * @param scrollY the second value
     * @param duration the third value
     */
    void onFooterMoving(RefreshFooter holder, boolean visible, float alpha, int scrollX, int scrollY, int duration);
}
