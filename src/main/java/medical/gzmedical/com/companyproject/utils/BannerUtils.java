/*
 * Configures a Banner in one call: indicator style, the Glide-backed image loader, the default
 * page transition, auto-play, gravity, images and titles. It then starts the banner.
 */
package medical.gzmedical.com.companyproject.utils;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.List;

/**
 * banner的工具类
 */

public class BannerUtils {

    /**
     * @param banner banner控件对象
     */
    public static void initBanner(Banner banner, int indicator, List<String> list_path, List<String> list_title) {
        //设置banner样式
        banner.setBannerStyle(indicator);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //有指示器时，设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置图片集合
        banner.setImages(list_path);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(list_title);
        // Sets the auto-play interval. start() comes after every setter so that the images, titles
        // and options set above are the ones it uses.
        banner.setDelayTime(3000);
        banner.start();
    }

}
