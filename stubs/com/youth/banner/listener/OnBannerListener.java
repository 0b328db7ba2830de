// Stand-in for com.youth.banner.listener.OnBannerListener (Banner 1.x library, not served).
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the index of the tapped image in the list given to Banner.setImages. */
    void OnBannerClick(int position);
}
