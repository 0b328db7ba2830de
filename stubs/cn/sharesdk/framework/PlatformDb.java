// Stand-in for cn.sharesdk.framework.PlatformDb (ShareSDK, not served): what a platform stores about
// its signed-in user. Nobody signs in here, so it holds nothing.
package cn.sharesdk.framework;

public class PlatformDb {
    private String userName;
    private String userIcon;

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
