/*
 * A mutable bag of banner settings: public fields with defaults, a nested immutable Margins value,
 * and one IndicatorState made per config. The same object is shared by reference, since
 * BannerPageTransformer creates one and passes it to its TransformStateHolder. setTransformParams
 * is the only method; it writes into that shared IndicatorState, not into fields of this class.
 */
package app.banner.transform;

import app.banner.indicator.IndicatorState;

import com.zhpan.bannerview.utils.BannerUtils;

/**
 * <p>说明：Banner 的配置属性。</p>
 */
public class BannerConfig {
    /**
     * <p>字段说明：页面索引</p>
     */
    public int pageIndex = -1;

    /**
     * <p>字段说明：选中页索引</p>
     */
    public int selectedPage;

    /**
     * <p>字段说明：是否可以循环滚动</p>
     */
    public boolean canLoop;

    /**
     * <p>字段说明：是否循环滚动</p>
     */
    public boolean loop = false;

    /**
     * <p>字段说明：indicator 是否可见</p>
     */
    public boolean indicatorVisible;

    /**
     * <p>字段说明：页面边距</p>
     */
    public int pageMargin;

    /**
     * <p>字段说明：滚动持续时间</p>
     */
    public int scrollDuration = 0;

    /**
     * <p>字段说明：页面最小缩放</p>
     */
    public float minScale = 0.85f;

    /**
     * <p>字段说明：左侧页面边距</p>
     */
    public int pageMarginLeft = 0;

    /**
     * <p>字段说明：传给重叠转换器的起始位置</p>
     */
    public int pageStart = 0;

    /**
     * <p>字段说明：边距</p>
     */
    public Margins margins;

    /**
     * <p>字段说明：缩放比例</p>
     */
    public float[] pageScales;

    /**
     * <p>字段说明：是否自动播放</p>
     */
    public boolean autoPlay = true;

    /**
     * <p>字段说明：circle indicator 半径</p>
     */
    public int indicatorRadius;

    /**
     * <p>字段说明：circle indicator 间距</p>
     */
    public int indicatorSpacing;

    /**
     * <p>字段说明：indicator 转换状态</p>
     */
    public final IndicatorState transformState = new IndicatorState();

    /**
     * <p>字段说明：指示器边距，默认 20dp，单位为 px</p>
     */
    public int indicatorMargin = BannerUtils.dp2px(20f);

    /**
     * Both start at -1000 rather than 0, and nothing in this class ever changes them.
     */
    public int downX = -1000;
    public int downY = -1000;

    /**
     * <p>方法说明：设置 transform 参数</p>
     */
    public void setTransformParams(int duration, int scale) {
        // The final transformState is the same object for the life of this config, so anyone
        // holding a reference to it sees these values.
        transformState.duration = duration;
        transformState.scale = scale;
    }

    /**
     * <p>说明：边距</p>
     */
    public static class Margins {
        /**
         * <p>字段说明：左偏移</p>
         */
        public final int left;
        /**
         * <p>字段说明：右偏移</p>
         */
        public final int right;
        /**
         * <p>字段说明：顶部偏移</p>
         */
        public final int top;
        /**
         * <p>字段说明：底部偏移</p>
         */
        public final int bottom;

        /**
         * <p>方法说明：构造 Margins 实例</p>
         */
        public Margins(int left, int top, int right, int bottom) {
            // Arguments come in the order left, top, right, bottom, which differs from the order
            // the fields are declared in; for example new Margins(1, 2, 3, 4) gives top 2 and
            // right 3.
            this.left = left;
            this.right = right;
            this.top = top;
            this.bottom = bottom;
        }
    }
}
