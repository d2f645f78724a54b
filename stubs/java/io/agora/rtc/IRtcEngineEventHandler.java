// Stand-in for Agora's io.agora.rtc.IRtcEngineEventHandler (the served SDK is native only): the
// engine's callbacks, called on the engine's own thread as the real SDK does.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    /** reason: 0 the user quit, 1 the user dropped. */
    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onError(int err) {
    }
}
