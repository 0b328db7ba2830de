/*
 * Shows a swipeable full-screen gallery of image URLs passed in the intent. It opens at the given
 * position and keeps an "n/total" counter in step with the current page. initSuccessView reads the
 * extras and finds the views, then initData fills the counter and attaches the pager. Each page
 * loads its URL with Glide and closes the activity when tapped.
 */
package medical.gzmedical.com.companyproject.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class BigImageActivity extends BaseActivity {

    int position;// 当前图片的position
    String[] imgUrl;// 图片的url
    private ProgressBar progressBar;
    private TextView mPhotoNum;//查看图片几/几
    private ViewPager mImgViewPager;
    private String countText;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_bigimage, null);
        mImgViewPager = (ViewPager) view.findViewById(R.id.vp_imgViewPager);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_progress);
        mPhotoNum = (TextView) view.findViewById(R.id.tv_photoNum);
        position = getIntent().getIntExtra("position", 0);
        // The "imgUrl" extra must be present, because initData and getCount read its length
        // without a null check.
        imgUrl = getIntent().getStringArrayExtra("imgUrl");
        return view;
    }

    @Override
    public void initData() {
        // Example: five URLs opened at position 2 show "3/5".
        countText = "/"+imgUrl.length;
        mPhotoNum.setText((position+1)+countText);
        mImgViewPager.setAdapter(new BigImageAdapter());
        // The adapter is set first so that the starting position falls within its page count.
        mImgViewPager.setCurrentItem(position);
        mImgViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page indexes are zero-based, hence the plus one.
                mPhotoNum.setText((position+1)+countText);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected LoadingPager.LoadedResult initServerData() {

        return super.initServerData();
    }

    @Override
    public void initListener() {

    }

    class BigImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgUrl.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A fresh ImageView is built for each page. It is added to the container and returned
            // as the page key, which isViewFromObject matches by identity.
            ImageView img = new ImageView(UIUtils.getContext());
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            Glide.with(UIUtils.getContext())
                    .load(imgUrl[position])
                    .into(img);
            container.addView(img);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Removes the same view that instantiateItem returned for this page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
