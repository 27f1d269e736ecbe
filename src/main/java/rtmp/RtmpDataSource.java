package rtmp;

import loader.NativeLoader;

import android.net.Uri;

import androidx.annotation.Nullable;

import net.butterflytv.rtmp_client.RtmpClient;

import upstream.BaseDataSource;
import upstream.DataSpec;

import util.DeviceInfo;

import app.click.ConfigKeys;

public final class RtmpDataSource extends BaseDataSource {
    @Nullable
    public RtmpClient client;
    @Nullable
    public Uri uri;

    public RtmpDataSource() {
        super(true);
    }

    @Override
    public long open(DataSpec dataSpec) throws RtmpClient.RtmpIOException {
        transferInitializing(dataSpec);
        RtmpClient client = new RtmpClient();
        this.client = client;
        String url = dataSpec.uri.toString();
        long nativeAlloc = client.nativeAlloc();
        client.rtmpPointer = nativeAlloc;
        if (nativeAlloc == 0) {
            throw new RtmpClient.RtmpIOException(-2);
        }
        int nativeOpen = client.nativeOpen(url, false, nativeAlloc, 10000, 10000);
        if (nativeOpen != 0) {
            client.rtmpPointer = 0;
            throw new RtmpClient.RtmpIOException(nativeOpen);
        } else {
            this.uri = dataSpec.uri;
            transferStarted(dataSpec);
            // length is not known in advance
            return -1L;
        }
    }

    @Override
    public void close() {
        if (this.uri != null) {
            this.uri = null;
            transferEnded();
        }

        if (this.client != null) {
            this.client.nativeClose(this.client.rtmpPointer);
            this.client.rtmpPointer = 0;
            this.client = null;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws RtmpClient.RtmpIOException {
        int mediaValue = DeviceInfo.SDK_INT;
        int nativeRead = this.client.nativeRead(buffer, offset, length, this.client.rtmpPointer);
        if (nativeRead < 0) {
            if (nativeRead != -1) {
                throw new RtmpClient.RtmpIOException(nativeRead);
            }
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
        NativeLoader.loadLibrary(ConfigKeys.applyCipher(""));
    }
}
