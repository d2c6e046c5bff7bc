// Stand-in for the identity bridge's LDAP backend (com.oblix.shareid.idmbridge): a bind over JNDI, settings from system properties.
package com.oblix.shareid.idmbridge;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.directory.InitialDirContext;

/**
 * Settings: idmbridge.ldap.url (e.g. ldap://localhost:3060) and idmbridge.ldap.userdn, the DN of a
 * user with {0} for the user id (e.g. cn={0},cn=Users,dc=example,dc=com).
 */
public class LDAPBridge implements IdMBridge
{
    private String url;
    private String userDN;

    public LDAPBridge()
    {
    }

    public void initialize() throws Exception
    {
        url = System.getProperty("idmbridge.ldap.url");
        userDN = System.getProperty("idmbridge.ldap.userdn");
        if (url == null || userDN == null)
        {
            throw new Exception("Set idmbridge.ldap.url and idmbridge.ldap.userdn");
        }
    }

    public IdMUserSession authenticate(Properties props, String protectedUrl, String ip, boolean create) throws Exception
    {
        String dn = MessageFormat.format(userDN, props.getProperty("userid"));
        String password = props.getProperty("password");
        if (password == null || password.length() == 0)
        {
            throw new Exception("No password");
        }
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, url);
        env.put(Context.SECURITY_AUTHENTICATION, "simple");
        env.put(Context.SECURITY_PRINCIPAL, dn);
        env.put(Context.SECURITY_CREDENTIALS, password);
        new InitialDirContext(env).close();
        return session(dn, ip);
    }

    public IdMUserSession map(Properties props, String mappingName, String ip) throws Exception
    {
        return session(MessageFormat.format(userDN, props.getProperty("userid")), ip);
    }

    public String getDestSSOCookieName()
    {
        return "IDMBRIDGE_SSO";
    }

    private GenUserSession session(String dn, String ip)
    {
        GenUserSession s = new GenUserSession(this);
        s.setProperty("dn", dn);
        s.setProperty("ip", ip);
        s.setStartTime();
        s.setTouchTime();
        return s;
    }
}
