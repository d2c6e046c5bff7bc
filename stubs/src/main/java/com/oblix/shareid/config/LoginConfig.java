// Stand-in for the identity bridge's login settings (com.oblix.shareid.config): the cookie domain from system property idmbridge.ssoDomain.
package com.oblix.shareid.config;

public class LoginConfig
{
    public LoginConfig()
    {
    }

    public String getSsoDomain()
    {
        return System.getProperty("idmbridge.ssoDomain");
    }
}
