/*
 * Keeps one swappable ViewPager2 page transformer inside a CompositePageTransformer. The
 * constructor makes a BannerConfig and hands that same instance to a TransformStateHolder.
 * applyTransformer first removes the transformer it added last, then adds either an overlap or a
 * scale-in transformer. As a result the composite holds at most one transformer added by that
 * method.
 */
package app.banner.transform;

import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.transform.OverlapPageTransformer;
import com.zhpan.bannerview.transform.ScaleInTransformer;

/**
 * <p>说明：Banner 页面转换器，负责管理 ViewPager2 的页面转换动画</p>
 */
public class BannerPageTransformer {
    /**
     * <p>字段说明：持有 transform 状态</p>
     */
    public final TransformStateHolder holder;

    /**
     * <p>字段说明：持有注册的转换器</p>
     */
    public final CompositePageTransformer compositeTransformer;

    /**
     * <p>字段说明：当前正在使用的页面转换器</p>
     */
    public ViewPager2.PageTransformer currentTransformer;

    public MarginPageTransformer marginTransformer;

    /**
     * <p>字段说明：banner 配置</p>
     */
    public BannerConfig options;

    /**
     * <p>方法说明：应用页面转换</p>
     */
    public void applyTransformer(boolean enableOverlap, float scale) {
        // On the first call this is null and nothing is removed; on later calls the removal stops
        // transformers from stacking up.
        if (currentTransformer != null) {
            compositeTransformer.removeTransformer(currentTransformer);
        }

        // 创建新的转换器
        if (enableOverlap) {
            // The start position comes from options.pageStart, and the scale comes from the
            // caller; the other three arguments are fixed.
            currentTransformer = new OverlapPageTransformer(
                    options.pageStart,
                    scale,
                    0F,
                    1F,
                    0F
            );
        } else {
            currentTransformer = new ScaleInTransformer(scale);
        }

        // 添加新的转换器
        compositeTransformer.addTransformer(currentTransformer);
    }

    /**
     * <p>方法说明：构造 BannerPageTransformer 实例</p>
     */
    public BannerPageTransformer() {
        options = new BannerConfig();
        holder = new TransformStateHolder(options);
        compositeTransformer = new CompositePageTransformer();
    }

    /**
     * <p>方法说明：获取 BannerConfig 实例</p>
     */
    public BannerConfig getOptions() {
        // options is public and not final, so it may be null. A config created here is not seen by
        // holder, whose final options still points to the one from the constructor.
        if (options == null) {
            options = new BannerConfig();
        }
        return options;
    }
}
