/*
 * Sets the hospital id and starts the Baidu map helper when the app starts, and unregisters that
 * helper's receiver when it terminates. It also gives the base class two hooks: a handler for
 * failed HTTP requests and the activity class to use as the home screen. The failure handler is a
 * single instance that is created once, and every call to getRequestFail returns that same
 * instance.
 */
package com.lanrelor.rubik;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.lanrelor.hbszy.R;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.location.utils.BaiduMapInit;
import com.lanrelor.rubik.user.LoginActivity;
import com.pelvofen.httpclient.RequestFail;

import zj.health.patient.activitys.HomeActivity;

public class AppContext extends com.lanrelor.resource.AppContext {
    /**
     * A code of 401 opens LoginActivity with extra "from" = 1. Any other nonzero code shows
     * error[0] as a short toast, so callers must pass at least one error string in that case. A
     * code of 0 does nothing.
     */
    private RequestFail requestFail = new RequestFail() {
        @Override
        public void fail(boolean isCanceled, Activity activity, int code, String... error) {
            if (code == 401) {
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("from", 1);
                activity.startActivity(intent);
            } else if (code != 0) {
                Toast.makeText(activity, error[0], Toast.LENGTH_SHORT).show();
            }
        }
    };

    public void onCreate() {
        super.onCreate();
        AppConfig.setHospitalId(1829L);
        baidu();
    }

    private void baidu() {
        // The map helper gets the application instance plus the city and hospital name from string
        // resources.
        BaiduMapInit.init(getInstance(), getString(R.string.hospital_location_city), getString(R.string.hospital_name));
    }

    @Override
    public RequestFail getRequestFail() {
        return requestFail;
    }

    @Override
    public Class<? extends Activity> getHomeActivityClass() {
        return HomeActivity.class;
    }

    public void onTerminate() {
        // The receiver is unregistered before super.onTerminate runs, mirroring onCreate, where
        // super runs first.
        BaiduMapInit.unregisterReceiver(getInstance());
        super.onTerminate();
    }

}
