// Stand-in for com.youth.banner.Banner (Banner 1.x library, not served): a looping ViewPager of
// images drawn by the given ImageLoader, with dot or number indicator, titles, auto play and clicks.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {
    // Banner styles, as the library numbers them.
    private static final int NOT_INDICATOR = 0;
    private static final int CIRCLE_INDICATOR = 1;
    private static final int NUM_INDICATOR = 2;
    private static final int NUM_INDICATOR_TITLE = 3;
    private static final int CIRCLE_INDICATOR_TITLE = 4;
    private static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;
    // Indicator positions, as the library numbers them.
    private static final int LEFT = 5;
    private static final int CENTER = 6;
    private static final int RIGHT = 7;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final TextView mTitle;
    private final TextView mNumIndicator;
    private final float mDensity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private int mBannerStyle = CIRCLE_INDICATOR;
    private int mIndicatorGravity = CENTER;
    private int mDelayTime = 2000;
    private boolean mIsAutoPlay = true;
    private boolean mStarted = false;
    private List<?> mImageUrls = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private final List<ImageView> mImageViews = new ArrayList<>();
    private final List<View> mDots = new ArrayList<>();
    private int mCount = 0;
    private int mCurrentItem = 1;

    private final Runnable mAutoTask = new Runnable() {
        @Override
        public void run() {
            if (mCount > 1 && mIsAutoPlay) {
                mCurrentItem = mCurrentItem % (mCount + 1) + 1;
                if (mCurrentItem == 1) {
                    // Past the copy of the first image: jump to the real first one without sliding.
                    mViewPager.setCurrentItem(mCurrentItem, false);
                    mHandler.post(mAutoTask);
                } else {
                    mViewPager.setCurrentItem(mCurrentItem);
                    mHandler.postDelayed(mAutoTask, mDelayTime);
                }
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The attrs argument goes only to the FrameLayout superclass, so this stub reads none of
        // the banner's own XML attributes: delay time, auto play, indicator size and the rest keep
        // the defaults in the fields above unless a setter changes them. The library's Banner
        // reads those attributes from the layout.
        mDensity = context.getResources().getDisplayMetrics().density;
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        bottom.setPadding(pad, pad / 2, pad, pad / 2);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setSingleLine(true);
        mTitle.setVisibility(GONE);
        bottom.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mIndicator = new LinearLayout(context);
        mIndicator.setGravity(Gravity.CENTER);
        bottom.addView(mIndicator, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mNumIndicator = new TextView(context);
        mNumIndicator.setTextColor(Color.WHITE);
        mNumIndicator.setVisibility(GONE);
        bottom.addView(mNumIndicator);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mViewPager.addOnPageChangeListener(this);
    }

    private int dp(int value) {
        return (int) (value * mDensity);
    }

    public Banner setImages(List<?> imageUrls) {
        // A null list counts here as no images, so start() builds no pages and shows no indicator.
        // In the library, setImages calls size() on the list it is given, so null throws
        // NullPointerException there.
        mImageUrls = imageUrls != null ? imageUrls : new ArrayList<>();
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        mTitles = titles != null ? titles : new ArrayList<String>();
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            mViewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            // A transformer without a public no-argument constructor leaves plain sliding.
        }
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mIsAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        mIndicatorGravity = type;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Builds the pages from the images and titles set so far and starts auto play. Calling it again
     * rebuilds the banner from the current settings.
     */
    public Banner start() {
        mHandler.removeCallbacks(mAutoTask);
        mCount = mImageUrls.size();
        setupIndicators();
        mImageViews.clear();
        if (mCount > 0) {
            // With more than one image, a copy of the last goes first and a copy of the first goes
            // last, so sliding past either end wraps around.
            int pages = mCount > 1 ? mCount + 2 : 1;
            for (int i = 0; i < pages; i++) {
                Object url = mImageUrls.get(mCount > 1 ? toRealPosition(i) : 0);
                ImageView imageView = mImageLoader != null ? mImageLoader.createImageView(getContext())
                        : new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (mImageLoader != null) {
                    mImageLoader.displayImage(getContext(), url, imageView);
                }
                mImageViews.add(imageView);
            }
        }
        mCurrentItem = mCount > 1 ? 1 : 0;
        mViewPager.setAdapter(new BannerPagerAdapter());
        mViewPager.setCurrentItem(mCurrentItem, false);
        showPage(0);
        mStarted = true;
        startAutoPlay();
        return this;
    }

    private void setupIndicators() {
        boolean circles = mBannerStyle == CIRCLE_INDICATOR || mBannerStyle == CIRCLE_INDICATOR_TITLE
                || mBannerStyle == CIRCLE_INDICATOR_TITLE_INSIDE;
        boolean numbers = mBannerStyle == NUM_INDICATOR || mBannerStyle == NUM_INDICATOR_TITLE;
        boolean titles = mBannerStyle == NUM_INDICATOR_TITLE || mBannerStyle == CIRCLE_INDICATOR_TITLE
                || mBannerStyle == CIRCLE_INDICATOR_TITLE_INSIDE;
        mIndicator.removeAllViews();
        mDots.clear();
        mIndicator.setVisibility(circles && mCount > 1 ? VISIBLE : GONE);
        mNumIndicator.setVisibility(numbers && mCount > 0 ? VISIBLE : GONE);
        mTitle.setVisibility(titles ? VISIBLE : GONE);
        switch (mIndicatorGravity) {
            case LEFT:
                mIndicator.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            case RIGHT:
                mIndicator.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
            default:
                mIndicator.setGravity(Gravity.CENTER);
                break;
        }
        if (circles) {
            for (int i = 0; i < mCount; i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
                lp.leftMargin = dp(3);
                lp.rightMargin = dp(3);
                mIndicator.addView(dot, lp);
                mDots.add(dot);
            }
        }
    }

    /** Marks the real image at realPosition in the indicator and title. */
    private void showPage(int realPosition) {
        for (int i = 0; i < mDots.size(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == realPosition ? Color.WHITE : 0x88FFFFFF);
            mDots.get(i).setBackground(circle);
        }
        if (mCount > 0) {
            mNumIndicator.setText((realPosition + 1) + "/" + mCount);
        }
        if (realPosition < mTitles.size()) {
            mTitle.setText(mTitles.get(realPosition));
        } else {
            mTitle.setText("");
        }
    }

    private int toRealPosition(int position) {
        if (mCount <= 1) {
            return 0;
        }
        int realPosition = (position - 1) % mCount;
        return realPosition < 0 ? realPosition + mCount : realPosition;
    }

    private void startAutoPlay() {
        mHandler.removeCallbacks(mAutoTask);
        if (mStarted && mIsAutoPlay && mCount > 1) {
            mHandler.postDelayed(mAutoTask, mDelayTime);
        }
    }

    private void stopAutoPlay() {
        mHandler.removeCallbacks(mAutoTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The banner holds still under the finger and resumes when it lifts.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_OUTSIDE) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed height (wrap_content) the banner takes 180dp, or less if less is offered.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            int height = dp(180);
            if (mode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentItem = position;
        showPage(toRealPosition(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mCount <= 1 || state != ViewPager.SCROLL_STATE_IDLE) {
            return;
        }
        // Resting on a copy at either end: move to the real image it copies, without sliding.
        int current = mViewPager.getCurrentItem();
        if (current == 0) {
            mViewPager.setCurrentItem(mCount, false);
        } else if (current == mCount + 1) {
            mViewPager.setCurrentItem(1, false);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView view = mImageViews.get(position);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(toRealPosition(position));
                    }
                }
            });
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
