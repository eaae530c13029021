/*
 * Caches the device's MediaCodecInfo list once and answers queries about it: whether an encoder or
 * decoder exists for a MIME type, and the profile levels or color formats of the first matching
 * codec. Each query calls init first, so callers need no setup; init fills codecInfos on its first
 * call and returns early afterwards. Lookups scan the cached list in MediaCodecList order and stop
 * at the first codec of the requested kind that lists the MIME type. dumpCodecInfo logs these
 * answers for AVC and HEVC.
 */
package com.huawei.media.video.codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import com.huawei.media.video.LogUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * a utility for codec information
 *
 */
public class MediaCodecUtils {
    private static final String TAG = "hme_engine_java[MCUtil]";

    /**
     * Set once codecInfos is filled, so later init calls skip enumeration.
     */
    private static boolean inited;

    /**
     * Returned when no codec matches, so callers can loop over the result without a null check.
     */
    private static final int[] EMPTY_INT_ARRAY = {};

    private static final MediaCodecInfo.CodecProfileLevel[] EMPTY_PROFILE_LEVEL_ARRAY = {};

    /**
     * Snapshot of the system codec list, filled by init and read by every query.
     */
    private static List<MediaCodecInfo> codecInfos = null;

    public enum CodecType {
        ENCODER, DECODER
    }

    /**
     * mime types
     */
    public static class MimeTypes {
        public static final String VIDEO_AVC = "video/avc";
        public static final String VIDEO_HEVC = "video/hevc";
    }

    /**
     * Copies each entry from MediaCodecList by index into codecInfos; after the first call it
     * returns at once.
     */
    public static void init() {
        if (inited) {
            return;
        }

        codecInfos = new LinkedList<MediaCodecInfo>();

        int codecCounts = MediaCodecList.getCodecCount();
        for (int i = 0; i < codecCounts ; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            codecInfos.add(codecInfo);
        }
        inited = true;
    }

    /**
     * check whether the specified mimetype is supported.
     *
     * @param type     codec type
     * @param mimeType mimeType
     * @return whether supported
     */
    public static boolean isCodecSupported(final CodecType type, final String mimeType) {
        init();

        for (MediaCodecInfo codecInfo : codecInfos) {
            // check codectype
            CodecType codecType = codecInfo.isEncoder() ? CodecType.ENCODER : CodecType.DECODER;
            if (codecType != type) {
                continue;
            }

            // check mimetype
            String[] supportedTypes = codecInfo.getSupportedTypes();
            for (String string : supportedTypes) {
                // Exact, case-sensitive match against the type strings the codec reports.
                if (string.equals(mimeType)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * get the array of codec profile info.
     *
     * @param type     codec type
     * @param mimeType mimetype
     * @return CodecProfileLevel list
     */
    public static MediaCodecInfo.CodecProfileLevel[] getSupportedProfileLevel(final CodecType type,
            final String mimeType) {
        init();

        for (MediaCodecInfo codecInfo : codecInfos) {
            // check codectype
            CodecType codecType = codecInfo.isEncoder() ? CodecType.ENCODER : CodecType.DECODER;
            if (codecType != type) {
                continue;
            }

            // check mime
            String[] supportedTypes = codecInfo.getSupportedTypes();
            for (String string : supportedTypes) {
                if (string.equals(mimeType)) {
                    // Only the first matching codec's levels are returned, even if a later codec
                    // supports more.
                    return codecInfo.getCapabilitiesForType(mimeType).profileLevels;
                }
            }
        }

        return EMPTY_PROFILE_LEVEL_ARRAY;
    }

    /**
     * whether the specified profile and level is supported.
     *
     * @param profileLevels profile level list
     * @param profile       profile to check
     * @param level         level to check
     * @return whether supported
     */
    public static boolean isProfileLevelSupported(final MediaCodecInfo.CodecProfileLevel[] profileLevels,
            final int profile, final int level) {
        // Both fields must match within the same entry; an empty array gives false.
        for (MediaCodecInfo.CodecProfileLevel codecProfileLevel : profileLevels) {
            if (codecProfileLevel.profile == profile && codecProfileLevel.level == level) {
                return true;
            }
        }

        return false;
    }

    /**
     * get the array of supported color formats .
     *
     * @param type     codec type
     * @param mimeType mimetype
     * @return array of color format
     */
    public static int[] getSupportedColorFormats(final CodecType type, final String mimeType) {
        init();

        for (MediaCodecInfo codecInfo : codecInfos) {
            // check codectype
            CodecType codecType = codecInfo.isEncoder() ? CodecType.ENCODER : CodecType.DECODER;
            if (codecType != type) {
                continue;
            }

            // check mime
            String[] supportedTypes = codecInfo.getSupportedTypes();
            for (String string : supportedTypes) {
                if (string.equals(mimeType)) {
                    // As with profile levels, only the first matching codec's color formats are
                    // returned.
                    return codecInfo.getCapabilitiesForType(mimeType).colorFormats;
                }
            }
        }

        return EMPTY_INT_ARRAY;
    }

    /**
     * display codec information .
     */
    public static void dumpCodecInfo() {
        // check encoders
        LogUtils.i(TAG,
                "video/avc encoder is supported: "
                        + isCodecSupported(CodecType.ENCODER, MimeTypes.VIDEO_AVC));
        LogUtils.i(TAG,
                "video/avc decoder is supported: "
                        + isCodecSupported(CodecType.DECODER, MimeTypes.VIDEO_AVC));
        LogUtils.i(TAG,
                "video/hevc encoder is supported: "
                        + isCodecSupported(CodecType.ENCODER, MimeTypes.VIDEO_HEVC));
        LogUtils.i(TAG,
                "video/hevc decoder is supported: "
                        + isCodecSupported(CodecType.DECODER, MimeTypes.VIDEO_HEVC));

        // avc profile & level
        MediaCodecInfo.CodecProfileLevel[] profileLevels = null;
        // An empty result, when no codec matches, simply logs nothing.
        profileLevels = getSupportedProfileLevel(CodecType.ENCODER, MimeTypes.VIDEO_AVC);
        for (MediaCodecInfo.CodecProfileLevel codecProfileLevel : profileLevels) {
            LogUtils.i(TAG, "support " + MimeTypes.VIDEO_AVC + " encoder profile:"
                    + codecProfileLevel.profile + ", level:" + codecProfileLevel.level);
        }
        profileLevels = getSupportedProfileLevel(CodecType.DECODER, MimeTypes.VIDEO_AVC);
        for (MediaCodecInfo.CodecProfileLevel codecProfileLevel : profileLevels) {
            LogUtils.i(TAG, "support " + MimeTypes.VIDEO_AVC + " decoder profile:"
                    + codecProfileLevel.profile + ", level:" + codecProfileLevel.level);
        }

        // hevc profile & level
        profileLevels = getSupportedProfileLevel(CodecType.ENCODER, MimeTypes.VIDEO_HEVC);
        for (MediaCodecInfo.CodecProfileLevel codecProfileLevel : profileLevels) {
            LogUtils.i(TAG, "support " + MimeTypes.VIDEO_HEVC + " encoder profile:"
                    + codecProfileLevel.profile + ", level:" + codecProfileLevel.level);
        }
        profileLevels = getSupportedProfileLevel(CodecType.DECODER, MimeTypes.VIDEO_HEVC);
        for (MediaCodecInfo.CodecProfileLevel codecProfileLevel : profileLevels) {
            LogUtils.i(TAG, "support " + MimeTypes.VIDEO_HEVC + " decoder profile:"
                    + codecProfileLevel.profile + ", level:" + codecProfileLevel.level);
        }

        // color format
        int[] colorFormats = null;
        // Color formats are logged for encoders only.
        colorFormats = getSupportedColorFormats(CodecType.ENCODER, MimeTypes.VIDEO_AVC);
        for (int i : colorFormats) {
            LogUtils.i(TAG, MimeTypes.VIDEO_AVC + " encoder support color: " + i);
        }
        colorFormats = getSupportedColorFormats(CodecType.ENCODER, MimeTypes.VIDEO_HEVC);
        for (int i : colorFormats) {
            LogUtils.i(TAG, MimeTypes.VIDEO_HEVC + " encoder support color: " + i);
        }
    }
}
