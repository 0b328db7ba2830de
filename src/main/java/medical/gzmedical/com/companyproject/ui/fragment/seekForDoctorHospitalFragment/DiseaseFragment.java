/*
 * Shows a disease list as tappable tags, one per entry of the DiseaseListBean given to the
 * constructor. onCreateView inflates the layout and, when a list is present, setTag sets an
 * adapter that makes one text tag per entry. It also sets a click listener that opens
 * FindByDiseaseDoctorActivity for the tapped entry. The adapter and the listener both use the same
 * list, so a tag's position is also its index in that list.
 */
package medical.gzmedical.com.companyproject.ui.fragment.seekForDoctorHospitalFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.listViewBean.DiseaseListBean;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.FindByDiseaseDoctorActivity;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.FlowLayout;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.TagAdapter;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.TagFlowLayout;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class DiseaseFragment extends Fragment {

    private View view;
    private TagFlowLayout tfl;
    private DiseaseListBean dlb;

    public DiseaseFragment() {
    }

    /**
     * The bean is kept only in this field, not in the arguments, so an instance made with the
     * no-argument constructor has none.
     */
    public DiseaseFragment(DiseaseListBean dlb) {
        this.dlb = dlb;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_disease, container,false);
        tfl = (TagFlowLayout) view.findViewById(R.id.tfl_diseaseTag);
        // With no bean or a null list no adapter is set, and the tag area stays empty.
        if (dlb != null && dlb.getList() != null) {
            setTag(dlb);
        }
        return view;
    }

    private void setTag(DiseaseListBean dlb) {
        // Kept final so the click listener reads the very list the adapter shows, by the same
        // position.
        final  List<DiseaseListBean.DiseaseList> diseaseLists = dlb.getList();
        tfl.setAdapter(new TagAdapter<DiseaseListBean.DiseaseList>(diseaseLists) {
            @Override
            public View getView(FlowLayout parent, int position, DiseaseListBean.DiseaseList diseaseList) {
                TextView tv = (TextView) View.inflate(UIUtils.getContext(), R.layout.view_tag_textview6, null);
                if (diseaseList != null) {
                    // Concatenating with an empty string means a null name shows as the text
                    // "null"; a null entry leaves the tag blank.
                    tv.setText(diseaseList.getName() + "");
                }
                return tv;
            }
        });

        //标签点击事件
        tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tapped position indexes diseaseLists, and its id, name and introduction go
                // to the next screen as extras.
                startActivity(new Intent(getActivity(), FindByDiseaseDoctorActivity.class)
                        .putExtra("diseaseId", diseaseLists.get(position).getId())
                        .putExtra("diseaseName", diseaseLists.get(position).getName())
                        .putExtra("introduce", diseaseLists.get(position).getIntroduce())
                );
                // Returning true reports the tap as handled.
                return true;
            }
        });
    }

}
