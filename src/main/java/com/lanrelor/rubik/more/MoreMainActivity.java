/*
 * Shows the "more" menu: the service entry, an update check, feedback, a comment web page and an
 * external article link. onCreate binds the views and click handlers through initView, picks a
 * header style from isHome, and then fills in the version label; onClick sends each view id to its
 * action. When AppConfig.DEMO is set, service and update show a local disclaimer page and a toast
 * in place of the web page and the update check.
 */
package com.lanrelor.rubik.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.zalvizo.rubik.more.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.UpdateUitl;
import zj.health.patient.activitys.WebClientActivity;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * 更多
 */
public class MoreMainActivity extends BaseActivity implements View.OnClickListener {

    TextView version;
    private final String WEI_XIN="http://mp.weixin.qq.com/s?__biz=MjM5NTEzODI4NQ==&mid=207662355&idx=5&sn=fd3cd150cc0d76f49eda889d5c64d6c4&scene=4#wechat_redirect ";
    /**
     * This flag is static, so every instance shares it, and it is read only when onCreate runs;
     * changing it later does not change the header of a screen that is already open.
     */
    public static boolean isHome = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_more);
        initView();
        if (isHome) {
            new HeaderView(this).showHomeButton().setTitle(R.string.more_title);
        } else {
            new HeaderView(this).setTitle(R.string.more_title_new);
        }

        // This runs after initView, because version stays null until the view is found; the app
        // version is formatted into the version_info string.
        version.setText(getString(R.string.version_info, AppContext.mVersion));
    }


    private void initView() {
        version = (TextView) BK.findView(this, R.id.more_version_name);
        BK.findView(this, R.id.more_service_role).setOnClickListener(this);
        BK.findView(this, R.id.more_update).setOnClickListener(this);
        BK.findView(this, R.id.more_feedback).setOnClickListener(this);
        BK.findView(this, R.id.more_commont).setOnClickListener(this);

        BK.findView(this, R.id.btn_weixin).setOnClickListener(this);
    }


    private void weixin(){
        // Opens the link in whatever app handles ACTION_VIEW for it; if no app does, startActivity
        // throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(WEI_XIN)));
    }



    public void service() {
        if (AppConfig.DEMO) {
            startActivity(new Intent(this, MoreDisclaimerActivity.class));
        }
        else {
            startActivity(new Intent(this, WebClientActivity.class));
        }
    }

    public void update() {
        if (AppConfig.DEMO) {
            Toast.makeText(this, "当前版本是Demo演示版", Toast.LENGTH_LONG).show();
        }
        else {
            UpdateUitl.update(this, true);
        }
    }

    public void feedback() {
        startActivity(new Intent(this, FeedBackActivity.class));
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.more_service_role) {
            service();
        }
        else if (id == R.id.more_update) {
            update();
        }
        else if (id == R.id.more_feedback) {
            feedback();
        }
        else if (id == R.id.more_commont) {
            // The web page gets three extras: a type of 1, a title from the more_commont string,
            // and a fixed page address.
            Intent commont = new Intent(this, WebClientActivity.class);
            commont.putExtra("type", 1);
            commont.putExtra("name", getString(R.string.more_commont));
            commont.putExtra("url", "http://public.clinic.example/zly/tszx.aspx");
            startActivity(commont);
        }
        else if (id==R.id.btn_weixin){
            weixin();
        }
    }
}
