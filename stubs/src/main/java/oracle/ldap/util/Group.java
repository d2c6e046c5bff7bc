// Stand-in for the directory helper library (oracle.ldap.util): a group entry and its membership test.
package oracle.ldap.util;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;

public class Group
{
    private final String dn;

    /**
     * This stub ignores idType and always takes dn as a DN, unlike the library, which resolves the
     * name according to the identity type it is given.
     */
    public Group(int idType, String dn)
    {
        this.dn = dn;
    }

    /** True when the user's DN is a uniquemember or member of the group (or, nested, of a member group). */
    public boolean isMember(DirContext ctx, User user, boolean nested) throws UtilException
    {
        return isMember(ctx, dn, user.getDN(), nested, 0);
    }

    private static boolean isMember(DirContext ctx, String group, String userDN, boolean nested, int depth)
        throws UtilException
    {
        Attributes attrs = Util.attributes(ctx, group, new String[] { "uniquemember", "member" });
        try
        {
            for (NamingEnumeration e = attrs.getAll(); e.hasMore();)
            {
                Attribute a = (Attribute) e.next();
                for (NamingEnumeration v = a.getAll(); v.hasMore();)
                {
                    String member = String.valueOf(v.next());
                    if (member.equalsIgnoreCase(userDN))
                    {
                        return true;
                    }
                    if (nested && depth < 10 && isGroup(ctx, member)
                        && isMember(ctx, member, userDN, true, depth + 1))
                    {
                        return true;
                    }
                }
            }
        }
        catch (NamingException e)
        {
            throw Util.wrap(e);
        }
        return false;
    }

    private static boolean isGroup(DirContext ctx, String dn)
    {
        try
        {
            Attribute oc = ctx.getAttributes(dn, new String[] { "objectclass" }).get("objectclass");
            return oc != null && (oc.contains("groupOfUniqueNames") || oc.contains("groupOfNames")
                                  || oc.contains("groupofuniquenames") || oc.contains("groupofnames"));
        }
        catch (NamingException e)
        {
            return false;
        }
    }
}
