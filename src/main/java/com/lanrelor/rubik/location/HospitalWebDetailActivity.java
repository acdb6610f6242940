/*
 * Shows a detail web page for one of three hospitals, chosen by the int extra "type", together
 * with a local header image and buttons that open map, nearby-services and floor screens. onCreate
 * sets the shared static AppConfig.detailUrl. It also fills a HospitalLocationModel with the
 * hospital's city, name and coordinates, and the map buttons pass that model on as the "model"
 * extra. The WebView keeps only the detail URL in place and sends other links to Utils.openUrl.
 * When page progress reaches 100, it is reported to the inherited onMessage, closing the loading
 * phase that onLoadingStart opened.
 */
package com.lanrelor.rubik.location;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.location.model.HospitalDetail;
import com.lanrelor.rubik.location.model.HospitalLocationModel;
import com.lanrelor.rubik.location_hbzy.R;
import com.pelvofen.utils.Utils;
import com.pelvofen.widget.SquareImageView;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class HospitalWebDetailActivity extends BaseLoadViewActivity<HospitalDetail> {

    SquareImageView hospitalImage;

    ImageButton periheryButton;

    ImageButton navigationButton;

    ImageButton floorNavigationButton;
    public static boolean isFloorSearchEnable = true;

    /**
     * Built in onCreate from string resources plus the coordinates picked by type. It is handed as
     * the "model" extra to HospitalperiheryActivity and HospitalLocationActivity.
     */
    private HospitalLocationModel model;
    private int type;
    /**
     * Set true only at the end of onCreate. The two map button listeners check it before reading
     * model.
     */
    private boolean ready;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before BK.bind and the findViewById lookups, which search it.
        setContentView(R.layout.layout_hospital_description_1);
        BK.bind(this);
        new HeaderView(this).setTitle(R.string.hospital_detail_title)
                .showBackButton();

        // Only registers listeners. They read type and model when tapped, after onCreate has
        // filled both.
        initNavButtons();

        WebView webView = (WebView) findViewById(R.id.webview);
        //启用支持javascript
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // Enters the loading state using the views named by getLoadViewId and getContentViewId.
        // The progress callback below reports completion.
        onLoadingStart();

        // The values 0, 1 and 2 each select a hospital. Any other value matches no case, so the
        // image, AppConfig.detailUrl and the model coordinates keep whatever they held before.
        type = getIntent().getIntExtra("type",0);

        model = new HospitalLocationModel();
        model.city = getString(R.string.hospital_location_city);
        model.name=getString(R.string.hospital_name);
        hospitalImage=((SquareImageView) findViewById(R.id.hospital_detail_description));
        switch (type){
            case 0:
                hospitalImage.setImageResource(R.drawable.bg_hospital_description1);
                // AppConfig.detailUrl is static and shared. The WebViewClient below compares every
                // requested URL against it, so it must be set before the page loads.
                AppConfig.detailUrl="http://wap.portal.example/hospitalDetail.htm?hospitalId=1829";
                model.latitude=Double.parseDouble("30.55104");
                model.longitude=Double.parseDouble("114.313261");
                break;
            case 1:
                hospitalImage.setImageResource(R.drawable.bg_hospital_description2);
                AppConfig.detailUrl="http://wap.portal.example/hospitalDetail.htm?hospitalId=1850";
                model.latitude=Double.parseDouble("30.512842");
                model.longitude=Double.parseDouble("114.414423");
                break;
            case 2:
                hospitalImage.setImageResource(R.drawable.bg_hospital_description3);
                AppConfig.detailUrl="http://wap.portal.example/hospitalDetail.htm?hospitalId=3294";
                model.latitude=Double.parseDouble("30.559056");
                model.longitude=Double.parseDouble("114.322509");
                break;
        }
        // 设置web视图客户端
        webView.loadUrl(AppConfig.detailUrl);

        // Any URL that differs from AppConfig.detailUrl goes to Utils.openUrl, and true is
        // returned so the WebView does not load it itself. The detail URL falls through to the
        // default handling.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                boolean ret = false;
                if(!url.equals(AppConfig.detailUrl)){
                    Utils.openUrl(HospitalWebDetailActivity.this,url);
                    ret = true;
                }else{
                    ret = super.shouldOverrideUrlLoading(view, url);
                }

                return ret;

            }
        });

        // 设置web视图客户端是否加载完成
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only the final progress value counts. One message with what 200 is built and
                // passed to onMessage, inherited from BaseLoadViewActivity.
                if (newProgress == 100) {
                    Message message = Message.obtain();
                    message.what = 200;
                    onMessage(message);
                }
            }
        });

        ready = true;

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Bundles writes the activity's saved fields into outState through the Icepick bundle
        // helper.
        Bundles.saveInstanceState(this, outState);
    }


    @Override
    protected int getLoadViewId() {
        return R.id.hospital_detail_loading;
    }

    @Override
    protected int getContentViewId() {
        return R.id.webview;
    }

    /**
     * Does nothing; the displayed content comes from the WebView.
     */
    @Override
    public void onLoadFinish(HospitalDetail data) {
    }

    /**
     * Looks up the three buttons and attaches their listeners. The two map buttons ignore taps
     * while ready is false.
     */
    private void initNavButtons() {
        periheryButton = (ImageButton) findViewById(R.id.hospital_detail_navigation_perihery);
        navigationButton = (ImageButton) findViewById(R.id.hospital_detail_navigation);
        floorNavigationButton = (ImageButton) findViewById(R.id.hospital_detail_floor_navigation);

        periheryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ready) {
                    Intent i = new Intent(HospitalWebDetailActivity.this, HospitalperiheryActivity.class);
                    i.putExtra("model", model);
                    startActivity(i);
                }
            }
        });

        navigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ready) {
                    Intent i = new Intent(HospitalWebDetailActivity.this, HospitalLocationActivity.class);
                    i.putExtra("model", model);
                    startActivity(i);
                }
            }
        });
        floorNavigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The floor list opens only when the current theme resolves
                // R.attr.bg_hospital_floor. A result of -1 ignores the tap.
                int aid = zj.health.patient.utils.Utils.resolveAttrResourceId(v, R.attr.bg_hospital_floor);
                if (aid != -1) {
                    Intent i = null;
                    // All three cases start FloorMainListActivity with the same type extra. A type
                    // outside 0 to 2 starts nothing.
                    switch (type) {
                        case 0:
                            i = new Intent(HospitalWebDetailActivity.this, FloorMainListActivity.class);
                            i.putExtra("type", type);
                            startActivity(i);
                            break;
                        case 1:
                            i = new Intent(HospitalWebDetailActivity.this, FloorMainListActivity.class);
                            i.putExtra("type", type);
                            startActivity(i);
                            break;
                        case 2:
                            i = new Intent(HospitalWebDetailActivity.this, FloorMainListActivity.class);
                            i.putExtra("type", type);
                            startActivity(i);
                            break;

                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hospitalImage.setImageDrawable(null);
    }

}
