package app.net;

import com.alipay.android.app.exception.NetErrorException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Simple HTTP helpers for form posts and GET requests with optional gzip.
 */
public class HttpRequester {

	/**
	 * Sends a form-urlencoded POST and returns the response body.
	 * 
	 * @param url
	 *            target address
	 * @param content
	 *            request body
	 * @param isUseGzip
	 *            whether to ask for a gzip-encoded response
	 * @return the response body
	 * @throws NetErrorException
	 *             error code 2 for SSL failures, 1 otherwise
	 */
	public static String post(String url, String content, boolean isUseGzip)
			throws NetErrorException {
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost request = new HttpPost(url);
			request.addHeader("Content-Type",
					"application/x-www-form-urlencoded");
			request.addHeader("Cache-Control", "no-cache");
			request.addHeader("Accept-Charset", "UTF8");

			// This only asks for gzip. The body is unpacked later only if the server actually
			// answers with a gzip Content-Encoding.
			if (isUseGzip)
				request.addHeader("Accept-Encoding", "gzip");
			request.setEntity(new StringEntity(content));
			HttpResponse response = httpClient.execute(request);
			// Any status other than 200, including other 2xx codes, fails with error code 1.
			int resCode = response.getStatusLine().getStatusCode();
			if (resCode == 200) {
				byte[] res;
				// Only gzip responses come back as bytes here, and they are always decoded as
				// UTF-8. Other bodies fall back to EntityUtils, which uses the entity's own
				// charset instead.
				if ((res = readEntityBytes(response.getEntity())) != null) {
					return new String(res, "UTF-8");
				} else {
					return EntityUtils.toString(response.getEntity());
				}
			} else {
				NetErrorException e = new NetErrorException("ErrorCode:"
						+ resCode);
				e.setErrorCode(1);
				throw e;
			}
		} catch (SSLException e) {
			// SSL failures get code 2 so callers can tell them from other network errors. This
			// catch must stay before the Exception catch, since SSLException is itself an
			// Exception and would otherwise never be reached.
			NetErrorException exception = new NetErrorException(e.getClass()
					.getName(), e);
			exception.setErrorCode(2);
			throw exception;
		} catch (Exception e) {
			NetErrorException exception = new NetErrorException(e.getClass()
					.getName(), e);
			exception.setErrorCode(1);
			throw exception;
		}
	}

	/**
	 * Sends a GET request and returns the response body as a string.
	 * 
	 * @param url
	 *            target address
	 * @param isUseGzip
	 *            whether to ask for a gzip-encoded response
	 * @return the response body, or null if there is no entity
	 */
	public static String getString(String url, boolean isUseGzip)
			throws NetErrorException {
		HttpEntity entity = getEntity(url, isUseGzip);
		if (entity != null) {
			try {
				byte[] res;
				if ((res = readEntityBytes(entity)) != null) {
					return new String(res, "UTF-8");
				} else {
					return EntityUtils.toString(entity);
				}
			} catch (Exception e) {
				NetErrorException exception = new NetErrorException(e
						.getClass().getName(), e);
				exception.setErrorCode(1);
				throw exception;
			}
		}
		return null;
	}

	public static HttpEntity getEntity(String url, boolean isUseGzip)
			throws NetErrorException {
		try {
			HttpGet request = new HttpGet(url);
			HttpClient httpClient = new DefaultHttpClient();

			if (isUseGzip)
				request.addHeader("Accept-Encoding", "gzip");
			HttpResponse response = httpClient.execute(request);
			int resCode = response.getStatusLine().getStatusCode();
			// The entity is returned unread, so its content stream is still open and the caller
			// has to consume it.
			if (resCode == 200)
				return response.getEntity();
			else {
				NetErrorException e = new NetErrorException("ErrorCode:"
						+ resCode);
				e.setErrorCode(1);
				throw e;
			}
		} catch (SSLException e) {
			NetErrorException exception = new NetErrorException(e.getClass()
					.getName(), e);
			exception.setErrorCode(2);
			throw exception;
		} catch (Exception e) {
			NetErrorException exception = new NetErrorException(e.getClass()
					.getName(), e);
			exception.setErrorCode(1);
			throw exception;
		}
	}

	public static boolean hasEncoding(HttpEntity entity, String encoding) {
		boolean result = false;

		// With no Content-Encoding header nothing matches. Each listed coding is compared ignoring
		// case, so "GZIP" matches "gzip".
		final Header encoder = entity.getContentEncoding();
		if (encoder != null) {
			final HeaderElement[] codecs = encoder.getElements();
			for (int i = 0; i < codecs.length; i++) {
				if (codecs[i].getName().equalsIgnoreCase(encoding)) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Decompresses a gzip-encoded entity; returns null if the entity is not
	 * gzip-encoded.
	 */
	private static byte[] readEntityBytes(HttpEntity entity)
			throws HttpException, IOException {
		int i = -1;
		byte[] l_urlData = null;

		ByteArrayOutputStream outstream = new ByteArrayOutputStream();
		if (hasEncoding(entity, "gzip")) {
			InputStream instream = entity.getContent();
			GZIPInputStream gZIPInputStream = new GZIPInputStream(instream);
			byte[] tmp = new byte[1024];
			// Write only the i bytes just read, since the last chunk is usually shorter than the
			// 1024-byte buffer.
			while ((i = gZIPInputStream.read(tmp, 0, tmp.length)) != -1) {
				outstream.write(tmp, 0, i);
			}
			l_urlData = outstream.toByteArray();
		}
		return l_urlData;
	}
}
