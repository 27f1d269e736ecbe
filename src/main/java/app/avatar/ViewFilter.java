package app.avatar;

/**
 * A marker interface for view filters within the avatar system.
 */
public interface ViewFilter {
}
