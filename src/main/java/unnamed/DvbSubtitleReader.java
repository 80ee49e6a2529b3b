/*
 * Copies DVB subtitle PES payloads to one output per subtitle entry. createTracks must run first
 * to fill the outputs array. After that, each packet goes through packetStarted, consume for each
 * chunk, and packetFinished, which writes one sample carrying the byte count and the packet time.
 * Writing starts only on data-aligned packets, and the first two payload bytes must be 32 and then
 * 0, or the packet is dropped. seek abandons the packet in progress.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.util.Collections;
import java.util.List;

public final class DvbSubtitleReader implements StreamReader {
    public final List<TsReader.DvbSubtitleInfo> subtitleInfos;
    public final SampleOutput[] outputs;
    public boolean writingStarted;
    public int headerBytesLeft;
    public long timeUs;
    public int writtenBytes;

    public DvbSubtitleReader(List<TsReader.DvbSubtitleInfo> subtitleInfos) {
        this.subtitleInfos = subtitleInfos;
        this.outputs = new SampleOutput[subtitleInfos.size()];
    }

    @Override
    public void seek() {
        this.writingStarted = false;
    }

    @Override
    public void packetFinished() {
        if (this.writingStarted) {
            SampleOutput[] outputArray = this.outputs;
            int count = outputArray.length;

            for (int index = 0; index < count; ++index) {
                SampleOutput output = outputArray[index];
                output.sampleMetadata(this.timeUs, 1, this.writtenBytes, 0, null);
            }

            this.writingStarted = false;
        }
    }

    @Override
    public void createTracks(TrackProvider extractorOutput, TsReader.TrackIdGenerator idGenerator) {
        for (int i = 0; i < this.outputs.length; ++i) {
            TsReader.DvbSubtitleInfo subtitleInfo = this.subtitleInfos.get(i);
            idGenerator.generateNewId();
            SampleOutput output = extractorOutput.track(idGenerator.getTrackId(), 3);
            output.format(Format.a(idGenerator.getFormatId(), "application/dvbsubs", null, -1, 0, Collections.singletonList(subtitleInfo.initializationData), subtitleInfo.language, null));
            this.outputs[i] = output;
        }

    }

    @Override
    public void packetStarted(long timeUs, boolean dataAlignmentIndicator) {
        // A packet without the alignment flag leaves the state unchanged, so a packet already in
        // progress keeps being written.
        if (!dataAlignmentIndicator) {
            return;
        }

        this.writingStarted = true;
        this.timeUs = timeUs;
        this.writtenBytes = 0;
        this.headerBytesLeft = 2;
    }

    @Override
    public void consume(ParsableBytes data) {
        if (this.writingStarted) {
            // The two header bytes are checked one at a time, since a chunk may end after the
            // first. An empty chunk keeps headerBytesLeft as it is and returns, and the next chunk
            // retries.
            if (this.headerBytesLeft == 2 && !this.checkStartCode(data, 32)) {
                return;
            }

            if (this.headerBytesLeft == 1 && !this.checkStartCode(data, 0)) {
                return;
            }

            // Every output gets the same bytes, because the position is rewound before each output
            // reads them.
            int position = data.getPosition();
            int bytesAvailable = data.bytesLeft();
            SampleOutput[] outputArray = this.outputs;
            int count = outputArray.length;

            for (int index = 0; index < count; ++index) {
                SampleOutput output = outputArray[index];
                data.setPosition(position);
                output.sampleData(data, bytesAvailable);
            }

            this.writtenBytes += bytesAvailable;
        }
    }

    /**
     * Reads one header byte. A mismatch clears writingStarted, which drops the rest of the packet,
     * and the return value tells whether writing continues.
     */
    private boolean checkStartCode(ParsableBytes data, int expectedCode) {
        if (data.bytesLeft() == 0) {
            return false;
        } else {
            if (data.readUnsignedByte() != expectedCode) {
                this.writingStarted = false;
            }

            --this.headerBytesLeft;
            return this.writingStarted;
        }
    }
}
