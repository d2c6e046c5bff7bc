// Stand-in for the directory helper library (oracle.ldap.util): a user entry: lookup, bind check, changes.
package oracle.ldap.util;

import java.util.Hashtable;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

public class User
{
    /** authenticateUser credential type: the user's password, checked by binding as the user. */
    public static final int CREDTYPE_PASSWD = 1;

    private final String dn;
    private String guid;

    /**
     * The user by idType (IDTYPE_DN, else the realm's nickname attribute) in the realm given by
     * subIdType and subName. With validate false a user the directory lacks is a handle without DN.
     */
    public User(DirContext ctx, int idType, String name, int subIdType, String subName, boolean validate)
        throws UtilException
    {
        String found;
        if (idType == Util.IDTYPE_DN)
        {
            found = name;
        }
        else
        {
            Subscriber realm = new Subscriber(ctx, subIdType, subName, false);
            String settings = realm.settingsDN();
            String nickAttr = Util.firstValue(ctx, settings, "orclcommonnicknameattribute");
            String base = Util.firstValue(ctx, settings, "orclcommonusersearchbase");
            found = Util.findDN(ctx, base, nickAttr, name);
        }
        if (found == null && validate)
        {
            throw new UtilException("User not found: " + name);
        }
        dn = found;
        if (dn != null)
        {
            Attribute g = Util.attributes(ctx, dn, new String[] { "orclguid" }).get("orclguid");
            try
            {
                guid = g == null ? null : String.valueOf(g.get());
            }
            catch (NamingException e)
            {
                throw Util.wrap(e);
            }
        }
    }

    public String getDN() throws UtilException
    {
        return dn;
    }

    public String getGUID() throws UtilException
    {
        return guid;
    }

    public PropertySetCollection getProperties(DirContext ctx, String[] attrs, boolean all) throws UtilException
    {
        return Util.properties(ctx, dn, attrs);
    }

    /** Checks the password by a bind as the user on the same directory. */
    public void authenticateUser(DirContext ctx, int credType, String password) throws UtilException
    {
        if (password == null || password.length() == 0)
        {
            throw new PasswordNullException("Null password");
        }
        if (dn == null)
        {
            throw new AuthFailureException("No such user in the directory");
        }
        try
        {
            Hashtable env = new Hashtable(ctx.getEnvironment());
            env.put(Context.SECURITY_AUTHENTICATION, "simple");
            env.put(Context.SECURITY_PRINCIPAL, dn);
            env.put(Context.SECURITY_CREDENTIALS, password);
            new InitialDirContext(env).close();
        }
        catch (AuthenticationException e)
        {
            throw new AuthFailureException(e);
        }
        catch (NamingException e)
        {
            throw Util.wrap(e);
        }
    }

    /** Checks a verifier value (such as a voice PIN) stored in the user's attribute attrName. */
    public void authenticateUser(DirContext ctx, String attrName, String value) throws UtilException
    {
        if (value == null || value.length() == 0)
        {
            throw new PasswordNullException("Null password");
        }
        Attribute a = Util.attributes(ctx, dn, new String[] { attrName }).get(attrName);
        if (a == null || !a.contains(value))
        {
            throw new AuthFailureException("Verifier does not match");
        }
    }

    /** The DN of the realm holding this user: the nearest parent entry with realm settings. */
    public String locateSubscriber(DirContext ctx) throws UtilException
    {
        String parent = dn;
        while (parent.indexOf(',') > 0)
        {
            parent = parent.substring(parent.indexOf(',') + 1).trim();
            try
            {
                ctx.getAttributes(Util.ROOT_COMMON + "," + parent, new String[0]);
                return parent;
            }
            catch (javax.naming.NameNotFoundException e)
            {
                // not a realm: go on up
            }
            catch (NamingException e)
            {
                throw Util.wrap(e);
            }
        }
        throw new UtilException("No subscriber holds " + dn);
    }

    public void setProperties(DirContext ctx, ModPropertySet props) throws UtilException
    {
        try
        {
            ctx.modifyAttributes(dn, props.toModificationItems());
        }
        catch (javax.naming.directory.InvalidAttributeValueException e)
        {
            throw new PasswordPolicyException(e);
        }
        catch (NamingException e)
        {
            if (Util.ldapErrorCode(e) == 19)
            {
                throw new PasswordPolicyException(e);
            }
            throw Util.wrap(e);
        }
    }
}
