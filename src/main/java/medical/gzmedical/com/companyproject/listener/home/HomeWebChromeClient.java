package medical.gzmedical.com.companyproject.listener.home;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Shows the page's loading progress in a ProgressBar: visible with the percentage while the page
 * loads, hidden at 100.
 */
public class HomeWebChromeClient extends WebChromeClient {
    private ProgressBar pbProgress;

    public HomeWebChromeClient(ProgressBar pbProgress) {
        this.pbProgress = pbProgress;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (pbProgress != null) {
            if (newProgress >= 100) {
                pbProgress.setVisibility(View.GONE);
            } else {
                pbProgress.setVisibility(View.VISIBLE);
                pbProgress.setProgress(newProgress);
            }
        }
        super.onProgressChanged(view, newProgress);
    }
}
