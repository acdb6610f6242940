/*
 * Wraps one AppHttpRequest whose callback hands parsing to the RequestParse chosen through
 * setParse and passes the result to the listener's onLoadFinish. Calls chain: api and param or
 * params fill the request, setParse picks the parser, and requestIndex sends it.
 */
package zj.health.patient.ui;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.util.Map;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;

/**
 * One request built in place: api name, params and how to parse the answer. The listener (by
 * default the activity) gets onLoadingStart, onMessage (msg.what = result code) and, on success,
 * onLoadFinish with the parsed value.
 */
public class RequestBuilder {

    public interface RequestParse<T> {
        T parse(JSONObject json);
    }

    private final AppHttpRequest<Object> request;
    private RequestParse<?> parse;

    public RequestBuilder(Activity activity) {
        // The activity must implement OnLoadingDialogListener, or this cast throws
        // ClassCastException.
        this(activity, (OnLoadingDialogListener<?>) activity);
    }

    public RequestBuilder(Activity activity, OnLoadingDialogListener<?> listener) {
        request = new AppHttpRequest<Object>(activity, new RequestCallBackAdapter<Object>(activity, listener) {
            @Override
            public Object parse(JSONObject response) {
                // parse is read when the answer arrives, not when the callback is built. So
                // setParse may come after the constructor but must come before the answer; a null
                // parser throws here.
                return parse.parse(response);
            }

            @Override
            public void result(Object result) {
                // The listener is taken as accepting Object, so whatever the parser returns is
                // passed on without a type check.
                this.<OnLoadingDialogListener<Object>>getListener().onLoadFinish(result);
            }
        });
    }

    public RequestBuilder api(String apiName) {
        request.setApiName(apiName);
        return this;
    }

    public RequestBuilder param(String name, Object value) {
        request.add(name, value);
        return this;
    }

    public RequestBuilder params(Map<String, Object> params) {
        // Entries are added in the map's iteration order, through the same add call that param
        // uses.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            request.add(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public RequestBuilder setParse(RequestParse<?> parse) {
        this.parse = parse;
        return this;
    }

    /**
     * The answer's object under key, made with clazz's JSONObject constructor.
     */
    public <T> RequestBuilder setParse(final String key, final Class<T> clazz) {
        return setParse(new RequestParse<T>() {
            @Override
            public T parse(JSONObject json) {
                try {
                    // getDeclaredConstructor with setAccessible reaches non-public constructors
                    // too. When the key is missing, optJSONObject gives null and the constructor
                    // receives that null.
                    Constructor<T> constructor = clazz.getDeclaredConstructor(JSONObject.class);
                    constructor.setAccessible(true);
                    return constructor.newInstance(json.optJSONObject(key));
                } catch (Exception e) {
                    // A failed lookup, or any exception thrown by the constructor, is rethrown as
                    // IllegalArgumentException naming the class.
                    throw new IllegalArgumentException(clazz.getName() + "(JSONObject)", e);
                }
            }
        });
    }

    public void requestIndex() {
        request.request();
    }
}
