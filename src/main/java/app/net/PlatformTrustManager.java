/*
 * X509 trust manager that rejects an empty chain or auth type itself. Otherwise it delegates
 * client and server checks to the platform trust manager built from the system CA store. A new
 * TrustManagerFactory is created on every check, so nothing is cached between calls.
 */
package app.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class PlatformTrustManager implements X509TrustManager {
    @Override // javax.net.ssl.X509TrustManager
    public void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        // A null or empty chain or auth type fails at once with CertificateException, before any
        // platform lookup.
        if (x509CertificateArr == null || x509CertificateArr.length == 0 || str == null || str.isEmpty()) {
            throw new CertificateException("Empty certificate chain or auth type");
        }
        systemTrustManager().checkClientTrusted(x509CertificateArr, str);
    }

    @Override // javax.net.ssl.X509TrustManager
    public void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        if (x509CertificateArr == null || x509CertificateArr.length == 0 || str == null || str.isEmpty()) {
            throw new CertificateException("Empty certificate chain or auth type");
        }
        systemTrustManager().checkServerTrusted(x509CertificateArr, str);
    }

    @Override // javax.net.ssl.X509TrustManager
    public X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array instead of the platform manager's issuer list.
        return new X509Certificate[0];
    }

    // Platform trust manager backed by the system CA store
    private static X509TrustManager systemTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initializing with a null KeyStore makes the factory use the default system trust
            // store.
            factory.init((KeyStore) null);
            // The first X509TrustManager in the factory's list is used. Any
            // GeneralSecurityException while building the factory is rethrown as
            // CertificateException, so callers handle one exception type.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No system X509TrustManager");
    }
}
