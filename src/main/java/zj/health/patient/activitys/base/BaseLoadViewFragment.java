/*
 * Fragment base that inflates the layout given by getLayoutId and keeps the root in view for
 * subclasses.
 */
package zj.health.patient.activitys.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zj.health.patient.OnLoadingDialogListener;

public abstract class BaseLoadViewFragment<T> extends BaseFragment implements OnLoadingDialogListener<T> {
    protected View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The attach flag is false because the fragment manager adds the returned view to
        // container itself.
        view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    public abstract  int getLayoutId();

}
