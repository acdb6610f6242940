/*
 * Holds a raw response, meaning body text, request url, params and headers, which AppHttpResult
 * reads directly within the package.
 */
package com.pelvofen.httpclient.adapter;

import java.util.Map;

public class AppResponse {
	protected String result, url, params;
	protected Map<String, String> headers;
	
	public AppResponse() {
		
	}
	
	public AppResponse(String result, String url, String params, Map<String, String> headers) {
		this.result = result;
		this.url = url;
		this.params = params;
		this.headers = headers;
	}
}
