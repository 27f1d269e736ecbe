/*
 * Streams RTMP data into ExoPlayer. open creates a client, connects it to the spec's URI and
 * reports the transfer as started. read pulls bytes straight from that client, and close ends the
 * transfer and releases the client.
 */
package rtmp;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import net.butterflytv.rtmp_client.RtmpClient;

import codec.StringDecoder;

public final class RtmpDataSource extends BaseDataSource {
    @Nullable
    public RtmpClient client;
    @Nullable
    public Uri uri;

    public RtmpDataSource() {
        // Marks this as a network source for transfer listeners.
        super(true);
    }

    @Override
    public long open(DataSpec dataSpec) throws RtmpClient.RtmpIOException {
        transferInitializing(dataSpec);
        RtmpClient client = new RtmpClient();
        this.client = client;
        String url = dataSpec.uri.toString();
        client.open(url, false);
        this.uri = dataSpec.uri;
        transferStarted(dataSpec);
        // length is not known in advance
        return -1L;
    }

    @Override
    public void close() {
        // uri is set only after the client connects, so a failed open still closes the client
        // without reporting a transfer end.
        if (this.uri != null) {
            this.uri = null;
            transferEnded();
        }

        if (this.client != null) {
            this.client.close();
            this.client = null;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws RtmpClient.RtmpIOException {
        int nativeRead = this.client.read(buffer, offset, length);
        // Any negative native count becomes -1, end of input.
        if (nativeRead < 0) {
            return -1;
        }
        bytesTransferred(nativeRead);
        return nativeRead;
    }

    @Override
    @Nullable
    public Uri getUri() {
        return this.uri;
    }

    // for load libs.
    static {
        // Runs once at class load and registers a module name with ExoPlayer's library info.
        ExoPlayerLibraryInfo.registerModule(StringDecoder.decode(""));
    }
}
