package task;

import core.ByteProgress;
import core.DownloadError;

import events.EventSink;

import http.HttpConnection;
import http.HttpConnectionImpl;

import messaging.ProgressHandler;

import progress.ProgressInfo;

import download.request.DownloadTask;

import storage.FileStreams;

import util.DownloadUtils;

import com.downloader.Status;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.Objects;

/**
 * Runs a single file download.
 *
 * <p>This class handles:
 * <ul>
 *     <li>The HTTP connection and its response code</li>
 *     <li>Closing, flushing and syncing the file streams</li>
 *     <li>Progress messages to a handler</li>
 *     <li>Restarting when the requested range is not satisfiable</li>
 * </ul>
 */
public class DownloadRunner {

    /**
     * Sync only after more than 64KB since the last sync.
     */
    private static final long SYNC_BYTE_THRESHOLD = 64 * 1024;

    /**
     * Sync only after more than 2 seconds since the last sync.
     */
    private static final long SYNC_TIME_THRESHOLD = 2000;

    public final DownloadTask request;

    public HttpConnection connection;

    /**
     * Stream the downloaded data is read from.
     */
    public InputStream inputStream;

    /**
     * Last time we synced.
     */
    public long lastSyncTime;

    /**
     * Bytes at last sync (to avoid syncing too often).
     */
    public long lastSyncBytes;

    /**
     * Path to destination file.
     */
    public String filePath;

    /**
     * HTTP response code.
     */
    public int responseCode;

    /**
     * Total file size in bytes.
     */
    public long totalBytes;

    /**
     * Whether to look up the event sink after a successful sync.
     */
    public boolean notifyEnabled;

    /**
     * Handler that receives progress messages.
     */
    public ProgressHandler handler;

    public String url;
    public FileStreams fileStreams;

    public DownloadRunner(DownloadTask request) {
        this.request = request;
    }

    /**
     * Closes the input stream, then syncs and closes the file streams.
     */
    public final void closeStreams(FileStreams fileStreams) {
        HttpConnection currentConnection = connection;
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            if (fileStreams != null) {
                flushAndSync(fileStreams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileStreams != null) {
                    try {
                        ((BufferedOutputStream) fileStreams.output).close();
                    } finally {
                        ((RandomAccessFile) fileStreams.randomAccessFile).close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the event sink; always returns null.
     */
    public final ProgressInfo createInfo() {
        EventSink eventSink = DownloadEngine.instance.getEventSink();
        Objects.requireNonNull(request);
        Objects.requireNonNull(eventSink);
        return null;
    }

    /**
     * Fills a progress info for this download and looks up the event sink.
     */
    public final void sendProgress() {
        ProgressInfo info = new ProgressInfo();
        DownloadTask downloadTask = request;
        int taskId = downloadTask.id;
        info.url = url;
        info.downloadedBytes = downloadTask.downloadedBytes;
        info.totalBytes = totalBytes;
        System.currentTimeMillis();
        Objects.requireNonNull(DownloadEngine.instance.getEventSink());
    }

    /**
     * Posts progress to the handler unless the task has the CANCELLED status.
     */
    public final void postProgress() {
        DownloadTask downloadTask = request;
        if (downloadTask.status != Status.CANCELLED && handler != null) {
            handler.obtainMessage(1, new ByteProgress(downloadTask.downloadedBytes, totalBytes)).sendToTarget();
        }
    }

    /**
     * Looks up the event sink for this task.
     */
    public final void notifyEventSink() {
        EventSink eventSink = DownloadEngine.instance.getEventSink();
        Objects.requireNonNull(request);
        Objects.requireNonNull(eventSink);
    }

    /**
     * Syncs file to disk if:
     * <ul>
     *     <li>More than 64KB downloaded since last sync</li>
     *     <li>and more than 2 seconds passed</li>
     * </ul>
     */
    public final void syncIfNeeded(FileStreams fileStreams) {
        long downloaded = request.downloadedBytes;
        long currentTime = System.currentTimeMillis();

        long bytesSinceLastSync = downloaded - lastSyncBytes;
        long timeSinceLastSync = currentTime - lastSyncTime;

        if (bytesSinceLastSync > SYNC_BYTE_THRESHOLD && timeSinceLastSync > SYNC_TIME_THRESHOLD) {
            flushAndSync(fileStreams);
            lastSyncBytes = downloaded;
            lastSyncTime = currentTime;
        }
    }

    /**
     * Flushes the output and forces a file system sync.
     */
    public final void flushAndSync(FileStreams fileStreams) {
        boolean success = true;
        try {
            ((BufferedOutputStream) fileStreams.output).flush();
            ((FileDescriptor) fileStreams.fileDescriptor).sync();
        } catch (IOException e) {
            e.printStackTrace();
            success = false;
        }

        if (success && notifyEnabled) {
            EventSink eventSink = DownloadEngine.instance.getEventSink();
            Objects.requireNonNull(request);
            Objects.requireNonNull(request);
            System.currentTimeMillis();
            Objects.requireNonNull(eventSink);
        }
    }

    /**
     * Reads all lines from input stream into a string.
     */
    public final String readAllLines(InputStream inputStream) {
        StringBuilder stringBuilder = new StringBuilder();
        if (inputStream != null) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(inputStream));
                while (true) {
                    String readLine = reader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuilder.append(readLine);
                }
            } catch (IOException ignored) {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (NullPointerException | IOException closeError) {
                    }
                }
                return stringBuilder.toString();
            } catch (Throwable th) {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (NullPointerException | IOException closeError) {
                    }
                }
                throw th;
            }
            try {
                reader.close();
            } catch (NullPointerException | IOException closeError) {
            }
        }
        return stringBuilder.toString();
    }

    /**
     * On HTTP 416 deletes the partial file and reconnects from the start.
     */
    public final boolean resetIfRangeInvalid(ProgressInfo progress) throws IOException, IllegalAccessException {
        if (responseCode != 416) return false;

        deleteFile();
        request.downloadedBytes = 0;
        request.totalBytes = 0;

        connection = DownloadEngine.instance.newConnection();
        ((HttpConnectionImpl) connection).connect(request);
        connection = DownloadUtils.followRedirects(connection, request);
        responseCode = ((HttpConnectionImpl) connection).getResponseCode();
        return true;
    }

    /**
     * Downloads the file: connects, follows redirects, writes the body under the task's folder and
     * name and posts the progress. Returns null when the file is written, else why it failed.
     */
    public final DownloadError run() {
        DownloadError error = null;
        try {
            if (request.progressCallback != null) {
                handler = new ProgressHandler(request.progressCallback);
            }
            url = request.url;
            filePath = DownloadUtils.joinPath(request.dirPath, request.fileName);
            File file = new File(filePath);
            ProgressInfo info = createInfo();
            connection = DownloadEngine.instance.newConnection();
            ((HttpConnectionImpl) connection).connect(request);
            if (request.status == Status.CANCELLED) {
                return null;
            }
            connection = DownloadUtils.followRedirects(connection, request);
            responseCode = ((HttpConnectionImpl) connection).getResponseCode();
            resetIfRangeInvalid(info);
            if (responseCode < 200 || responseCode >= 300) {
                error = new DownloadError();
                error.responseCode = responseCode;
                error.serverErrorMessage = readAllLines(connection.getErrorStream());
                return error;
            }
            // No download store, so no resume: every download starts from the beginning.
            deleteFile();
            totalBytes = request.totalBytes;
            if (totalBytes == 0) {
                totalBytes = connection.getContentLength();
                request.totalBytes = totalBytes;
            }
            request.deliverStartOrResume();
            inputStream = connection.getInputStream();
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            fileStreams = FileStreams.create(file);
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer, 0, buffer.length)) != -1) {
                fileStreams.write(buffer, 0, read);
                request.downloadedBytes += read;
                postProgress();
                syncIfNeeded(fileStreams);
                if (request.status == Status.CANCELLED) {
                    return null;
                }
            }
            String path = DownloadUtils.joinWithSeparator(request.dirPath, request.fileName);
            // The temporary name's suffix is hidden; while it is empty both names are the same file.
            if (!filePath.equals(path)) {
                DownloadUtils.renameFile(filePath, path);
            }
        } catch (IOException | IllegalAccessException e) {
            deleteFile();
            error = new DownloadError();
            error.connectionException = e;
        } finally {
            closeStreams(fileStreams);
        }
        return error;
    }

    public final void deleteFile() {
        File file = new File(filePath);
        if (file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }
}
