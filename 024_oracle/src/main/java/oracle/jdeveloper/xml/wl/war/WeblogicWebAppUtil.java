/*
 * Static helper for looking up, in an element list, the WebLogic EJB reference description that
 * carries a given ref name.
 */
package oracle.jdeveloper.xml.wl.war;

import java.util.Iterator;

import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.wl.EjbReferenceDescription;

final class WeblogicWebAppUtil {

    /**
     * Returns the first description whose name matches per ModelUtil.areEqual, or null if the list
     * has none.
     */
    static EjbReferenceDescription findEjbReferenceDescription(final ElementList ejbRefDescs,
                                                               final String ejbRefName) {
        final Iterator iter = ejbRefDescs.iterator();
        while (iter.hasNext()) {
            final EjbReferenceDescription ejbRefDesc = (EjbReferenceDescription)iter.next();
            if (ModelUtil.areEqual(ejbRefName, ejbRefDesc.getEjbRefName())) {
                return ejbRefDesc;
            }
        }

        return null;
    }

    private WeblogicWebAppUtil() {
    }
}
