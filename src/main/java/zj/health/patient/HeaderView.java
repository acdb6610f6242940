/*
 * Wires up a screen's title bar from fixed view ids in the given activity: a title, left and right
 * buttons and a progress bar. Only the left small button gets a click handler; it finishes the
 * activity and, when finishOnBack is set, also starts backTarget, which defaults to the app's home
 * activity class. showHomeButton and setBackTarget turn that launch on, while showBackButton only
 * changes the icon.
 */
package zj.health.patient;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrelor.resource.AppContext;
import com.lanrelor.resource.R;
import com.pelvofen.utils.ActivityUtils;
import com.pelvofen.utils.ViewUtils;

public final class HeaderView {

    private final Activity activity;
    ImageButton leftLargeButton;
    ImageButton leftSmallButton;
    TextView titleView;
    ImageButton rightLargeButton;
    ImageButton rightSmallButton;
    ProgressBar progressBar;

    private Class<? extends Activity> backTarget;
    private boolean finishOnBack;

    public HeaderView(Activity activity) {
        // Injects any annotated fields first; the manual lookups below then assign the same views.
        BK.bind(HeaderView.this, activity);
        this.activity = activity;
        leftLargeButton = BK.findView(this.activity,
                R.id.header_left_large);
        leftSmallButton = BK.findView(this.activity,
                R.id.header_left_small);
        titleView = BK.findView(this.activity, R.id.header_title);
        rightLargeButton = BK.findView(this.activity, R.id.header_right_large);
        rightSmallButton = BK.findView(this.activity, R.id.header_right_small);
        progressBar = BK.findView(this.activity, R.id.header_progress);
        backTarget = AppContext.getInstance().getHomeActivityClass();
        leftSmallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
    }

    /**
     * Uses invisible rather than gone, so the button keeps its space in the layout.
     */
    public HeaderView setRightSmallVisible(boolean visible) {
        ViewUtils.setInvisible(rightSmallButton, !visible);
        return this;
    }

    public HeaderView setRightSmallIcon(int resId) {
        rightSmallButton.setImageResource(resId);
        // Also makes the button visible; setRightSmallIconOnly changes the image without touching
        // visibility.
        ViewUtils.setGone(this.rightSmallButton, false);
        return this;
    }

    public HeaderView setRightSmallIconOnly(int resId) {
        rightSmallButton.setImageResource(resId);
        return this;
    }

    public HeaderView setProgressVisible(boolean progressVisible) {
        ViewUtils.setGone(progressBar, !progressVisible);
        return this;
    }

    public HeaderView showHomeButton() {
        finishOnBack = true;
        leftSmallButton.setImageResource(R.drawable.ico_header_home);
        return this;
    }

    /**
     * Leaves finishOnBack as it was, so an earlier showHomeButton or setBackTarget call still
     * launches the target.
     */
    public HeaderView showBackButton() {
        leftSmallButton.setImageResource(R.drawable.ico_header_back);
        return this;
    }

    public HeaderView setTitle(int resId) {
        titleView.setText(resId);
        return this;
    }

    public HeaderView setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    /**
     * Returns the displayed text as a String, including text that was set by resource id.
     */
    public String getTitle() {
        return titleView.getText().toString();
    }

    public HeaderView setBackTarget(Class<? extends Activity> backTarget,
                                    boolean finish) {
        this.backTarget = backTarget;
        this.finishOnBack = finish;

        return this;
    }

    public void onBackClick() {
        activity.finish();
        if (finishOnBack && activity != null) {
            ActivityUtils.startActivity(activity, backTarget);
        }
    }


}
