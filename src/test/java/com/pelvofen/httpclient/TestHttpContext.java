package com.pelvofen.httpclient;

import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.pelvofen.httpclient.client.HttpClient;

/** A bare Application for the framework's own tests: the HttpClient from raw http_config, no RequestFail. */
public class TestHttpContext extends AbsHttpContext {
	private HttpClient client;

	@Override
	public HttpClient getHttpClient() {
		if (client == null) client = new HttpClient(this);
		return client;
	}

	@Override
	public RequestFail getRequestFail() {
		return null;
	}
}
