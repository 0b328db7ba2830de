// Stands in for io.agora.rtc2.RtcEngine of the Agora RTC SDK 4.x (io.agora.rtc:full-sdk), whose
// engine loads native libraries (which Robolectric cannot) and talks to Agora's servers. This is
// a device-local engine: it keeps the settings it is given (profile, role, video, encoder,
// canvases, audio route, volumes), checks arguments and state as the SDK does and answers with
// the SDK's return codes, and joins a channel that exists only on this device - no media is
// captured, sent or received, so no remote user ever joins. As in the SDK there is one engine
// at a time (create / destroy), and events reach the IRtcEngineEventHandler asynchronously; the
// stand-in posts them to the main looper. An empty App ID cannot be checked against a server:
// joining then reports ERR_INVALID_APP_ID through onError, as the SDK does when the server
// rejects the id.
// It extends the 3.x type io.agora.rtc.RtcEngine (also a stand-in) so the app can hand it to the
// chat kit's EaseCallFloatWindow.setRtcEngine, which is typed with the 3.x engine.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceView;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

public class RtcEngine extends io.agora.rtc.RtcEngine {

    /** Characters the SDK allows in a channel name (besides letters and digits). */
    private static final String CHANNEL_NAME_SYMBOLS = " !#$%&()+-:;<=.>?@[]^_{}|~,";
    private static final int MAX_CHANNEL_NAME_BYTES = 64;

    private static RtcEngine instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String appId;
    private final IRtcEngineEventHandler eventHandler;
    private boolean destroyed;

    private int channelProfile;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean videoEnabled;
    private boolean previewing;
    private boolean defaultRouteToSpeakerphone;
    private VideoEncoderConfiguration encoderConfiguration;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private int audioMixingPlayoutVolume = 100;
    private int audioMixingPublishVolume = 100;
    private int playbackSignalVolume = 100;
    private int recordingSignalVolume = 100;

    /** Channel joined (or being joined), null when not in a channel. */
    private String channelId;
    private int localUid;
    private long joinStartedAt;

    private RtcEngine(RtcEngineConfig config) {
        appId = config.mAppId;
        eventHandler = config.mEventHandler;
        channelProfile = config.mChannelProfile;
    }

    /**
     * Makes the engine, or returns the one that exists until destroy() is called.
     *
     * @throws Exception when the config or its context is missing (the SDK fails to initialise)
     */
    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null) {
            throw new IllegalArgumentException("RtcEngine.create: context is null");
        }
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

    /** Releases the engine: a joined channel is left without further callbacks, pending events are dropped. */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.destroyed = true;
            instance.channelId = null;
            instance.previewing = false;
            instance.mainHandler.removeCallbacksAndMessages(null);
            instance = null;
        }
    }

    /** A view for local or remote video; the stand-in engine renders nothing into it. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /** Text for an error or warning code (given positive or negative). */
    public static String getErrorDescription(int error) {
        switch (Math.abs(error)) {
            case Constants.ERR_OK:
                return "no error";
            case Constants.ERR_FAILED:
                return "general error with no classified reason";
            case Constants.ERR_INVALID_ARGUMENT:
                return "invalid argument";
            case Constants.ERR_NOT_READY:
                return "SDK module is not ready";
            case Constants.ERR_REFUSED:
                return "the request is rejected";
            case Constants.ERR_NOT_INITIALIZED:
                return "SDK is not initialized";
            case Constants.ERR_JOIN_CHANNEL_REJECTED:
                return "join channel rejected: the user is already in a channel";
            case Constants.ERR_INVALID_APP_ID:
                return "the specified App ID is invalid";
            case Constants.ERR_INVALID_CHANNEL_NAME:
                return "the specified channel name is invalid";
            default:
                return "error code " + error;
        }
    }

    // ---- channel ----

    /** Valid before joining only; the SDK knows profiles 0 to 4. */
    public int setChannelProfile(int profile) {
        if (destroyed) {
            return -Constants.ERR_NOT_INITIALIZED;
        }
        if (profile < 0 || profile > Constants.CHANNEL_PROFILE_MAX) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        if (channelId != null) {
            return -Constants.ERR_REFUSED;
        }
        channelProfile = profile;
        return Constants.ERR_OK;
    }

    /** Sets broadcaster or audience; in a channel a change is reported by onClientRoleChanged. */
    public int setClientRole(final int role) {
        if (destroyed) {
            return -Constants.ERR_NOT_INITIALIZED;
        }
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        final int oldRole = clientRole;
        clientRole = role;
        if (channelId != null && oldRole != role) {
            post(new Runnable() {
                @Override
                public void run() {
                    eventHandler.onClientRoleChanged(oldRole, role);
                }
            });
        }
        return Constants.ERR_OK;
    }

    /**
     * Joins the channel on this device. uid 0 lets the engine pick one. The result comes through
     * onJoinChannelSuccess, or onError(ERR_INVALID_APP_ID) when the engine has no App ID. The
     * token cannot be checked without Agora's server and is not.
     *
     * @return 0, -2 for a missing channel name, -102 for an invalid one, -17 when already in a channel
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (destroyed) {
            return -Constants.ERR_NOT_INITIALIZED;
        }
        if (TextUtils.isEmpty(channelName)) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        if (!isValidChannelName(channelName)) {
            return -Constants.ERR_INVALID_CHANNEL_NAME;
        }
        if (channelId != null) {
            return -Constants.ERR_JOIN_CHANNEL_REJECTED;
        }
        if (TextUtils.isEmpty(appId)) {
            post(new Runnable() {
                @Override
                public void run() {
                    eventHandler.onError(Constants.ERR_INVALID_APP_ID);
                }
            });
            return Constants.ERR_OK;
        }
        final String channel = channelName;
        final int joinedUid = uid != 0 ? uid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        channelId = channel;
        localUid = joinedUid;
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
        return Constants.ERR_OK;
    }

    /** Leaves the channel; onLeaveChannel reports how long the user was in it. */
    public int leaveChannel() {
        if (destroyed) {
            return -Constants.ERR_NOT_INITIALIZED;
        }
        if (channelId == null) {
            return Constants.ERR_OK;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinStartedAt) / 1000);
        stats.users = 1;
        channelId = null;
        localUid = 0;
        remoteCanvases.clear();
        post(new Runnable() {
            @Override
            public void run() {
                eventHandler.onLeaveChannel(stats);
            }
        });
        return Constants.ERR_OK;
    }

    // ---- video ----

    public int enableVideo() {
        if (destroyed) {
            return -Constants.ERR_NOT_INITIALIZED;
        }
        videoEnabled = true;
        return Constants.ERR_OK;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        if (destroyed) {
            return -Constants.ERR_NOT_INITIALIZED;
        }
        if (config == null || config.dimensions == null || config.dimensions.width <= 0
                || config.dimensions.height <= 0 || config.bitrate < 0) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        encoderConfiguration = config;
        return Constants.ERR_OK;
    }

    /** Binds the local video to the canvas' view; a canvas without a view unbinds it. */
    public int setupLocalVideo(VideoCanvas canvas) {
        if (destroyed) {
            return -Constants.ERR_NOT_INITIALIZED;
        }
        localCanvas = canvas != null && canvas.view != null ? canvas : null;
        return Constants.ERR_OK;
    }

    /** Binds the video of the canvas' uid to its view; a canvas without a view unbinds it. */
    public int setupRemoteVideo(VideoCanvas canvas) {
        if (destroyed) {
            return -Constants.ERR_NOT_INITIALIZED;
        }
        if (canvas == null) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        if (canvas.view == null) {
            remoteCanvases.remove(canvas.uid);
        } else {
            remoteCanvases.put(canvas.uid, canvas);
        }
        return Constants.ERR_OK;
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

    /** Starts the local preview; video must be enabled. */
    public int startPreview() {
        if (destroyed) {
            return -Constants.ERR_NOT_INITIALIZED;
        }
        if (!videoEnabled) {
            return -Constants.ERR_NOT_READY;
        }
        previewing = true;
        return Constants.ERR_OK;
    }

    // ---- audio ----

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        if (destroyed) {
            return -Constants.ERR_NOT_INITIALIZED;
        }
        defaultRouteToSpeakerphone = defaultToSpeaker;
        return Constants.ERR_OK;
    }

    /** Volume of the mixed music file played locally, 0 to 100. */
    public int adjustAudioMixingPlayoutVolume(int volume) {
        if (destroyed) {
            return -Constants.ERR_NOT_INITIALIZED;
        }
        if (volume < 0 || volume > 100) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        audioMixingPlayoutVolume = volume;
        return Constants.ERR_OK;
    }

    /** Volume of the mixed music file sent to others, 0 to 100. */
    public int adjustAudioMixingPublishVolume(int volume) {
        if (destroyed) {
            return -Constants.ERR_NOT_INITIALIZED;
        }
        if (volume < 0 || volume > 100) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        audioMixingPublishVolume = volume;
        return Constants.ERR_OK;
    }

    /** Playback volume of all remote users, 0 to 400 (100 = original). */
    public int adjustPlaybackSignalVolume(int volume) {
        if (destroyed) {
            return -Constants.ERR_NOT_INITIALIZED;
        }
        if (volume < 0 || volume > 400) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        playbackSignalVolume = volume;
        return Constants.ERR_OK;
    }

    /** Recording (microphone) volume, 0 to 400 (100 = original). */
    public int adjustRecordingSignalVolume(int volume) {
        if (destroyed) {
            return -Constants.ERR_NOT_INITIALIZED;
        }
        if (volume < 0 || volume > 400) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        recordingSignalVolume = volume;
        return Constants.ERR_OK;
    }

    // ---- helpers ----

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

    private static boolean isValidChannelName(String name) {
        if (name.getBytes(java.nio.charset.StandardCharsets.UTF_8).length > MAX_CHANNEL_NAME_BYTES) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            boolean ok = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || CHANNEL_NAME_SYMBOLS.indexOf(c) >= 0;
            if (!ok) {
                return false;
            }
        }
        return true;
    }
}
