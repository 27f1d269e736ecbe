package rtmp;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class RtmpDataSourceFactory implements DataSource.Factory {

    public RtmpDataSourceFactory(@Nullable TransferListener listener) {
    }

    @Override
    public DataSource createDataSource() {
        return new RtmpDataSource();
    }
}
