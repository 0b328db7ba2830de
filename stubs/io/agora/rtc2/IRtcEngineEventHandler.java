// Stands in for io.agora.rtc2.IRtcEngineEventHandler of the Agora RTC SDK 4.x
// (io.agora.rtc:full-sdk). As in the SDK every callback is an empty method the app overrides as
// it needs. Only the callbacks the app overrides, in the forms the app was written against:
// onWarning(int) and the two-argument onClientRoleChanged, which the 4.2 SDK no longer has.
// The stand-in engine delivers its callbacks on the main looper.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    /** Statistics of a call, reported by onLeaveChannel. */
    public static class RtcStats {
        /** Seconds since the local user joined the channel. */
        public int totalDuration;
        /** Users in the channel, the local user included. */
        public int users;
    }

    public void onWarning(int warn) {
    }

    public void onError(int err) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onLocalUserRegistered(int uid, String userAccount) {
    }

    public void onUserInfoUpdated(int uid, UserInfo userInfo) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    @Deprecated
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
    }

    public void onTranscodingUpdated() {
    }
}
