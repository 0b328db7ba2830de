// Stands in for io.agora.rtc2.video.VideoCanvas of the Agora RTC SDK 4.x (io.agora.rtc:full-sdk):
// a view, how video fills it and whose video it shows (uid 0 = the local user).
package io.agora.rtc2.video;

import android.view.View;

public class VideoCanvas {

    public static final int RENDER_MODE_HIDDEN = 1;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
