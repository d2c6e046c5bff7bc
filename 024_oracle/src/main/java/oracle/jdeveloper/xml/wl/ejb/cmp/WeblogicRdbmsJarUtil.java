/*
 * Finds a WeblogicRdbmsBean by EJB name, searching either a whole jar descriptor or just its bean
 * list. It returns the first bean in list order whose name matches, or null when none does.
 */
package oracle.jdeveloper.xml.wl.ejb.cmp;

import java.util.Iterator;

import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;

public final class WeblogicRdbmsJarUtil
{
    static WeblogicRdbmsBean findWeblogicRdbmsBean(
            WeblogicRdbmsJar wlRdbmsJar, String ejbName)
    {
        return findWeblogicRdbmsBean(wlRdbmsJar.getWeblogicRdbmsBeans(), ejbName);
    }

    static  WeblogicRdbmsBean
        findWeblogicRdbmsBean(ElementList wlEjbs, String ejbName)
    {
        for (Iterator iter = wlEjbs.iterator(); iter.hasNext();)
        {
            WeblogicRdbmsBean wlEjb = (WeblogicRdbmsBean)iter.next();
            if (ModelUtil.areEqual(ejbName, wlEjb.getEjbName()))
            {
                return wlEjb;
            }
        }
        return null;
    }

    /**
     * The private constructor stops instantiation, because the class holds only static lookups.
     */
    private WeblogicRdbmsJarUtil()
    {
    }
}
