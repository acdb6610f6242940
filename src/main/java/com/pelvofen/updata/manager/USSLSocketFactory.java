/*
 * Supplies TLS sockets to the Apache HttpClient connection layer for the https scheme. One
 * SSLContext is built lazily on first use, using the platform's default X509 trust manager, and
 * both socket-creation paths share it. Every socket is checked with the browser-compatible
 * host-name verifier before it is returned, so a name mismatch surfaces as an exception instead of
 * a usable socket.
 */
package com.pelvofen.updata.manager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class USSLSocketFactory implements LayeredSocketFactory, SocketFactory {
	
	private SSLContext				sslContext	= null;
	
	private javax.net.ssl.SSLContext createSslContext() throws IOException {
		try {
			javax.net.ssl.SSLContext sslContext = javax.net.ssl.SSLContext.getInstance("TLS");
			// Null key managers mean no client certificate is offered; a null SecureRandom lets
			// the provider choose its default source.
			sslContext.init(null, new TrustManager[] { createX509TrustManager() }, null);
			return sslContext;
		}
		catch (Exception e) {
			// Any setup failure, including a missing X509 trust manager, reaches the socket
			// callers as an IOException that carries only the message.
			throw new IOException(e.getMessage());
		}
	}
	
	private javax.net.ssl.SSLContext getSslContext() throws IOException {

		if (this.sslContext == null) this.sslContext = this.createSslContext();
		return this.sslContext;
	}
	
	public Socket connectSocket(Socket socket, String host, int port, InetAddress localAddress, int localPort, HttpParams params) throws IOException {
		
		int connTimeout = HttpConnectionParams.getConnectionTimeout(params);
		int soTimeout = HttpConnectionParams.getSoTimeout(params);
		InetSocketAddress remoteAddress = new InetSocketAddress(host, port);
		SSLSocket sslSocket = (SSLSocket) ((socket != null) ? socket : this.createSocket());
		if ((localAddress != null) || (localPort > 0)) {
			// Binding happens only when a local address or a positive port is given; a negative
			// port is clamped to 0 so the system picks one.
			if (localPort < 0)
				localPort = 0;
			InetSocketAddress isa = new InetSocketAddress(localAddress, localPort);
			sslSocket.bind(isa);
		}
		
		sslSocket.connect(remoteAddress, connTimeout);
		sslSocket.setSoTimeout(soTimeout);
		// verify runs the handshake if it has not happened yet and throws when the certificate
		// names don't match host.
		org.apache.http.conn.ssl.SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(host, sslSocket);
		return sslSocket;
	}
	
	public Socket createSocket() throws IOException {
		
		return this.getSslContext().getSocketFactory().createSocket();
	}
	
	public boolean isSecure(Socket socket) {

		return true;
	}
	
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {

		// Wraps an already connected socket, as when tunnelling through a proxy; autoClose decides
		// whether closing the TLS socket also closes the underlying one.
		SSLSocket sslSocket = (SSLSocket) this.getSslContext().getSocketFactory().createSocket(socket, host, port, autoClose);
		org.apache.http.conn.ssl.SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(host, sslSocket);
		return sslSocket;
	}
	
	// 使用系统默认的TrustManager验证证书
	
	private X509TrustManager createX509TrustManager() throws Exception {

		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		factory.init((KeyStore) null);
		for (TrustManager trustManager : factory.getTrustManagers()) {
			// The first X509 manager found is used; if there is none, the IllegalStateException
			// becomes an IOException in createSslContext.
			if (trustManager instanceof X509TrustManager) return (X509TrustManager) trustManager;
		}
		throw new IllegalStateException("No X509TrustManager available");
	}
	
	public boolean equals(Object obj) {

		return ((obj != null) && obj.getClass().equals(USSLSocketFactory.class));
	}
	
	public int hashCode() {

		return USSLSocketFactory.class.hashCode();
	}
}
