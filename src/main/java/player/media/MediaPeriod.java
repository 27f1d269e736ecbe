package player.media;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.SequenceableLoader;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

/** A media period whose tracks can be selected, loaded and read. */
public interface MediaPeriod extends SequenceableLoader {

    /** Callback interface for MediaPeriod. */
    interface PrepareCallback extends SequenceableLoader.Callback<MediaPeriod> {

        /**
         * Invoked when preparation completes.
         *
         * @param mediaPeriod The prepared {@link MediaPeriod}.
         */
        void onPrepared(MediaPeriod mediaPeriod);
    }

    /**
     * Attempts to prepare the period.
     *
     * @param callback A callback to receive updates from the period.
     * @param positionUs The playback position in microseconds.
     */
    void prepare(PrepareCallback callback, long positionUs);

    /** Throws an error that's preventing the period from becoming prepared. */
    void maybeThrowPrepareError();

    /** Returns the group information for this period. */
    TrackGroupArray getTrackGroups();

    /**
     * Selects tracks for each renderer.
     *
     * @param selections Track selections for each renderer.
     * @param mayRetainStreamFlags Flags indicating whether a renderer may retain its existing stream.
     * @param streams The array of {@link SampleStream}s.
     * @param streamResetFlags An array to be filled with flags for each renderer.
     * @param positionUs The current playback position in microseconds.
     * @return The actual position at which the period's renderers are now reading from.
     */
    long selectTracks(
            ExoTrackSelection[] selections,
            boolean[] mayRetainStreamFlags,
            SampleStream[] streams,
            boolean[] streamResetFlags,
            long positionUs);

    /**
     * Discards buffered data up to the specified position.
     *
     * @param positionUs The position in microseconds.
     * @param toKeyframe Whether to discard up to the keyframe before or at the position.
     */
    void discardBuffer(long positionUs, boolean toKeyframe);

    /** Attempts to read a discontinuity. */
    long readDiscontinuity();

    @Override
    long getBufferedPositionUs();

    /**
     * Attempts to seek to the specified position in microseconds.
     *
     * @param positionUs The seek position in microseconds.
     * @return The actual position to which the period seeked, in microseconds.
     */
    long seekToUs(long positionUs);

    long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters);

    @Override
    public long getNextLoadPositionUs();

    /**
     * Returns whether the period is currently loading data.
     *
     * @return Whether the period is loading data.
     */
    @Override
    public boolean isLoading();

    @Override
    public boolean continueLoading(long positionUs);

    @Override
    public void reevaluateBuffer(long positionUs);
}
