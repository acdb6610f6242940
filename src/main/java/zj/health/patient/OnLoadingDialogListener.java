/*
 * Callbacks for a request's loading start, its loaded data and its final message.
 */
package zj.health.patient;

import android.os.Message;

public interface OnLoadingDialogListener<E> {

    public void onLoadingStart();

    public void onLoadFinish(E data);

    public void onMessage(Message message);

}
