/*
 * Collapsible section view that inflates a header row with a date label, an arrow icon and a
 * divider into itself. Tapping the header toggles the section between two heights. setShrink is
 * the one path that rotates the arrow, switches the layout height and stores the state that
 * isShrink returns, and setShrinkState delegates to it. Header taps toggle only while an
 * OnHeaderClickListener is registered; each tap then notifies that listener and, if one is set,
 * the OnShrinkListener with the new state.
 */
package medical.gzmedical.com.companyproject.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class ShrinkLayout extends RelativeLayout {

    /**
     * Starts false, but the height is not changed until setShrink runs, so the starting height
     * comes from the layout params the parent gives.
     */
    private boolean shrinkFlag = false;

    private RelativeLayout mHeader;
    private TextView mDate;
    private View mDivider;

    /**
     * The states that setShrink() passes to setLayoutHeight().
     */
    private static  int SHRINK = 1;
    private static  int NOT_SHRINK = 2;

    private ObjectAnimator oa;
    private ImageView mShrinkFlag;

    private OnHeaderClickListener onHeaderClickListener;
    private OnShrinkListener onShrinkListener;

    public ShrinkLayout(Context context) {
        this(context,null);
    }

    public ShrinkLayout(Context context, AttributeSet attrs) {
       this(context,attrs,0);
    }

    public ShrinkLayout(Context context, AttributeSet attrs,int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);

        // Inflating with this view as the parent and attachToRoot true makes the findViewById
        // calls below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_shrinklayout,this,true);
        mHeader = (RelativeLayout)findViewById(R.id.rl_shrinkHeader);
        mDate = (TextView)findViewById(R.id.tv_date);
        mShrinkFlag = (ImageView)findViewById(R.id.iv_shrinkFlag);
        mDivider = findViewById(R.id.divider);

       setHeaderClickListener();

    }

    //箭头转动
    private void rotateMethod(float from, float to){
        oa = ObjectAnimator.ofFloat(mShrinkFlag,"rotation",from,to);
        // A zero duration makes the arrow jump straight to the end angle rather than animate.
        oa.setDuration(0);
        oa.start();
    }

    //改变大小
    private void setLayoutHeight(int state) {
        // getLayoutParams returns null until the view has layout params from a parent or a caller,
        // so setShrink before then throws NullPointerException.
        ViewGroup.LayoutParams linearParams = getLayoutParams();
        linearParams.width=LayoutParams.MATCH_PARENT;
        // SHRINK lets the layout wrap its content; any other state fixes the height at 35dp
        // converted to pixels.
        if(state == SHRINK) {
            linearParams.height = LayoutParams.WRAP_CONTENT;
        } else {
            linearParams.height = UIUtils.dip2Px(35);
        }

        setLayoutParams(linearParams);
        invalidate();
    }


    public void setClickListener(OnHeaderClickListener lsn){
        this.onHeaderClickListener = lsn;
    }

    //设置header初始化
    private void setHeaderClickListener(){
        mHeader.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no header listener set, a tap does nothing: the state is not toggled and
                // the OnShrinkListener is not called either.
                if(onHeaderClickListener != null){
                    shrinkFlag = !shrinkFlag;
                    setShrink(shrinkFlag);
                    // Both listeners receive the new state after setShrink has already rotated the
                    // arrow and resized the layout.
                    onHeaderClickListener.OnClick(mHeader,shrinkFlag);

                    if (onShrinkListener != null){
                        onShrinkListener.OnShrinkState(shrinkFlag);
                    }
                }
            }
        });
    }

    public void setOnShrinkListener(OnShrinkListener onShrinkListener){
        this.onShrinkListener = onShrinkListener;
    }

    //设置收缩和不收缩的状态
    public void setShrink(boolean shrink){

        // The flag stores the argument, so isShrink() returns true right
        // after setShrink(true).
        if(shrink){
            // true turns the arrow to 0 degrees and wraps the content; false turns it to 180
            // degrees and uses the fixed 35dp height.
            rotateMethod(180,0);
            setLayoutHeight(SHRINK);
            shrinkFlag = shrink;
        } else{
            rotateMethod(0,180);
            setLayoutHeight(NOT_SHRINK);
            shrinkFlag = shrink;
        }
    }

    public void setDateText(String str){
        // Null or empty text is ignored, so the previous date stays shown.
        if(UIUtils.isNotNullOrEmptyText(str)){
            mDate.setText(str);
        }
    }

    public String getDateText(){
        String str = mDate.getText().toString();
        // An empty string is returned instead of null or empty text, so callers can use the result
        // without a null check.
        if(!UIUtils.isNotNullOrEmptyText(str)){
            str = "";
        }

        return str;
    }

    public void setDividerVisible(boolean b){
        if(b){
            mDivider.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the divider's space, so hiding it does not shift the views around
            // it.
            mDivider.setVisibility(INVISIBLE);
        }
    }

    public boolean isShrink(){
        return shrinkFlag;
    }

    public void setShrinkState(boolean b){
        setShrink(b);
    }

    public void setArrowVisiblity(boolean b){
        if(b){
            mShrinkFlag.setVisibility(VISIBLE);
        } else {
            // The hidden arrow keeps its space as well, and setShrink still rotates it.
            mShrinkFlag.setVisibility(INVISIBLE);
        }
    }

    public void setHeaderSelectState(boolean b){
        // This changes only the header's selected state and leaves shrinkFlag and the height
        // unchanged.
        mHeader.setSelected(b);
    }

    public interface OnHeaderClickListener{
        void OnClick(View view, boolean shrinkFlag);
    }

    public interface OnShrinkListener{
        void OnShrinkState(boolean shrinkFlag);
    }

}
