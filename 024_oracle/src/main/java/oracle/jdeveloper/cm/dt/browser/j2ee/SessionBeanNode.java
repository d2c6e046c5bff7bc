/*
 * Abstract base that gives every session bean node one icon from the EJB resources.
 */
package oracle.jdeveloper.cm.dt.browser.j2ee;

import javax.swing.Icon;

import oracle.jdeveloper.resource.EJBArb;

public abstract class SessionBeanNode extends EjbNode {
    
    public Icon getIcon() {
        
        return EJBArb.getIcon(169);
    }
}
