/*
 * A growable list of longs. When it is built with a kind other than 3, it instead holds an
 * eight-byte ParsableByteArray that readVint uses to peek EBML variable-length integers, and size
 * then counts the bytes peeked. add and get need the long array form and readVint needs the byte
 * array form, because each casts values without checking.
 */
package ebml;

import java.io.IOException;
import java.util.Arrays;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LongList {
    public int size;
    public Object values;

    public LongList(int size) {
        this.values = new long[size];
    }

    /**
     * A zero first byte has no length marker bit, so the method returns Long.MIN_VALUE. For
     * example, with bytes 0x41 0x23 the marker is found at 0x40, so there is one extra byte.
     * Clearing the marker leaves 0x01, folding in 0x23 gives 291, and size grows by 2.
     */
    public final long readVint(ExtractorInput input) throws IOException {
        input.peekFully(((ParsableByteArray) this.values).getData(), 0, 1);
        long firstByte = ((ParsableByteArray) this.values).getData()[0] & 0xFF;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        // The position of the first set bit gives the number of extra bytes.
        int mask = 128;
        int extraBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        firstByte = firstByte & ~mask;
        // The second peek continues after the byte already peeked, so the extra bytes land at
        // offset 1, behind it.
        input.peekFully(((ParsableByteArray) this.values).getData(), 1, extraBytes);
        for (int i = 0; i < extraBytes; ++i) {
            firstByte = (firstByte << 8) + (((ParsableByteArray) this.values).getData()[i + 1] & 0xFF);
        }
        this.size += extraBytes + 1;
        return firstByte;
    }

    public LongList(int kind, DefaultConstructorMarker marker) {
        if (kind != 3) {
            this.values = new ParsableByteArray(8);
            return;
        }
        this.values = new long[32];
    }

    public final void add(long l) {
        // Capacity doubles when the list is full, so 32 slots grow to 64 on the 33rd add.
        if (this.size == ((long[]) this.values).length) {
            this.values = Arrays.copyOf((long[]) this.values, 2 * this.size);
        }
        ((long[]) this.values)[this.size++] = l;
    }

    public final long get(int index) {
        if (index < 0 || index >= this.size) {
            int n2 = this.size;
            String message = new StringBuilder(46).append("OgYfGQUHF0gAFg0LC0g=")
                    .append(index).append("X0gaERMLUwEaWA==").append(n2).toString();
            throw new IndexOutOfBoundsException(message);
        }
        return ((long[]) this.values)[index];
    }
}
