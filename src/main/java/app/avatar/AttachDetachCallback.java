package app.avatar;

/**
 * Combines the attachment and detachment callbacks.
 */
public interface AttachDetachCallback extends AttachCallback, DetachCallback {
}
