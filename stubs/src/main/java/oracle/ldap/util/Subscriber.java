// Stand-in for the directory helper library (oracle.ldap.util): a subscriber (realm) entry and its users.
package oracle.ldap.util;

import javax.naming.directory.DirContext;

public class Subscriber
{
    /** getProperties type: the realm's own settings entry (cn=Common,cn=Products,cn=OracleContext,&lt;realm&gt;). */
    static final int REALM_SETTINGS = 3;

    private final String dn;

    public Subscriber(DirContext ctx, int idType, String name, boolean validate) throws UtilException
    {
        if (idType == Util.IDTYPE_DEFAULT)
        {
            dn = Util.firstValue(ctx, Util.ROOT_COMMON, "orcldefaultsubscriber");
        }
        else if (idType == Util.IDTYPE_DN)
        {
            dn = name;
        }
        else
        {
            String nickAttr = Util.firstValue(ctx, Util.ROOT_COMMON, "orclsubscribernicknameattribute");
            String base = Util.firstValue(ctx, Util.ROOT_COMMON, "orclsubscribersearchbase");
            dn = Util.findDN(ctx, base, nickAttr, name);
            if (dn == null)
            {
                throw new UtilException("Subscriber not found: " + name);
            }
        }
        if (validate)
        {
            Util.attributes(ctx, dn, new String[0]);
        }
    }

    public String getDN(DirContext ctx)
    {
        return dn;
    }

    public PropertySetCollection getProperties(DirContext ctx, String[] attrs) throws UtilException
    {
        return Util.properties(ctx, dn, attrs);
    }

    public PropertySetCollection getProperties(DirContext ctx, String[] attrs, boolean all) throws UtilException
    {
        return Util.properties(ctx, dn, attrs);
    }

    /** Type REALM_SETTINGS reads the realm's settings entry; any other type the realm entry. */
    public PropertySetCollection getProperties(DirContext ctx, int type, String[] attrs) throws UtilException
    {
        return Util.properties(ctx, type == REALM_SETTINGS ? settingsDN() : dn, attrs);
    }

    /** A user of this realm by type: IDTYPE_DN, else by its nickname attribute. */
    public User getUser(DirContext ctx, int idType, String name, String[] attrs) throws UtilException
    {
        return new User(ctx, idType, name, Util.IDTYPE_DN, dn, true);
    }

    /** As getUser; a user the directory lacks (auto-registration) is a handle without DN. */
    public User getUser(DirContext ctx, int idType, String name, String[] extra, String[] attrs,
                        boolean phantom) throws UtilException
    {
        return new User(ctx, idType, name, Util.IDTYPE_DN, dn, !phantom);
    }

    /** The attribute holding the user's password verifier for an authorisation mode. */
    public String getPwdVerifierAttributeName(DirContext ctx, String mode) throws UtilException
    {
        String attr = "orclpasswordverifier";
        return mode == null || mode.length() == 0 ? attr : attr + ";" + mode.toLowerCase();
    }

    String settingsDN()
    {
        return Util.ROOT_COMMON + "," + dn;
    }
}
