/*
 * Fragment base that wraps the subclass's content in a LoadingPager. The pager is created once and
 * kept across view recreation. Its initData runs on a background pool thread whenever loadData is
 * called, and initSuccessView supplies the content view once the result is SUCCESS. checkState
 * turns fetched data into an EMPTY or SUCCESS result.
 */
package medical.gzmedical.com.companyproject.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;

import medical.gzmedical.com.companyproject.utils.MyViewUtils;

public abstract class BaseFragment extends Fragment {
    private LoadingPager loadingPage;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here, after onCreateView, so loadingPage already exists when loadData is
        // called.
        loadData();
    }

    // 创建view对象
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The pager is kept as a field and outlives the fragment's view. On later onCreateView
        // calls it is first detached from its old parent, because a view that already has a parent
        // cannot be added to a new container.
        if (loadingPage == null) {
            loadingPage = new LoadingPager(getActivity()) {
                @Override
                public View initSuccessView() {
                    return BaseFragment.this.initSuccessView();
                }

                @Override
                protected LoadedResult initData() {
                    return BaseFragment.this.initData();
                }

            };

        } else {
            MyViewUtils.removeParent(loadingPage);
        }

        return loadingPage;
    }

    public void loadData(){
        if (loadingPage != null) {
            loadingPage.loadData();
        }
    }


    /**
     * 返回加载的结构
     */
    protected abstract LoadingPager.LoadedResult initData();

    /**
     * 返回视图交给pager去展示
     */
    public abstract View initSuccessView();

    /**
     * Null, an empty List or an empty Map gives EMPTY; anything else, including an empty String or
     * array, gives SUCCESS. This method never returns ERROR.
     */
    public static LoadingPager.LoadedResult checkState(Object data) {
        if (data == null) {
            return LoadingPager.LoadedResult.EMPTY;
        } else if (data instanceof List && ((List) data).size() == 0) {
            return LoadingPager.LoadedResult.EMPTY;
        } else if (data instanceof Map && ((Map) data).size() == 0) {
            return LoadingPager.LoadedResult.EMPTY;
        }
        return LoadingPager.LoadedResult.SUCCESS;
    }




}
