/*
 * Runs a one-broadcaster live video session for the channel named in the launching intent.
 * onCreate calls initializeEngine, which calls setupEngineConfig, which calls joinChannel, in that
 * order: they create the RTC engine with the Agora app id from the EaseCallKit config, show the
 * local camera preview full-screen, and then join. When the call-kit config enables RTC tokens,
 * the join waits for the call-kit listener to hand back a token and uid through a callback. The
 * end button only finishes the activity, and onDestroy then leaves the channel and destroys the
 * engine.
 */
package medical.gzmedical.com.companyproject.ui.activity.hxActivity;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.base.EaseCallFloatWindow;
import com.hyphenate.easecallkit.base.EaseCallKitConfig;
import com.hyphenate.easecallkit.base.EaseCallKitListener;
import com.hyphenate.easecallkit.base.EaseCallKitTokenCallback;
import com.hyphenate.util.EMLog;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import medical.gzmedical.com.companyproject.R;

public class StartLiveActivity extends Activity  {
    private static final String TAG = StartLiveActivity.class.getSimpleName();
    private RtcEngine mRtcEngine;
    private String agoraAppId = null;
    private String channel = "";
    private FrameLayout frameLayout;
    /**
     * Read once, when the activity is constructed, so it is whatever listener EaseCallKit held at
     * that moment.
     */
    EaseCallKitListener listener = EaseCallKit.getInstance().getCallListener();
    private TextView mTvEndLive;
    private boolean isStart = false;
    protected AudioManager audioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_live);
        channel = getIntent().getStringExtra("channel");
        // A missing or empty channel name closes the screen, since there would be nothing to join.
        if(TextUtils.isEmpty(channel)){
            finish();
        }
        frameLayout = findViewById(R.id.live_start_view);
        mTvEndLive = findViewById(R.id.start_live);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        mTvEndLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initializeEngine();
    }

    /**
     * Throws a RuntimeException if engine creation fails, so the activity never runs without an
     * engine. agoraAppId stays null when EaseCallKit has no config.
     */
    private void initializeEngine() {
        try {
            EaseCallKitConfig easeCallKitConfig = EaseCallKit.getInstance().getCallKitConfig();
            if(easeCallKitConfig != null){
                agoraAppId = easeCallKitConfig.getAgoraAppId();
            }
            // iRtcEngineEventHandler is declared further down, but as an instance field it is
            // already set before onCreate runs.
            mRtcEngine = RtcEngine.create(getBaseContext(), agoraAppId, iRtcEngineEventHandler);
            // Live-broadcasting profile with the broadcaster role, so this device publishes its
            // camera and microphone instead of only watching.
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            // Hands the same engine to the call kit's float window, so both share one instance.
            EaseCallFloatWindow.getInstance().setRtcEngine(getApplicationContext(), mRtcEngine);
        } catch (Exception e) {
            EMLog.e(TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
        setupEngineConfig();
    }

    /**
     * Encoder and local view are set before startPreview, and preview starts before joinChannel,
     * so the camera shows on screen before the join completes.
     */
    private void setupEngineConfig() {
        mRtcEngine.enableVideo();
        // Configure the video encoder.
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_1280x720,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        ));
        // Set the local video view.
        SurfaceView surfaceView = RtcEngine.CreateRendererView(this);
        // Clears any earlier renderer so the frame holds exactly one full-size surface.
        if(frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews();
        }
        frameLayout.addView(surfaceView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Hidden mode scales the video to fill the surface and crops the overflow; uid 0 here
        // denotes the local user.
        mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0));

        // Start the local video preview.
        mRtcEngine.startPreview();
        // Sends audio to the loudspeaker by default instead of the earpiece.
        mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
        mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        // Enable video module
        mRtcEngine.enableVideo();

        // Join the channel
        joinChannel();
    }

    /**
     * With tokens enabled, the join happens inside onSetToken using the uid the listener supplies.
     * Otherwise it joins with no token and uid 0, which lets the engine assign a uid.
     */
    private void joinChannel() {
        EaseCallKitConfig easeCallKitConfig = EaseCallKit.getInstance().getCallKitConfig();
        if (listener != null && easeCallKitConfig != null && easeCallKitConfig.isEnableRTCToken()) {
            listener.onGenerateToken(EMClient.getInstance().getCurrentUser(), channel, EMClient.getInstance().getOptions().getAppKey(), new EaseCallKitTokenCallback() {
                @Override
                public void onSetToken(String token, int uId) {
                    EMLog.d(TAG, "onSetToken uid: " + uId);
                    mRtcEngine.joinChannel(token, channel, null, uId);
                    // 100 keeps the mixing, playback and recording levels at their original volume
                    // after the join.
                    mRtcEngine.adjustAudioMixingPlayoutVolume(100);
                    mRtcEngine.adjustAudioMixingPublishVolume(100);
                    mRtcEngine.adjustPlaybackSignalVolume(100);
                    mRtcEngine.adjustRecordingSignalVolume(100);
                }

                @Override
                public void onGetTokenError(int error, String errorMsg) {
                    EMLog.e(TAG, "onGenerateToken error :" + error + " errorMsg:" + errorMsg);
                    exitChannel();
                }
            });
        } else {
            mRtcEngine.joinChannel(null, channel, null, 0);
        }
    }

    void exitChannel() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    private final IRtcEngineEventHandler iRtcEngineEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onWarning(int warn) {
            // Logs the numeric warning together with the engine's text description of it.
            Log.w(TAG, String.format("onWarning code %d message %s", warn, RtcEngine.getErrorDescription(warn)));
        }
        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
        }
        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            Log.i(TAG, String.format("onJoinChannelSuccess channel %s uid %d", channel, uid));
        }
        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            Log.i(TAG, "onUserJoined->" + uid);
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            Log.i(TAG, String.format("user %d offline! reason:%d", uid, reason));
        }

        @Override
        public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
            super.onRtmpStreamingStateChanged(url, state, errCode);
        }

        @Override
        public void onTranscodingUpdated() {
        }
    };

    /**
     * Turns the speakerphone on only if it is off, then switches the audio mode to
     * in-communication; any exception is printed instead of being thrown.
     */
    protected void openSpeakerOn() {
        try {
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
            }
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void leaveChannel() {
        // The null check covers the case where the engine was never created.
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the channel before RtcEngine.destroy releases the static engine together with the
        // camera and microphone it holds.
        if (mRtcEngine != null) {
            leaveChannel();
            /** Release the RTC engine instance such as camera and microphone */
            RtcEngine.destroy();
        }
    }
}
