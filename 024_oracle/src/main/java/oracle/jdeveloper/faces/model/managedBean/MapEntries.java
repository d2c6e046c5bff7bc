package oracle.jdeveloper.faces.model.managedBean;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

/**
 * The MapEntries element of the faces-config model (implemented by MapEntriesImpl).
 */
public interface MapEntries
{
  String getKeyClass();
  void setKeyClass(String keyClass);
  String getValueClass();
  void setValueClass(String valueClass);
  List getMapEntries();
  void clear();
  MapEntry createMapEntry(String key, String value);
}
