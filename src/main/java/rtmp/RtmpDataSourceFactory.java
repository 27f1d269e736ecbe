package rtmp;

import androidx.annotation.Nullable;

import upstream.DataSource;
import upstream.TransferListener;

public final class RtmpDataSourceFactory implements DataSource.Factory {

    public RtmpDataSourceFactory(@Nullable TransferListener listener) {
    }

    @Override
    public DataSource createDataSource() {
        return new RtmpDataSource();
    }
}
