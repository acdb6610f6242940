/*
 * Base request callback that forwards the start and finish of a request to the listener when it is
 * an OnLoadingDialogListener, and ignores it otherwise; subclasses supply the remaining callbacks.
 */
package zj.health.patient;

import android.app.Activity;
import android.os.Message;

import com.pelvofen.httpclient.RequestCallback;

public abstract class RequestCallBackAdapter<T> implements RequestCallback<T> {

    protected Object listener;
    protected Activity activity;

    public RequestCallBackAdapter(Activity activity, Object listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void beforeRequest() {
        if (listener instanceof OnLoadingDialogListener) {
            ((OnLoadingDialogListener<?>) listener).onLoadingStart();
        }
    }

    @Override
    public void finishRequest(Message msg) {
        if (listener instanceof OnLoadingDialogListener) {
            ((OnLoadingDialogListener<?>) listener).onMessage(msg);
        }
    }

    /**
     * Unchecked cast to whatever type the caller expects; a mismatch surfaces as
     * ClassCastException in the caller.
     */
    @SuppressWarnings("unchecked")
    public <V> V getListener() {
        return (V) listener;
    }

    public int getType() {
        return 0;
    }

    /**
     * Every status maps to the same code, -1 unless getError() is overridden.
     */
    @Override
    public int getError(int status) {
        return getError();
    }

    @Override
    public int getSuccess() {
        return 0;
    }

    @Override
    public int getError() {
        return -1;
    }

}
