package oracle.jdevimpl.webapp.model.css;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values (declarations, or other properties) kept per CSS property.
 */
class PropertyMap
{
  public Object get(Property property)
  {
    Entry e = (Entry)entries.get(property);
    return e == null ? null : e.getValue();
  }

  public void put(Property property, Object value)
  {
    getEntry(property).setValue(value);
  }

  /**
   * The entry of the property, made (with no value) when the property has none yet.
   */
  public Entry getEntry(Property property)
  {
    Entry e = (Entry)entries.get(property);
    if (e == null)
    {
      e = new Entry();
      entries.put(property, e);
    }
    return e;
  }

  public boolean containsKey(Property property)
  {
    Entry e = (Entry)entries.get(property);
    return e != null && e.getValue() != null;
  }

  public Collection values()
  {
    Collection rv = new java.util.ArrayList();
    for (java.util.Iterator i = entries.values().iterator(); i.hasNext(); )
    {
      Object v = ((Entry)i.next()).getValue();
      if (v != null)
        rv.add(v);
    }
    return rv;
  }

  public void clear()
  {
    entries.clear();
  }

  /**
   * The value held for one property.
   */
  public static class Entry
  {
    public Object getValue()
    {
      return value;
    }

    public void setValue(Object value)
    {
      this.value = value;
    }

    private Object value;
  }

  private final Map entries = new LinkedHashMap();
}
