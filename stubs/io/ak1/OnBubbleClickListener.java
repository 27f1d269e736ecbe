// Stand-in for BubbleTabBar's click callback (io.ak1, not served): told the id of the bubble chosen.
package io.ak1;

public interface OnBubbleClickListener {
    void onBubbleClick(int id);
}
