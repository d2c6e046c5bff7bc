package oracle.jdeveloper.cm.dt.browser.j2ee;

import javax.enterprise.deploy.shared.ModuleType;

/**
 * Node for a deployed application client module.
 */
public class AppClientModuleNode extends ModuleNode
{
  protected ModuleType getModuleType()
  {
    return ModuleType.CAR;
  }
}
