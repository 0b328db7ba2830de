/*
 * Builds a list view with pull-to-refresh and load-more turned off. It then asks the server for
 * the current user's friend list. On a successful response it keeps the list in friendBeen and
 * sorts it in place by im number. A failed request changes nothing. The three side-bar letter
 * callbacks have empty bodies.
 */
package medical.gzmedical.com.companyproject.ui.fragment.messageFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.FriendBean;
import medical.gzmedical.com.companyproject.bean.FriendListBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.view.SideBarView;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class MyCommunicateBookFragment extends Fragment implements SideBarView.LetterSelectListener{

    XRecyclerView mCommunicateList;
    /**
     * Null until the first successful response. Each later success replaces it with the new server
     * list.
     */
    private List<FriendBean> friendBeen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root is not measured against the container
        // here.
        View view = inflater.inflate(R.layout.fragment_my_communicate_book, null);
        mCommunicateList = (XRecyclerView) view.findViewById(R.id.xrv_communicatBookList);
        init();
        return view;
    }

    private void init() {
        mCommunicateList.setPullRefreshEnabled(false);
        mCommunicateList.setLoadingMoreEnabled(false);
        // Runs from onCreateView, so a new request is sent every time the view is created.
        getFriendLists();
    }

    private void getFriendLists() {
        // The user id is read from Utils at call time and sent as uid, with type fixed at 0.
        OkHttpClientManager.Param[] mParams = {new OkHttpClientManager.Param("uid", Utils.getValue("user_id")), new OkHttpClientManager.Param("type", "0")};
        CommontNetMethod.getReturnResult("http://api.medapp.example/api/im/friend_list", mParams, FriendListBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object bean) {
                FriendListBean friendListBean = (FriendListBean) bean;
                // A null bean or a null friend_list leaves friendBeen as it was, and nothing is
                // sorted.
                if(friendListBean!=null&&friendListBean.getFriend_list()!=null){
                    friendBeen = friendListBean.getFriend_list();
                    sortData();
                }
            }

            @Override
            public void onFailed(String errorMessage) {
            }
        });
    }

    private void sortData() {
        for (int i = 0; i <friendBeen.size() ; i++) {
        }
        // Orders friends by the natural compareTo of their im numbers, and every im number must be
        // non-null. Collections.sort is stable, so friends with equal numbers keep the order the
        // server sent them in.
        Collections.sort(friendBeen, new Comparator<FriendBean>() {
            @Override
            public int compare(FriendBean o1, FriendBean o2) {
                if(!o1.getIm_number().equals(o2.getIm_number())){
                    return  o1.getIm_number().compareTo(o2.getIm_number());
                }
                return 0;
            }
        });
        for (int i = 0; i <friendBeen.size() ; i++) {
        }
    }

    @Override
    public void onLetterSelected(String s) {

    }

    @Override
    public void onLetterReleased(String s) {

    }

    @Override
    public void onLetterChanged(String s) {

    }
}
