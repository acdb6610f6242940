/*
 * Sends real AppHttpRequest and AppHttpPageRequest calls to HospitalServer and records which
 * RequestCallback methods run, in what order, with which finish code and which toast. send posts
 * to the configured API with a code and a message that the server echoes back. sendTo overrides
 * httpRequest to post to any URL, which reaches network and reply failures. await drives the main
 * looper until Calls reports done, and setUp gives each test a reset server and a fresh host
 * activity.
 */
package com.pelvofen.httpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static zj.health.patient.AppScreens.waitUntil;

import android.app.Activity;
import android.os.Message;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.adapter.AppResponse;
import com.pelvofen.httpclient.exception.AppHttpException;
import com.pelvofen.httpclient.exception.AppPaserException;
import com.pelvofen.tools.R;

import hospital.stub.HospitalServer;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Where a request's outcome goes (HttpAsyncTask): against the server stand-in, through the raw
 * http_config, the HttpClient and AppHttpResult, with the app's own RequestFail (the Application of
 * the manifest).
 */
@RunWith(RobolectricTestRunner.class)
public class RequestRoutingTest {

	private Activity activity;

	@Before
	public void setUp() {
		HospitalServer.start().reset();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Records what the framework calls; getSuccess/getError ask for the server's text (-1). */
	static class Calls implements RequestCallback<JSONObject> {
		final List<String> events = new ArrayList<String>();
		/**
		 * -100 shows that finishRequest has not run. The tests expect 200, 400, 500 or 600 here.
		 */
		int finishCode = -100;
		/**
		 * Stays 0 unless getError(int) is called, which lets a test show that this path was not
		 * taken.
		 */
		int errorAskedFor;
		JSONObject result;

		public void beforeRequest() { events.add("before"); }
		public void finishRequest(Message msg) { events.add("finish"); finishCode = msg.what; }
		public void result(JSONObject r) { events.add("result"); result = r; }
		public JSONObject parse(JSONObject response) throws AppPaserException { return response; }
		public int getSuccess() { return -1; }
		public int getError() { return -1; }
		public int getError(int code) { errorAskedFor = code; return -1; }

		/**
		 * Done once finish has been seen and, if result was called, its value is stored. A failing
		 * request finishes without any result event, so it is done at finish alone.
		 */
		boolean done() { return events.contains("finish") && (result != null || !events.contains("result")); }
	}

	/** Runs the main looper (delayed progress messages included) until the request has finished. */
	private void await(final Calls calls) throws Exception {
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return calls.done();
			}
		});
	}

	private Calls send(String api, Object code) throws Exception {
		Calls calls = new Calls();
		AppHttpRequest<JSONObject> request = new AppHttpRequest<JSONObject>(activity, calls);
		request.setApiName(api);
		// Without a code the server gets only the message. The message is echoed back: code 612
		// sends 回复612, which comes back as the toast.
		if (code != null) request.add("code", code);
		request.add("message", "回复" + code);
		request.request();
		await(calls);
		return calls;
	}

	/** A request sent to another address than http_config's. */
	private Calls sendTo(final String url) throws Exception {
		Calls calls = new Calls();
		AppHttpRequest<JSONObject> request = new AppHttpRequest<JSONObject>(activity, calls) {
			@Override
			public AppResponse httpRequest() throws AppHttpException {
				// Only the transport changes: the params still go out, now to url, so finish codes
				// and toasts pass through the usual path.
				return getHttpClient().post(url, getParams().toString(), null);
			}
		};
		request.setApiName("FW002");
		request.request();
		await(calls);
		return calls;
	}

	@Test
	public void successParsesThenDeliversResultAndShowsServerText() throws Exception {
		// Code 200 gives the order before, finish, result. The echoed message is toasted because
		// getSuccess returns -1.
		Calls calls = send("FW002", 200);
		assertEquals("[before, finish, result]", calls.events.toString());
		assertEquals(200, calls.finishCode);
		assertEquals("回复200", calls.result.optString("echo"));
		assertEquals("回复200", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void customErrorAbove600AsksGetErrorWithItsCode() throws Exception {
		// Code 612 finishes as 400, getError is asked with 612, and no result is delivered.
		Calls calls = send("FW002", 612);
		assertEquals(400, calls.finishCode);
		assertEquals(612, calls.errorAskedFor);
		assertNull(calls.result);
		assertEquals("回复612", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void otherCodeGoesToRequestFail() throws Exception {
		// Code 600 finishes as 600 without asking getError(int) and without a result, and the echo
		// is still toasted.
		Calls calls = send("FW002", 600);
		assertEquals(600, calls.finishCode);
		assertEquals(0, calls.errorAskedFor);
		assertFalse(calls.events.contains("result"));
		assertEquals("回复600", ShadowToast.getTextOfLatestToast());

		// An unknown API name also fails, with a toast that contains the name.
		send("NO_SUCH_API", null);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("NO_SUCH_API"));
	}

	@Test
	public void networkFailureAndBadReplies() throws Exception {
		int closed;
		// Binding port 0 and then closing the socket leaves a free port with nothing listening, so
		// the connection is refused.
		ServerSocket socket = new ServerSocket(0);
		closed = socket.getLocalPort();
		socket.close();
		Calls calls = sendTo("http://127.0.0.1:" + closed + "/api");
		assertEquals(500, calls.finishCode);
		assertEquals("网络连接失败，请检查网络设置", ShadowToast.getTextOfLatestToast());

		String base = HospitalServer.get().baseUrl();
		// The article page is not an API reply, and an unknown path returns an error status. Both
		// finish with 500 but show different toasts.
		calls = sendTo(base + "/article/1");
		assertEquals(500, calls.finishCode);
		assertEquals("服务器开了一会小差，请重试", ShadowToast.getTextOfLatestToast());

		calls = sendTo(base + "/nothing-here");
		assertEquals(500, calls.finishCode);
		assertEquals("网络异常，返回状态错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pagesUntilTheEnd() throws Exception {
		Calls calls = new Calls();
		AppHttpPageRequest<JSONObject> request = new AppHttpPageRequest<JSONObject>(activity, calls);
		request.setApiName("FW001");
		// Page size 2 over five titles gives pages of 2, 2 and 1, after which isEnd is true.
		request.setPageSize(2);
		// resId is the text toasted when request is called past the last page.
		request.resId = R.string.app_message;
		List<String> titles = new ArrayList<String>();
		for (int page = 1; page <= 3; page++) {
			assertFalse(request.isEnd());
			// One Calls serves every page, so its events and result are cleared before each
			// request.
			calls.events.clear();
			calls.result = null;
			request.request();
			await(calls);
			for (int i = 0; i < calls.result.getJSONArray("list").length(); i++) {
				titles.add(calls.result.getJSONArray("list").getJSONObject(i).getString("title"));
			}
		}
		assertEquals(3, request.getPageCount());
		assertEquals(5, titles.size());
		assertEquals("医保结算说明", titles.get(4));
		assertTrue(request.isEnd());

		calls.events.clear();
		// Past the end, request runs no callback at all and only toasts resId.
		request.request();
		assertTrue(calls.events.isEmpty());
		assertEquals(activity.getString(R.string.app_message), ShadowToast.getTextOfLatestToast());

		calls.result = null;
		// requestInit starts over from the first page, whose first title is checked.
		request.requestInit();
		await(calls);
		assertEquals("门诊时间调整", calls.result.getJSONArray("list").getJSONObject(0).getString("title"));
	}
}
