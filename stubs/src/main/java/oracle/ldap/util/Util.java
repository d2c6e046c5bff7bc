// Stand-in for the directory helper library (oracle.ldap.util): identity types and lookups over JNDI.
package oracle.ldap.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.CommunicationException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * The directory layout the stand-in reads:
 * <pre>
 * cn=Common,cn=Products,cn=OracleContext              root settings: orclsubscribernicknameattribute,
 *                                                     orclsubscribersearchbase, orcldefaultsubscriber
 * &lt;realm DN&gt;                                          a subscriber (realm): orclguid, its nickname
 * cn=Common,cn=Products,cn=OracleContext,&lt;realm DN&gt;  realm settings: orclcommonnicknameattribute,
 *                                                     orclcommonusersearchbase
 * orclApplicationCommonName=ORASSO_SSOSERVER,cn=SSO,cn=Products,cn=OracleContext
 *                                                     seealso: the DN of the SSO database entry
 * </pre>
 */
public class Util
{
    public static final int IDTYPE_DN = 1;
    public static final int IDTYPE_SIMPLE = 2;
    public static final int IDTYPE_DEFAULT = 3;
    public static final int IDTYPE_WINDOWS = 4;
    public static final int IDTYPE_KERB_PRINCIPAL = 5;

    static final String ROOT_COMMON = "cn=Common,cn=Products,cn=OracleContext";
    static final String SSO_SERVER = "orclApplicationCommonName=ORASSO_SSOSERVER,cn=SSO,cn=Products,cn=OracleContext";
    static final String INFRA_DBS = ",cn=IAS Infrastructure Databases,cn=IAS,cn=Products,cn=OracleContext";

    /**
     * The SSO database as the directory registers it: [0] global name, [1] the database entry's
     * DN, [2] host:port:sid, [3] sid, [4] the entry holding the schemas' passwords
     * (OrclResourceName=&lt;schema&gt; below it).
     */
    public static String[] getSSODBInfo(DirContext ctx) throws UtilException
    {
        String dbDN = firstValue(ctx, SSO_SERVER, "seealso");
        String name = firstValue(ctx, dbDN, "orcldbglobalname");
        String host = firstValue(ctx, dbDN, "orclsystemname");
        String sid = firstValue(ctx, dbDN, "orclsid");
        String desc = firstValue(ctx, dbDN, "orclnetdescstring");
        Matcher m = Pattern.compile("PORT\\s*=\\s*(\\d+)", Pattern.CASE_INSENSITIVE).matcher(desc);
        if (!m.find())
        {
            throw new UtilException("No PORT= in orclnetdescstring of " + dbDN);
        }
        return new String[] { name, dbDN, host + ":" + m.group(1) + ":" + sid, sid,
                              "orclReferenceName=" + name + INFRA_DBS };
    }

    /** The first value of an attribute of an entry; an absent attribute is an error. */
    static String firstValue(DirContext ctx, String dn, String attr) throws UtilException
    {
        Attribute a = attributes(ctx, dn, new String[] { attr }).get(attr);
        try
        {
            if (a == null || a.size() == 0)
            {
                throw new UtilException("No " + attr + " in " + dn);
            }
            return String.valueOf(a.get(0));
        }
        catch (NamingException e)
        {
            throw wrap(e);
        }
    }

    static Attributes attributes(DirContext ctx, String dn, String[] attrs) throws UtilException
    {
        try
        {
            return ctx.getAttributes(dn, attrs);
        }
        catch (NamingException e)
        {
            throw wrap(e);
        }
    }

    static PropertySetCollection properties(DirContext ctx, String dn, String[] attrs) throws UtilException
    {
        PropertySetCollection c = new PropertySetCollection();
        try
        {
            c.add(new PropertySet(attributes(ctx, dn, attrs)));
        }
        catch (NamingException e)
        {
            throw wrap(e);
        }
        return c;
    }

    /** The DN of the one entry under base (whole subtree) whose attribute equals value, or null. */
    static String findDN(DirContext ctx, String base, String attr, String value) throws UtilException
    {
        SearchControls sc = new SearchControls();
        sc.setSearchScope(SearchControls.SUBTREE_SCOPE);
        sc.setReturningAttributes(new String[0]);
        try
        {
            NamingEnumeration e = ctx.search(base, "(" + attr + "={0})", new Object[] { value }, sc);
            if (!e.hasMore())
            {
                return null;
            }
            return ((SearchResult) e.next()).getNameInNamespace();
        }
        catch (NamingException e)
        {
            throw wrap(e);
        }
    }

    static UtilException wrap(NamingException e)
    {
        if (e instanceof CommunicationException)
        {
            return new CommunicationErrorException(e);
        }
        return new UtilException(e);
    }

    static int ldapErrorCode(NamingException e)
    {
        if (e == null || e.getMessage() == null)
        {
            return -1;
        }
        Matcher m = Pattern.compile("error code (\\d+)").matcher(e.getMessage());
        return m.find() ? Integer.parseInt(m.group(1)) : -1;
    }
}
