/*
 * Declares a managed bean's name, class and scope strings and its managed properties. Its value
 * can be given as map entries or list entries, each with a getter and a clear method.
 */
package oracle.jdeveloper.faces.model.managedBean;

import java.util.List;

/**
 * The ManagedBean element of the faces-config model (implemented by ManagedBeanImpl).
 */
public interface ManagedBean extends oracle.jdeveloper.faces.model.toolinfo.ToolInfo, ListEntriesHolder, MapEntriesHolder
{
  String getManagedBeanName();
  void setManagedBeanName(String name);
  String getManagedBeanClass();
  void setManagedBeanClass(String managedBeanClass);
  String getManagedBeanScope();
  void setManagedBeanScope(String managedBeanScope);
  List getManagedProperties();
  ManagedProperty createManagedProperty(String name);
  /**
   * Redeclared from MapEntriesHolder, just as getListEntries below is from ListEntriesHolder.
   */
  MapEntries getMapEntries();
  void clearMapEntries();
  ListEntries getListEntries();
  void clearListEntries();
}
