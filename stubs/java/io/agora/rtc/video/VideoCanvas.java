// Stand-in for Agora's io.agora.rtc.video.VideoCanvas (the served SDK is native only): the view a
// user's video would be shown in, which the stand-in engine takes and does not use (no media flow
// here).
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {

    public static final int RENDER_MODE_HIDDEN = 1;

    /**
     * The arguments are dropped here, unlike Agora's VideoCanvas, which keeps them in its view,
     * renderMode and uid fields.
     */
    public VideoCanvas(View view, int renderMode, int uid) {
    }
}
