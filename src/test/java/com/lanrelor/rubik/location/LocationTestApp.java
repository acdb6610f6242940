package com.lanrelor.rubik.location;

import android.app.Activity;
import android.widget.Toast;

import com.lanrelor.hbszy.R;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.location.utils.BaiduMapInit;
import com.pelvofen.httpclient.RequestFail;

import zj.health.patient.activitys.HospitalChoose;

/**
 * Until the app's own Application (com.lanrelor.rubik.AppContext) is in the build: its start-up as
 * far as this part needs it (hospital 1829, the map SDK, the failure toast).
 */
public class LocationTestApp extends AppContext {

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.setHospitalId(1829L);
        BaiduMapInit.init(this, getString(R.string.hospital_location_city), getString(R.string.hospital_name));
    }

    @Override
    public RequestFail getRequestFail() {
        return new RequestFail() {
            @Override
            public void fail(boolean isFinish, Activity activity, int code, String... messages) {
                if (code != 0) Toast.makeText(activity, messages[0], Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    public Class<? extends Activity> getHomeActivityClass() {
        return HospitalChoose.class;
    }
}
