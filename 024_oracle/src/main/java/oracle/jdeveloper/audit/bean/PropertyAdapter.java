package oracle.jdeveloper.audit.bean;

/**
 * A property of beans: its name and type, read and written on a bean. Properties sort by name.
 */
public interface PropertyAdapter extends Comparable
{
  public String getName();

  public Class getType();

  public void setValue(Object bean, Object value) throws Exception;

  public Object getValue(Object bean) throws Exception;
}
