/*
 * Reads the parking information text and its type from the application session and shows it in a
 * WebView, either loading it as a web address, rendering it as HTML, or escaping it into a
 * plain-text page. onCreate sets up the layout, toolbar and WebView settings before passing the
 * session values to showParkingInformation. onBackPressed steps back through the WebView's page
 * history before it leaves the screen.
 */
package ie.lorlevan.ronspot.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.api.Session;
import ie.lorlevan.ronspot.base.BaseActivity;
import ie.lorlevan.ronspot.constant.LocaleManager;
import ie.lorlevan.ronspot.databinding.ActivityParkingInfoWebViewBinding;

/**
 * Shows the zone's parking information saved in the session (from getBookings / parkingSchedule):
 * a link is loaded as a page, HTML is rendered, anything else is shown as plain text.
 */
public class ParkingInfoWebViewActivity extends BaseActivity {

    /**
     * Both type values are matched ignoring case, so a session type of "URL" or "Html" is treated
     * the same.
     */
    static final String TYPE_URL = "url";
    static final String TYPE_HTML = "html";

    private ActivityParkingInfoWebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityParkingInfoWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        LocaleManager.onAttach(this);

        DashActivity.nLoadCompanyLogo(this, binding.txtTitleBar1);
        if (binding.webToolbar.getNavigationIcon() == null) {
            binding.webToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        }
        binding.webToolbar.setNavigationOnClickListener(view -> finish());

        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        Session session = RonspotApplication.getApplicationInstance().getSession();
        showParkingInformation(session.getParkingInformation(), session.getParkingInformationType());
    }

    private void showParkingInformation(String information, String type) {
        // A null text becomes empty, so the branches below never see null.
        String info = information == null ? "" : information.trim();
        if (TYPE_URL.equalsIgnoreCase(type) || (!TYPE_HTML.equalsIgnoreCase(type) && URLUtil.isNetworkUrl(info))) {
            binding.webView.loadUrl(info);
        } else if (TYPE_HTML.equalsIgnoreCase(type)) {
            binding.webView.loadDataWithBaseURL(null, info, "text/html", "UTF-8", null);
        } else {
            // Escaping runs before newlines become <br>, so the inserted tags survive: "a<b\nc"
            // becomes "a&lt;b<br>c".
            String html = "<html><body>" + TextUtils.htmlEncode(info).replace("\n", "<br>") + "</body></html>";
            binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page inside the WebView first and only closes the screen when
        // no history is left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
