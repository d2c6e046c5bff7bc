// Stand-in for the history-view library's entry base: keeps the property values set on it.
package oracle.javatools.history;

import java.util.HashMap;
import java.util.Map;

public abstract class DefaultHistoryEntry implements HistoryEntry
{
  private final Map values = new HashMap();

  public Object getValue(HistoryProperty property)
  {
    return values.get(property);
  }

  public void setValue(HistoryProperty property, Object value)
  {
    values.put(property, value);
  }
}
