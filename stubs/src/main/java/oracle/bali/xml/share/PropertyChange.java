// Stand-in for the IDE's XML library: one changed property (its name, old and new value).
package oracle.bali.xml.share;

public class PropertyChange
{
  private final String propertyName;
  private final Object oldValue;
  private final Object newValue;

  public PropertyChange(String propertyName, Object oldValue, Object newValue)
  {
    this.propertyName = propertyName;
    this.oldValue = oldValue;
    this.newValue = newValue;
  }

  public String getPropertyName()
  {
    return propertyName;
  }

  public Object getOldValue()
  {
    return oldValue;
  }

  public Object getNewValue()
  {
    return newValue;
  }
}
