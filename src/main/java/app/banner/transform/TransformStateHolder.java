package app.banner.transform;

/**
 * <p>说明：持有 {@link BannerConfig}。</p>
 */
public class TransformStateHolder {

    /**
     * <p>字段说明：banner 配置</p>
     */
    public final BannerConfig options;

    /**
     * <p>方法说明：构造 TransformStateHolder 实例</p>
     */
    public TransformStateHolder(BannerConfig options) {
        this.options = options;
    }
}
