package com.lanrelor.rubik.registration;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.user.LoginActivity;
import com.pelvofen.httpclient.RequestFail;

/**
 * Until the app's own Application (com.lanrelor.rubik.AppContext, whose home is HomeActivity) is in
 * the build: its failure handling (401 opens LoginActivity, other codes toast the message); the
 * booking notice stands in for the home screen.
 */
public class RegistrationTestApp extends AppContext {

    @Override
    public RequestFail getRequestFail() {
        return new RequestFail() {
            @Override
            public void fail(boolean isFinish, Activity activity, int code, String... messages) {
                if (code == 401) {
                    activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("from", 1));
                } else if (code != 0) {
                    Toast.makeText(activity, messages[0], Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    @Override
    public Class<? extends Activity> getHomeActivityClass() {
        return RegisterNoteActivity.class;
    }
}
