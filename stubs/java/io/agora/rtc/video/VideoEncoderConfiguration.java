// Stand-in for Agora's io.agora.rtc.video.VideoEncoderConfiguration (the served SDK is native
// only): the local video's size, frame rate, bitrate and orientation, which the stand-in engine
// takes and does not use (no media flow here).
package io.agora.rtc.video;

public class VideoEncoderConfiguration {

    public static final VideoDimensions VD_640x360 = new VideoDimensions();

    /**
     * The arguments are dropped here, unlike Agora's class, which keeps them in its dimensions,
     * frameRate, bitrate and orientationMode fields.
     */
    public VideoEncoderConfiguration(VideoDimensions dimensions, FRAME_RATE frameRate, int bitrate,
                                     ORIENTATION_MODE orientationMode) {
    }

    public static class VideoDimensions {
    }

    public enum FRAME_RATE {
        FRAME_RATE_FPS_15
    }

    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_FIXED_PORTRAIT
    }
}
