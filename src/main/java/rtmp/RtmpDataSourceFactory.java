/*
 * Builds a fresh RtmpDataSource for each request and attaches the optional listener, so each
 * source reports its transfers to it.
 */
package rtmp;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class RtmpDataSourceFactory implements DataSource.Factory {

    @Nullable
    private final TransferListener listener;

    public RtmpDataSourceFactory(@Nullable TransferListener listener) {
        this.listener = listener;
    }

    @Override
    public DataSource createDataSource() {
        RtmpDataSource dataSource = new RtmpDataSource();
        // A null listener leaves the source with none attached.
        if (listener != null) {
            dataSource.addTransferListener(listener);
        }
        return dataSource;
    }
}
