package ebml;

import java.io.IOException;
import java.util.Arrays;

import bytes.ParsableBytes;

import input.ByteInput;

import marker.ConstructorMarker;

public final class LongList {
    public int size;
    public Object values;

    public LongList(int size) {
        this.values = new long[size];
    }

    public final long readVint(ByteInput input) throws IOException {
        input.peekFully(((ParsableBytes) this.values).data, 0, 1);
        int firstByte = ((ParsableBytes) this.values).data[0] & 0xFF;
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
        input.peekFully(((ParsableBytes) this.values).data, 1, extraBytes);
        for (int i = 0; i < extraBytes; ++i) {
            firstByte = (firstByte << 8) + (((ParsableBytes) this.values).data[i + 1] & 0xFF);
        }
        this.size += extraBytes + 1;
        return firstByte;
    }

    public LongList(int kind, ConstructorMarker marker) {
        if (kind != 3) {
            this.values = new ParsableBytes(8);
            return;
        }
        this.values = new long[32];
    }

    public final void add(long l) {
        if (this.size == ((long[]) this.values).length) {
            this.values = Arrays.copyOf((long[]) this.values, 2 * this.size);
        }
        ((long[]) this.values)[this.size++] = l;
    }

    public final long get(int index) {
        if (index < 0 || index >= this.size) {
            int n2 = this.size;
            String message = androidx.emoji2.text.flatbuffer.OooO00o_2.OooO00o("OgYfGQUHF0gAFg0LC0g=", new StringBuilder(46),
                    index, "X0gaERMLUwEaWA==", n2);
            throw new IndexOutOfBoundsException(message);
        }
        return ((long[]) this.values)[index];
    }
}
