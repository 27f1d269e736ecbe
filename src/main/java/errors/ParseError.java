/*
 * Either the parse itself failed, or it ran but produced an empty URL.
 */
package errors;

/** Why a page parse gave no URL. */
public enum ParseError {
    PARSE_FAILED,
    EMPTY_URL
}
