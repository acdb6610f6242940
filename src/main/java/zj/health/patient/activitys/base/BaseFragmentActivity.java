/*
 * Support-library counterpart of BaseActivity: it applies the shared theme before creation and on
 * resume, and reports resume and pause to Analytics.
 */
package zj.health.patient.activitys.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.pelvofen.analytics.Analytics;

public class BaseFragmentActivity extends FragmentActivity {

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
