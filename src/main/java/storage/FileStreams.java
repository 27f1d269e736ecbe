/*
 * Opens the file read-write and wraps its descriptor in a buffered output stream, so writes share
 * the file position that the RandomAccessFile uses.
 */
package storage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The open streams of a file being downloaded.
 */
public class FileStreams {
    public final BufferedOutputStream output;
    public final RandomAccessFile randomAccessFile;
    public final FileDescriptor fileDescriptor;

    private FileStreams(File file) throws IOException {
        // The rw mode creates a missing file and keeps the contents of an existing one; the
        // FileOutputStream built on the descriptor does not truncate it either.
        randomAccessFile = new RandomAccessFile(file, "rw");
        fileDescriptor = randomAccessFile.getFD();
        output = new BufferedOutputStream(new FileOutputStream(fileDescriptor));
    }

    public static FileStreams create(File file) throws IOException {
        return new FileStreams(file);
    }

    public void write(byte[] buffer, int offset, int length) throws IOException {
        // The output is buffered, so bytes reach the file only when the buffer fills or the output
        // is flushed or closed.
        output.write(buffer, offset, length);
    }
}
