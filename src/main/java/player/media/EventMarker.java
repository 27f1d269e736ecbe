/*
 * Declares no members; it serves only as a type to implement.
 */
package player.media;

public interface EventMarker {

}
