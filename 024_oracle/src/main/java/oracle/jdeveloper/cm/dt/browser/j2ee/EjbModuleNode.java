package oracle.jdeveloper.cm.dt.browser.j2ee;

import java.util.List;

import javax.enterprise.deploy.shared.ModuleType;
import javax.swing.Icon;

import oracle.jdeveloper.resource.EJBArb;

/**
 * Node for a deployed EJB module; deployment calls use ModuleType.EJB.
 */
public class EjbModuleNode extends ModuleNode
{
  protected List getChildList()
    throws Jsr77Exception
  {
    // Children are the module's EJBs.
    return createChildList("Ejbs");
  }

  /**
   * @see ManagedObjectNode#getIcon()
   */
  public Icon getIcon()
  {
    return EJBArb.getIcon(171);
  }

  /**
   * Get the module type to use when calling deployment API methods
   */
  protected ModuleType getModuleType()
  {
    return ModuleType.EJB;
  }
}
