/*
 * Builds a twelve-key numeric pad and a six-slot display for a PIN. A tap on the key grid first
 * goes to the optional item-click listener. After that, a digit key appends to clickResult, capped
 * at six, and the last key removes the newest entry. Each change rebuilds the display adapter from
 * that list. When a digit press leaves six entries the finish listener fires, and
 * getPasswordString joins the digits and returns the result of DES.md5Pwd on them. The hide label
 * only forwards to its listener.
 */
package medical.gzmedical.com.companyproject.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.utils.DES;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class SoftInput extends RelativeLayout {

    private MyGridView2 gridView;
    /**
     * Grid order: indexes 0-8 hold 1-9, index 9 is a blank filler, index 10 is 0 and index 11
     * (keys.length-1) is the delete key. The click handler and the adapter's grey background both
     * rely on these positions.
     */
    private String[] keys = {"1","2","3","4","5","6","7","8","9","","0","C"};
    private GrideAdapter adapter;
    private OnSoftItemClickListener onSoftItemClickListener;
    private GridView password;
    private TextView mHideSoftInput;
    private OnHideSoftInputListener onHideSoftInputListener;
    /**
     * Entered digits as strings, oldest first. setClickResult keeps at most six entries, and the
     * list is read by both the display adapter and getPassword.
     */
    private List<String> clickResult = new ArrayList<>();
    private Context context;
    private PasswordAdapter passwordAdapter;
    private OnPasswordInputFinishListener onPasswordInputFinishListener;


    public void setOnSoftItemClickListener(OnSoftItemClickListener onSoftItemClickListener) {
        this.onSoftItemClickListener = onSoftItemClickListener;
    }

    public void setOnHideSoftInputListener(OnHideSoftInputListener onHideSoftInputListener) {
        this.onHideSoftInputListener = onHideSoftInputListener;
    }

    public void setOnPasswordInputFinishListener(OnPasswordInputFinishListener onPasswordInputFinishListener) {
        this.onPasswordInputFinishListener = onPasswordInputFinishListener;
    }

    public interface OnSoftItemClickListener{

        /**
         * Receives the label at the tapped position, which is "" for the blank key and "C" for the
         * delete key.
         */
        void OnClick(String value,int position);
    }

    public interface OnHideSoftInputListener{

        void OnHide();
    }

    public interface OnPasswordInputFinishListener{

        /**
         * Called on every digit press that leaves exactly six entries. A press at six adds nothing
         * but still reaches the size check, so it triggers this again.
         */
        void onInputFinish();

    }

    public SoftInput(Context context) {
        this(context,null);
    }

    public SoftInput(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Inflates view_soft_input into this layout, so the three child views looked up below must
     * exist in it. The display grid has no adapter until the first digit is entered.
     */
    public SoftInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_soft_input,this,true);

        gridView = findViewById(R.id.gv_gridView);
        password = findViewById(R.id.gv_password);
        mHideSoftInput = findViewById(R.id.tv_hideSoftInput);

        adapter = new GrideAdapter(context, keys);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (onSoftItemClickListener != null){
                    // This listener runs before the built-in handling, so getPasswordString called
                    // from it does not yet include this press.
                    onSoftItemClickListener.OnClick(adapter.getItemValue(position),position);
                }

                // digit keys append, the last key deletes, the blank key does nothing
                if (position < 9 || position == 10){
                    setClickResult(keys[position]);

                    // Example: with five digits stored, a press on "7" adds the sixth, the size
                    // becomes 6 and the finish listener fires.
                    if (onPasswordInputFinishListener != null && getPassword().size() == 6){

                        onPasswordInputFinishListener.onInputFinish();
                    }
                }else if (position == keys.length-1){
                    removeClickResult();
                }
            }
        });

        mHideSoftInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHideSoftInputListener != null){
                    onHideSoftInputListener.OnHide();
                }
            }
        });
    }

    /**
     * Adds only while fewer than six digits are stored; a press at six is dropped without
     * rebuilding the display.
     */
    private void setClickResult(String s) {
        if (clickResult != null && clickResult.size() < 6){
            clickResult.add(s);
            setPasswordAdapter();
        }
    }

    /**
     * Removes the newest digit; on an empty list it does nothing.
     */
    private void removeClickResult(){
        if (clickResult != null && clickResult.size() > 0){
            clickResult.remove(clickResult.size()-1);
            setPasswordAdapter();
        }
    }

    /**
     * Builds a fresh adapter over the live clickResult list instead of notifying the old one, so
     * each change redraws all six slots.
     */
    private void setPasswordAdapter() {
        passwordAdapter = new PasswordAdapter(context,clickResult);

        password.setAdapter(passwordAdapter);
    }

    class GrideAdapter extends BaseAdapter{
        private Context context;
        private String[] keyLabels;

        public GrideAdapter(Context context, String[] keyLabels) {
            this.context = context;
            this.keyLabels = keyLabels;
        }

        /**
         * Returns the label at position, or "" only when keyLabels is null.
         */
        private String getItemValue(int position){

            if (keyLabels != null){
                return keyLabels[position];
            }

            return "";
        }

        @Override
        public int getCount() {
            return keyLabels.length;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null){
                holder = new Holder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_soft_input,null);
                holder.tv = convertView.findViewById(R.id.tv_softText);
                convertView.setTag(holder);
            }else {
                holder = (Holder) convertView.getTag();
            }
            holder.tv.setText(keyLabels[position]);
            // Grey background marks the blank key and the delete key.
            if (position == 9 || position == keyLabels.length-1){
                convertView.setBackgroundColor(getResources().getColor(R.color.textgrey));
            }
            return convertView;
        }

        class Holder{
            TextView tv;
        }
    }

    class PasswordAdapter extends BaseAdapter{
        private Context context;
        private List<String> digits;

        public PasswordAdapter(Context context, List<String> digits) {
            this.context = context;
            this.digits = digits;
        }

        @Override
        public int getCount() {
            // Always six slots, whatever the number of digits. setText is only called for
            // positions that hold a non-empty digit.
            return 6;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null){
                holder = new Holder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_soft_input_password,parent,false);
                holder.password = convertView.findViewById(R.id.tv_softTextPassword);
                convertView.setTag(holder);
            }else {
                holder = (Holder) convertView.getTag();
            }
            if (position <= digits.size() - 1){
                if (UIUtils.isNotNullOrEmptyText(digits.get(position))){
                    holder.password.setText(digits.get(position));
                }
            }
            return convertView;
        }

        class Holder{
            TextView password;
        }
    }

    /**
     * Parses each stored label as an int. Entries come only from keys 0-8 and 10, so each is a
     * single digit. Returns an empty list when nothing has been entered.
     */
    private List<Integer> getPassword(){
        List<Integer> list = new ArrayList<>();

        if (clickResult != null && clickResult.size() > 0){

            for (int i=0;i<clickResult.size();i++){

                list.add(Integer.parseInt(clickResult.get(i)));
            }

            return list;
        }
        return list;
    }

    /**
     * Example: entries "1","2","3" become "123", which is passed to DES.md5Pwd, and its return
     * value is handed back.
     */
    public String getPasswordString(){
        List<Integer> list = getPassword();
        String s ="";
        for (int i=0;i<list.size();i++){

            s+=list.get(i);

        }
        return DES.md5Pwd(s.trim());
    }
}
