// Stand-in for the directory helper library's JNDI connection helper (oracle.ldap.util.jndi): a bound LDAP context.
package oracle.ldap.util.jndi;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.ldap.InitialLdapContext;

public class ConnectionUtil
{
    public static InitialLdapContext getDefaultDirCtx(String host, String port, String bindDN, String password)
        throws NamingException
    {
        return open("ldap://", host, port, bindDN, password, null);
    }

    public static InitialLdapContext getSSLDirCtx(String host, String port, String bindDN, String password)
        throws NamingException
    {
        return open("ldaps://", host, port, bindDN, password, "ssl");
    }

    private static InitialLdapContext open(String scheme, String host, String port, String bindDN,
                                           String password, String protocol) throws NamingException
    {
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, scheme + host + ":" + port);
        env.put(Context.SECURITY_AUTHENTICATION, "simple");
        env.put(Context.SECURITY_PRINCIPAL, bindDN);
        env.put(Context.SECURITY_CREDENTIALS, password);
        if (protocol != null)
        {
            env.put(Context.SECURITY_PROTOCOL, protocol);
        }
        return new InitialLdapContext(env, null);
    }
}
