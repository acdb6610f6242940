/*
 * Mirrors RequestBuilder for lists: the page request's callback runs the chosen RequestPagerParse
 * on each answer and passes the returned list to the listener. Only the first page is ever started
 * from here, through requestInit.
 */
package zj.health.patient.ui;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.ParseUtil;

/**
 * A list request built in place (AppHttpPageRequest, page_no/page_size); requestIndex loads the
 * first page. The listener (by default the activity) gets onLoadingStart, onMessage and, on
 * success, onLoadFinish with the parsed ArrayList.
 */
public class RequestPagerBuilder {

    public interface RequestPagerParse<T> {
        ArrayList<T> parse(JSONObject json);
    }

    private final AppHttpPageRequest<Object> request;
    private RequestPagerParse<?> parse;

    public RequestPagerBuilder(Activity activity) {
        // Requires the activity to implement OnLoadingDialogListener, or the cast fails.
        this(activity, (OnLoadingDialogListener<?>) activity);
    }

    public RequestPagerBuilder(Activity activity, OnLoadingDialogListener<?> listener) {
        request = new AppHttpPageRequest<Object>(activity, new RequestCallBackAdapter<Object>(activity, listener) {
            @Override
            public Object parse(JSONObject response) {
                // Parsing goes through the parse field at answer time, so setParse must come
                // before the answer; without it this throws NullPointerException.
                return parse.parse(response);
            }

            @Override
            public void result(Object result) {
                this.<OnLoadingDialogListener<Object>>getListener().onLoadFinish(result);
            }
        });
    }

    public RequestPagerBuilder api(String apiName) {
        request.setApiName(apiName);
        return this;
    }

    public RequestPagerBuilder param(String name, Object value) {
        request.add(name, value);
        return this;
    }

    public RequestPagerBuilder params(Map<String, Object> params) {
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            request.add(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public RequestPagerBuilder setParse(RequestPagerParse<?> parse) {
        this.parse = parse;
        return this;
    }

    /**
     * The answer's array under key, one clazz(JSONObject) per element.
     */
    public <T> RequestPagerBuilder setParse(final String key, final Class<T> clazz) {
        return setParse(new RequestPagerParse<T>() {
            @Override
            public ArrayList<T> parse(JSONObject json) {
                // Builds a fresh list for each answer. A missing key gives a null array, which
                // ParseUtil turns into an empty list, so onLoadFinish then gets an empty
                // ArrayList.
                return ParseUtil.parseList(new ArrayList<T>(), json.optJSONArray(key), clazz);
            }
        });
    }

    public void requestIndex() {
        request.requestInit();
    }
}
