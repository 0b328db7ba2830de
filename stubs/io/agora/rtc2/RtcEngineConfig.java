// Stands in for io.agora.rtc2.RtcEngineConfig of the Agora RTC SDK 4.x (io.agora.rtc:full-sdk):
// what RtcEngine.create(RtcEngineConfig) builds the engine from. In the SDK mEventHandler is typed
// IAgoraEventHandler, which IRtcEngineEventHandler implements; here it is the handler class itself.
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {

    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
    public int mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;

    public RtcEngineConfig() {
    }
}
