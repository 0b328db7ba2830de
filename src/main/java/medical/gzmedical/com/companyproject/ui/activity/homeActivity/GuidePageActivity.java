/*
 * Shows a swipeable guide of two images with a row of dots marking the current page, and holds the
 * user on it until the last page has been reached. One int in the "first_install" preferences,
 * under VersionName, records the guide version the user has finished, and isShowGuidePageActivity
 * compares it with Version. Reaching the last page stores Version, which turns that check false,
 * shows the button that finishes the activity and lets back work again. The page callback keeps
 * index in step with the pager so IndicatorAdapter can color the current dot.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import com.melleno.databinding.recycler.WToolsDataBindingRecyclerViewAdapter;

import medical.gzmedical.com.companyproject.BaseApplication;
import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.databinding.ItemGuidePageBinding;
import medical.gzmedical.com.companyproject.databinding.ItemGuidePageIndicationBinding;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;

public class GuidePageActivity extends BaseActivity implements View.OnClickListener {


    public static String VersionName = "GuidePageVersion";
    /**
     * Raising this shows the guide again to users who stored a lower value: with 5 stored,
     * changing it to 6 makes the check true.
     */
    public static int Version = 5;

    //返回一个 是否显示导航页
    public static boolean isShowGuidePageActivity(){
        SharedPreferences sharedPreferences = BaseApplication.getInstance()
                .getSharedPreferences("first_install", Context.MODE_PRIVATE);
        // The default of 0 means nothing is stored yet, so a fresh install gives 0 < 5 and the
        // check returns true.
        return sharedPreferences.getInt(VersionName,0) < Version;
    }

    ViewPager2 viewPager;
    RecyclerView indicator;
    TextView toHomeBtn;
    /**
     * Both adapters take their item count from this array, so there is one dot per page.
     */
    private final int[] imgIds = new int[]{R.mipmap.ydy1, R.mipmap.ydy2};
    private GuidePageAdapter adapter;
    private IndicatorAdapter indicatorAdapter;
    /**
     * Position of the selected page, read by IndicatorAdapter when it binds each dot.
     */
    private int index = 0;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_guide_page, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void initData() {
        indicatorAdapter = new IndicatorAdapter(this);
        indicator.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        indicator.setAdapter(indicatorAdapter);

        adapter = new GuidePageAdapter(this);
        viewPager.setAdapter(adapter);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                index = position;
                // With two images the last position is 1; selecting it stores Version, and because
                // apply updates the in-memory preferences at once, the check on the next line
                // already reads 5 and returns false.
                if (adapter.getItemCount() - 1 == position) {
                    SharedPreferences sharedPreferences = BaseApplication.getInstance().getSharedPreferences("first_install", Context.MODE_PRIVATE);
                    sharedPreferences.edit().putInt(VersionName, Version).apply();
                }

                toHomeBtn.setVisibility(isShowGuidePageActivity() ? View.GONE : View.VISIBLE);

                //修改指示条
                indicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void initListener() {
        toHomeBtn.setOnClickListener(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    class GuidePageAdapter extends WToolsDataBindingRecyclerViewAdapter<ItemGuidePageBinding> {

        public GuidePageAdapter(Context context) {
            super(context);
        }

        @Override
        protected void onBind(ItemGuidePageBinding dataBinding, View view, int position) {
            dataBinding.imageView.setImageResource(imgIds[position]);
        }

        @Override
        public int getItemCount() {
            return imgIds.length;
        }

        @Override
        protected int getRecyclerViewItemId() {
            return R.layout.item_guide_page;
        }
    }

    class IndicatorAdapter extends WToolsDataBindingRecyclerViewAdapter<ItemGuidePageIndicationBinding> {
        public IndicatorAdapter(Context context) {
            super(context);
        }

        @Override
        protected void onBind(ItemGuidePageIndicationBinding dataBinding, View view, int position) {
            dataBinding.indicationImg.setBackgroundResource(position == index ? R.color.blue : R.color.gray);
        }

        @Override
        public int getItemCount() {
            return imgIds.length;
        }

        @Override
        protected int getRecyclerViewItemId() {
            return R.layout.item_guide_page_indication;
        }
    }

    @Override
    public void onClick(View view) {
        // The same listener only acts on toHomeBtn; any other id is ignored.
        switch (view.getId()){
            case R.id.toHomeBtn:
                finish();
                break;
            default:break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the guide is unfinished, back shows a long toast and leaves the activity open.
        if (isShowGuidePageActivity()) {
            Toast.makeText(this,"请滑动到最后一页！",Toast.LENGTH_LONG).show();
        }else {
            super.onBackPressed();
        }
    }
}
