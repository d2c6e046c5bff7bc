/*
 * On IDE startup, hooks the design-time parameters feature into two hosts. It looks up the
 * page-properties add-in through the add-in manager and registers a contributor with it. It then
 * registers an embedded-server extension so the parameters reach the running page. The add-in
 * class object is resolved by name on first use and cached in a static field.
 */
package oracle.jdevimpl.webapp.jsp.dtparams;

import oracle.ide.Addin;
import oracle.ide.AddinManager;
import oracle.jdeveloper.jsp.CollaboratingEmbeddedServerExtensionManager;
import oracle.jdevimpl.webapp.common.pageproperties.PagePropertiesAddin;

public class DTParamsAddin implements Addin
{
  public DTParamsAddin() 
  {
  }

  public void initialize()
  {
    AddinManager addinManager = AddinManager.getAddinManager();
    Class pagePropertiesClass = pagePropertiesAddinClass;
    if (pagePropertiesClass == null)
    {
      pagePropertiesClass = classForName("oracle.jdevimpl.webapp.common.pageproperties.PagePropertiesAddin");
      pagePropertiesAddinClass = pagePropertiesClass;
    }
    ((PagePropertiesAddin)addinManager.getAddin(pagePropertiesClass)).registerPagePropertiesContributor(new DTParamsPagePropertiesContributor());

    // Register an extension that passes the design-time parameters to the running page
    CollaboratingEmbeddedServerExtensionManager.getCollaboratingEmbeddedServerExtensionManager().
        registerEmbeddedServerExtension(new DTParamsEmbeddedServerExtension());               
  }

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnf)
    {
      // A missing class is rethrown as an unchecked linkage error, so callers need no
      // checked-exception handling.
      throw new NoClassDefFoundError(cnf.getMessage());
    }
  }

  private static Class pagePropertiesAddinClass;
}
