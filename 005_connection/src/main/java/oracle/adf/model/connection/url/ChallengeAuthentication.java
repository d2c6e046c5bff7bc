package oracle.adf.model.connection.url;

import HTTPClient.HTTPConnection;

import java.util.Map;

/**
 * Authentication that answers the endpoint's challenge for a realm: with basic credentials, or
 * with digest credentials when made for digest. Nothing is sent before the endpoint asks.
 */
public class ChallengeAuthentication extends AuthenticationScheme {

    private String mRealm;
    private boolean mDigest;
    private String mUser;
    private String mPass;

    public ChallengeAuthentication(String realm, boolean digest) {
        super(digest ? "digest" : BASIC, null, null);
        mRealm = realm;
        mDigest = digest;
    }

    /**
     * Takes the user name and password from the "username" and "password" entries.
     */
    public void loadCredentials(Map credentials) {
        mUser = (String) credentials.get("username");
        mPass = (String) credentials.get("password");
    }

    public String getUsername() {
        return mUser;
    }

    public String getPassword() {
        return mPass;
    }

    /**
     * Nothing goes with the connection itself: the credentials answer a challenge.
     */
    void authenticate(java.net.URLConnection conn) {
    }

    void authorize(HTTPConnection http) {
        if (mUser == null)
            return;
        if (mDigest)
            http.addDigestAuthorization(mRealm, mUser, mPass);
        else
            http.addBasicAuthorization(mRealm, mUser, mPass);
    }
}
