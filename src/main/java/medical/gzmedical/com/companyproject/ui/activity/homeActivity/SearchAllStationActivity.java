/*
 * Runs a site-wide search from a keyword passed in the intent and shows product, doctor or
 * hospital results in the fl_content container. Each tab is a fragment that
 * SearchAllStationFragmentFactory returns for a tab code and the current text of the search box. A
 * change of radio button swaps the fragment and records the tab in curr_select. The search icon
 * then reruns the search for that same tab with whatever text is in the box.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.factory.SearchAllStationFragmentFactory;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class SearchAllStationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.rg_search)
    RadioGroup mRgSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_allStationSearch)
    ImageView mSearch;

    /**
     * Replaced in init by the intent's "keyword" extra.
     */
    private String keyword="";

    private FragmentManager manager;

    /**
     * Tab codes passed to the factory; curr_select always holds one of them.
     */
    private final int SEARCH_PROD = 0;
    private final int SEARCH_DOCTOR = 1;
    private final int SEARCH_HOSPITAL = 2;

    /**
     * Starts on products, which matches the fragment initData shows first.
     */
    private int curr_select = SEARCH_PROD;

    @Override
    public void init() {
        keyword=getIntent().getStringExtra("keyword");
    }

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_search_all_station, null);
        ButterKnife.bind(this, view);
        mTitle.setText("搜索结果");
        mEtSearch.setText(""+keyword);
        // Moves the cursor to the end of the prefilled keyword so that typing adds to it.
        mEtSearch.setSelection(mEtSearch.getText().length());
        return view;
    }

    @Override
    public void initData() {
        // The first results use the products tab and the text that initSuccessView already put in
        // the box.
        manager = getSupportFragmentManager();
        manager.beginTransaction()
                .replace(R.id.fl_content, SearchAllStationFragmentFactory.getFragment(SEARCH_PROD,mEtSearch.getText().toString()))
                .commit();

    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mSearch.setOnClickListener(this);
        mRgSearch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch rebuilds the fragment from the box's current text, so switching tabs
                // also applies any edited keyword.
                switch (checkedId) {
                    case R.id.rbtn_prod:
                        manager.beginTransaction()
                                .replace(R.id.fl_content, SearchAllStationFragmentFactory.getFragment(SEARCH_PROD,mEtSearch.getText().toString()))
                                .commit();
                        curr_select = SEARCH_PROD;
                        break;
                    case R.id.rbtn_doctor:
                        manager.beginTransaction()
                                .replace(R.id.fl_content, SearchAllStationFragmentFactory.getFragment(SEARCH_DOCTOR,mEtSearch.getText().toString()))
                                .commit();
                        curr_select = SEARCH_DOCTOR;
                        break;
                    case R.id.rbtn_hospital:
                        manager.beginTransaction()
                                .replace(R.id.fl_content, SearchAllStationFragmentFactory.getFragment(SEARCH_HOSPITAL,mEtSearch.getText().toString()))
                                .commit();
                        curr_select = SEARCH_HOSPITAL;
                        break;


                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;

            case R.id.iv_allStationSearch:
                //根据选择进行搜索操作
                switch (curr_select) {
                    case SEARCH_PROD:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,
                                SearchAllStationFragmentFactory.getFragment(SEARCH_PROD,""+mEtSearch.getText().toString())).commit();
                        break;
                    case SEARCH_DOCTOR:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,
                                SearchAllStationFragmentFactory.getFragment(SEARCH_DOCTOR,""+mEtSearch.getText().toString())).commit();
                        break;
                    case SEARCH_HOSPITAL:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,
                                SearchAllStationFragmentFactory.getFragment(SEARCH_HOSPITAL,""+mEtSearch.getText().toString())).commit();
                        break;
                }
                break;
        }
    }
}
