package com.lanrelor.rubik.report;

import android.app.Activity;
import android.widget.Toast;

import com.lanrelor.resource.AppContext;
import com.pelvofen.httpclient.RequestFail;

/**
 * Until the app's own Application (com.lanrelor.rubik.AppContext) is in the build: its failure
 * handling as far as these screens need it (the server's message as a toast).
 */
public class ReportTestApp extends AppContext {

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
        return ReportSearchActivity.class;
    }
}
