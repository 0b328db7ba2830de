// Stands in for io.agora.rtc2.live.LiveTranscoding of the Agora RTC SDK 4.x
// (io.agora.rtc:full-sdk): the layout of a transcoded (CDN) stream. The app only makes one and
// never passes it to the engine, so the stand-in carries no settings.
package io.agora.rtc2.live;

public class LiveTranscoding {

    public LiveTranscoding() {
    }
}
