/*
 * Shows a tappable body figure for choosing where a symptom is, with a popup list of the user's
 * askers that decides whether the male or female figure is shown. The loaded asker list feeds
 * initDatas, which binds AskerAdapter to the popup's ListView. onResume reloads the list on a pool
 * thread and hands it back to the UI thread. onClick routes every tap: the selector opens the
 * popup, the two toggle images flip the current figure between its two sides, and each body-part
 * image opens SelectSymptomActivity with a numeric part code. isMan, isManFront and iswomanFront
 * are shared by onClick and the adapter's row listener to keep the visible layouts in step.
 */
package medical.gzmedical.com.companyproject.ui.fragment.ZZZZFragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseFragment;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.bean.listViewBean.PatientListBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.AddNewDocumentActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SelectSymptomActivity;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

/**
 * BaseFragment subclass whose content view comes from initSuccessView. It is its own click
 * listener for the selector, the popup's add row, the two toggle images and all twenty-six
 * body-part images.
 */
public class BodyImgFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created on the first showPowWin call and kept for later shows. The row click and the add row
     * dismiss it without a null check; they can only be tapped while the popup is showing, and by
     * then it has been created.
     */
    private PopupWindow popWin;
    private ListView mAskerLv;
    private RelativeLayout mAddSomeone;
    private RelativeLayout mSelect;
    private RelativeLayout mMan;
    private RelativeLayout mWoman;
    private TextView mTvSelect;
    private ImageView mArrowDown;
    private ImageView mArrowUp;
    private RelativeLayout mMan1;
    private RelativeLayout mMan2;
    private RelativeLayout mWoman1;
    private RelativeLayout mWoman2;
    private ImageView mQH1;
    private ImageView mQH2;
    /**
     * Selects the active figure: true for the male containers, false for the female ones. Only a
     * row click in the popup sets it; the toggle images read it to decide which pair of layouts to
     * flip.
     */
    private boolean isMan = true;
    /**
     * True while mMan1 is the visible male layout and false while mMan2 is. Each sex keeps its own
     * flag, so switching sex does not lose the other figure's side, although picking an asker of
     * that sex resets it to true.
     */
    private boolean isManFront = true;
    /**
     * Same rule for the female pair: true while mWoman1 is shown, false while mWoman2 is.
     */
    private boolean iswomanFront = true;
    private View popView;
    private AskerAdapter mAdapter;
    /**
     * Asker rows shown in the popup, read by position in AskerAdapter. Replaced by initData and by
     * the onResume refresh; it may be null, which getCount treats as an empty list.
     */
    private List<PatientListBean.PatientList> mAskerData;


    /**
     * Body-part hit images. Each one maps in onClick to one part code, and a code is reused across
     * sexes and sides; for example, both the front and the back head send HEAD.
     */
    private ImageView mFemaleFrontArm;
    private ImageView mFemaleFrontHead;
    private ImageView mFemaleFrontNeck;
    private ImageView mFemaleFrontChest;
    private ImageView mFemaleFrontBelly;
    private ImageView mFemaleFrontBasin;
    private ImageView mFemaleFrontLeg;

    private ImageView mFemaleBackArm;
    private ImageView mFemaleBackHead;
    private ImageView mFemaleBackNeck;
    private ImageView mFemaleBackBack;
    private ImageView mFemaleBackButt;
    private ImageView mFemaleBackLeg;

    private ImageView mMaleFrontArm;
    private ImageView mMaleFrontHead;
    private ImageView mMaleFrontNeck;
    private ImageView mMaleFrontChest;
    private ImageView mMaleFrontBelly;
    private ImageView mMaleFrontBasin;
    private ImageView mMaleFrontLeg;

    private ImageView mMaleBackArm;
    private ImageView mMaleBackHead;
    private ImageView mMaleBackNeck;
    private ImageView mMaleBackBack;
    private ImageView mMaleBackButt;
    private ImageView mMaleBackLeg;

    /**
     * Part codes sent to SelectSymptomActivity as the int extra "part". Arms and legs share LIMB,
     * so a tap on either sends the same code, 4.
     */
    private static final int HEAD = 1;
    private static final int NECK = 2;
    private static final int CHEST = 3;
    private static final int LIMB = 4;
    private static final int BELLY = 5;
    private static final int BASIN = 10;
    private static final int BACK = 7;
    private static final int BUTT = 8;

    @Override
    public View initSuccessView() {
        // Both the fragment layout and the popup layout are inflated here. The popup view is kept
        // in popView so showPowWin can wrap it later, and its add row and list are looked up now
        // so the listener and adapter can be attached before the popup is ever shown.
        View view = View.inflate(UIUtils.getContext(), R.layout.fragment_bodaimg, null);
        popView = View.inflate(UIUtils.getContext(), R.layout.popview_checkselect, null);
        mAddSomeone = (RelativeLayout) popView.findViewById(R.id.rl_addsomeone);
        mAskerLv = (ListView) popView.findViewById(R.id.lv_patient);
        mSelect = (RelativeLayout) view.findViewById(R.id.rl_select);
        mMan = (RelativeLayout) view.findViewById(R.id.rl_male);
        mWoman = (RelativeLayout) view.findViewById(R.id.rl_female);
        mTvSelect = (TextView) view.findViewById(R.id.tv_select);
        mArrowDown = (ImageView) view.findViewById(R.id.iv_arrow_down);
        mArrowUp = (ImageView) view.findViewById(R.id.iv_arrow_up);
        // Two layouts per sex. The one ending in 1 is visible while that sex's front flag is true,
        // and the one ending in 2 while it is false.
        mMan1 = (RelativeLayout) view.findViewById(R.id.rl_man1);
        mMan2 = (RelativeLayout) view.findViewById(R.id.rl_man2);
        mWoman1 = (RelativeLayout) view.findViewById(R.id.rl_woman1);
        mWoman2 = (RelativeLayout) view.findViewById(R.id.rl_woman2);
        // Toggle images. onClick hides the tapped one and shows the other, so exactly one of them
        // is visible after any tap on them.
        mQH1 = (ImageView) view.findViewById(R.id.iv_qh1);
        mQH2 = (ImageView) view.findViewById(R.id.iv_qh2);

        mFemaleFrontArm = (ImageView) view.findViewById(R.id.iv_female_font_arm);
        mFemaleFrontHead = (ImageView) view.findViewById(R.id.iv_female_font_head);
        mFemaleFrontNeck = (ImageView) view.findViewById(R.id.iv_female_font_neck);
        mFemaleFrontChest = (ImageView) view.findViewById(R.id.iv_female_font_chest);
        mFemaleFrontBelly = (ImageView) view.findViewById(R.id.iv_female_font_belly);
        mFemaleFrontBasin = (ImageView) view.findViewById(R.id.iv_female_font_basin);
        mFemaleFrontLeg = (ImageView) view.findViewById(R.id.iv_female_font_leg);

        mFemaleBackArm = (ImageView) view.findViewById(R.id.iv_female_back_arm);
        mFemaleBackHead = (ImageView) view.findViewById(R.id.iv_female_back_head);
        mFemaleBackNeck = (ImageView) view.findViewById(R.id.iv_female_back_neck);
        mFemaleBackBack = (ImageView) view.findViewById(R.id.iv_female_back_back);
        mFemaleBackButt = (ImageView) view.findViewById(R.id.iv_female_back_butt);
        mFemaleBackLeg = (ImageView) view.findViewById(R.id.iv_female_back_leg);

        mMaleFrontArm = (ImageView) view.findViewById(R.id.iv_male_font_arm);
        mMaleFrontHead = (ImageView) view.findViewById(R.id.iv_male_font_head);
        mMaleFrontNeck = (ImageView) view.findViewById(R.id.iv_male_font_neck);
        mMaleFrontChest = (ImageView) view.findViewById(R.id.iv_male_font_chest);
        mMaleFrontBelly = (ImageView) view.findViewById(R.id.iv_male_font_belly);
        mMaleFrontBasin = (ImageView) view.findViewById(R.id.iv_male_font_basin);
        mMaleFrontLeg = (ImageView) view.findViewById(R.id.iv_male_font_leg);

        mMaleBackArm= (ImageView) view.findViewById(R.id.iv_male_back_arm);
        mMaleBackHead = (ImageView) view.findViewById(R.id.iv_male_back_head);
        mMaleBackNeck = (ImageView) view.findViewById(R.id.iv_male_back_neck);
        mMaleBackBack = (ImageView) view.findViewById(R.id.iv_male_back_back);
        mMaleBackButt = (ImageView) view.findViewById(R.id.iv_male_back_butt);
        mMaleBackLeg = (ImageView) view.findViewById(R.id.iv_male_back_leg);

        // Every view must be bound before these two calls, since initDatas attaches the adapter to
        // mAskerLv and initListner registers on each field looked up above.
        initDatas();
        initListner();

        return view;

    }

    @Override
    protected LoadingPager.LoadedResult initData() {
        // Fetches the asker list for the stored user id. The result is SUCCESS whatever the fetch
        // returns, so a null list still shows the content view, with an empty popup list.
        mAskerData = ApiUtils.getAskerList(Utils.getValue("user_id"));
        return LoadingPager.LoadedResult.SUCCESS;
    }


    private void initDatas() {
        // The adapter is created here. If the list is null at this point, the popup list gets
        // no adapter until the refresh in onResume loads data and creates one.
        if (mAskerData != null){
            mAdapter = new AskerAdapter();
            mAskerLv.setAdapter(mAdapter);
        }
    }

    /**
     * Registers this fragment for every clickable view, so onClick needs a case for each id
     * registered here; an id without a case falls through the switch and is ignored.
     */
    private void initListner() {
        mSelect.setOnClickListener(this);
        mMan1.setOnClickListener(this);
        mMan2.setOnClickListener(this);
        mWoman1.setOnClickListener(this);
        mWoman2.setOnClickListener(this);
        mQH1.setOnClickListener(this);
        mQH2.setOnClickListener(this);
        mAddSomeone.setOnClickListener(this);

        mFemaleFrontArm.setOnClickListener(this);
        mFemaleFrontHead.setOnClickListener(this);
        mFemaleFrontNeck.setOnClickListener(this);
        mFemaleFrontChest.setOnClickListener(this);
        mFemaleFrontBelly.setOnClickListener(this);
        mFemaleFrontBasin.setOnClickListener(this);
        mFemaleFrontLeg.setOnClickListener(this);

        mFemaleBackArm.setOnClickListener(this);
        mFemaleBackHead.setOnClickListener(this);
        mFemaleBackNeck.setOnClickListener(this);
        mFemaleBackBack.setOnClickListener(this);
        mFemaleBackButt.setOnClickListener(this);
        mFemaleBackLeg.setOnClickListener(this);

        mMaleFrontArm.setOnClickListener(this);
        mMaleFrontHead.setOnClickListener(this);
        mMaleFrontNeck.setOnClickListener(this);
        mMaleFrontChest.setOnClickListener(this);
        mMaleFrontBelly.setOnClickListener(this);
        mMaleFrontBasin.setOnClickListener(this);
        mMaleFrontLeg.setOnClickListener(this);

        mMaleBackArm.setOnClickListener(this);
        mMaleBackHead.setOnClickListener(this);
        mMaleBackNeck.setOnClickListener(this);
        mMaleBackBack.setOnClickListener(this);
        mMaleBackButt.setOnClickListener(this);
        mMaleBackLeg.setOnClickListener(this);

    }

    /**
     * Dispatches on the view id. The toggle cases flip the active figure's side, the add row opens
     * AddNewDocumentActivity, and each body-part case starts SelectSymptomActivity carrying one
     * part code.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_select:
                // The arrow flips to up while the popup is open; resetArrows flips it back when it
                // is dismissed.
                showPowWin();
                mArrowDown.setVisibility(View.GONE);
                mArrowUp.setVisibility(View.VISIBLE);
                break;
            // Dismissing the popup fires its dismiss listener, which restores the down arrow. When
            // the fragment resumes after the new activity, onResume reloads the asker list.
            case R.id.rl_addsomeone:
                startActivity(new Intent(UIUtils.getContext(),AddNewDocumentActivity.class));
                popWin.dismiss();
                break;
            // Worked example: with isMan and isManFront both true, a tap here hides mMan1, shows
            // mMan2 and sets isManFront to false; the now-visible toggle, iv_qh2, flips it back.
            // The sex containers are also reapplied from isMan, so the matching figure is the one
            // showing.
            case R.id.iv_qh1:
                mQH1.setVisibility(View.GONE);
                mQH2.setVisibility(View.VISIBLE);
                if (isMan == true) {
                    mWoman.setVisibility(View.GONE);
                    mMan.setVisibility(View.VISIBLE);
                    if (isManFront == true) {
                        mMan1.setVisibility(View.GONE);
                        mMan2.setVisibility(View.VISIBLE);
                        isManFront = false;
                    } else {
                        mMan1.setVisibility(View.VISIBLE);
                        mMan2.setVisibility(View.GONE);
                        isManFront = true;
                    }
                } else {
                    mWoman.setVisibility(View.VISIBLE);
                    mMan.setVisibility(View.GONE);
                    if (iswomanFront == true) {
                        mWoman1.setVisibility(View.GONE);
                        mWoman2.setVisibility(View.VISIBLE);
                        iswomanFront = false;
                    } else {
                        mWoman1.setVisibility(View.VISIBLE);
                        mWoman2.setVisibility(View.GONE);
                        iswomanFront = true;
                    }
                }
                break;
            // Does the same flip as iv_qh1 and differs only in which toggle image is left visible
            // afterwards.
            case R.id.iv_qh2:
                mQH1.setVisibility(View.VISIBLE);
                mQH2.setVisibility(View.GONE);
                if (isMan == true) {
                    mWoman.setVisibility(View.GONE);
                    mMan.setVisibility(View.VISIBLE);
                    if (isManFront == true) {
                        mMan1.setVisibility(View.GONE);
                        mMan2.setVisibility(View.VISIBLE);
                        isManFront = false;
                    } else {
                        mMan1.setVisibility(View.VISIBLE);
                        mMan2.setVisibility(View.GONE);
                        isManFront = true;
                    }

                } else {
                    mWoman.setVisibility(View.VISIBLE);
                    mMan.setVisibility(View.GONE);
                    if (iswomanFront == true) {
                        mWoman1.setVisibility(View.GONE);
                        mWoman2.setVisibility(View.VISIBLE);
                        iswomanFront = false;
                    } else {
                        mWoman1.setVisibility(View.VISIBLE);
                        mWoman2.setVisibility(View.GONE);
                        iswomanFront = true;
                    }

                }
                break;
            // Female front side. Arm and leg both send LIMB, 4.
            case R.id.iv_female_font_arm:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",LIMB));
                break;
            case R.id.iv_female_font_head:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",HEAD));
                break;
            case R.id.iv_female_font_neck:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",NECK));
                break;
            case R.id.iv_female_font_chest:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",CHEST));
                break;
            case R.id.iv_female_font_belly:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",BELLY));
                break;
            case R.id.iv_female_font_basin:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",BASIN));
                break;
            case R.id.iv_female_font_leg:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",LIMB));
                break;

            // Female back side. It adds BACK (7) and BUTT (8) and has no chest, belly or basin
            // images.
            case R.id.iv_female_back_arm:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",LIMB));
                break;
            case R.id.iv_female_back_head:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",HEAD));
                break;
            case R.id.iv_female_back_neck:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",NECK));
                break;
            case R.id.iv_female_back_back:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",BACK));
                break;
            case R.id.iv_female_back_butt:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",BUTT));
                break;
            case R.id.iv_female_back_leg:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",LIMB));
                break;

            // Male front side, with the same part mapping as the female front.
            case R.id.iv_male_font_arm:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",LIMB));
                break;
            case R.id.iv_male_font_head:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",HEAD));
                break;
            case R.id.iv_male_font_neck:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",NECK));
                break;
            case R.id.iv_male_font_chest:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",CHEST));
                break;

            case R.id.iv_male_font_belly:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",BELLY));
                break;
            case R.id.iv_male_font_basin:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",BASIN));
                break;
            case R.id.iv_male_font_leg:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",LIMB));
                break;

            // Male back side, with the same part mapping as the female back.
            case R.id.iv_male_back_arm:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",LIMB));
                break;
            case R.id.iv_male_back_head:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",HEAD));
                break;
            case R.id.iv_male_back_neck:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",NECK));
                break;
            case R.id.iv_male_back_back:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",BACK));
                break;
            case R.id.iv_male_back_butt:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",BUTT));
                break;
            case R.id.iv_male_back_leg:
                startActivity(new Intent(UIUtils.getContext(),SelectSymptomActivity.class).putExtra("part",LIMB));
                break;
        }
    }

    /**
     * Builds the popup once, sized BaseActivity.width by 390, and anchors it directly below the
     * selector row with no offset.
     */
    private void showPowWin() {
        if (popWin == null) {
            popWin = new PopupWindow(popView, BaseActivity.width, 390);
        }

        // Set again on each show. This listener returns the arrows to the closed state however the
        // popup is closed.
        popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetArrows();
            }
        });


        // Focusable, together with a non-null background and outside touch enabled, lets a touch
        // outside the popup or the back key close it, which in turn runs resetArrows.
        popWin.setFocusable(true);
        popWin.setBackgroundDrawable(new BitmapDrawable());
        popWin.setOutsideTouchable(true);
        popWin.showAsDropDown(mSelect, 0, 0);
    }

    /**
     * Closed state of the selector arrows: down shown, up hidden. It is reached only through the
     * popup's dismiss listener.
     */
    private void resetArrows() {
        mArrowDown.setVisibility(View.VISIBLE);
        mArrowUp.setVisibility(View.GONE);
    }

    /**
     * Reloads the asker list each time the fragment resumes, for example after returning from
     * AddNewDocumentActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The fetch is kept off the UI thread by running it on ThreadPoolFactory's normal pool.
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // This runs on a pool thread; the field the adapter reads is replaced on the UI
                // thread only.
                final List<PatientListBean.PatientList> data = ApiUtils.getAskerList(Utils.getValue("user_id"));
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null result keeps the current list; an adapter is created if
                        // initDatas found no data earlier.
                        if (data != null) {
                            mAskerData = data;
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            } else if (mAskerLv != null) {
                                initDatas();
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * Adapter over mAskerData for the popup list. Rows read mAskerData directly by position rather
     * than through getItem.
     */
    private class AskerAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // A null list counts as zero rows, so the adapter is safe to query before any data has
            // arrived.
            return mAskerData == null ? 0 : mAskerData.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on each call, and the name and detail views are looked up
            // in it.
            View view = View.inflate(UIUtils.getContext(), R.layout.item_asker, null);
            TextView askerName = (TextView) view.findViewById(R.id.tv_askerName);
            TextView askerMes = (TextView) view.findViewById(R.id.tv_askerMes);

            // The detail line shows sex and age in parentheses; for an asker aged 30 it ends in ",
            // 30)".
            askerName.setText(mAskerData.get(position).getName());
            askerMes.setText("("+mAskerData.get(position).getSex()+", "+mAskerData.get(position).getAge()+")");

            // The listener captures position, so it reads whichever asker sits at that index in
            // mAskerData at the moment the row is tapped.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sex string picks the figure: the first literal selects the male layouts
                    // and the second the female ones, each reset to the side shown while its front
                    // flag is true. Any other value leaves the figure unchanged and the popup
                    // open, but the header below is still updated.
                    if (mAskerData.get(position).getSex().equals("男")){
                        isMan = true;
                        popWin.dismiss();
                        mWoman.setVisibility(View.GONE);
                        mMan.setVisibility(View.VISIBLE);
                        mMan1.setVisibility(View.VISIBLE);
                        mMan2.setVisibility(View.GONE);
                        isManFront = true;
                    }else if (mAskerData.get(position).getSex().equals("女")){
                        isMan = false;
                        mWoman.setVisibility(View.VISIBLE);
                        mMan.setVisibility(View.GONE);
                        mWoman1.setVisibility(View.VISIBLE);
                        mWoman2.setVisibility(View.GONE);
                        iswomanFront = true;
                        popWin.dismiss();
                    }


                    // The selector header shows the chosen asker as the name followed by sex and
                    // age in parentheses, the same format as the row's detail line.
                    mTvSelect.setText(mAskerData.get(position).getName()+"("+mAskerData.get(position).getSex()+", "+mAskerData.get(position).getAge()+")");
                }
            });
            return view;
        }

    }
}
