package oracle.jdeveloper.xml.wl.ejb;

import java.util.Iterator;

import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;

/**
 * Utility methods for WebLogic's EJB JARs.
 */
final
class WeblogicEjbJarUtil {
  /**
   * Finds a WeblogicEnterpriseBean in a weblogic-ejb-jar.xml
   * deployment descriptor.
   *
   * @param wlEjbJar A WeblogicEjbJar (cannot be null).
   * @param ejbName The unique EJB name.
   * @return A valid WeblogicEnterpriseBean, or null.
   */
  static WeblogicEnterpriseBean findWeblogicEnterpriseBean
    (WeblogicEjbJar wlEjbJar, String ejbName) {
    // wlEjbJar must not be null, or this throws NullPointerException.
    return findWeblogicEnterpriseBean(
      wlEjbJar.getWeblogicEnterpriseBeans(), ejbName);
  }
  
  
  /**
   * Linear scan returning the first entry with the name, or null. If names repeat, later entries
   * are never returned.
   */
  static WeblogicEnterpriseBean findWeblogicEnterpriseBean
    (ElementList wlEjbs, String ejbName) {
    
    for (Iterator iter = wlEjbs.iterator(); iter.hasNext();) {
      WeblogicEnterpriseBean wlEjb = 
        (WeblogicEnterpriseBean) iter.next();
      
      if (ModelUtil.areEqual(ejbName, wlEjb.getEjbName())) {
        return wlEjb;
      }
    }

    return null;
  }
  
  
  /**
   * Only static helpers, so no instances.
   */
  private WeblogicEjbJarUtil() {}
}
