package oracle.security.sso.server.common;

/**
 * A generic, server side java exception for the SSO Server framework.
 */
public class ServerException extends Exception {
    /**
     * Leaves the message null, so getMessage returns null.
     */
    public ServerException() {
    }
    
    public ServerException(String message) {
        super(message);
    }
}
