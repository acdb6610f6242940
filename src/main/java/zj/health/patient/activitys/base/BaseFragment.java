/*
 * Reports each fragment's resume and pause to Analytics after the framework's own handling, so
 * every subclass is tracked without extra calls.
 */
package zj.health.patient.activitys.base;

import android.support.v4.app.Fragment;

import com.pelvofen.analytics.Analytics;

public class BaseFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onFragmentPause(this);
    }
}
