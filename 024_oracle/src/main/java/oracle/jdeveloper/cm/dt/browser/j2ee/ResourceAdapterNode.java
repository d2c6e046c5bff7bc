/*
 * A resource adapter folder holding at most one child, the node for the object named in its
 * jcaResource attribute.
 */
package oracle.jdeveloper.cm.dt.browser.j2ee;

import java.util.Collections;
import java.util.List;

import javax.management.ObjectName;

public class ResourceAdapterNode extends ManagedObjectFolder {

    protected List getChildList() {

        ManagedObjectNode child = null;

        try {
            ObjectName res = getObjectNameValue("jcaResource");

            if (res != null)
                child = findOrCreateNode(res);
        } catch (Jsr77Exception ex) {
        }

        return (child != null) ? Collections.singletonList(child) : Collections.EMPTY_LIST;
    }
}
