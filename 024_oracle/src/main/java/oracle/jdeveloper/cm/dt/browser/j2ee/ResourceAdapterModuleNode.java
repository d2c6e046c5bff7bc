package oracle.jdeveloper.cm.dt.browser.j2ee;

import java.util.List;

import javax.enterprise.deploy.shared.ModuleType;

/**
 * Node for a deployed resource adapter module; its children are its resource adapters.
 */
public class ResourceAdapterModuleNode extends ModuleNode
{
  protected List getChildList() throws Jsr77Exception
  {
    return createChildList("resourceAdapters");
  }

  protected ModuleType getModuleType()
  {
    return ModuleType.RAR;
  }
}
