// Stand-in for the directory helper library (oracle.ldap.util): the root settings entry and its realms.
package oracle.ldap.util;

import javax.naming.directory.DirContext;

public class RootOracleContext
{
    public RootOracleContext(DirContext ctx)
    {
    }

    /** The subscriber (realm) by type: IDTYPE_DEFAULT, IDTYPE_SIMPLE (nickname) or IDTYPE_DN. */
    public Subscriber getSubscriber(DirContext ctx, int idType, String name, String[] attrs) throws UtilException
    {
        return new Subscriber(ctx, idType, name, true);
    }

    public PropertySetCollection getCommonProperties(DirContext ctx, String[] attrs) throws UtilException
    {
        return Util.properties(ctx, Util.ROOT_COMMON, attrs);
    }
}
