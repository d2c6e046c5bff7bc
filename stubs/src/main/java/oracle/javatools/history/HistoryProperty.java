// Stand-in for the history-view library's property: one column of a history entry (name, description, value class, column weight and width).
package oracle.javatools.history;

public abstract class HistoryProperty
{
  private final String name;
  private final String description;
  private final Class valueClass;
  private Object prototypeValue;
  private float weight;
  private boolean shownByDefault = true;
  private int autoSizeMaximum = -1;

  protected HistoryProperty(String name, String description, Class valueClass)
  {
    this.name = name;
    this.description = description;
    this.valueClass = valueClass;
  }

  public String getName()
  {
    return name;
  }

  public String getDescription()
  {
    return description;
  }

  public Class getValueClass()
  {
    return valueClass;
  }

  public Object getPrototypeValue()
  {
    return prototypeValue;
  }

  /** A value as wide as the column should be. */
  public void setPrototypeValue(Object value)
  {
    prototypeValue = value;
  }

  public float getWeight()
  {
    return weight;
  }

  /** Columns are shown in order of weight, lightest first. */
  public void setWeight(float weight)
  {
    this.weight = weight;
  }

  public boolean isDefault()
  {
    return shownByDefault;
  }

  /** Whether the column shows before the user picks columns. */
  public void setDefault(boolean shown)
  {
    shownByDefault = shown;
  }

  public int getAutoSizeMaximum()
  {
    return autoSizeMaximum;
  }

  public void setAutoSizeMaximum(int width)
  {
    autoSizeMaximum = width;
  }

  public String toString()
  {
    return name;
  }
}
