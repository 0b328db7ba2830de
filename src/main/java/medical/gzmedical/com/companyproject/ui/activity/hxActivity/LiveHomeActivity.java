/*
 * Shows a viewer's screen for a live broadcast. It reads the channel, anchor avatar URL, title and
 * anchor uid from the launching intent, fills a scrolling chat list, and joins an Agora RTC
 * channel in the audience role. onCreate calls initRoom and then initLive; initLive creates the
 * engine, and setupEngineConfig turns on video and the speakerphone and then joins, with or
 * without a token from the EaseCallKit listener. Engine callbacks are posted to the UI thread with
 * runOnUiThread: a successful join binds the anchor's stream into the frame layout, and an engine
 * error or the anchor going offline closes the screen. onDestroy leaves the channel, destroys the
 * engine and restores the audio mode and speaker.
 */
package medical.gzmedical.com.companyproject.ui.activity.hxActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.base.EaseCallKitConfig;
import com.hyphenate.easecallkit.base.EaseCallKitListener;
import com.hyphenate.easecallkit.base.EaseCallKitTokenCallback;
import com.hyphenate.util.EMLog;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.UserInfo;
import io.agora.rtc2.live.LiveTranscoding;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.LiveMsgAdapter;

public class LiveHomeActivity extends Activity {
    private final static String TAG = LiveHomeActivity.class.getSimpleName();

    private RecyclerView mRecycler;
    private ImageView mImgAnchorHeard;
    private TextView mTvLiveTitle, mSendMsg;
    private ImageView mImgBack;
    private Activity activity;

    private LiveMsgAdapter liveMsgAdapter;
    private List<String> list;

    private RtcEngine engine;
    /**
     * Overwritten in onCreate by the "channel" extra, which is null when the extra is absent; the
     * empty check there treats null and "" alike.
     */
    private String channel = "";
    private String mAnchorHeard;
    private String mTitle;
    /**
     * Boxed, with -1 marking a missing extra. onUserOffline compares it with int uids by unboxing.
     * onCreate sets it before the engine exists, so it is never null when a callback runs.
     */
    private Integer mAnchorUid;
    private FrameLayout frameLayout;
    private VideoEncoderConfiguration videoEncoderConfiguration;
    private VideoCanvas mRemoteVideo;

    //转码推流消息体
    private LiveTranscoding liveTranscoding = new LiveTranscoding();

    /**
     * Stays null if the screen finishes before setupEngineConfig runs, because of missing extras
     * or a failed engine creation. This is why onDestroy checks it.
     */
    protected AudioManager audioManager = null;
    /**
     * Read once when the activity is constructed. If it is null, joinChannel joins without a
     * token.
     */
    EaseCallKitListener listener = EaseCallKit.getInstance().getCallListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_home);
        frameLayout = findViewById(R.id.live_home);
        mRecycler = findViewById(R.id.live_msg);
        mImgAnchorHeard = findViewById(R.id.img_anchor_heard);
        mTvLiveTitle = findViewById(R.id.tv_live_name);
        mImgBack = findViewById(R.id.img_back);
        mSendMsg = findViewById(R.id.send_msg);

        Intent intent = getIntent();
        channel = intent.getStringExtra("channel");
        mAnchorHeard = intent.getStringExtra("heard");
        mTitle = intent.getStringExtra("title");
        // The -1 default lets the check below detect a missing anchor uid, since an int extra
        // cannot be null.
        mAnchorUid = intent.getIntExtra("anchorUid",-1);
        // Bails out before the engine is created. The later onDestroy then finds both engine and
        // audioManager null and skips their cleanup.
        if(TextUtils.isEmpty(channel) || mAnchorUid == -1){
            finish();
            return;
        }
        // Glide ties the image request to this activity's lifecycle. A null avatar URL leaves the
        // view without a loaded image instead of throwing here.
        Glide.with(this).load(mAnchorHeard).into(mImgAnchorHeard);
        mTvLiveTitle.setText(mTitle);

        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        activity = this;
        initRoom();
        initLive();
    }

    /**
     * Sets up the chat list with seven fixed lines. The send button appends a line tagged with the
     * current time in milliseconds.
     */
    private void initRoom() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        list.add("康先生：这个医生讲的太好了");
        list.add("康先生：老铁6666666");
        list.add("康先生：我想知道我什么时候能够好一点我想打球，我的胳膊真难受");
        list.add("录象升：疫情什么时候能够结束啊我真想出去旅游医生你讲解下");
        list.add("康先生：你直播到什么时候，下场是什么时候");
        list.add("撒大苏打：下场时间于约一波，医生讲解的很到位");
        list.add("漂亮国的间隙：我好像跟你玩啊但是又怕");
        liveMsgAdapter = new LiveMsgAdapter(this, R.layout.live_msg_item, list);

        mRecycler.setAdapter(liveMsgAdapter);
        // Shows the newest line at the bottom: with seven lines this scrolls to index 6.
        mRecycler.scrollToPosition(list.size() - 1);
        mSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is mutated first and the adapter is notified afterwards. The scroll
                // then targets the just-appended line at index size - 1.
                list.add("你发了一个新的弹幕" + System.currentTimeMillis());
                liveMsgAdapter.notifyDataSetChanged();
                mRecycler.scrollToPosition(list.size() - 1);
            }
        });
    }

    private void initLive() {

        RtcEngineConfig config = new RtcEngineConfig();
        config.mContext = this.getApplicationContext();
        config.mAppId = getString(R.string.agora_app_id);
        config.mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
        // mRtcEventHandler is declared further down, but as an instance field initializer it is
        // already assigned before onCreate runs, so the engine never gets a null handler.
        config.mEventHandler = mRtcEventHandler;
        // RtcEngine.create can throw, for example on an invalid app id. The screen then finishes
        // with engine still null, and no setup or join is attempted.
        try {
            engine = RtcEngine.create(config);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }

        setupEngineConfig();
    }

    /**
     * Configures the engine, routes audio to the speaker and then joins. The role and video module
     * are set before joinChannel so that they apply from the moment of joining.
     */
    private void setupEngineConfig() {
        engine.setDefaultAudioRoutetoSpeakerphone(true);
        //设置角色为主播/观众
        engine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        //启用视频模块,如果只想用语音的话，使用 enableAudio()
        engine.enableVideo();

        engine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_1280x720,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));

        // Forces the speakerphone on and switches to communication mode. Any exception is printed
        // and ignored, so the channel join below still runs.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        try {
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
            }
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

        } catch (Exception e) {
            e.printStackTrace();
        }
        //加入房间，可以接收视频、语音流，
        joinRoom();
        joinChannel();
    }

    /**
     * With RTC tokens enabled, the join happens inside the token callback, using the uid that
     * callback returns, and a token error is only logged. If the listener or config is missing, or
     * RTC tokens are disabled, the channel is joined without a token.
     */
    private void joinChannel() {
        EaseCallKitConfig callKitConfig = EaseCallKit.getInstance().getCallKitConfig();
        if(listener != null && callKitConfig != null && callKitConfig.isEnableRTCToken()){
            listener.onGenerateToken(EMClient.getInstance().getCurrentUser(), channel,
                    EMClient.getInstance().getOptions().getAppKey(),
                    new EaseCallKitTokenCallback() {
                        @Override
                        public void onSetToken(String token, int uId) {
                            EMLog.d(TAG,"onSetToken token:" + token + " uid: " + uId);
                            engine.joinChannel(token,channel,null ,uId);
                        }

                        @Override
                        public void onGetTokenError(int error, String errorMsg) {
                            EMLog.e(TAG,"onGenerateToken error :" + error + " errorMsg:" + errorMsg);
                        }
                    });
        } else {
            // A uid of 0 asks Agora to assign one. The null token only works when the Agora
            // project does not require tokens.
            engine.joinChannel(null, channel, null, 0);
        }
    }

    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onError(int err) {
            super.onError(err);
            EMLog.d(TAG,"IRtcEngineEventHandler onError:" + err);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            //加入房间
            EMLog.d(TAG,"onJoinChannelSuccess channel:" + channel + " uid" + uid);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setupRemoteVideo();
                }
            });
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onRejoinChannelSuccess(channel, uid, elapsed);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            super.onClientRoleChanged(oldRole, newRole);
        }

        @Override
        public void onLocalUserRegistered(int uid, String userAccount) {
            super.onLocalUserRegistered(uid, userAccount);
        }

        @Override
        public void onUserInfoUpdated(int uid, UserInfo userInfo) {
            super.onUserInfoUpdated(uid, userInfo);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
        }

        /**
         * 对方掉线的回调
         * @param uid      对方id
         * @param reason   掉线理由。
         */
        @Override
        public void onUserOffline(int uid, int reason) {
            if(uid == mAnchorUid){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            LiveHomeActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

        @Override
        @Deprecated
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
        }


        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
        }

    };

    /**
     * Creates a fresh render surface and clears earlier children first, so a repeated join success
     * does not stack surfaces. The canvas is bound to the anchor's uid, not to whoever else
     * publishes. RENDER_MODE_HIDDEN fills the frame and crops any overflow.
     */
    private void setupRemoteVideo() {
        SurfaceView remoteSurfaceView = RtcEngine.CreateRendererView(getBaseContext());
        frameLayout.removeAllViews();
        frameLayout.addView(remoteSurfaceView);
         //设置画布，参数说明，（传入的画布, 显示的模式， uid）
        mRemoteVideo = new VideoCanvas(remoteSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, mAnchorUid);


        engine.setupRemoteVideo(mRemoteVideo);
    }

    private void joinRoom() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        leaveChannel();
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(false);
        }
    }

    /**
     * RtcEngine.destroy is static and releases the single engine instance. The null guard covers
     * screens that finished before or during engine creation.
     */
    private void leaveChannel() {
        if (engine != null) {
            engine.leaveChannel();
            RtcEngine.destroy();
        }
    }

}
