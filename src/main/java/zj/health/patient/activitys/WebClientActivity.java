/*
 * Shows one web page in a WebView, taking its header type, page type, URL and title from the
 * launching Intent, or from the saved Bundle after recreation. onCreate reads those values, hides
 * the WebView behind a loading view, loads the page and then configures the WebView. The chrome
 * client sends the base class a Message with what set to 200 once progress reaches 100, and that
 * swaps the loading view for the page. Back presses step through the WebView history before the
 * activity closes. Full-screen HTML5 video is moved into a separate container and shown in
 * landscape. A file-chooser result is passed to whichever chooser callback is pending.
 */
package zj.health.patient.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.R;
import com.pelvofen.utils.ViewUtils;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

@SuppressLint("SetJavaScriptEnabled") public class WebClientActivity extends BaseLoadViewActivity<Void> {
    /**
     * A value of 1 hides the header layout in loadContent; any other value leaves it shown.
     */
    int headerType;
    /**
     * A value of 0 loads AppConfig.disclaimerUrl titled with R.string.more_s and overwrites url;
     * any other value loads url and uses name as the title.
     */
    int type;
    String url;
    String name;
    ImageButton backButton;

    private WebView webView;
    private HeaderView headerView;
    private View headerLayout;
    private FrameLayout fullscreenContainer;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_webview);
        // This must run before loadContent, which reads type, url, name and headerType.
        readArguments(savedInstanceState);
        headerView = new HeaderView(this);
        fullscreenContainer = (FrameLayout) findViewById(R.id.fullscreen_custom_content);
        headerLayout = findViewById(R.id.layout_header_view);
        webView = (WebView) findViewById(R.id.webview);
        // onLoadingStart finds webview_loading and webview in the layout that was just set and
        // throws if either is missing; it shows the loading view and hides the WebView until
        // progress reaches 100.
        onLoadingStart();
        loadContent();
        setupWebView();


    }
    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Setting a plain WebViewClient makes links open inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        // The chrome client is kept in a field; it handles full-screen video and reports when
        // loading is done.
        chromeClient =new MyWebChromeClient();
        webView.setWebChromeClient(chromeClient);

        backButton = (ImageButton) BK.findView(this, R.id.header_left_small);
        // This follows the same rule as the hardware back key in onKeyDown: go back in the WebView
        // history while possible, otherwise finish the activity.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    private void readArguments(Bundle savedInstanceState) {
        // A null Bundle means a fresh launch, so the Intent extras are read; a missing int extra
        // gives 0 (type 0 is the disclaimer page) and a missing string gives null.
        if (savedInstanceState == null) {
            headerType = getIntent().getIntExtra("header_type", 0);
            type = getIntent().getIntExtra("type", 0);
            url = getIntent().getStringExtra("url");
            name = getIntent().getStringExtra("name");
        } else {
            // On recreation, the values written in onSaveInstanceState are used and the Intent is
            // not read again.
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    /**
     * onActivityResult matches the picker's result by this code.
     */
    private static int FILE_CHOOSER_REQUEST_CODE = 1005;
    ValueCallback<Uri> filePathCallback;
    ValueCallback<Uri[]> filePathCallbacks;
    MyWebChromeClient chromeClient;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is handled only for this request code, and only while at least one chooser
        // callback is waiting.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE && (filePathCallback != null
                || filePathCallbacks != null)) {
            // A cancelled pick, a null Intent or an Intent without data all become null, and null
            // is sent to every pending callback so the page's file input is released.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (result == null) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
                if (filePathCallbacks != null) {
                    filePathCallbacks.onReceiveValue(null);
                    filePathCallbacks = null;
                }
            } else {
                // On API 21 and above the picked Uri is wrapped in a one-element array for the
                // array callback; below that the single-Uri callback gets it. Both fields are then
                // cleared so no result is delivered twice.
                if (Build.VERSION.SDK_INT >= 21){
                    filePathCallbacks.onReceiveValue(new Uri[]{result});
                }else{
                    filePathCallback.onReceiveValue(result);
                }
                filePathCallback = null;
                filePathCallbacks = null;
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        // Back moves to the previous page first; only when there is no history, or for any other
        // key, does the default handling run, which closes the activity for back.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && webView.canGoBack()) {
            webView.goBack();
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    @Override protected int getLoadViewId() {
        return R.id.webview_loading;
    }

    @Override protected int getContentViewId() {
        return R.id.webview;
    }

    private void loadContent() {
        switch (type){
            case 0:
                headerView.setTitle(R.string.more_s);
                url = AppConfig.disclaimerUrl;
                break;
            default:
               headerView.setTitle(name);
                break;
        }

        webView.loadUrl(url);
        // A headerType of 1 hides the whole header layout; the title is still set above but is not
        // visible.
        if (headerType == 1) {
            ViewUtils.setGone(headerLayout, true);
        }
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This saves headerType, type, url and name so readArguments can restore them; when type
        // is 0, url already holds the disclaimer URL.
        Bundles.saveInstanceState(this, outState);
    }

    /**
     * This is left empty because the activity loads no data of its own; the page reports
     * completion through onMessage.
     */
    @Override public void onLoadFinish(Void loadedData) {

    }
    @Override public void onPause() {
        super.onPause();
        // This lets the WebView pause what it can, such as animations, while the activity is in
        // the background; onResume undoes it.
        webView.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        Log.v("WebClientActivity", "onConfigurationChanged");
        if( newConfig.orientation == Configuration.ORIENTATION_UNDEFINED ) {
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Parses the legacy string SDK field; a non-numeric value is logged and gives 0, which fails
     * the ICE_CREAM_SANDWICH check in onShowCustomView.
     */
    public static int getSdkVersion() {
        int sdkVersion = 0;
        try {
            sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return sdkVersion;
    }


    /**
     * A non-null customView marks that full-screen mode is active; customViewCallback is what
     * onHideCustomView calls to give the view back to WebView.
     */
    class MyWebChromeClient extends WebChromeClient {
        private View customView = null;
        private CustomViewCallback customViewCallback = null;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            Log.v("WebClientActivity", "onShowCustomView");
            // A second full-screen request while one is already showing is refused by reporting
            // the new view as hidden at once.
            if( this.customView != null ) {
                callback.onCustomViewHidden();
                return;
            }
            // Below ICE_CREAM_SANDWICH, or when getSdkVersion returns 0, the request is ignored
            // and the callback is neither stored nor called.
            if(WebClientActivity.getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
                fullscreenContainer.addView(view);
                customView = view;
                customViewCallback = callback;
                // The header is hidden, the page made invisible, the container raised and the
                // screen forced to landscape; onHideCustomView reverses these steps but ends in
                // portrait, not the earlier orientation.
                headerLayout.setVisibility(View.GONE);
                webView.setVisibility(View.INVISIBLE);
                fullscreenContainer.setVisibility(View.VISIBLE);
                fullscreenContainer.bringToFront();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }

        @Override
        public void onHideCustomView() {
            Log.v("WebClientActivity", "onHideCustomView");
            // The WebView is made visible before the null check, so this happens even when no
            // custom view is active.
            webView.setVisibility(View.VISIBLE);
            if( this.customView == null ) {
                return;
            }
            headerLayout.setVisibility(View.VISIBLE);
            this.customView.setVisibility(View.GONE);
            fullscreenContainer.removeView(this.customView);
            this.customView = null;
            fullscreenContainer.setVisibility(View.GONE);
            // Any exception from the callback is swallowed so the orientation reset below still
            // runs.
            try{
                this.customViewCallback.onCustomViewHidden();
            }catch(Exception e){
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the Message reaches BaseLoadViewActivity.onMessage, which hides the loading
            // view and, because what is 200, shows the WebView; later page loads only repeat the
            // same change.
            if (newProgress == 100) {
                Message message = Message.obtain();
                message.what =200;
                onMessage(message);
            }
        }



    }


}
