/*
 * Shows a static guide screen under a titled header and prepares window-manager fields for an
 * overlay. The layout is set before the base onCreate runs. init then fetches the WindowManager
 * from the application context and fills a LayoutParams with the overlay's type, format, flags,
 * size and position, keeping both in fields.
 */
package com.lanrelor.rubik.mtp;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.lanrelor.hbszy.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class MedicaltreatmentprocessActivity extends BaseActivity {
    
    private WindowManager wm;
    private LayoutParams mParams;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.medicaltreatmentprocess);
        super.onCreate(savedInstanceState);
        HeaderView headerView = new HeaderView(this);
        headerView.setTitle("就医流程");
        init();
    }
    
    private void init() {
        wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mParams = new LayoutParams();  
        // TYPE_SYSTEM_ALERT windows draw above other apps and need the system-alert-window
        // permission. FLAG_NOT_FOCUSABLE below keeps key input going to the window underneath.
        mParams.type = LayoutParams.TYPE_SYSTEM_ALERT;//设置window类型
        mParams.format = PixelFormat.TRANSLUCENT;   //设置图片格式，效果为背景透明
        mParams.flags |= LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.width = 490;
        mParams.height = 160;
        mParams.x=0;
        mParams.y=0;
    }
}
