package oracle.jdeveloper.faces.model.managedBean;


/**
 * The MapEntry element of the faces-config model (implemented by MapEntryImpl).
 */
public interface MapEntry
{
  String getKey();
  void setKey(String key);
  String getValue();
  void setValue(String value);
}
