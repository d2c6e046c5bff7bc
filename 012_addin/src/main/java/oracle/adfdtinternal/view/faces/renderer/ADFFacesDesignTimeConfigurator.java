// Stand-in for the component library's design-time configurator (loaded by name by ADFFacesAddin): the library's page renderers are in no part, so it maps none. It lives in 012 because it implements 024's DesignTimeConfigurator, which stubs/ cannot see.
package oracle.adfdtinternal.view.faces.renderer;

import oracle.jdevimpl.webapp.design.DesignTimeConfigurator;
import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;

public class ADFFacesDesignTimeConfigurator implements DesignTimeConfigurator
{
  public void configure(DesignTimeDocumentContext docContext)
  {
  }
}
