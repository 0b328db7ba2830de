// Stands in for io.agora.rtc.video.VideoCanvas of the Agora RTC SDK 3.x
// (io.agora.rtc:full-rtc-basic): a view, how video fills it and whose video it shows. Used by the
// chat kit's EaseCallFloatWindow.
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
