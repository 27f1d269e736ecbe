/*
 * One-method callback; only the failure path, a ParseError, is declared.
 */
package callback;

import errors.ParseError;

/** Receives the outcome of a page parse (ShortVideoWebActivity's VideoUrlHolder implements it). */
public interface ParseListener {
    void onError(ParseError error);
}
