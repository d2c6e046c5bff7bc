package oracle.adf.model.connection.url;

import HTTPClient.HTTPConnection;
import HTTPClient.NVPair;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import oracle.adf.model.connection.ConnectionException;

/**
 * How a URL connection authenticates to its endpoint. The "basic" scheme sends the user name and
 * password in the Authorization header; any other scheme has no provider (message 80004).
 */
public class AuthenticationScheme {

    public static final String BASIC = "basic";

    private String mScheme;
    private String mUsername;
    private String mPassword;

    public AuthenticationScheme(String scheme, String username, String password) {
        mScheme = scheme;
        mUsername = username;
        mPassword = password;
    }

    public String getScheme() {
        return mScheme;
    }

    public String getUsername() {
        return mUsername;
    }

    public String getPassword() {
        return mPassword;
    }

    /**
     * Sets up the authentication of a connection that is not connected yet.
     */
    void authenticate(java.net.URLConnection conn) throws ConnectionException {
        if (!BASIC.equalsIgnoreCase(mScheme))
            throw new ConnectionException(HttpURLConnection.BUNDLE, "80004", new Object[] { mScheme });
        String pair = mUsername + ":" + (mPassword != null ? mPassword : "");
        conn.setRequestProperty("Authorization",
            "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Sets up the authentication of the requests sent on an HTTPClient connection: the basic
     * credentials go with every request, so the module that answers challenges (and drops a
     * preset Authorization header) is taken off.
     */
    void authorize(HTTPConnection http) {
        try {
            http.removeModule(Class.forName("HTTPClient.AuthorizationModule"));
        } catch (ClassNotFoundException e) {
            // no such module: the header goes as it is
        }
        String pair = mUsername + ":" + (mPassword != null ? mPassword : "");
        http.setDefaultHeaders(new NVPair[] { new NVPair("Authorization",
            "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8))) });
    }
}
