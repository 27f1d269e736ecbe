/*
 * Reassembles length-prefixed sections that arrive spread over transport stream packet payloads,
 * and hands each complete section to a SectionPayloadReader. consume copies a three-byte header
 * into a growable buffer and takes the section size from it. It then copies body bytes until that
 * size is reached, possibly over several calls, so bytesRead, frameSize and hasCrc persist between
 * calls. needsSync makes consume drop input until a payload that starts a new unit arrives; init,
 * seek, a leading byte of 255 and a failed checksum all set it. init must run before consume so
 * the sink has its clock and track.
 */
package app.stream;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

public final class FrameReader implements TsPayloadReader {
    public final ParsableByteArray buffer;
    public int bytesRead;
    public boolean hasCrc;
    public int frameSize;
    public boolean needsSync;

    @Override
    public void consume(ParsableByteArray parsableBytes, int flags) {
        // Bit 0 of flags marks a payload that begins a new unit, and only such a payload carries
        // the leading offset byte.
        int startFlag = flags & 1;
        boolean payloadStart = startFlag != 0;
        int startPosition = -1;
        if (startFlag != 0) {
            // Leading byte holds the offset of the first frame in this payload
            int pointer = parsableBytes.readUnsignedByte();
            // Example: if the offset byte is at position 0 and holds 5, the position after reading
            // it is 1, so startPosition is 6.
            startPosition = parsableBytes.getPosition() + pointer;
        }
        // While out of sync, payloads that continue an earlier unit are dropped. The first payload
        // that starts a unit is entered at startPosition, which skips the tail of the interrupted
        // section.
        if (this.needsSync) {
            if (!payloadStart) {
                return;
            }
            this.needsSync = false;
            parsableBytes.setPosition(startPosition);
            this.bytesRead = 0;
        }
        while (parsableBytes.bytesLeft() > 0) {
            int alreadyRead = this.bytesRead;
            // Header stage: fewer than three header bytes are buffered so far, and they may arrive
            // split across payloads.
            if (alreadyRead < 3) {
                if (alreadyRead == 0) {
                    int tableId = parsableBytes.readUnsignedByte();
                    // Stepping back one byte makes this a peek, so the id byte is still copied
                    // into the header with the rest.
                    parsableBytes.setPosition(parsableBytes.getPosition() - 1);
                    // A leading 255 ends processing of this payload, and assembly restarts at the
                    // next unit start.
                    if (tableId == 255) {
                        this.needsSync = true;
                        return;
                    }
                }
                int min = Math.min(parsableBytes.bytesLeft(), 3 - this.bytesRead);
                parsableBytes.readBytes(this.buffer.getData(), this.bytesRead, min);
                int headerRead = this.bytesRead + min;
                this.bytesRead = headerRead;
                if (headerRead == 3) {
                    // Three-byte header: id, then flags and a 12-bit length
                    this.buffer.setPosition(0);
                    this.buffer.setLimit(3);
                    this.buffer.skipBytes(1);
                    int highByte = this.buffer.readUnsignedByte();
                    int lowByte = this.buffer.readUnsignedByte();
                    this.hasCrc = (highByte & 128) != 0;
                    // The 12-bit length counts the bytes after the header, so three is added.
                    // Example: highByte 0xB1 and lowByte 0x20 give (1 << 8 | 32) + 3 = 291, with
                    // hasCrc true.
                    int totalSize = (((highByte & 15) << 8) | lowByte) + 3;
                    this.frameSize = totalSize;
                    byte[] data = this.buffer.getData();
                    if (data.length < totalSize) {
                        // The buffer grows to at least double its size but never past 4098, the
                        // largest value totalSize can reach (4095 + 3). For example, 291 with a
                        // 32-byte buffer gives max(291, 64) = 291.
                        this.buffer.ensureCapacity(Math.min(4098, Math.max(totalSize, data.length * 2)));
                    }
                }
            } else {
                // Body stage: copying stops at the section end, so bytes of a following section
                // stay in parsableBytes for the next loop pass.
                int chunkLength = Math.min(parsableBytes.bytesLeft(), this.frameSize - this.bytesRead);
                parsableBytes.readBytes(this.buffer.getData(), this.bytesRead, chunkLength);
                int totalRead = this.bytesRead + chunkLength;
                this.bytesRead = totalRead;
                int size = this.frameSize;
                if (totalRead == size) {
                    if (this.hasCrc) {
                        int sdkInt = Util.SDK_INT;
                        byte[] frameData = this.buffer.getData();
                        // CRC over the whole frame including its checksum must come out as zero
                        int crc = Util.crc32(frameData, 0, size, -1);
                        if (crc != 0) {
                            // A mismatch drops the section, and the reader waits for the next unit
                            // start.
                            this.needsSync = true;
                            return;
                        }
                        // The limit leaves out the trailing four checksum bytes, so the sink sees
                        // only the section content.
                        this.buffer.setLimit(this.frameSize - 4);
                    } else {
                        this.buffer.setLimit(size);
                    }
                    this.buffer.setPosition(0);
                    this.sink.consume(this.buffer);
                    // Resetting here lets any bytes left in this payload start a new header.
                    this.bytesRead = 0;
                }
            }
        }
    }

    public final SectionPayloadReader sink;

    public FrameReader(SectionPayloadReader sampleSink) {
        this.sink = sampleSink;
        this.buffer = new ParsableByteArray(32);
    }

    @Override
    public void seek() {
        // Any partial section is now stale, and assembly restarts at the next unit start.
        this.needsSync = true;
    }

    @Override
    public void init(TimestampAdjuster playbackClock, ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator readerInput) {
        this.sink.init(playbackClock, extractorOutput, readerInput);
        // After init, consume drops everything until a payload that starts a unit arrives.
        this.needsSync = true;
    }
}
