package com.lanrelor.rubik.healthpedia;

import android.app.Activity;
import android.widget.Toast;

import com.lanrelor.resource.AppContext;
import com.pelvofen.httpclient.RequestFail;

/**
 * Until the app's own Application (com.lanrelor.rubik.AppContext) is in the build: its failure
 * toast, and the encyclopedia as the screen "home" goes back to.
 */
public class HealthpediaTestApp extends AppContext {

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
        return HealthCategoryActivity.class;
    }
}
