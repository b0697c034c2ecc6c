package app.login.request;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Builds the TLS context HttpClient sets on its HTTPS connections. Certificates in the given
 * keystore are trusted; an empty keystore leaves the platform's trusted certificates in use.
 */
public class TlsSocketFactory {
    private final SSLContext sslContext;

    public TlsSocketFactory(KeyStore keyStore) throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore != null && keyStore.size() > 0 ? keyStore : null);
        sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, factory.getTrustManagers(), null);
    }

    public SSLContext getSslContext() {
        return sslContext;
    }
}
