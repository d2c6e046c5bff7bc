/*
 * Bean info for JDevGraph that keeps GraphBeanInfo's other descriptors, returns null for
 * additional bean infos and event sets, and gives the bean a localized display name read from a
 * resource bundle.
 */
package oracle.dss.addins.bibeans;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.util.ResourceBundle;

import oracle.dss.graph.GraphBeanInfo;

public class JDevGraphBeanInfo extends GraphBeanInfo {
  /**
   * Filled in lazily by getBeanDescriptor or getTargetBeanClass, whichever runs first.
   */
  static Class jDevGraphClass;

  public BeanInfo[] getAdditionalBeanInfo() {
    return null;
  }

  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor bd =
        new BeanDescriptor(
            jDevGraphClass == null
                ? (jDevGraphClass =
                    loadClass("oracle.dss.addins.bibeans.JDevGraph"))
                : jDevGraphClass);
    ResourceBundle bundle = ResourceBundle.getBundle("oracle.dss.addins.common.resource.CommonBundle");

    // ResourceBundle throws MissingResourceException if the bundle or its "Graph" key cannot be
    // found.
    String graph = bundle.getString("Graph");
	bd.setDisplayName(graph);
    return bd;
  }

  public EventSetDescriptor[] getEventSetDescriptors() {
    return null;
  }

  public Class getTargetBeanClass() {
    return jDevGraphClass == null
        ? (jDevGraphClass = loadClass("oracle.dss.addins.bibeans.JDevGraph"))
        : jDevGraphClass;
  }

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException t) {
      // A missing class surfaces as an Error, so callers need not catch a checked exception.
      throw new NoClassDefFoundError(t.getMessage());
    }
  }
}
