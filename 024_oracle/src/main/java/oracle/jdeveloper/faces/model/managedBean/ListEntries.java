package oracle.jdeveloper.faces.model.managedBean;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

/**
 * The ListEntries element of the faces-config model (implemented by ListEntriesImpl).
 */
public interface ListEntries
{
  String getValueClass();
  void setValueClass(String valueClass);
  List getValues();
  List getListEntryNodes();
  void clear();
}
