/*
 * Implements DecoderSelector by passing both lookups directly to MediaCodecUtil's a methods,
 * forwarding the MIME type and secure flag unchanged and letting DecoderQueryException propagate.
 */
package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

/**
 * A {@link DecoderSelector} that uses {@link MediaCodecUtil}.
 */
public final class DefaultDecoderInfoProvider implements DecoderSelector {

    @Override
    public DecoderInfo getDecoderInfo(String mimeType, boolean requiresSecureDecoder)
            throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecUtil.a(mimeType, requiresSecureDecoder);
    }

    @Override
    public DecoderInfo getPassthroughDecoderInfo() throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecUtil.a();
    }

}
