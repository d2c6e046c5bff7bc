/*
 * Exposes one bean property by name and type, reading and writing it on any bean through the given
 * getter and setter Methods; adapters sort by name.
 */
package oracle.jdevimpl.audit.bean;

import java.lang.reflect.Method;

import oracle.jdeveloper.audit.bean.PropertyAdapter;

/**
 * A property of beans read and written through its getter and setter.
 */
public class StaticPropertyAdapter implements PropertyAdapter
{
  public StaticPropertyAdapter(String name, Class type, Method read, Method write)
  {
    this.name = name;
    this.type = type;
    this.read = read;
    this.write = write;
  }

  public String getName()
  {
    return name;
  }

  public Class getType()
  {
    return type;
  }

  public void setValue(Object bean, Object value) throws Exception
  {
    // A setter's exception reaches the caller wrapped in InvocationTargetException, as
    // Method.invoke wraps it.
    write.invoke(bean, new Object[] { value });
  }

  public Object getValue(Object bean) throws Exception
  {
    return read.invoke(bean, new Object[0]);
  }

  /**
   * Throws ClassCastException when o is not a PropertyAdapter.
   */
  public int compareTo(Object o)
  {
    return name.compareTo(((PropertyAdapter)o).getName());
  }

  private final String name;
  private final Class type;
  private final Method read;
  private final Method write;
}
