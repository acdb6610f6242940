/*
 * Switches an activity between a loading view and a content view. onLoadingStart shows the loading
 * view and hides the content; onMessage hides the loading view and shows the content only when
 * msg.what is 200.
 */
package zj.health.patient.activitys.base;

import android.os.Message;
import android.view.View;

import com.pelvofen.utils.ViewUtils;

import zj.health.patient.OnLoadingDialogListener;

public abstract class BaseLoadViewActivity<T> extends BaseActivity implements OnLoadingDialogListener<T> {

    protected View loadView;
    protected View contentView;


    @Override public void onLoadingStart() {
        // Both views are looked up once by the subclass's ids and cached; the layout must already
        // be set, otherwise a lookup returns null and a RuntimeException is thrown.
        if (loadView == null) loadView = findViewById(getLoadViewId());
        if (contentView == null) contentView = findViewById(getContentViewId());
        if (loadView == null || contentView == null) throw new RuntimeException(
                "loadView or contentView is null, you need support contentResId or loadResId");
        ViewUtils.setGone(loadView, false);
        ViewUtils.setGone(contentView, true);
    }

    @Override public void onMessage(Message msg) {
        ViewUtils.setGone(loadView, true);
        // After onLoadingStart, any other what value leaves both views hidden.
        if (msg.what == 200) ViewUtils.setGone(contentView, false);
    }

    protected abstract int getLoadViewId();
    protected abstract int getContentViewId();
}
