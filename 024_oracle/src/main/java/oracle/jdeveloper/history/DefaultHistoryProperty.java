package oracle.jdeveloper.history;

import oracle.javatools.history.HistoryProperty;

/**
 * A history property (a column of the history view) that custom filter expressions can name by
 * its filter id.
 */
public class DefaultHistoryProperty extends HistoryProperty
{
  private String _customFilterId;

  public DefaultHistoryProperty(String name, String description, Class valueClass)
  {
    super(name, description, valueClass);
  }

  /**
   * A property whose filter id, labels, value class and prototype value (the text that sizes its
   * column) come from a version-control profile.
   */
  public DefaultHistoryProperty(String customFilterId, String name, String description,
                                Class valueClass, String prototype)
  {
    super(name, description, valueClass);
    _customFilterId = customFilterId;
    setPrototypeValue(prototype);
  }

  public String getCustomFilterId()
  {
    return _customFilterId;
  }

  public void setCustomFilterId(String id)
  {
    _customFilterId = id;
  }
}
