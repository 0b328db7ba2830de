/*
 * Lets the banner widget load each slide through Glide, showing the wutu mipmap while loading and
 * when loading fails.
 */
package medical.gzmedical.com.companyproject.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

import medical.gzmedical.com.companyproject.R;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path is cast to String, so each banner image entry must be a String. dontAnimate
        // shows the image without a transition.
        Glide.with(context).load((String) path).error(R.mipmap.wutu).placeholder(R.mipmap.wutu).dontAnimate().into(imageView);
    }
}
