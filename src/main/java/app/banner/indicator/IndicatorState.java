/*
 * Plain holder of two int values, duration and scale, with no logic of its own.
 */
package app.banner.indicator;

/**
 * Transform state of the banner's indicator (the indicator library's options), set by
 * {@link app.banner.transform.BannerConfig#setTransformParams(int, int)}.
 */
public class IndicatorState {
    public int duration;
    public int scale;
}
