package app.avatar;

/**
 * Empty marker interface.
 */
public interface Marker {
}
