/*
 * Registers a URLDCXmlContextListener as an XmlContext setup hook when the IDE initializes this
 * add-in.
 */
package oracle.adfdtinternal.model.adapter.url;

import oracle.bali.xml.model.XmlContext;
import oracle.ide.Addin;

public class URLDCAddin implements Addin 
{
  public URLDCAddin()
  {
  }
  
  public void initialize()
  {
    XmlContext.registerSetupHook(new URLDCXmlContextListener());
  }
}
