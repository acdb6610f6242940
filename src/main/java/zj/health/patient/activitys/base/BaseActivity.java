/*
 * Base activity that applies a shared theme both before creation and on resume, and reports resume
 * and pause to Analytics.
 */
package zj.health.patient.activitys.base;

import android.app.Activity;
import android.os.Bundle;

import com.pelvofen.analytics.Analytics;

public class BaseActivity extends Activity {

    static private int themeResId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so that views inflated afterwards use it.
        setTheme(themeResId);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        setTheme(themeResId);
        super.onResume();
        Analytics.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onActivityPageEnd(this);
    }

}
