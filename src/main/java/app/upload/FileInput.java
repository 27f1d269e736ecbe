/*
 * Immutable value: the constructor sets the three final fields once, with no checks, so any of
 * them may be null.
 */
package app.upload;

import java.io.File;

/**
 * A file part of a form upload: form key, file name and file.
 */
public class FileInput {
    public final String key;
    public final String filename;
    public final File file;

    public FileInput(String key, String filename, File file) {
        this.key = key;
        this.filename = filename;
        this.file = file;
    }
}
