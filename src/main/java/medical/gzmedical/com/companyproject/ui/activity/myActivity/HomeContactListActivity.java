/*
 * Lists the user's family contacts in an XRecyclerView and lets the user pick one, edit one or add
 * a new one. ButterKnife fills the view fields through HomeContactListActivity_ViewBinding when
 * initSuccessView binds the inflated layout. getData fetches through NetUtils from initData and
 * again on every onResume, and each successful result passes to setData, which installs a new
 * adapter. Tapping a row returns that contact's name and id to the calling screen and closes this
 * one. The edit label opens an edit screen for that contact, and the right-hand text opens an add
 * screen.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.bean.HomeContactBean;
import medical.gzmedical.com.companyproject.bean.HomeContactListbean;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyFamilyContactAddActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyFamilyContactEditActivity;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class HomeContactListActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    TextView mRightText;
    XRecyclerView mHomeContactList;
    TextView mTv;
    /**
     * setData replaces this with a new instance each time it runs.
     */
    private HomeContactListAdapter adapter;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this,R.layout.activity_home_contact_list,null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("家庭联系人");
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText("添加");
        mRightText.setTextColor(getResources().getColor(R.color.blue));

        // With pull-to-refresh and load-more turned off, the list is reloaded only through
        // getData.
        mHomeContactList.setPullRefreshEnabled(false);
        mHomeContactList.setLoadingMoreEnabled(false);

        // This fetch and the one in onResume both go through getData, and each result rebuilds the
        // adapter.
        getData();
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //返回
                finish();
            }
        });
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add screen receives its title and a page url as extras.
                startActivity(new Intent(HomeContactListActivity.this, MyFamilyContactAddActivity.class)
                        .putExtra("title","添加联系人")
                        .putExtra("url", "http://app.wap.medapp.example/family/add_family.html?nohead=1&source=android"));



            }
        });
    }
    private void getData() {
        NetUtils.getHomeContactList(new SuccessListener() {
            @Override
            public void onSuccess(String response, Object bean) {
                // A null bean or a null contact list leaves whatever is already displayed.
                if(bean != null){
                    HomeContactListbean listbean = (HomeContactListbean) bean;
                    if(listbean != null && listbean.getContacts_list() != null){
                        setData(listbean.getContacts_list());
                    }
                }
            }

            // Failures are ignored, so the previous list stays on screen.
            @Override
            public void onFailed(String error) {

            }
        });

    }

    private void setData(List<HomeContactBean> list) {
        // mTv is shown only when there is at least one contact; an empty list hides it and still
        // installs an empty adapter.
        if(list.size()>0){
            mTv.setVisibility(View.VISIBLE);
        }else{
            mTv.setVisibility(View.GONE);
        }
        // A new adapter and layout manager are installed on every call, so a repeated fetch
        // replaces the rows rather than appending to them.
        adapter = new HomeContactListAdapter(this,R.layout.item_home_contact,list);
        // Must be set before any row is tapped, because the row click handler calls setResult and
        // finish on this reference.
        adapter.setActivity(this);
        mHomeContactList.setLayoutManager(new MyLinearLayoutManager(this));
        mHomeContactList.setAdapter(adapter);
    }


    /**
     * Binds each contact to an item_home_contact row and wires the row and edit clicks; the owning
     * activity is supplied separately through setActivity.
     */
    private class HomeContactListAdapter extends XCommentAdapter<HomeContactBean> {

        private Activity activity;
        public void setActivity(Activity activity) {
            this.activity = activity;
        }
        public HomeContactListAdapter(Context context, int layoutId, List<HomeContactBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, final HomeContactBean contact, int position) {
            TextView edit = (TextView) holder.getView(R.id.tv_edit);
            // Each text is set only when its field is non-empty.
            if(!TextUtils.isEmpty(contact.getName())){
                holder.setTexts(R.id.tv_patientName,contact.getName());
            }
            if(!TextUtils.isEmpty(contact.getSex())){
                // A sex value of "1" shows as male, and any other non-empty value shows as female.
                if(contact.getSex().equals("1")){
                    holder.setTexts(R.id.tv_patientSex,"男");
                }else {
                    holder.setTexts(R.id.tv_patientSex,"女");
                }
            }
            if(!TextUtils.isEmpty(contact.getAge())){
                // The age gets a years suffix, so 35 is shown as 35岁.
                holder.setTexts(R.id.tv_patientAge,contact.getAge()+"岁");
            }
            if(!TextUtils.isEmpty(contact.getPost_no())){
                holder.setTexts(R.id.tv_patientIDNum,contact.getPost_no());
            }
            if(!TextUtils.isEmpty(contact.getPhone())){
                holder.setTexts(R.id.tv_patientPhoneNum,contact.getPhone());
            }

            // Tapping a row returns the contact's name and id to the caller as an OK result under
            // patientName and patientId, then closes this screen.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent data = new Intent();
                    String patientName = contact.getName();
                    String id = contact.getId();
                    data.putExtra("patientName", patientName);
                    data.putExtra("patientId", id);
                    activity.setResult(RESULT_OK, data);
                    activity.finish();

                }
            });

            // Opens the edit screen with the contact id passed as a string extra.
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext,MyFamilyContactEditActivity.class)
                            .putExtra("id",""+contact.getId()));
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }
}
