package oracle.jdeveloper.audit.bean;

import java.util.Set;

/**
 * A bean with properties beyond its getters and setters, read and written by name.
 */
public interface DynamicBean
{
  /** The names of its further properties. */
  public Set propertyNames();

  public Class getPropertyType(String name);

  public Object getPropertyValue(String name);

  public void setPropertyValue(String name, Object value);
}
