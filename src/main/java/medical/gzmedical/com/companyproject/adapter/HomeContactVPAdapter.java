/*
 * Pages through contact fragments followed by one trailing "add" fragment, so n contacts give n+1
 * pages. setData must be called before the pager first asks for its count, because getCount and
 * getItemId read list.size() directly. setEmpty clears the held list and asks the pager to
 * rebuild. getItemPosition makes every page count as changed, so the rebuild actually happens.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import medical.gzmedical.com.companyproject.bean.HomeContactBean;
import medical.gzmedical.com.companyproject.ui.fragment.myFragment.HomeContactFragment;

public class HomeContactVPAdapter extends FragmentPagerAdapter {
    private List<HomeContactBean> list;
    private String type;

    public HomeContactVPAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<HomeContactBean> datas) {
        list = datas;
    }

    @Override
    public int getCount() {
        // For example, 3 contacts give 4 pages: positions 0 to 2 are contacts and position 3 is
        // the add page. An empty list gives 1 page, the add page.
        return list.size() + 1;
    }

    public void setEmpty() {
        if (list!=null){
            // Clearing empties the same list object the caller passed to setData, not a copy.
            list.clear();
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // the pages match the new list.
        return POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        // The "add" page gets its own id so it is never mixed up with a cached contact page.
        return position == list.size() ? -1 : position;
    }

    @Override
    public Fragment getItem(int position) {
        // With no contacts, every position falls to the add page.
        if (list.size() > 0) {
            if (position == list.size()) {
                HomeContactFragment homeContactFragment = new HomeContactFragment("add", null);
                // Records the kind of page most recently created.
                type = "add";
                return homeContactFragment;
            } else {
                HomeContactFragment homeContactFragment = new HomeContactFragment("contact", list.get(position));
                type = "contact";
                return homeContactFragment;
            }
        } else {
            HomeContactFragment homeContactFragment = new HomeContactFragment("add", null);
            type = "add";
            return homeContactFragment;
        }

    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // A NullPointerException thrown while FragmentPagerAdapter commits its fragment changes is
        // logged and dropped instead of crashing the pager.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException e) {
            Log.e("TAG", "Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }
}
