/*
 * Turns each section it receives into one metadata sample on a single track. init registers the
 * track and its format and keeps the shared TimestampAdjuster. consume then writes the whole
 * section as sample data stamped with the clock's last adjusted timestamp, so init must come
 * first. Sections are discarded while the clock's offset is unset, and a new format carrying the
 * offset as subsampleOffsetUs is published each time that offset changes.
 */
package app.stream;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

public final class SampleWriter implements SectionPayloadReader {
    public TimestampAdjuster clock;
    public TrackOutput output;

    public SampleWriter(String str) {
        // The format holds only the given mime type until consume adds an offset.
        Format.Builder formatBuilder = new Format.Builder();
        formatBuilder.setSampleMimeType(str);
        this.sampleFormat = formatBuilder.build();
    }

    @Override // SectionPayloadReader
    public void consume(ParsableByteArray parsableBytes) {
        // Fails if consume is called before init has set the clock.
        Assertions.checkNotNull(this.clock);
        int sdkInt = Util.SDK_INT;
        long timestampOffset = this.clock.getTimestampOffsetUs();
        // -9223372036854775807L marks an unset time
        if (timestampOffset != -9223372036854775807L) {
            Format sampleFormat = this.sampleFormat;
            // The format is published again only on a change, so sections that share an offset do
            // not re-send it.
            if (timestampOffset != sampleFormat.subsampleOffsetUs) {
                Format.Builder builder = sampleFormat.buildUpon();
                builder.setSubsampleOffsetUs(timestampOffset);
                Format updatedItem = builder.build();
                this.sampleFormat = updatedItem;
                this.output.format(updatedItem);
            }
            // Everything left in the section becomes a single sample.
            int size = parsableBytes.bytesLeft();
            this.output.sampleData(parsableBytes, size);
            TrackOutput trackOutput = this.output;
            TimestampAdjuster playbackClock = this.clock;
            long sampleTime = -9223372036854775807L;
            // Last adjusted timestamp, or the first sample's timestamp when nothing was adjusted yet
            // Read under the clock's lock so the offset and the last timestamp form one
            // consistent pair.
            sampleTime = playbackClock.getLastAdjustedTimestampUs();
            // Each sample is flagged as a key frame, with offset 0 from the end of the written
            // data and no encryption data.
            trackOutput.sampleMetadata(sampleTime, C.BUFFER_FLAG_KEY_FRAME, size, 0, null);
        }
    }

    public Format sampleFormat;

    @Override // SectionPayloadReader
    public void init(TimestampAdjuster playbackClock, ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator readerInput) {
        this.clock = playbackClock;
        // A new id must be generated before getTrackId can return it.
        readerInput.generateNewId();
        TrackOutput trackOutput = extractorOutput.track(readerInput.getTrackId(), C.TRACK_TYPE_METADATA);
        this.output = trackOutput;
        // The initial format, published before any offset is known.
        trackOutput.format(this.sampleFormat);
    }
}
