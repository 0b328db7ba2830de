// Stand-in for io.agora.rtc2.Constants (the live video engine is not served): the constants the app
// passes to the stand-in engine. Their values only need to be distinct.
package io.agora.rtc2;

public class Constants {

    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 0;

    public static final int CLIENT_ROLE_BROADCASTER = 0;
    public static final int CLIENT_ROLE_AUDIENCE = 1;
}
