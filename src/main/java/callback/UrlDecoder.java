/*
 * Single-method strategy: given one URL string, return another.
 */
package callback;

/** Turns the URL found in a page into the one to load. */
public interface UrlDecoder {
    String decode(String url);
}
