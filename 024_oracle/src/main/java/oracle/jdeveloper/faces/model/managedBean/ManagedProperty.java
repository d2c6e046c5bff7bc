package oracle.jdeveloper.faces.model.managedBean;


/**
 * The ManagedProperty element of the faces-config model (implemented by ManagedPropertyImpl).
 */
public interface ManagedProperty extends ListEntriesHolder, MapEntriesHolder
{
  String getPropertyName();
  void setPropertyName(String name);
  String getPropertyClass();
  void setPropertyClass(String propertyClass);
  MapEntries getMapEntries();
  void clearMapEntries();
  ListEntries getListEntries();
  void clearListEntries();
  String getValue();
  void setValue(String value);
}
