/*
 * Shows a web page inside the app. onCreate inflates the layout, wires the toolbar's back
 * navigation and configures the WebView, then loads the help centre page only when the launching
 * intent's "type" extra equals "helpcentre", ignoring case; any other or missing value leaves the
 * WebView empty.
 */
package ie.lorlevan.ronspot.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ie.lorlevan.ronspot.base.BaseActivity;
import ie.lorlevan.ronspot.databinding.ActivityWebViewBinding;

public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebViewBinding binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar(binding);
        // Configured before any load so JavaScript, DOM storage and the cache mode already apply
        // to the first page.
        configureWebView(binding.webView);

        String screenType = getIntent().getStringExtra("type");
        // Null is checked first so a missing extra skips loading instead of throwing; "HelpCentre"
        // also matches.
        if (null != screenType && screenType.equalsIgnoreCase("helpcentre")) {
            binding.webView.loadUrl("https://helpdesk.example/help-centre/");
        }

    }


    private void configureWebView(WebView webView) {

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setFocusable(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of opening
        // another app.
        webView.setWebViewClient(new WebViewClient());

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setAllowFileAccess(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Cached copies are used whenever present, even if expired, and the network only on a
        // cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
    }

    private void setupToolbar(ActivityWebViewBinding binding) {

        // The navigation icon closes this activity, returning to the previous screen.
        binding.webToolbar.setNavigationOnClickListener(view -> finish());
    }
}
