/*
 * Builds one caption output track for each supplied format, then routes caption sample data to all
 * of them through CeaUtil. buildTracks must run before writeSamples, because the outputs array
 * starts with every slot empty.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.util.List;

public final class ClosedCaptionTracks {
    public final List<Format> formats;
    public final TrackOutput[] outputs;

    public ClosedCaptionTracks(List<Format> list) {
        this.formats = list;
        this.outputs = new TrackOutput[list.size()];
    }

    public void buildTracks(ExtractorOutput extractorOutput, PayloadReader.TrackIdGenerator trackIdGenerator) {
        for (int i = 0; i < this.outputs.length; i++) {
            // Each format gets a fresh id from the generator, and the output's track is requested
            // under that id.
            trackIdGenerator.generateNewId();
            TrackOutput track = extractorOutput.track(trackIdGenerator.getTrackId(), 3);
            Format format = this.formats.get(i);
            String str = format.h;
            // Only the two CEA caption MIME types are accepted; any other value fails
            // checkArgument with the message below.
            boolean z = "application/cea-608".equals(str) || "application/cea-708".equals(str);
            Assertions.checkArgument(z, "Invalid closed caption mime type provided: " + str);
            String str2 = format.c;
            // When the format's c value is null, the generator's getLanguage() value is used in
            // its place.
            if (str2 == null) {
                str2 = trackIdGenerator.getLanguage();
            }
            track.format(Format.a(str2, str, null, -1, format.z, format.A, format.B, null));
            this.outputs[i] = track;
        }
    }

    /**
     * Hands the timestamp and payload to CeaUtil together with every output built above.
     */
    public void writeSamples(long j, ParsableByteArray parsableByteArray) {
        CeaUtil.consume(j, parsableByteArray, this.outputs);
    }
}
