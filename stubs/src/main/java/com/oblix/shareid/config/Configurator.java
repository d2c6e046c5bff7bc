// Stand-in for the identity bridge's configuration (com.oblix.shareid.config), a sign-in service that is not rebuilt: one LDAP backend.
package com.oblix.shareid.config;

public class Configurator
{
    private static final Configurator INSTANCE = new Configurator();

    public static Configurator getInstance() throws Exception
    {
        return INSTANCE;
    }

    /** The only backend of the stand-in is the LDAP bridge. */
    public String getActiveBackendName() throws Exception
    {
        return "LDAP";
    }

    /** No other backends are configured. */
    public String getBackendClassName(String name)
    {
        return null;
    }

    public LoginConfig getLoginConfig()
    {
        return new LoginConfig();
    }
}
