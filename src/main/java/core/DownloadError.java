/*
 * A mutable holder that starts with 0 and nulls, and is filled field by field.
 */
package core;

/**
 * Why a download failed: the server's status and error text, or the connection's exception.
 */
public class DownloadError {
    public int responseCode;
    public String serverErrorMessage;
    public Exception connectionException;
}
