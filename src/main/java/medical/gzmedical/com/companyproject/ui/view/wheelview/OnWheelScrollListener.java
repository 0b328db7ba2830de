/*
 * Callbacks a wheel fires once when a drag, fling or tap-scroll begins and once when its motion
 * finishes.
 */
package medical.gzmedical.com.companyproject.ui.view.wheelview;

/**
 * 滚轮开始/停止滚动的监听 (停止时已对齐到某一项)
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
