// Stand-in for the directory helper library's LDIF loader (oracle.ldap.util): applies an LDIF file over JNDI.
package oracle.ldap.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.naming.NamingException;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;

/**
 * Reads records "dn: ...", "changetype: add|modify|delete" (add when absent); a modify lists
 * "add:|replace:|delete: attr" blocks ended by "-". Lines starting with a space continue the
 * previous line. %name% in the text is replaced by the value of name in vars (name, value, ...).
 */
public class LDIFLoader
{
    private final DirContext ctx;
    private final String file;
    private final Vector vars;

    public LDIFLoader(DirContext ctx, String file, Vector vars)
    {
        this.ctx = ctx;
        this.file = file;
        this.vars = vars;
    }

    public void load() throws Exception
    {
        List lines = new ArrayList();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)))
        {
            for (String l; (l = r.readLine()) != null;)
            {
                if (l.startsWith(" ") && !lines.isEmpty())
                {
                    lines.set(lines.size() - 1, lines.get(lines.size() - 1) + l.substring(1));
                }
                else if (!l.startsWith("#"))
                {
                    lines.add(substitute(l));
                }
            }
        }
        List record = new ArrayList();
        for (int i = 0; i <= lines.size(); i++)
        {
            String l = i < lines.size() ? ((String) lines.get(i)).trim() : "";
            if (l.length() == 0)
            {
                if (!record.isEmpty())
                {
                    apply(record);
                }
                record.clear();
            }
            else
            {
                record.add(l);
            }
        }
    }

    private String substitute(String l)
    {
        for (int i = 0; vars != null && i + 1 < vars.size(); i += 2)
        {
            l = l.replace("%" + vars.get(i) + "%", String.valueOf(vars.get(i + 1)));
        }
        return l;
    }

    private void apply(List record) throws NamingException
    {
        String dn = value((String) record.get(0));
        String type = "add";
        int start = 1;
        if (record.size() > 1 && name((String) record.get(1)).equalsIgnoreCase("changetype"))
        {
            type = value((String) record.get(1)).toLowerCase();
            start = 2;
        }
        if (type.equals("delete"))
        {
            ctx.destroySubcontext(dn);
        }
        else if (type.equals("add"))
        {
            BasicAttributes attrs = new BasicAttributes(true);
            for (int i = start; i < record.size(); i++)
            {
                String l = (String) record.get(i);
                BasicAttribute a = (BasicAttribute) attrs.get(name(l));
                if (a == null)
                {
                    attrs.put(a = new BasicAttribute(name(l)));
                }
                a.add(value(l));
            }
            ctx.createSubcontext(dn, attrs);
        }
        else
        {
            List mods = new ArrayList();
            BasicAttribute a = null;
            int op = 0;
            for (int i = start; i < record.size(); i++)
            {
                String l = (String) record.get(i);
                if (l.equals("-"))
                {
                    mods.add(new ModificationItem(op, a));
                    a = null;
                }
                else if (a == null)
                {
                    String n = name(l).toLowerCase();
                    op = n.equals("add") ? DirContext.ADD_ATTRIBUTE
                       : n.equals("delete") ? DirContext.REMOVE_ATTRIBUTE : DirContext.REPLACE_ATTRIBUTE;
                    a = new BasicAttribute(value(l));
                }
                else
                {
                    a.add(value(l));
                }
            }
            if (a != null)
            {
                mods.add(new ModificationItem(op, a));
            }
            ctx.modifyAttributes(dn, (ModificationItem[]) mods.toArray(new ModificationItem[mods.size()]));
        }
    }

    private static String name(String l)
    {
        return l.substring(0, l.indexOf(':')).trim();
    }

    private static String value(String l)
    {
        // LDIF (RFC 2849) marks a base64 value with "::", but this stub cuts at the first colon
        // only. Such a value therefore keeps a leading colon and is never decoded, unlike a
        // standard LDIF reader.
        return l.substring(l.indexOf(':') + 1).trim();
    }
}
