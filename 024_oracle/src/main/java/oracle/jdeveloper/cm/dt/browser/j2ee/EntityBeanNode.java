package oracle.jdeveloper.cm.dt.browser.j2ee;

import javax.swing.Icon;

import oracle.jdeveloper.resource.EJBArb;

/**
 * Node for a deployed entity bean
 */
public class EntityBeanNode extends EjbNode
{
  /**
   * Returns the entity bean icon
   * @return icon to represent EJB
   * 
   * @see ManagedObjectNode#getIcon()
   */
  public Icon getIcon()
  {
    // Only the icon differs from EjbNode.
    return EJBArb.getIcon(167);
  }
}
