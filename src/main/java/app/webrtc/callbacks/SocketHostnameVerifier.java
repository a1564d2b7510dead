/*
 * Singleton verifier with no rule of its own. It returns whatever the default HttpsURLConnection
 * verifier decides, and it reads that default anew on every call.
 */
package app.webrtc.callbacks;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class SocketHostnameVerifier implements HostnameVerifier {
    public static final SocketHostnameVerifier INSTANCE = new SocketHostnameVerifier();

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
