// Stands in for io.agora.rtc2.Constants of the Agora RTC SDK 4.x (io.agora.rtc:full-sdk), whose
// engine needs native libraries. Same values as the SDK; only those the app and the stand-in
// engine use.
package io.agora.rtc2;

public class Constants {

    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    /** Highest channel profile value the SDK knows (CHANNEL_PROFILE_COMMUNICATION_1v1). */
    static final int CHANNEL_PROFILE_MAX = 4;

    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    public static final int ERR_OK = 0;
    public static final int ERR_FAILED = 1;
    public static final int ERR_INVALID_ARGUMENT = 2;
    public static final int ERR_NOT_READY = 3;
    public static final int ERR_REFUSED = 5;
    public static final int ERR_NOT_INITIALIZED = 7;
    public static final int ERR_JOIN_CHANNEL_REJECTED = 17;
    public static final int ERR_INVALID_APP_ID = 101;
    public static final int ERR_INVALID_CHANNEL_NAME = 102;
}
