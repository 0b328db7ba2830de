/*
 * Resolves data binding objects for eight dialog and list-item layouts of this module for the
 * androidx data binding runtime. Each layout resource id is mapped twice:
 * INTERNAL_LAYOUT_ID_LOOKUP turns it into a small local constant for the switch in getDataBinder,
 * and InnerLayoutIdLookup maps the view tag string back to the resource id for getLayoutId. A
 * binding is built only when the layout id and the root view's tag agree. collectDependencies
 * returns two further mappers so the runtime can also look up layouts they cover.
 */
package medical.gzmedical.com.companyproject;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import medical.gzmedical.com.companyproject.databinding.DialogAppointmentBindingImpl;
import medical.gzmedical.com.companyproject.databinding.DialogDoctorEvaluationBindingImpl;
import medical.gzmedical.com.companyproject.databinding.DialogPrivacyAgreementBindingImpl;
import medical.gzmedical.com.companyproject.databinding.DialogShareBindingImpl;
import medical.gzmedical.com.companyproject.databinding.ItemAppointmentBindingImpl;
import medical.gzmedical.com.companyproject.databinding.ItemGuidePageBindingImpl;
import medical.gzmedical.com.companyproject.databinding.ItemGuidePageIndicationBindingImpl;
import medical.gzmedical.com.companyproject.databinding.ItemScheduleSubBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, which
   * getDataBinder treats as not found.
   */
  private static final int LAYOUT_DIALOGAPPOINTMENT = 1;

  private static final int LAYOUT_DIALOGDOCTOREVALUATION = 2;

  private static final int LAYOUT_DIALOGPRIVACYAGREEMENT = 3;

  private static final int LAYOUT_DIALOGSHARE = 4;

  private static final int LAYOUT_ITEMAPPOINTMENT = 5;

  private static final int LAYOUT_ITEMGUIDEPAGE = 6;

  private static final int LAYOUT_ITEMGUIDEPAGEINDICATION = 7;

  private static final int LAYOUT_ITEMSCHEDULESUB = 8;

  /**
   * Sized for the eight layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_appointment, LAYOUT_DIALOGAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_doctor_evaluation, LAYOUT_DIALOGDOCTOREVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_agreement, LAYOUT_DIALOGPRIVACYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment, LAYOUT_ITEMAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guide_page, LAYOUT_ITEMGUIDEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guide_page_indication, LAYOUT_ITEMGUIDEPAGEINDICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_sub, LAYOUT_ITEMSCHEDULESUB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0 and fall through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root view is an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGAPPOINTMENT: {
          // The tag must be the layout path with suffix _0; for example R.layout.dialog_share
          // gives LAYOUT_DIALOGSHARE (4), and only the tag "layout/dialog_share_0" yields a
          // DialogShareBindingImpl, while any other non-null tag throws.
          if ("layout/dialog_appointment_0".equals(tag)) {
            return new DialogAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOCTOREVALUATION: {
          if ("layout/dialog_doctor_evaluation_0".equals(tag)) {
            return new DialogDoctorEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_doctor_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYAGREEMENT: {
          if ("layout/dialog_privacy_agreement_0".equals(tag)) {
            return new DialogPrivacyAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPOINTMENT: {
          if ("layout/item_appointment_0".equals(tag)) {
            return new ItemAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUIDEPAGE: {
          if ("layout/item_guide_page_0".equals(tag)) {
            return new ItemGuidePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guide_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUIDEPAGEINDICATION: {
          if ("layout/item_guide_page_indication_0".equals(tag)) {
            return new ItemGuidePageIndicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guide_page_indication is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULESUB: {
          if ("layout/item_schedule_sub_0".equals(tag)) {
            return new ItemScheduleSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_sub is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every local
    // constant has a case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout with a tagged first view this overload
      // still returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVar = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVar == null ? 0 : tmpVar;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id yields null from SparseArray.get.
    String tmpVar = InnerBrLookup.sKeys.get(localId);
    return tmpVar;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added; each call builds a new list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melleno.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder classes are initialised on first access, so these tables are built only when
   * convertBrIdToString or getLayoutId first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 pairs with BR._all.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings checked in getDataBinder, so getLayoutId and getDataBinder
     * agree on which tag goes with which layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/dialog_appointment_0", R.layout.dialog_appointment);
      sKeys.put("layout/dialog_doctor_evaluation_0", R.layout.dialog_doctor_evaluation);
      sKeys.put("layout/dialog_privacy_agreement_0", R.layout.dialog_privacy_agreement);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/item_appointment_0", R.layout.item_appointment);
      sKeys.put("layout/item_guide_page_0", R.layout.item_guide_page);
      sKeys.put("layout/item_guide_page_indication_0", R.layout.item_guide_page_indication);
      sKeys.put("layout/item_schedule_sub_0", R.layout.item_schedule_sub);
    }
  }
}
