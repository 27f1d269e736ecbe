/*
 * Holds the state for reading EBML elements: a stack of size and value pairs, a variable-length
 * integer reader and an eight-byte scratch buffer, which readBigEndian fills and folds into one
 * big-endian number.
 */
package ebml;

import java.io.IOException;
import java.util.ArrayDeque;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.mkv.EbmlProcessor;

public final class EbmlReader implements ElementReader {
    public EbmlProcessor handler;
    public int elementId;
    public int state;
    public long contentSize;
    public final byte[] buffer = new byte[8];
    public final ArrayDeque<Element> elements = new ArrayDeque<>();
    public final VintReader vintReader = new VintReader();

    public static final class Element {
        public final int size;
        public final long value;

        public Element(int size, long value) {
            this.size = size;
            this.value = value;
        }
    }

    /**
     * byteCount must be at most 8, the buffer length. For example, bytes 0x01 0x02 give 258, and
     * eight bytes whose top bit is set give a negative long.
     */
    public final long readBigEndian(ExtractorInput input, int byteCount) throws IOException {
        input.readFully(this.buffer, 0, byteCount);
        long value = 0L;
        for (int index = 0; index < byteCount; ++index) {
            value = value << 8 | this.buffer[index] & 0xFF;
        }
        return value;
    }
}
