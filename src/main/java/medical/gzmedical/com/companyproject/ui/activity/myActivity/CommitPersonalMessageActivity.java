/*
 * Runs a form for adding or editing one patient's details: name, sex, birthday, body measures,
 * history, allergy, the default flag and a head image. When the activity is started with a
 * non-empty "patientId" extra, initData fetches that record and setDatas fills the form; otherwise
 * the form starts empty. On commit, if a photo was taken or picked, SDPATH holds a scaled local
 * copy and pushPic uploads it first, storing the returned id in imgId. It then calls
 * commitMessage, which sends an update when patientId is set and an add otherwise. The sex field
 * is written by the radio listeners and setDatas, and read by both parameter builders.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.Manifest;
import android.app.Activity;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lvfq.pickerview.TimePickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.PatientInfoBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;
import medical.gzmedical.com.companyproject.ui.view.dialog.PhotoBottomMenuDialog;
import medical.gzmedical.com.companyproject.utils.ImageTools;
import medical.gzmedical.com.companyproject.utils.PermissionUtils2;
import medical.gzmedical.com.companyproject.utils.PickerUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;
import medical.gzmedical.com.companyproject.utils.selectphotoutil.FileUtils;

/**
 * 添加、修改就诊人信息
 */

public class CommitPersonalMessageActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.rl_headImg)
    RelativeLayout mHeadImg;
    @BindView(R.id.civ_headImg)
    CircleImageView mCivHeadImg;
    @BindView(R.id.et_name)
    EditText mName;
    @BindView(R.id.rb_man)
    RadioButton mMan;
    @BindView(R.id.rb_woman)
    RadioButton mWoman;
    @BindView(R.id.rl_selectBirthday)
    RelativeLayout mSelectBirthday;
    @BindView(R.id.et_selectBirthday)
    EditText mETSelectBirthday;
    @BindView(R.id.et_weight)
    EditText mWeight;
    @BindView(R.id.et_height)
    EditText mHeight;
    @BindView(R.id.et_fatMass)
    EditText mFatMass;
    @BindView(R.id.et_bloodPresure)
    EditText mBloodPresure;
    @BindView(R.id.et_diseaseHistory)
    EditText mDiseaseHistoty;
    @BindView(R.id.et_allergy)
    EditText mAllergy;
    @BindView(R.id.cb_setDefault)
    CheckBox mSetDefault;
    @BindView(R.id.btn_commit)
    Button mCommit;
    private String patientName;
    private InputMethodManager imm;
    /**
     * "1" for the man button and "2" for the woman button; null until one is checked or setDatas
     * runs, and getAddParams refuses to submit while it is null or empty.
     */
    private String sex;
    /**
     * Path of the scaled copy of the chosen image. It stays null until onActivityResult stores
     * one, and a non-empty value is what makes the commit button upload before submitting.
     */
    private String SDPATH;
    private PhotoBottomMenuDialog mPhotoDialog;
    private Bitmap bitmap;
    /**
     * Camera output file; it uses the same fixed name every time, so each capture overwrites the
     * last one.
     */
    private File tempFile;
    /**
     * Joined with 0 and ".jpg" to give "photo_0.jpg" in the external storage root; the capture
     * intent and onActivityResult build this name separately, so both must stay matched.
     */
    private static final String PHOTO_FILE_NAME = "photo_";
    private Uri imgUri;
    /**
     * Non-empty means edit mode: the record is loaded on start and an update is sent on commit.
     */
    private String patientId;
    /**
     * Starts empty so that add and update leave out head_img until an upload has returned an id.
     */
    private String imgId="";

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_commit_personal_message, null);
        // This binding fills the @BindView fields from the inflated view, so they stay null until
        // here; initData and initListener depend on it.
        ButterKnife.bind(this, view);
        // Read here so initData can decide whether to load an existing record.
        patientId = getIntent().getStringExtra("patientId");
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("个人信息管理");
        // Only an edit launch loads data; a null or empty id leaves the form blank for adding.
        if (patientId != null && patientId.length() > 0) {
            getPersonMessage();
        }
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mHeadImg.setOnClickListener(this);
        mSelectBirthday.setOnClickListener(this);
        mETSelectBirthday.setOnClickListener(this);
        mCommit.setOnClickListener(this);
        //性别组
        mMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a check writes sex, so sex keeps the value of whichever button was checked
                // last.
                if (isChecked)
                    sex = "1";
            }
        });
        mWoman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    sex = "2";
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.rl_headImg:
                showPhotoDialog();
                break;
            // The row and the text field open the same date picker; the date comes back as
            // "yyyy-MM-dd", for example "1990-05-01", and goes into the field that both parameter
            // builders read.
            case R.id.rl_selectBirthday:
            case R.id.et_selectBirthday:
                PickerUtil.alertTimerPicker(this, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new PickerUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String data) {
                        mETSelectBirthday.setText(data);
                    }
                });
                break;
            case R.id.btn_commit:
                // A non-empty SDPATH means a new image was chosen, so it is uploaded first and its
                // id can go out as head_img; otherwise the form is sent straight away with
                // whatever imgId already holds.
                if (SDPATH != null && SDPATH.length() > 0)
                    pushPic();
                else
                    commitMessage();
                break;
        }
    }


    /**
     * Posts the add parameters. On success it opens CheckPersonalMessageActivity, shows a toast
     * and finishes this screen; on failure it only toasts the server message and keeps the form
     * for another try.
     */
    private void doCommit(OkHttpClientManager.Param[] params) {
        CommontNetMethod.upLoad("http://api.medical.example/api/patient/patient_add", params, new SuccessListener() {
            @Override
            public void onSuccess(String info, Object o) {
                startActivity(new Intent(UIUtils.getContext(), CheckPersonalMessageActivity.class));
                UIUtils.toast("新增成功");
                CommitPersonalMessageActivity.this.finish();
            }

            @Override
            public void onFailed(String errorMessage) {
                UIUtils.toast(errorMessage);
            }
        });
    }

    /**
     * Checks the required fields in a fixed order: logged-in user id, then name, then sex, then
     * birthday. The first one missing shows its prompt and returns null, so nothing is sent. For
     * example, a name of "Li" with no sex chosen toasts the sex prompt and returns null. Optional
     * fields are added only when non-empty.
     */
    private Param[] getAddParams() {
        List<Param> params = new ArrayList<>();
        String userId = Utils.getValue("user_id");
        if (userId != null && userId.length() > 0) {
            params.add(new Param("user_id", Utils.getValue("user_id")));
            patientName = mName.getText().toString();
            if (patientName != null && patientName.length() > 0) {
                params.add(new Param("name", patientName));
                if (sex != null && sex.length() > 0) {
                    params.add(new Param("sex", sex));
                    if (mETSelectBirthday.getText().toString() != null && mETSelectBirthday.getText().toString().length() > 0) {
                        params.add(new Param("birthday", mETSelectBirthday.getText().toString()));
                        // head_img is sent only after a successful upload has set imgId.
                        if (imgId != null && imgId.length() > 0)
                        {
                            params.add(new Param("head_img", String.valueOf(imgId)));

                        }

                        if (mWeight.getText().toString() != null && mWeight.getText().toString().length() > 0)
                            params.add(new Param("weight", mWeight.getText().toString()));
                        if (mHeight.getText().toString() != null && mHeight.getText().toString().length() > 0)
                            params.add(new Param("height", mHeight.getText().toString()));
                        if (mFatMass.getText().toString() != null && mFatMass.getText().toString().length() > 0)
                            params.add(new Param("fat_mass", mFatMass.getText().toString()));
                        if (mBloodPresure.getText().toString() != null && mBloodPresure.getText().toString().length() > 0)
                            params.add(new Param("blood_pressure", mBloodPresure.getText().toString()));
                        if (mDiseaseHistoty.getText().toString() != null && mDiseaseHistoty.getText().toString().length() > 0)
                            params.add(new Param("medical_history", mDiseaseHistoty.getText().toString()));
                        if (mAllergy.getText().toString() != null && mAllergy.getText().toString().length() > 0)
                            params.add(new Param("allergy", mAllergy.getText().toString()));
                        // is_default is always sent, as "1" or "0".
                        if (mSetDefault.isChecked()) {
                            params.add(new Param("is_default", "1"));
                        } else
                            params.add(new Param("is_default", "0"));
                        return params.toArray(new Param[params.size()]);
                    } else {
                        UIUtils.toast("请选择出生日期");
                        return null;
                    }

                } else {
                    UIUtils.toast("请选择性别");
                    return null;
                }
            } else {
                UIUtils.toast("名字不能为空");
                return null;
            }
        } else {
            UIUtils.toast("请先登陆");
            return null;
        }


    }

    /**
     * Requests the record by user id and patientId and parses it into PatientInfoBean. A non-null
     * result goes to setDatas; a failure only shows a toast.
     */
    private void getPersonMessage() {
        CommontNetMethod.getReturnResult("http://api.medical.example/api/patient/patient_info", new Param[]{new Param("user_id", Utils.getValue("user_id")), new Param("patient_id", patientId)}, PatientInfoBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String info, Object o) {
                if (o != null) {
                    setDatas(((PatientInfoBean) o).getPatient_info());
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                UIUtils.toast(errorMessage);

            }
        });
    }

    /**
     * Copies the fetched fields into the form. It sets sex directly as well as checking the
     * button, because a button that is already checked does not fire its listener again.
     */
    private void setDatas(PatientInfoBean.PatientInfo info) {
        if (info != null) {
            // The image is loaded only when the value is longer than ten characters; anything
            // shorter leaves the current image.
            if (info.getHead_img() != null && info.getHead_img().length() > 10)
                Glide.with(this).load(info.getHead_img()).into(mCivHeadImg);
            mName.setText(info.getName());
            // "男" selects the man button and "1"; any other value selects the woman button and
            // "2".
            if (info.getSex().equals("男")) {
                mMan.setChecked(true);
                sex = "1";
            } else {
                mWoman.setChecked(true);
                sex = "2";
            }
            mETSelectBirthday.setText(info.getBirthday());
            // Optional fields are written only when non-empty, so empty server values leave the
            // field as it was.
            if (UIUtils.isNotNullOrEmptyText(info.getWeight()))
                mWeight.setText(info.getWeight());
            if (UIUtils.isNotNullOrEmptyText(info.getHeight()))
                mHeight.setText(info.getHeight());
            if (UIUtils.isNotNullOrEmptyText(info.getFat_mass()))
                mFatMass.setText(info.getFat_mass());
            if (UIUtils.isNotNullOrEmptyText(info.getBlood_pressure()))
                mBloodPresure.setText(info.getBlood_pressure());
            if (UIUtils.isNotNullOrEmptyText(info.getMedical_history()))
                mDiseaseHistoty.setText(info.getMedical_history());
            if (UIUtils.isNotNullOrEmptyText(info.getAllergy()))
                mAllergy.setText(info.getAllergy());
            // An is_default of "1" checks the box; any other value, or none, unchecks it.
            if (UIUtils.isNotNullOrEmptyText(info.getIs_default())) {
                if (info.getIs_default().equals("1"))
                    mSetDefault.setChecked(true);
                else
                    mSetDefault.setChecked(false);
            } else
                mSetDefault.setChecked(false);
        }
    }

    /**
     * Sends the array from getModifyMessage, which is never null, so no check is needed here.
     * Success toasts and finishes; failure toasts and stays on the form.
     */
    private void doModify() {
        CommontNetMethod.upLoad("http://api.medical.example/api/patient/patient_update", getModifyMessage(), new SuccessListener() {
            @Override
            public void onSuccess(String info, Object o) {
                UIUtils.toast("修改成功");
                finish();
            }

            @Override
            public void onFailed(String errorMessage) {
                UIUtils.toast(errorMessage);
            }
        });
    }

    /**
     * patient_id and user_id are always sent. The other fields go through a map and only non-empty
     * values are added, so a cleared field is left out rather than sent empty. For example, weight
     * "" and allergy "none" send allergy only. is_default is never empty, so it is always
     * included. HashMap iteration means the parameter order is not fixed.
     */
    private Param[] getModifyMessage() {
        List<Param> params = new ArrayList<>();
        params.add(new Param("patient_id", patientId));
        params.add(new Param("user_id", Utils.getValue("user_id")));
        Map<String, String> optionalParams = new HashMap<>();
        optionalParams.put("name", mName.getText().toString());
        optionalParams.put("sex", sex);
        optionalParams.put("birthday", mETSelectBirthday.getText().toString());
        optionalParams.put("head_img", imgId);
        optionalParams.put("weight", mWeight.getText().toString());
        optionalParams.put("height", mHeight.getText().toString());
        optionalParams.put("fat_mass", mFatMass.getText().toString());
        optionalParams.put("blood_pressure", mBloodPresure.getText().toString());
        optionalParams.put("medical_history", mDiseaseHistoty.getText().toString());
        optionalParams.put("allergy", mAllergy.getText().toString());
        if (mSetDefault.isChecked()) {
            optionalParams.put("is_default", "1");
        } else
            optionalParams.put("is_default", "0");
        for (Map.Entry<String, String> entry : optionalParams.entrySet()) {
            if (UIUtils.isNotNullOrEmptyText(entry.getValue())) {
                params.add(new Param(entry.getKey(), entry.getValue()));
            }
        }
        return params.toArray(new Param[params.size()]);
    }

    /**
     * 上传图片
     **/
    private void pushPic() {
        // The first callback argument is the uploaded image's id. Both outcomes continue to
        // commitMessage, so a failed upload still saves the record with the previous imgId, which
        // is empty for a new patient, so no head_img is sent.
        CommontNetMethod.pushImage(SDPATH, new SuccessListener() {
            @Override
            public void onSuccess(String uploadedImgId, Object o) {
                Log.e("TAG", imgId);
                // Stored before commitMessage runs, so the builders pick up the new id.
                imgId = uploadedImgId;
                commitMessage();
            }

            @Override
            public void onFailed(String errorMessage) {
                UIUtils.toast(errorMessage);
                commitMessage();
            }
        });
    }

    /**
     * A non-empty patientId sends an update; otherwise an add is sent, and only if getAddParams
     * validated the form.
     */
    private void commitMessage() {
        if (UIUtils.isNotNullOrEmptyText(patientId)) {
            doModify();
        } else {
            Param[] addParams = getAddParams();
            if (addParams != null)
                doCommit(addParams);
        }
    }

    /**
     * Dismisses any open dialog before building a new one. The confirm button opens the camera and
     * the middle button opens the gallery. Each closes the dialog, asks for its permission, then
     * starts an activity with request code 1 (camera) or 2 (gallery); onActivityResult switches on
     * those codes.
     */
    private void showPhotoDialog() {

        if (mPhotoDialog != null && mPhotoDialog.isShowing()) {
            mPhotoDialog.dismiss();
        }
        mPhotoDialog = new PhotoBottomMenuDialog(CommitPersonalMessageActivity.this);
        mPhotoDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhotoDialog != null && mPhotoDialog.isShowing()) {
                    mPhotoDialog.dismiss();
                }
                PermissionUtils2.checkAndRequestPermission(CommitPersonalMessageActivity.this, Manifest.permission.CAMERA, 1, new PermissionUtils2.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // 判断存储卡是否可以用，可用进行存储
                        if (UIUtils.hasSDCard()) {
                            // Only with a card does the camera get an output file; without one no
                            // EXTRA_OUTPUT is set, and case 1 below reports the missing card.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(CommitPersonalMessageActivity.this, new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME + 0 + ".jpg")));
                        }
                        startActivityForResult(intent, 1);
                    }
                });
            }
        });

        mPhotoDialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhotoDialog != null && mPhotoDialog.isShowing()) {
                    mPhotoDialog.dismiss();
                }
                PermissionUtils2.checkAndRequestPermission(CommitPersonalMessageActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, 1, new PermissionUtils2.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {

                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, 2);

                    }
                });

            }
        });
        mPhotoDialog.show();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled; a cancel leaves SDPATH and the preview unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:

                    if (UIUtils.hasSDCard()) {
                        // Rebuilds the same path the capture intent wrote to.
                        tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME + 0 + ".jpg");

                        if (tempFile.exists()) {
                            bitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
                            bitmap = ImageTools.zoomBitmap(bitmap, 250, 250);
                            // The current time in milliseconds gives each saved copy a new name,
                            // for example "1234567890123".
                            String image_name = String.valueOf(System.currentTimeMillis());
                            FileUtils.saveBitmap(bitmap, image_name);
                            // This path must match where FileUtils.saveBitmap writes the named
                            // bitmap, so that pushPic can find the file.
                            SDPATH = Environment.getExternalStorageDirectory() + "/Photo_GM/" + image_name + ".png";
                            mCivHeadImg.setImageBitmap(bitmap);
                        } else {
                            UIUtils.toast("文件不存在");
                        }
                    } else {
                        Toast.makeText(UIUtils.getContext(), "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    if (data != null) {
                        imgUri = data.getData();
                        String realPath = getRealPathFromURI(imgUri);
                        // A null path toasts and leaves SDPATH and the preview unchanged.
                        if (realPath == null) {
                            UIUtils.toast("文件不存在");
                            break;
                        }
                        // Scaled the same way as the camera branch, through getSmallImg.
                        bitmap = getSmallImg(realPath);

                        String image_name = String.valueOf(System.currentTimeMillis());
                        FileUtils.saveBitmap(bitmap, image_name);
                        SDPATH = Environment.getExternalStorageDirectory() + "/Photo_GM/" + image_name + ".png";
                        mCivHeadImg.setImageBitmap(bitmap);
                    }
                    break;
                default:
                    break;
            }


        }
    }

    /**
     * Queries the DATA column for the URI. It returns null when the cursor is null or has no rows,
     * and the finally block closes the cursor on every path. Calling loadInBackground directly
     * runs the query on the calling thread.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(UIUtils.getContext(), contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        if (cursor == null)
            return null;
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!cursor.moveToFirst())
                return null;
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    /**
     * Decodes the full file, then scales it to 250 by 250 with ImageTools.zoomBitmap.
     */
    private Bitmap getSmallImg(String realPathFromURI) {
        return ImageTools.zoomBitmap(BitmapFactory.decodeFile(realPathFromURI), 250, 250);
    }


}
