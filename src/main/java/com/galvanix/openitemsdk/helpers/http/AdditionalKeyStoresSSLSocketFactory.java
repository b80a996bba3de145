/*
 * Builds TLS sockets for Apache HttpClient that accept a server chain trusted either by the
 * platform's default trust store or by the keystore passed in. The constructor sets up a private
 * SSLContext with one combined trust manager. Both createSocket overloads take their sockets from
 * that context, not from the superclass's, so every connection is checked by
 * AdditionalKeyStoresTrustManager.checkServerTrusted.
 */
package com.galvanix.openitemsdk.helpers.http;

import org.apache.http.conn.ssl.SSLSocketFactory;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * An Apache HttpClient socket factory that trusts the system's certificates and, in addition,
 * those of the given keystore (the app's own server certificates).
 */
public class AdditionalKeyStoresSSLSocketFactory extends SSLSocketFactory {

    /**
     * This class's own TLS context; the overrides below bypass the context that super(keyStore)
     * builds.
     */
    private final SSLContext sslContext = SSLContext.getInstance("TLS");

    public AdditionalKeyStoresSSLSocketFactory(KeyStore keyStore) throws Exception {
        super(keyStore);
        sslContext.init(null, new TrustManager[]{new AdditionalKeyStoresTrustManager(keyStore)}, null);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already-connected plain socket. The host name is then checked against
        // the peer certificate, and a mismatch throws from verify, so the socket is never
        // returned.
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

    @Override
    public Socket createSocket() throws IOException {
        // An unconnected socket from the same context, so a connection opened on it later still
        // uses the combined trust manager.
        return sslContext.getSocketFactory().createSocket();
    }

    // Accepts a chain when any of the trust managers (system first, then the keystore's) does.
    static class AdditionalKeyStoresTrustManager implements X509TrustManager {
        private final List<X509TrustManager> managers = new ArrayList<>();

        AdditionalKeyStoresTrustManager(KeyStore... keyStores) throws Exception {
            List<KeyStore> stores = new ArrayList<>();
            // A null keystore makes factory.init load the platform's default trust store. Putting
            // it first means system certificates are tried before the app's.
            stores.add(null);
            for (KeyStore ks : keyStores) stores.add(ks);
            for (KeyStore ks : stores) {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init(ks);
                for (TrustManager tm : factory.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) managers.add((X509TrustManager) tm);
                }
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Client chains are checked only by the first manager, the one built from the system
            // store.
            managers.get(0).checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Tries each manager in order and accepts on the first that does not throw. If all
            // reject, the last rejection is rethrown; the fallback exception covers an empty
            // manager list.
            CertificateException last = null;
            for (X509TrustManager tm : managers) {
                try {
                    tm.checkServerTrusted(chain, authType);
                    return;
                } catch (CertificateException e) {
                    last = e;
                }
            }
            throw last != null ? last : new CertificateException("No trust manager");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // The union of every manager's issuers; a certificate present in several stores
            // appears more than once.
            List<X509Certificate> all = new ArrayList<>();
            for (X509TrustManager tm : managers) {
                for (X509Certificate c : tm.getAcceptedIssuers()) all.add(c);
            }
            return all.toArray(new X509Certificate[0]);
        }
    }
}
