/*
 * Keeps one shared disease-picker dialog and three static positions that its listener updates on
 * every tap. Each call passes the remembered positions back in, so the picker reopens at the
 * previous selection.
 */
package medical.gzmedical.com.companyproject.ui.view.dialog;

import android.app.Activity;

public class CommonDialogUtils {
    /**
     * Built once, with the activity of the first call, and reused by every later call.
     */
    private static  SelectDiseaseDialog selectDiseaseDialog;
    /**
     * The -2/-1/-1 starting values are the dialog's codes for nothing selected, so nothing is
     * restored on first use.
     */
    private static  int bigD=-2;
    private static  int smallD=-1;
    private static  int rightPos=-1;

    public static void selectDisease(Activity activity, OnSelectedListener onSelectedListener){
        if (selectDiseaseDialog==null){
            selectDiseaseDialog=new SelectDiseaseDialog(activity);
        }
        selectDiseaseDialog.setSelectPostionListener(new SelectDiseaseDialog.SelectPostionListener() {
            @Override
            public void OnSelectBigDepartmentLisener(int bigDepartmentPos) {
                bigD=bigDepartmentPos;
            }

            @Override
            public void OnSelectSmallDepartmentListener(int smallDepartmentPos) {
                smallD=smallDepartmentPos;
            }

            @Override
            public void OnSelectRightPosListener(int rightPos) {
                CommonDialogUtils.rightPos=rightPos;
            }
        });
       selectDiseaseDialog.showSelectDisease(activity,activity,bigD,smallD,rightPos,onSelectedListener);


    }
}
