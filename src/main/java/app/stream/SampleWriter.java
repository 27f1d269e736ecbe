package app.stream;

import app.extractor.ExtractorOutput;
import app.extractor.TrackOutput;
import app.media.Assertions;
import app.media.MediaUtil;
import app.media.ParsableBytes;
import app.media.PlaybackClock;
import app.task.MediaItem;

/**
 * Sends each complete section it is given to its own track as one sample, timed by the shared
 * clock. Samples are dropped until the clock has a timestamp offset.
 */
public final class SampleWriter implements SampleSink {
    public PlaybackClock clock;
    public TrackOutput output;

    public SampleWriter(String str) {
        MediaItem.MediaItemBuilder mediaItemBuilder = new MediaItem.MediaItemBuilder();
        mediaItemBuilder.mimeType = str;
        this.mediaItem = mediaItemBuilder.build();
    }

    @Override // app.stream.SampleSink
    public void writeSample(ParsableBytes parsableBytes) {
        // clock is set only by initialize, so calling this first fails here.
        Assertions.checkNotNull(this.clock);
        int sdkInt = MediaUtil.SDK_INT;
        long timestampOffset = this.clock.getTimestampOffset();
        // -9223372036854775807L marks an unset time
        if (timestampOffset != -9223372036854775807L) {
            MediaItem mediaItem = this.mediaItem;
            // The media item is rebuilt and sent to the track only when the offset changes, so the
            // track sees one update per new offset rather than one per sample.
            if (timestampOffset != mediaItem.timestampOffset) {
                MediaItem.MediaItemBuilder builder = mediaItem.buildUpon();
                builder.timestampOffset = timestampOffset;
                MediaItem updatedItem = builder.build();
                this.mediaItem = updatedItem;
                this.output.setMediaItem(updatedItem);
            }
            int size = parsableBytes.bytesLeft();
            this.output.sampleData(parsableBytes, size);
            TrackOutput trackOutput = this.output;
            PlaybackClock playbackClock = this.clock;
            long sampleTime = -9223372036854775807L;
            // Last adjusted timestamp, or the first sample's timestamp when nothing was adjusted yet
            synchronized (playbackClock) {
                // Read under the clock's lock so the offset and the last timestamp form one
                // consistent pair.
                long lastTimestamp = playbackClock.lastUnadjustedTimestamp;
                if (lastTimestamp != -9223372036854775807L) {
                    sampleTime = playbackClock.timestampOffset + lastTimestamp;
                } else {
                    long firstTimestamp = playbackClock.firstSampleTimestamp;
                    if (firstTimestamp != Long.MAX_VALUE) {
                        sampleTime = firstTimestamp;
                    }
                }
            }
            // sampleTime stays at the unset marker when the clock has neither a last timestamp nor
            // a first sample timestamp.
            trackOutput.sampleMetadata(sampleTime, 1, size, 0, null);
        }
    }

    public MediaItem mediaItem;

    @Override // app.stream.SampleSink
    public void initialize(PlaybackClock playbackClock, ExtractorOutput extractorOutput, StreamReader.ReaderInput readerInput) {
        this.clock = playbackClock;
        // A new id is generated before the track is requested, so getTrackId returns that id.
        readerInput.generateNewId();
        TrackOutput trackOutput = extractorOutput.track(readerInput.getTrackId(), 5);
        this.output = trackOutput;
        // At this point the item carries only the mime type. writeSample adds the offset later.
        trackOutput.setMediaItem(this.mediaItem);
    }
}
