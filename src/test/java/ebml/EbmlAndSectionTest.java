/*
 * Tests two stream parsers with hand-built bytes: VintReader and LongList reading EBML
 * variable-length integers, and FrameReader rebuilding MPEG-TS sections from transport-stream
 * payloads. input wraps a byte array in a DefaultExtractorInput whose reader hands out bytes until
 * the array runs out. section and payload build a section with a real CRC32 and cut it into packet
 * payloads.
 */
package ebml;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.stream.FrameReader;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EbmlAndSectionTest {

    private static ExtractorInput input(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) data[i] = (byte) bytes[i];
        // A one-element array holds the read position, since the lambda cannot assign a local
        // variable.
        int[] pos = {0};
        return new DefaultExtractorInput((buf, off, len) -> {
            // Signals end of input once every byte is handed out, which the reader needs when end
            // of input is allowed.
            if (pos[0] == data.length) return C.RESULT_END_OF_INPUT;
            int n = Math.min(len, data.length - pos[0]);
            System.arraycopy(data, pos[0], buf, off, n);
            pos[0] += n;
            return n;
        }, 0, data.length);
    }

    @Test
    public void readsVarints() throws Exception {
        VintReader reader = new VintReader();
        ExtractorInput in = input(0x81, 0x40, 0x02, 0x10, 0x00, 0x01, 0x05, 0x1A, 0x45, 0xDF, 0xA3);
        // The leading 1 bit gives the length. 0x81 is one byte, value 1 once the marker is
        // removed. 0x40 0x02 is two bytes: 0x4002 less the marker 0x4000 = 2. 0x10 0x00 0x01 0x05
        // is four bytes, giving 0x105.
        assertEquals(1, reader.read(in, false, true, 8));
        assertEquals(2, reader.read(in, false, true, 8));
        assertEquals(0x105, reader.read(in, false, true, 8));
        assertEquals(0x1A45DFA3L, reader.read(in, false, false, 8));  // an element id keeps its marker
        assertEquals(-1, reader.read(in, true, true, 8));           // end of input allowed
        // Longer than allowed: the reader reports it and resets.
        assertEquals(-2, new VintReader().read(input(0x01, 0, 0, 0, 0, 0, 0, 0), false, true, 4));
        // The sniffer's reader: a zero first byte is no varint.
        LongList sniff = new LongList(0, null);
        assertEquals(Long.MIN_VALUE, sniff.readVint(input(0x00)));
        // 0x7F 0xFF is two bytes; 0x7FFF less the marker 0x4000 = 0x3FFF.
        assertEquals(0x3FFF, sniff.readVint(input(0x7F, 0xFF)));
        assertEquals(2, sniff.size);
        // Eight bytes: more than an int holds.
        assertEquals(0xFFFFFFFFFFFFFFL, sniff.readVint(input(0x01, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF)));
    }

    private static byte[] section(int tableId, int bodyLength) {
        byte[] s = new byte[3 + bodyLength + 4];
        int length = bodyLength + 4;
        s[0] = (byte) tableId;
        // The section length counts body plus CRC, 40 + 4 = 44 for the good section. Its top bits
        // go into the low nibble of the second byte, after the fixed flag bits 0xB0.
        s[1] = (byte) (0xB0 | (length >> 8));
        s[2] = (byte) length;
        for (int i = 0; i < bodyLength; i++) s[3 + i] = (byte) (i * 7 + tableId);
        // The CRC covers everything but its own four bytes and is stored big-endian, so the reader
        // can check the whole section.
        int crc = Util.crc32(s, 0, s.length - 4, -1);
        for (int i = 0; i < 4; i++) s[s.length - 4 + i] = (byte) (crc >>> (24 - 8 * i));
        return s;
    }

    private static ParsableByteArray payload(boolean start, byte[] s, int from, int to) {
        // With start set, one extra leading zero byte is the pointer field, saying the section
        // begins right after it.
        byte[] p = new byte[(start ? 1 : 0) + to - from];
        System.arraycopy(s, from, p, start ? 1 : 0, to - from);
        return new ParsableByteArray(p);
    }

    @Test
    public void reassemblesSectionsAndDropsBadCrc() {
        List<byte[]> sections = new ArrayList<>();
        FrameReader reader = new FrameReader(new SectionPayloadReader() {
            @Override
            public void init(TimestampAdjuster t, ExtractorOutput o, TsPayloadReader.TrackIdGenerator g) {
            }

            @Override
            public void consume(ParsableByteArray data) {
                byte[] b = new byte[data.bytesLeft()];
                data.readBytes(b, 0, b.length);
                sections.add(b);
            }
        });
        reader.init(new TimestampAdjuster(0), null, new TsPayloadReader.TrackIdGenerator(0, 1));
        int start = TsPayloadReader.FLAG_PAYLOAD_UNIT_START_INDICATOR;
        byte[] good = section(0x02, 40);
        // Without a payload-unit-start packet first, there is no section boundary to start from.
        reader.consume(payload(false, good, 0, 10), 0);              // before sync: ignored
        // Only two header bytes arrive first, so the section length is not known until the next
        // packet.
        reader.consume(payload(true, good, 0, 2), start);            // header split across packets
        reader.consume(payload(false, good, 2, 30), 0);
        reader.consume(payload(false, good, 30, good.length), 0);
        assertEquals(1, sections.size());
        // The consumer receives the section without its four CRC bytes.
        assertArrayEquals(Arrays.copyOf(good, good.length - 4), sections.get(0));

        byte[] bad = section(0x03, 20);
        // One flipped bit in the body makes the CRC check fail.
        bad[10] ^= 1;
        reader.consume(payload(true, bad, 0, bad.length), start);
        assertEquals(1, sections.size());                            // dropped
        byte[] next = section(0x04, 5);
        reader.consume(payload(true, next, 0, next.length), start);  // resynced at the next start
        assertEquals(2, sections.size());
        assertEquals(0x04, sections.get(1)[0]);
    }
}
