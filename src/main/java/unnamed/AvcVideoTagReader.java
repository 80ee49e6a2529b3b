package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.flv.TagPayloadReader;

/**
 * Extracts samples and track {@link Format Formats} from AVC/H.264 encoded video data in FLV tags.
 */
public final class AvcVideoTagReader extends TagPayloadReader {

    /**
     * Packet types 0 and 1 come from the AVC packet header. Codec id 7 sits in the tag header's
     * low nibble, and frame types 5 and 1 in its high nibble.
     */
    public static final int AVC_SEQUENCE_HEADER = 0;
    public static final int AVC_NALU = 1;
    public static final int AVC_CODEC_ID = 7;
    public static final int VIDEO_INFO_FRAME = 5;
    public static final int VIDEO_KEY_FRAME = 1;

    public final ParsableBytes nalStartCode;
    public final ParsableBytes nalLengthBuffer;

    public int nalLengthSize;
    public int frameType;
    public boolean hasSequenceHeader;

    public AvcVideoTagReader(SampleOutput output) {
        super(output);
        nalStartCode = new ParsableBytes(NalUnits.NAL_START_CODE);
        nalLengthBuffer = new ParsableBytes(4);
    }

    @Override
    public boolean a(ParsableBytes data)
            throws UnsupportedFormatException {
        // The high nibble is the frame type and the low nibble the codec id. Any codec other than
        // 7 throws, and info frames (type 5) return false.
        int header = data.readUnsignedByte();
        int frameType = (header >> 4) & 0x0F;
        int videoCodec = header & 0x0F;
        if (videoCodec != AVC_CODEC_ID) {
            throw new UnsupportedFormatException("Video format not supported: " + videoCodec);
        }
        this.frameType = frameType;
        return frameType != VIDEO_INFO_FRAME;
    }

    @Override
    public void b(ParsableBytes data, long timeUs) throws ParserException {
        int packetType = data.readUnsignedByte();
        // The signed 24-bit composition offset, in milliseconds, is converted to microseconds and
        // added to the tag time. For example, 40 becomes 40000 us later.
        long positionUs = (data.readInt24() * 1000L) + timeUs;
        // Only the first sequence header is used. Later ones are ignored, and NAL packets arriving
        // before it are dropped.
        if (packetType == AVC_SEQUENCE_HEADER && !hasSequenceHeader) {
            // Parse avcC block.
            byte[] bufferWrap = new byte[data.bytesLeft()];
            data.readBytes(bufferWrap, 0, data.bytesLeft());
            AvcConfiguration avcConfig = AvcConfiguration.parse(new ParsableBytes(bufferWrap));
            nalLengthSize = avcConfig.nalUnitLengthFieldLength;

            a.format(
                    Format.a(
                            null,
                            "video/avc",
                            null,
                            -1,
                            -1,
                            avcConfig.width,
                            avcConfig.height,
                            -1.0F,
                            avcConfig.initializationData,
                            -1,
                            avcConfig.pixelWidthAspectRatio,
                            null));
            hasSequenceHeader = true;
        } else if (packetType == AVC_NALU && hasSequenceHeader) {
            // Zero the leading bytes of the scratch buffer so that the most significant bytes are
            // zero when the scratch buffer is read as a big endian integer.
            byte[] nalLengthData = nalLengthBuffer.data;
            nalLengthData[0] = 0;
            nalLengthData[1] = 0;
            nalLengthData[2] = 0;
            // Length fields of 1 to 4 bytes are read into the tail of a 4-byte buffer. For
            // example, size 2 gives offset 2 and leaves bytes 0 and 1 zero.
            int nalUnitLengthFieldLengthDiff = 4 - nalLengthSize;
            // NAL units are length delimited, but the decoder requires start code delimited units.
            // Loop until we've written the sample to the sample bundle.
            int bytesWritten = 0;
            while (data.bytesLeft() > 0) {
                data.readBytes(nalLengthData, nalUnitLengthFieldLengthDiff, nalLengthSize);
                nalLengthBuffer.setPosition(0);
                int NDATA = nalLengthBuffer.readUnsignedIntToInt();

                nalStartCode.setPosition(0);
                // Each length prefix is replaced by a 4-byte start code, so bytesWritten counts 4
                // per unit plus its payload.
                a.sampleData(nalStartCode, 4);
                bytesWritten += 4;

                // Write the payload of the NAL unit.
                a.sampleData(data, NDATA);
                bytesWritten += NDATA;
            }
            // Only key frames (type 1) get flag 1.
            int sampleType = frameType == VIDEO_KEY_FRAME ? 1 : 0;
            a.sampleMetadata(positionUs, sampleType, bytesWritten, 0, null);
        }
    }

    @Override
    public void a() {
        // Do nothing.
    }

}
