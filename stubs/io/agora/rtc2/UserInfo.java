// Stands in for io.agora.rtc2.UserInfo of the Agora RTC SDK 4.x (io.agora.rtc:full-sdk): a user's
// uid and account name, as passed to IRtcEngineEventHandler.onUserInfoUpdated.
package io.agora.rtc2;

public class UserInfo {

    public int uid;
    public String userAccount;

    public UserInfo() {
    }

    public UserInfo(int uid, String userAccount) {
        this.uid = uid;
        this.userAccount = userAccount;
    }
}
