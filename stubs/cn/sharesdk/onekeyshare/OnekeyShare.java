// Stand-in for cn.sharesdk.onekeyshare.OnekeyShare (ShareSDK's share panel, not served). No platform
// can share from here: show() shares nothing and tells the user the share failed.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Keeps the share fields only to print them in a warning log. Unlike ShareSDK's class, show()
 * opens no share panel, so the user never picks a platform and sees only a short toast.
 */
public class OnekeyShare {
    private boolean disableSSO;
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;
    private String comment;
    private String site;
    private String siteUrl;

    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void show(Context context) {
        Log.w("OnekeyShare", "not shared (no share platform here): title=" + title + ", titleUrl=" + titleUrl
                + ", text=" + text + ", imageUrl=" + imageUrl + ", url=" + url + ", comment=" + comment
                + ", site=" + site + ", siteUrl=" + siteUrl + ", sso disabled=" + disableSSO);
        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
    }
}
