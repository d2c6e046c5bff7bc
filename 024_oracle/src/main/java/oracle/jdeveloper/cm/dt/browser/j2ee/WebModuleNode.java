package oracle.jdeveloper.cm.dt.browser.j2ee;

import java.util.List;

import javax.enterprise.deploy.shared.ModuleType;

/**
 * Node for a deployed web module; its children are its servlets.
 */
public class WebModuleNode extends ModuleNode
{
  protected List getChildList() throws Jsr77Exception
  {
    return createChildList("servlets");
  }

  protected ModuleType getModuleType()
  {
    return ModuleType.WAR;
  }
}
