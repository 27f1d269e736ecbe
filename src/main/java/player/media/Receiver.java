/*
 * Holds an empty Listener interface, which DispatchingListener implements without methods.
 */
package player.media;

public interface Receiver {

  interface Listener {
  }
}
