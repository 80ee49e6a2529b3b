/*
 * Decodes an Aztec symbol from a binary bitmap in up to two detection passes, the second one
 * passing true to detect. The decoded text, raw bytes and corner points go into a Result, with
 * optional metadata. When the hints map supplies a point callback, each corner point is reported
 * to it. Holds no state between calls, so reset has nothing to clear.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.List;
import java.util.Map;

public final class AztecReader implements Reader {
    @Override
    public Result decode(BinaryBitmap binaryBitmap) throws NotFoundException, FormatException {
        return decode(binaryBitmap, null);
    }

    @Override
    public Result decode(BinaryBitmap binaryBitmap, Map<DecodeHintType, ?> map) throws NotFoundException, FormatException {
        // One detector over the bitmap's black matrix serves both passes, so the matrix is built
        // only once.
        AztecDetector aztecDetector = new AztecDetector(binaryBitmap.getBlackMatrix());
        DecoderResult decoderResult = null;
        ResultPoint[] points = null;
        FormatException formatException;
        NotFoundException notFoundException;
        try {
            // Both exception variables are set in every branch so that, if the retry also fails,
            // the first pass's error can be rethrown.
            AztecDetectorResult detect = aztecDetector.detect(false);
            points = detect.getPoints();
            decoderResult = new AztecDecoder().decode(detect);
            formatException = null;
            notFoundException = null;
        } catch (NotFoundException e) {
            notFoundException = e;
            formatException = null;
        } catch (FormatException e) {
            formatException = e;
            notFoundException = null;
        }
        // Retry with the mirrored symbol; on failure report the first error seen
        if (decoderResult == null) {
            try {
                AztecDetectorResult detect = aztecDetector.detect(true);
                points = detect.getPoints();
                decoderResult = new AztecDecoder().decode(detect);
            } catch (NotFoundException | FormatException e) {
                if (notFoundException != null) {
                    throw notFoundException;
                }
                if (formatException != null) {
                    throw formatException;
                }
                throw e;
            }
        }
        // With no hints, or no callback among them, the points are not reported; they still go
        // into the Result.
        if (map != null) {
            ResultPointCallback resultPointCallback = (ResultPointCallback) map.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (resultPointCallback != null) {
                // Points come from whichever pass succeeded, so they match the text that was
                // returned.
                for (ResultPoint point : points) {
                    resultPointCallback.foundPossibleResultPoint(point);
                }
            }
        }
        // The Result is stamped with the current wall-clock time in milliseconds.
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), decoderResult.getNumBits(), points, BarcodeFormat.AZTEC, System.currentTimeMillis());
        // Byte segments and the error-correction level are attached only when the decoder produced
        // them; otherwise the metadata keys stay absent.
        List byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getEcLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public void reset() {
    }
}
