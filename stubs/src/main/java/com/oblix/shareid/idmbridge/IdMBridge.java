// Stand-in for the identity bridge's backend contract (com.oblix.shareid.idmbridge), a sign-in service that is not rebuilt.
package com.oblix.shareid.idmbridge;

import java.util.Properties;

public interface IdMBridge
{
    void initialize() throws Exception;

    /** Checks props userid/password; the session of the user, or an exception. */
    IdMUserSession authenticate(Properties props, String protectedUrl, String ip, boolean create) throws Exception;

    /** The session of a user another server already authenticated (props userid). */
    IdMUserSession map(Properties props, String mappingName, String ip) throws Exception;

    String getDestSSOCookieName();
}
