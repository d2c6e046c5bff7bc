/*
 * Gives message-driven bean nodes their own icon from the EJB resources.
 */
package oracle.jdeveloper.cm.dt.browser.j2ee;

import javax.swing.Icon;

import oracle.jdeveloper.resource.EJBArb;

public class MessageDrivenBeanNode extends EjbNode {

    public Icon getIcon() {

        return EJBArb.getIcon(168);
    }
}
