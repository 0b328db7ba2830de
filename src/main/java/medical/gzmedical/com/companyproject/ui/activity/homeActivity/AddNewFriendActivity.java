/*
 * Shows a screen titled for adding a friend whose only behaviour is closing itself from the back
 * icon; initData does nothing.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class AddNewFriendActivity extends BaseActivity  {
    TextView mTitle;
    ImageView mBack;
	@Override
	protected View initSuccessView() {
		View view = View.inflate(UIUtils.getContext(), R.layout.activity_add_newfriend, null);
		// Fills mTitle and mBack from the inflated view; it must run before setText below, which
		// would otherwise hit a null field.
		ButterKnife.bind(this, view);
		mTitle.setText("加TA好友");
		return view;
	}

	@Override
	public void initData() {

	}

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


}
