/*
 * Turns the user-visible hint into two hooks: each call to setUserVisibleHint stores the result in
 * isVisible, then calls Visible_F or Invisible_F.
 */
package medical.gzmedical.com.companyproject.ui.fragment.HomePageFragment;

import android.util.Log;

import androidx.fragment.app.Fragment;

/**
 * Fragment的可见/不可见生命周期总结
 * */

abstract class FragmentBaseParent extends Fragment {


    protected boolean isVisible;//当前Fragment是否可见

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(getUserVisibleHint()) {
            isVisible = true;
            Visible_F();
        } else {
            isVisible = false;
            Invisible_F();
        }
    }

    /***
     * 可见
     */
    protected void Visible_F(){
        Log.e("dev", "Visible_F...................");
        // Every switch to visible calls OnLoadData again, so subclasses reload on each visit
        // unless they guard it themselves.
        OnLoadData();
    }

    /**
     * 不可见
     */
    protected void Invisible_F() {
        Log.e("dev", "Invisible_F...................");
    }

    /**
     * 延迟加载数据
     */
    protected abstract void OnLoadData();




}
