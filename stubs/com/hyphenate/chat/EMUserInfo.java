// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.chat.EMUserInfo):
// the public profile an account publishes.
package com.hyphenate.chat;

/**
 * This stub has no setters for email, gender, signature, birth or ext, so those stay null or 0
 * here; the SDK's EMUserInfo can set each.
 */
public class EMUserInfo {
    private String userId;
    private String nickName;
    private String avatarUrl;
    private String email;
    private String phoneNumber;
    private int gender;
    private String signature;
    private String birth;
    private String ext;

    EMUserInfo copy() {
        EMUserInfo copy = new EMUserInfo();
        copy.userId = userId;
        copy.nickName = nickName;
        copy.avatarUrl = avatarUrl;
        copy.email = email;
        copy.phoneNumber = phoneNumber;
        copy.gender = gender;
        copy.signature = signature;
        copy.birth = birth;
        copy.ext = ext;
        return copy;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getGender() {
        return gender;
    }

    public String getSignature() {
        return signature;
    }

    public String getBirth() {
        return birth;
    }

    public String getExt() {
        return ext;
    }
}
