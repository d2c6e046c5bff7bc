// Stand-in for the identity bridge's user session (com.oblix.shareid.idmbridge), a sign-in service that is not rebuilt.
package com.oblix.shareid.idmbridge;

public interface IdMUserSession
{
    String getIdentity();

    String getLocation();

    String getToken();

    long getStartTime();

    long getEndTime();
}
