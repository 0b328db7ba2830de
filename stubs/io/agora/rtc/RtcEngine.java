// Stands in for io.agora.rtc.RtcEngine of the Agora RTC SDK 3.x (io.agora.rtc:full-rtc-basic),
// which no registry serves. Only what the chat kit's EaseCallFloatWindow (ease-call-kit 3.9.2)
// uses of it: the type it keeps, the renderer view it makes and the two video setups it calls
// when the float window is shown. The app's live engine, io.agora.rtc2.RtcEngine (also a
// stand-in), extends this class so it can be handed to EaseCallFloatWindow.setRtcEngine.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

public abstract class RtcEngine {

    protected RtcEngine() {
    }

    /** A view for local or remote video; the stand-in engine renders nothing into it. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /** Binds the local video to a view. @return 0, or a negative error code */
    public abstract int setupLocalVideo(VideoCanvas canvas);

    /** Binds a remote user's video to a view. @return 0, or a negative error code */
    public abstract int setupRemoteVideo(VideoCanvas canvas);
}
