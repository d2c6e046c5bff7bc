package oracle.jdeveloper.xml.wl.ejb;

import java.util.Iterator;
import java.util.Map;

import oracle.javatools.xml.bind.ElementList;

/**
 * Helper class for {@link WeblogicEjbJar} and related classes.
 */
public
class WeblogicEjbJarHelper {
  /**
   * Renames an EJB within a Weblogic deployment descriptor.
   *
   * @param descriptorNode The context DescriptorNode or null.
   * @param oldEjbName The old EJB name to replace.
   * @param newEjbName The new EJB name.
   * @param classMap A map of classes or null.
   * @param commit If true, commits the descriptor node so that the changes
   *               are saved immediately to the XML descriptor file.
   */
  public static void renameEjb(WeblogicEjbJarNode descriptorNode,
                               String oldEjbName,
                               String newEjbName,
                               Map classMap,
                               boolean commit) {
    if (descriptorNode != null) {
      // Any exception from reading, renaming or committing is caught below and passed on to the
      // caller as an unchecked exception.
      try {
        WeblogicEjbJar descriptor = descriptorNode.getWeblogicEjbJar();

        if (descriptor != null) {
          renameEjb(descriptor, oldEjbName, newEjbName, classMap);

          // Runs only when a descriptor was read and the rename returned normally.
          if (commit)
            descriptorNode.commit();
        }
      }
      catch(Exception ex) {
        throw new RuntimeException(ex);
      }
    }
  }


  /**
   * Renames an EJB within a Weblogic deployment descriptor.
   *
   * @param descriptor The context WeblogicEjbJar or null.
   * @param oldEjbName The old EJB name to replace.
   * @param newEjbName The new EJB name.
   * @param classMap A map of classes or null.
   */
  public static void renameEjb(WeblogicEjbJar descriptor,
                               String oldEjbName,
                               String newEjbName,
                               Map classMap) {
    if (descriptor != null) {
      // A descriptor with no bean list is left unchanged.
      renameInEjbs(descriptor.getWeblogicEnterpriseBeans(), oldEjbName,
                   newEjbName, classMap);
    }
  }


  /**
   * Renames an Enterprise JavaBean in a list of beans.
   * 
   * @param ejbList A list of elements.
   * @param oldEjbName The old EJB name to replace.
   * @param newEjbName The new EJB name.
   * @param classMap A map of classes or null.
   */
  public static void renameInEjbs(ElementList ejbList,
                                  String oldEjbName,
                                  String newEjbName,
                                  Map classMap) {
    if (ejbList != null) {
      // Every element must be a WeblogicEnterpriseBean; anything else fails the cast.
      for (Iterator iter = ejbList.iterator(); iter.hasNext();) {
        WeblogicEnterpriseBean bean = (WeblogicEnterpriseBean) iter.next();

        // oldEjbName must not be null. Only the first bean with that name is renamed, so later
        // duplicates keep the old name.
        if (oldEjbName.equals(bean.getEjbName())) {
          bean.setEjbName(newEjbName);
          break;
        }
      }
    }
  }
}
