// Stand-in for Agora's io.agora.rtc.RtcEngine (the served SDK is native only, and its media
// servers cannot be reached): one engine per process that joins a channel by name and reports the
// local user's join, and the remote users who join and leave that channel, to its event handler on
// the engine's thread. Remote users are announced through remoteUserJoined / remoteUserLeft, called
// by the stand-in server when its doctor joins or leaves the call room (or by a test).
package io.agora.rtc;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtcEngine {

    private static final int ERR_INVALID_ARGUMENT = 2;
    private static final int ERR_JOIN_CHANNEL_REJECTED = 17;
    /** Remote users present in each channel, by channel name. */
    private static final Map<String, Set<Integer>> remoteUsers = new HashMap<>();
    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private final ExecutorService events = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "RtcEngine-events");
        thread.setDaemon(true);
        return thread;
    });
    private String channel;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** Returns the process's engine, made on the first call; an empty app id is refused. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("invalid app id");
        }
        if (instance == null) {
            instance = new RtcEngine(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.channel = null;
            instance.events.shutdown();
            instance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /** A remote user has joined the channel: the engine in it reports onUserJoined. */
    public static synchronized void remoteUserJoined(String channel, int uid) {
        Set<Integer> users = remoteUsers.get(channel);
        if (users == null) {
            users = new LinkedHashSet<>();
            remoteUsers.put(channel, users);
        }
        if (users.add(uid) && instance != null && channel.equals(instance.channel)) {
            RtcEngine engine = instance;
            int elapsed = engine.elapsed();
            engine.events.execute(() -> engine.handler.onUserJoined(uid, elapsed));
        }
    }

    /** A remote user has left the channel: the engine in it reports onUserOffline (quit). */
    public static synchronized void remoteUserLeft(String channel, int uid) {
        Set<Integer> users = remoteUsers.get(channel);
        if (users != null && users.remove(uid) && instance != null && channel.equals(instance.channel)) {
            RtcEngine engine = instance;
            engine.events.execute(() -> engine.handler.onUserOffline(uid, 0));
        }
    }

    // No media flow here: the audio route, video, camera and renderers that follow are taken and
    // change nothing.
    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    /**
     * Joins the channel; uid 0 lets the engine pick one. onJoinChannelSuccess follows, then
     * onUserJoined for each remote user already in the channel.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        List<Integer> present;
        int uid;
        // The token and optionalInfo are never read here, and joining needs no media server. No
        // onFirstRemoteVideoDecoded or onUserMuteVideo ever follows from this engine, unlike
        // Agora's SDK, which reports a remote user's first decoded video frame and changes to that
        // user's video mute.
        synchronized (RtcEngine.class) {
            if (TextUtils.isEmpty(channelName)) {
                return -ERR_INVALID_ARGUMENT;
            }
            if (channel != null) {
                return -ERR_JOIN_CHANNEL_REJECTED;
            }
            channel = channelName;
            joinedAt = SystemClock.elapsedRealtime();
            uid = optionalUid != 0 ? optionalUid : new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
            Set<Integer> users = remoteUsers.get(channelName);
            present = users == null ? new ArrayList<>() : new ArrayList<>(users);
        }
        events.execute(() -> {
            handler.onJoinChannelSuccess(channelName, uid, elapsed());
            for (int remote : present) {
                handler.onUserJoined(remote, elapsed());
            }
        });
        return 0;
    }

    public int leaveChannel() {
        synchronized (RtcEngine.class) {
            // Only the channel is cleared, and no callback follows, unlike Agora's SDK, which
            // reports onLeaveChannel to the handler once the engine has left.
            channel = null;
        }
        return 0;
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinedAt);
    }
}
