// Stand-in for io.agora.rtc2.RtcEngine (the live video engine, not served: it needs native libraries).
// A device-local engine with only the members the app calls: it keeps the settings it is given, joins
// a channel that exists only on this device (no media, so no remote user ever joins) and posts the
// join and leave callbacks to the handler on the main looper. One engine at a time (create / destroy).
// It extends the 3.x type io.agora.rtc.RtcEngine (also a stand-in) so the app can hand it to the
// chat kit's EaseCallFloatWindow.setRtcEngine, which is typed with the 3.x engine.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

public class RtcEngine extends io.agora.rtc.RtcEngine {

    private static RtcEngine instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler eventHandler;
    private boolean destroyed;

    private int channelProfile;
    private int clientRole;
    private boolean videoEnabled;
    private boolean previewing;
    private boolean defaultRouteToSpeakerphone;
    private VideoEncoderConfiguration encoderConfiguration;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private int audioMixingPlayoutVolume;
    private int audioMixingPublishVolume;
    private int playbackSignalVolume;
    private int recordingSignalVolume;

    /** Channel joined, null when not in a channel. */
    private String channelId;
    private long joinStartedAt;

    private RtcEngine(RtcEngineConfig config) {
        eventHandler = config.mEventHandler;
        channelProfile = config.mChannelProfile;
    }

    /** Makes the engine, or returns the one that exists until destroy() is called. */
    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (instance == null) {
            instance = new RtcEngine(config);
        }
        return instance;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        RtcEngineConfig config = new RtcEngineConfig();
        config.mContext = context;
        config.mAppId = appId;
        config.mEventHandler = handler;
        return create(config);
    }

    /** Releases the engine: a joined channel is left without further callbacks. */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.destroyed = true;
            instance.channelId = null;
            instance.mainHandler.removeCallbacksAndMessages(null);
            instance = null;
        }
    }

    /** A view for local or remote video; nothing is rendered into it. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /** Text for a code the handler was given. */
    public static String getErrorDescription(int error) {
        return "code " + error;
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    /** Joins the channel on this device (uid 0: the engine picks one); onJoinChannelSuccess follows. */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        final String channel = channelName;
        final int joinedUid = uid != 0 ? uid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        channelId = channel;
        joinStartedAt = SystemClock.elapsedRealtime();
        post(new Runnable() {
            @Override
            public void run() {
                if (channel.equals(channelId)) {
                    eventHandler.onJoinChannelSuccess(channel, joinedUid,
                            (int) (SystemClock.elapsedRealtime() - joinStartedAt));
                }
            }
        });
        return 0;
    }

    /** Leaves the channel; onLeaveChannel reports how long the user was in it. */
    public int leaveChannel() {
        if (channelId == null) {
            return 0;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinStartedAt) / 1000);
        stats.users = 1;
        channelId = null;
        remoteCanvases.clear();
        post(new Runnable() {
            @Override
            public void run() {
                eventHandler.onLeaveChannel(stats);
            }
        });
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        encoderConfiguration = config;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas != null) {
            remoteCanvases.put(canvas.uid, canvas);
        }
        return 0;
    }

    /** The 3.x form used by the chat kit's float window. */
    @Override
    public int setupLocalVideo(io.agora.rtc.video.VideoCanvas canvas) {
        return setupLocalVideo(canvas == null ? null : new VideoCanvas(canvas.view, canvas.renderMode, canvas.uid));
    }

    /** The 3.x form used by the chat kit's float window. */
    @Override
    public int setupRemoteVideo(io.agora.rtc.video.VideoCanvas canvas) {
        return setupRemoteVideo(canvas == null ? null : new VideoCanvas(canvas.view, canvas.renderMode, canvas.uid));
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        defaultRouteToSpeakerphone = defaultToSpeaker;
        return 0;
    }

    public int adjustAudioMixingPlayoutVolume(int volume) {
        audioMixingPlayoutVolume = volume;
        return 0;
    }

    public int adjustAudioMixingPublishVolume(int volume) {
        audioMixingPublishVolume = volume;
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        playbackSignalVolume = volume;
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        recordingSignalVolume = volume;
        return 0;
    }

    private void post(final Runnable event) {
        if (eventHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    event.run();
                }
            }
        });
    }
}
