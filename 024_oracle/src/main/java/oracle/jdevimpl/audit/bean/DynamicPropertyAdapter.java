package oracle.jdevimpl.audit.bean;

import oracle.jdeveloper.audit.bean.DynamicBean;
import oracle.jdeveloper.audit.bean.PropertyAdapter;

/**
 * A dynamic property adapter that delegates all work to
 * a dynamic bean.
 */
public class DynamicPropertyAdapter
  implements PropertyAdapter
{
  /**
   * Construct a <code>DynamicPropertyAdapter</code>.
   * @param name the name of the property this adapter adapts.
   * @param type the type of the property this adapter adapts.
   */
  public DynamicPropertyAdapter(String name, Class type)
  {
    super();
    this.name = name;
    this.type = type;
  }
  
  /**
   * Returns the name of the property this adapter adapts.
   * @return the name of the property.
   */
  public String getName()
  {
    return name;
  }
  
  /**
   * Returns the type of the property this adapter adapts.
   * @return the type of the property.
   */
  public Class getType()
  {
    return type;
  }
  
  /**
   * Sets the value of this property on the given object.
   * Delegates the implementation to the <code>setPropertyValue</code>
   * method of the DynamicBean bean argument.
   * @param bean a DynamicBean on which to set the value.
   * @param value the new value of the property.
   * @throws Exception if the implementation of <code>setPropertyValue</code>
   *                   of the DynamicBean implementation raises an exception.
   * @see oracle.jdeveloper.audit.bean.DynamicBean#setPropertyValue(java.lang.String, java.lang.Object)
   */
  public void setValue(Object bean, Object value)
    throws Exception
  {
    ((DynamicBean)bean).setPropertyValue(name, value);
  }
  
  /**
   * Get the value of this property from the given object.
   * Delegates the implementation to the <code>getPropertyValue</code>
   * method of the DynamicBean bean argument.
   * @param bean a DynamicBean from which to get the value.
   * @return the current value of the property.
   * @throws Exception if the implementation of <code>getPropertyValue</code>
   *                   of the DynamicBean implementation raises an exception.
   * @see oracle.jdeveloper.audit.bean.DynamicBean#getPropertyValue(java.lang.String)
   */
  public Object getValue(Object bean)
    throws Exception
  {
    return ((DynamicBean)bean).getPropertyValue(name);
  }

  /**
   * Orders by name only, so two adapters with the same name compare as equal. o must be a
   * PropertyAdapter.
   */
  public int compareTo(Object o)
  {
    return name.compareTo(((PropertyAdapter)o).getName());
  }
  
  private String name;
  private Class type;
}
