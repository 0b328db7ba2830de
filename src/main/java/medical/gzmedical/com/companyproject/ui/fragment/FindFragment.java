/*
 * Builds a tab screen from one fixed list of medicine names, held in yaoMing1. onCreateView fills
 * a horizontal strip with one label per name and gives that list to an ItemsAdapter for the
 * vertical list; init() gives a second ItemsAdapter over the same list to the grid. The grid
 * routes positions 0 to 7 to their screens, or to login when Utils.isLogin() is false. The filter
 * label opens a four-option popup that dims the window until it is dismissed, and tv_index carries
 * the chosen option between popup shows. Other labels open a date dialog or switch the host's
 * pager.
 */
package medical.gzmedical.com.companyproject.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.factory.FragmentFactory;
import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisAdviceActivity;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisArrivalActivity;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisBillActivity;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisFetchNumActivity;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisMedicineActivity;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisNotificationActivity;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisPrescriptionActivity;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisReportActivity;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisWaitingActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SearchActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.ui.fragment.HomePageFragment.MyDialogFragment;
import medical.gzmedical.com.companyproject.ui.view.MyGridView;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class FindFragment extends Fragment implements View.OnClickListener {
    private MyGridView mItems;
    private ListView mMedicineList;
    private View view;
    private LinearLayout md_add;
    private TextView tv_date;

    /**
     * Created again on each onCreateView and shown under the tag "EditNameDialog" when tv_date is
     * clicked.
     */
    MyDialogFragment mdf;
    private ItemsAdapter adapter;
    private List<String> yaoMing1 = new ArrayList<>();
    private HorizontalScrollView mHSV;
    private TextView tv_yaoxiang,tv_buchong;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout_* attributes on the layout's root element are not
        // applied, and the view is not attached here.
        view = inflater.inflate(R.layout.home_fragment_yaoping, null);

        mdf = new MyDialogFragment();
        md_add = view.findViewById(R.id.scroll_view_add);
        mMedicineList = view.findViewById(R.id.yao_pin_viewpager);

        tv_yaoxiang = view.findViewById(R.id.textView41);
        tv_date = view.findViewById(R.id.textView43);
        tv_buchong = view.findViewById(R.id.textView44);
        tv_yaoxiang.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Fills mLocation with the clicked view's x and y in window coordinates before the
                // popup is built.
                v.getLocationInWindow(mLocation);
                Log.e("alder",tv_yaoxiang.getTextSize()+"    1");

                Log.e("alder",tv_yaoxiang.getTextSize()+"    2");
                Log.e("alder",((TextView)md_add.getChildAt(2)).getTextSize()+"    3   ");
                Log.e("alder",getActivity().getResources().getDimension(R.dimen.sw_20sp)+"    4  "+getResources().getDisplayMetrics().density);
                showPopView(v);
            }
        });
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdf.show(getFragmentManager(),"EditNameDialog");

            }
        });

        // Assumes the host activity is MainActivity; any other host makes this cast throw
        // ClassCastException when the label is clicked.
        tv_buchong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).getmViewPager().setCurrentItem(FragmentFactory.HOME_YAOPINBUCHONG,false);
            }
        });

        // The names are split on the full-width comma, giving fourteen entries; an ASCII comma
        // would leave the string whole.
        String[] yaoMing = "甘草(片)，黄芪(片)，党参(片)，山药(片)，阿胶(片)，麦冬(片)，枸杞子(片)，太子参(片)，虫草花(片)，石斛(片)，金银花(片)，菊花(片)，决明子(片)，苦丁茶(片)".split("，");
        yaoMing1.clear();
                for (int i = 0; i < yaoMing.length; i++) {
            // yaoMing1 is a field, so it is cleared before names are added each time this view is created. The
            // adapter keeps a reference to this same list rather than a copy.
            yaoMing1.add(yaoMing[i]);
            TextView tv = new TextView(UIUtils.getContext());
            tv.setTextColor(getActivity().getResources().getColor(R.color.black1));
            tv.setGravity(Gravity.CENTER);
            // getDimension returns pixels and setTextSize(float) reads its argument as sp, so
            // dividing by density converts back. For example, a 15sp dimension at density 2 and
            // font scale 1 gives 30px, divided by 2 gives 15.
            tv.setTextSize(getActivity().getResources().getDimension(R.dimen.sw_15sp)/getResources().getDisplayMetrics().density);
            // Each strip label shows the name, a line break, then the fixed text 100.
            tv.setText(yaoMing[i]+"\n"+100);
            tv.setPadding(20,10,20,2);
            md_add.addView(tv);
        }
        // The list adapter is built over yaoMing1 itself, so it and the grid's adapter from init()
        // read the same entries.
        adapter = new ItemsAdapter(yaoMing1);

        mMedicineList.setAdapter(adapter);

        mItems = view.findViewById(R.id.gv_items);
        view.findViewById(R.id.ll_notification).setOnClickListener(this);
        init();
        return view;
    }

    PopupWindow popupWindow;

    /**
     * One-based number of the chosen popup option. As a field it outlives each popup, so the next
     * popup opens with that option enabled.
     */
    int tv_index = 1;
    /**
     * Reuses one PopupWindow but inflates a new content view and new click handlers on every call.
     * It dims the activity window to alpha 0.3, and the dismiss listener sets it back to 1.0.
     */
    private void showPopView(View view) {

        if (popupWindow == null) {
            popupWindow = new PopupWindow(getActivity());
        }
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Dim the activity window while the popup is shown
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().setAttributes(lp);

        View viewPop = LayoutInflater.from(getActivity()).inflate(R.layout.popup_menu_yaopin, null);
        TextView tv1 = viewPop.findViewById(R.id.textView6);
        TextView tv2 = viewPop.findViewById(R.id.textView7);
        TextView tv3 = viewPop.findViewById(R.id.textView8);
        TextView tv4 = viewPop.findViewById(R.id.textView9);
        RelativeLayout layout = viewPop.findViewById(R.id.on_click_tv1);
        RelativeLayout layout1 = viewPop.findViewById(R.id.on_click_tv2);
        RelativeLayout layout2 = viewPop.findViewById(R.id.on_click_tv3);
        RelativeLayout layout3 = viewPop.findViewById(R.id.on_click_tv4);

        // Applies the remembered tv_index to the fresh option views. With tv_index 3, tv1 and tv2
        // are disabled, tv3 is enabled and tv4 keeps its layout state.
        setTv_enabled(tv1,tv2,tv3,tv4);

        layout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tv_yaoxiang.setText("筛选："+tv1.getText().toString());
                        tv1.setEnabled(true);
                        // Stores the chosen option number before setTv_enabled runs, because that
                        // method reads tv_index.
                        tv_index = 1;
                        setTv_enabled(tv2,tv3,tv4);
                        popupWindow.dismiss();
                    }
                }
        );
        layout1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tv_yaoxiang.setText("筛选："+tv2.getText().toString());
                        tv2.setEnabled(true);
                        tv_index = 2;
                        setTv_enabled(tv1,tv3,tv4);
                        popupWindow.dismiss();
                    }
                }
        );
        layout2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tv_yaoxiang.setText("筛选："+tv3.getText().toString());
                        tv3.setEnabled(true);
                        tv_index = 3;
                        setTv_enabled(tv1,tv2,tv4);
                        popupWindow.dismiss();
                    }
                }
        );
        layout3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tv_yaoxiang.setText("筛选："+tv4.getText().toString());
                        tv4.setEnabled(true);
                        tv_index = 4;
                        setTv_enabled(tv1,tv2,tv3);
                        popupWindow.dismiss();
                    }
                }
        );

        popupWindow.setContentView(viewPop);

        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // Anchors the popup just below the clicked filter label.
        popupWindow.showAsDropDown(view);

        // Set after showAsDropDown, so the style applies from the next time the popup is shown.
        popupWindow.setAnimationStyle(R.style.AnimHead);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // lp is the same attributes object that was dimmed above, so restoring alpha and
                // reapplying it undoes the dimming.
                lp.alpha = 1.0f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }



    /**
     * Counts its arguments from 1, not by option number. It disables each view before the one
     * whose count equals tv_index, enables that view, then stops, so later arguments are left
     * unchanged. If tv_index exceeds the argument count, every view is disabled.
     */
    private void setTv_enabled(TextView... tv){
        int i = 0;
        for (TextView tx:tv) {
            i++;

            if(i == this.tv_index){
                tx.setEnabled(true);
                break;
            }
            tx.setEnabled(false);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toSearch:
                // The search screen receives the extra "flag" with the value "hospital_home".
                startActivity(new Intent(UIUtils.getContext(), SearchActivity.class).putExtra("flag","hospital_home"));
                break;
            case R.id.ll_notification:

                startActivity(new Intent(getActivity(), HisNotificationActivity.class));

                break;
        }
    }

    /**
     * Replaces the adapter field with a new ItemsAdapter over yaoMing1, so afterwards the field
     * refers to the grid's adapter, not the list's.
     */
    private void init() {

        adapter = new ItemsAdapter(yaoMing1);
        mItems.setAdapter(adapter);
        mItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Only positions 0 to 7 have a destination; the grid has one cell per name
                // (fourteen), so taps on positions 8 and above start nothing.
                switch (position) {
                    case 0:
                        // Every case checks Utils.isLogin() at tap time; a logged-out user is sent
                        // to LoginActivity instead of the requested screen.
                        if (Utils.isLogin()) {
                            startActivity(new Intent(getActivity(), HisArrivalActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                        break;
                    case 1:
                        if (Utils.isLogin()) {
                            startActivity(new Intent(getActivity(), HisWaitingActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                        break;
                    case 2:
                        if (Utils.isLogin()) {
                            startActivity(new Intent(getActivity(), HisBillActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                        break;
                    case 3:
                        if (Utils.isLogin()) {
                            startActivity(new Intent(getActivity(), HisFetchNumActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                        break;
                    case 4:
                        if (Utils.isLogin()) {
                            startActivity(new Intent(getActivity(), HisPrescriptionActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                        break;
                    case 5:
                        if (Utils.isLogin()) {
                            startActivity(new Intent(getActivity(), HisReportActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                        break;
                    case 6:
                        if (Utils.isLogin()) {
                            startActivity(new Intent(getActivity(), HisMedicineActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                        break;
                    case 7:
                        if (Utils.isLogin()) {
                            startActivity(new Intent(getActivity(), HisAdviceActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                        break;
                }
            }
        });
    }

    private void initListener() {

    }


    /**
     * Serves both the list and the grid from a caller-supplied list of names. getItem returns null
     * and getItemId returns 0 for every position, so the name is read through getItemValues
     * instead.
     */
    class ItemsAdapter extends BaseAdapter {

        /**
         * The empty list created here is replaced by the constructor's argument.
         */
        List<String> yaoMing = new ArrayList<>();

        /**
         * Stores the passed list itself, so later changes to yaoMing1 change what this adapter
         * reports.
         */
        public ItemsAdapter(List<String> yaoMing) {
            this.yaoMing = yaoMing;
        }

        @Override
        public int getCount() {
            return yaoMing.size();
        }

        public String getItemValues(int pos) {
            return yaoMing.get(pos);
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Inflates a row only when no recycled view is offered, and keeps its three TextViews in a
         * Holder set as the view's tag so recycled rows skip findViewById.
         */
        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            Holder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.home_fragment_yaoping_item, null);
                holder = new Holder();
                holder.textNum = convertView.findViewById(R.id.textView45);
                holder.textName = convertView.findViewById(R.id.textView46);
                holder.TextPianHao = convertView.findViewById(R.id.textView47);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // A new Random is used on each bind, so the code shown in TextPianHao changes whenever
            // a row is drawn again, for example after scrolling.
            Random random = new Random();
            int y = random.nextInt(100000000);
            int x = random.nextInt(100000000);


            // Wraps the position in 0 and 1, so position 12 shows 0121.
            holder.textNum.setText("0"+i+"1");
            holder.textName.setText(yaoMing.get(i));
            // Joins two values from 0 to 99999999 without padding, so the length varies; y = 42
            // and x = 7 give AG427.
            holder.TextPianHao.setText("AG"+y+""+x);

            return convertView;

        }

        class Holder {
            TextView textNum;
            TextView textName;
            TextView TextPianHao;
        }
    }
    /**
     * Two-element buffer that getLocationInWindow fills with x at index 0 and y at index 1.
     */
    private final int[] mLocation = new int[2];
}
