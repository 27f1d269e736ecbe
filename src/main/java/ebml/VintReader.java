/*
 * Reads one EBML variable-length integer, whose length is the position of the first set bit in its
 * first byte. It keeps the decoded length across calls, so a read that is interrupted after the
 * first byte resumes with the remaining bytes.
 */
package ebml;

import java.io.IOException;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import strings.StringDecoder;

public final class VintReader {
    public static final long[] masks = {0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L};
    public int stage;
    public int length;
    public final byte[] buffer;

    /**
     * Returns -1 when input ends before the first byte and allowEndOfInput is set. Returns -2 when
     * the length exceeds maxLength; in that case only the first byte has been consumed.
     */
    public final long read(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maxLength) throws IOException {
        if (this.stage == 0) {
            if (!input.readFully(this.buffer, 0, 1, allowEndOfInput)) {
                return -1L;
            }
            this.length = VintReader.lengthOf(this.buffer[0] & 0xFF);
            if (this.length == -1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            this.stage = 1;
        }
        if (this.length > maxLength) {
            this.stage = 0;
            return -2L;
        }
        // If this read throws, stage stays 1, so the next call skips rereading the first byte.
        if (this.length != 1) {
            input.readFully(this.buffer, 1, this.length - 1);
        }
        this.stage = 0;
        return VintReader.decodeValue(this.buffer, this.length, removeLengthMask);
    }

    public VintReader() {
        this.buffer = new byte[8];
    }

    public static final int lengthOf(int firstByte) {
        int n = masks.length;
        for (int i = 0; i < n; ++i) {
            if ((masks[i] & firstByte) == 0L) continue;
            return i + 1;
        }
        return -1;
    }

    /**
     * For example, bytes 0x41 0x23 with length 2 and removeLengthMask give 0x01 and then 291.
     * Without the mask the marker bit stays, and the result is 0x4123.
     */
    public static final long decodeValue(byte[] bytes, int length, boolean removeLengthMask) {
        long value = (long) bytes[0] & 0xFFL;
        if (removeLengthMask) {
            value &= ~VintReader.masks[length - 1];
        }
        for (int index = 1; index < length; ++index) {
            value = value << 8 | (long) bytes[index] & 0xFFL;
        }
        return value;
    }
}
