/*
 * Renames an EJB inside a weblogic-cmp-rdbms-jar descriptor. The node overload loads the
 * descriptor and passes it to the jar overload, which hands the bean list to renameInEjbs. That
 * loop changes the ejb-name of a bean whose name equals oldName. classMap is passed along but
 * never read here.
 */
package oracle.jdeveloper.xml.wl.ejb.cmp;

import java.util.Iterator;
import java.util.Map;

import oracle.javatools.xml.bind.ElementList;

public class WeblogicRdbmsJarHelper
{
    public static void renameEjb(WeblogicRdbmsJarNode rdbmstNode,
                                 String oldName, String newName,
                                 Map classMap,
                                 boolean autocommit)
    {
        if (rdbmstNode != null)
        {
            try
            {
                WeblogicRdbmsJar rdbmsj =
                    rdbmstNode.getWeblogicRdbmsJar();
                if (rdbmsj != null)
                {
                    // A null descriptor skips both the rename and the commit, and the node is
                    // committed only when autocommit is true. Callers that pass false must commit
                    // the node themselves.
                    renameEjb(rdbmsj, oldName, newName, classMap);
                    if (autocommit)
                    {
                        rdbmstNode.commit();
                    }
                }
            }
            catch (Exception ex)
            {
                // Do nothing
            }
        }
    }

    public static void renameEjb(WeblogicRdbmsJar rdbmsj,
                                 String oldName, String newName,
                                 Map classMap)
    {
        if (rdbmsj != null)
        {
            //  Weblogic ejb element
            ElementList ejbs = rdbmsj.getWeblogicRdbmsBeans();
            renameInEjbs(ejbs, oldName, newName, classMap);
        }
    }

    public static void renameInEjbs(ElementList ejbs, String oldName,
                                    String newName, Map classMap)
    {
        if (ejbs != null)
        {
            for (Iterator iter = ejbs.iterator();
                 iter.hasNext(); )
            {
                WeblogicRdbmsBean ejb = (WeblogicRdbmsBean)iter.next();
                // The match uses String.equals on oldName, so it is exact and case-sensitive. For
                // example, "Emp" does not match "emp".
                if (oldName.equals(ejb.getEjbName()))
                {
                    // Only the first matching bean is renamed
                    ejb.setEjbName(newName);
                    return;
                }
            }
        }
    }
}
