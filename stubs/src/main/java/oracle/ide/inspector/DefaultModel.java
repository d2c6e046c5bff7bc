// Stand-in for the IDE host's property inspector model: a table of an object's bean properties (name, value), sorted by name.
package oracle.ide.inspector;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;


public class DefaultModel extends oracle.bali.inspector.PropertyModel
{
  private final Object object;
  private final List<PropertyDescriptor> properties = new ArrayList<PropertyDescriptor>();

  public DefaultModel(Object object)
  {
    this.object = object;
    try
    {
      BeanInfo info = Introspector.getBeanInfo(object.getClass(), Object.class);
      for (PropertyDescriptor pd : info.getPropertyDescriptors())
        if (pd.getReadMethod() != null)
          properties.add(pd);
    }
    catch (java.beans.IntrospectionException e)
    {
      // no properties
    }
    properties.sort(Comparator.comparing(PropertyDescriptor::getName));
  }

  public int getRowCount()
  {
    return properties.size();
  }

  public int getColumnCount()
  {
    return 2;
  }

  /** Column 0 the property's name, column 1 its value. */
  public Object getValueAt(int row, int column)
  {
    PropertyDescriptor pd = properties.get(row);
    if (column == 0)
      return pd.getName();
    try
    {
      return pd.getReadMethod().invoke(object);
    }
    catch (ReflectiveOperationException e)
    {
      return null;
    }
  }
}
