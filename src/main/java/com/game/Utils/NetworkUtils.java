/*
 * Network helpers: a connectivity check and TLS setup built on the platform's default trust store.
 * TRUST_MANAGER is created once when the class loads. createSocketFactory wraps it in a TLS
 * SSLContext, and HostVerifier passes host-name checks to OkHttp's verifier.
 */
package com.game.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

public class NetworkUtils {

	/**
	 * The platform's default trust manager; createSocketFactory's factory trusts what it trusts.
	 */
	public static final X509TrustManager TRUST_MANAGER = defaultTrustManager();

	public static boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network, getActiveNetworkInfo returns null, so the method returns false
		// instead of throwing.
		return info != null && info.isConnected();
	}

	public static SSLSocketFactory createSocketFactory() {
		try {
			SSLContext sslContext = SSLContext.getInstance("TLS");
			// Null key managers means no client certificate is offered, and a null SecureRandom
			// makes the context use its default source.
			sslContext.init(null, new TrustManager[]{TRUST_MANAGER}, null);
			return sslContext.getSocketFactory();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	private static X509TrustManager defaultTrustManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory load the system's default CA certificates.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
			// This runs from a static field initializer, so this throw, or the one below, surfaces
			// as an ExceptionInInitializerError the first time the class is used.
			throw new IllegalStateException("no X509TrustManager");
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Checks the host name against the server certificate.
	 */
	public static class HostVerifier implements HostnameVerifier {
		@Override
		public boolean verify(String hostname, SSLSession session) {
			return OkHostnameVerifier.INSTANCE.verify(hostname, session);
		}
	}
}
