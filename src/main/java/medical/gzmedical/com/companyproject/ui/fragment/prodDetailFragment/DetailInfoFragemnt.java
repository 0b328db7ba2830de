/*
 * Shows one product's details as a single HTML page in a WebView. initData reads the bean from the
 * fragment arguments into mProd and hands it to checkState, which returns the LoadingPager result.
 * initSuccessView inflates the layout, binds the views and loads the page that buildPage writes
 * from mProd. Because buildPage reads mProd, the view must be built only after initData has stored
 * it.
 */
package medical.gzmedical.com.companyproject.ui.fragment.prodDetailFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseFragment;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.bean.eStore.ProdDetailBean;
import medical.gzmedical.com.companyproject.listener.home.HomeWebChromeClient;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * Product detail tab: the name, price and specification values of the ProdDetailBean passed in,
 * followed by every gallery picture at full width, drawn as one page in a WebView.
 */
public class DetailInfoFragemnt extends BaseFragment {

    /**
     * Both views are assigned by ButterKnife.bind in initSuccessView and are null before that
     * call.
     */
    WebView wvWeb;
    ProgressBar pbProgress;

    /**
     * Null until initData reads it from the arguments.
     */
    private ProdDetailBean mProd;

    /**
     * Android recreates fragments through this constructor and then restores the saved arguments,
     * so the product is still found under "prod".
     */
    public DetailInfoFragemnt() {
    }

    /**
     * The product goes in the arguments, which a page restored after the activity is recreated
     * gets back.
     */
    public DetailInfoFragemnt(ProdDetailBean data) {
        Bundle args = new Bundle();
        // putSerializable means ProdDetailBean must be Serializable, and initData reads it back
        // under this same key.
        args.putSerializable("prod", data);
        setArguments(args);
    }

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.fragment_prod_detailinfo, null);
        ButterKnife.bind(this, view);
        // The chrome client is handed the progress bar that is bound in the same layout.
        wvWeb.setWebChromeClient(new HomeWebChromeClient(pbProgress));
        // With no base URL, only absolute image addresses in the gallery list resolve. The UTF-8
        // encoding keeps the Chinese price label intact.
        wvWeb.loadDataWithBaseURL(null, buildPage(), "text/html", "utf-8", null);
        return view;
    }

    @Override
    protected LoadingPager.LoadedResult initData() {
        // The "prod" key must match the constructor's key. If the key is absent, mProd is null and
        // checkState is given null.
        mProd = (ProdDetailBean) getArguments().getSerializable("prod");
        return checkState(mProd);
    }

    private String buildPage() {
        // The device-width viewport plus img width:100% makes each gallery picture span the page
        // width.
        StringBuilder html = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>body{margin:12px;font-size:15px;color:#333}img{width:100%;display:block;margin-top:8px}</style>"
                + "</head><body>");
        // When product_info is null, the name and price lines are left out and the page starts
        // with the attribute values.
        ProdDetailBean.ProductInfo info = mProd.getProduct_info();
        if (info != null) {
            // Every data value passes through encode, so characters such as < or & in a name show
            // as text instead of being parsed as markup.
            html.append("<h3>").append(encode(info.getGoods_name())).append("</h3>");
            html.append("<p>价格：￥").append(encode(info.getProduct_price())).append("</p>");
        }
        if (mProd.getProduct_attr_value() != null) {
            for (ProdDetailBean.ProductAttrValue value : mProd.getProduct_attr_value()) {
                html.append("<p>").append(encode(value.getAttr_value())).append("</p>");
            }
        }
        if (mProd.getGoods_gallery_list() != null) {
            for (String picture : mProd.getGoods_gallery_list()) {
                // Quotes are escaped too, so a quote inside a picture URL cannot end the src
                // attribute early.
                html.append("<img src=\"").append(encode(picture)).append("\"/>");
            }
        }
        return html.append("</body></html>").toString();
    }

    /**
     * Null or empty text gives "", and anything else is HTML-escaped. For example, a<b becomes
     * a&lt;b.
     */
    private static String encode(String text) {
        return TextUtils.isEmpty(text) ? "" : TextUtils.htmlEncode(text);
    }
}
