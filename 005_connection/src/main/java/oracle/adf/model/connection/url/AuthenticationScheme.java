package oracle.adf.model.connection.url;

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
}
