// Stand-in for the IDE's vetoable-change hook on an XML attribute edited in an XML context: the base accepts every change.
package oracle.bali.xml.gui.jdev.util;

import java.beans.PropertyVetoException;

import oracle.bali.xml.gui.jdev.JDevXmlContext;

import org.w3c.dom.Node;

public abstract class JDevXmlContextVetoableChangeAdapter
{
  /** Called before attribute attrName of node changes from oldValue to newValue; throw to refuse. */
  protected void vetoableChange(JDevXmlContext context, Node node, String attrName, Object oldValue, Object newValue)
    throws PropertyVetoException
  {
  }
}
