package oracle.jdevimpl.webapp.model.css.dom;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.css.CSSValue;
import org.w3c.dom.css.CSSValueList;

/**
 * An ordered list of CSS values, as shorthand properties and multi-valued properties hold them.
 * It prints as its values separated by a space.
 */
public class OCSSValueList
  extends OCSSValue
  implements CSSValueList
{
  public OCSSValueList()
  {
  }

  public short getCssValueType()
  {
    return CSS_VALUE_LIST;
  }

  public void add(OCSSValue v)
  {
    values.add(v);
  }

  public int getLength()
  {
    return values.size();
  }

  public CSSValue item(int index)
  {
    return index >= 0 && index < values.size() ? (CSSValue)values.get(index) : null;
  }

  public OCSSValue getProperty(int index)
  {
    return (OCSSValue)item(index);
  }

  /**
   * Replaces the value at a position (null leaves the position empty).
   */
  public void setProperty(int index, OCSSValue v)
  {
    values.set(index, v);
  }

  public OCSSValue copy()
  {
    OCSSValueList l = new OCSSValueList();
    for (int i = 0; i < values.size(); i++)
    {
      OCSSValue v = (OCSSValue)values.get(i);
      l.add(v == null ? null : v.copy());
    }
    l.setProperty(getProperty());
    return l;
  }

  public boolean equals(Object o)
  {
    return o instanceof OCSSValueList && ((OCSSValueList)o).values.equals(values);
  }

  public int hashCode()
  {
    return values.hashCode();
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < values.size(); i++)
    {
      if (values.get(i) == null)
        continue;
      if (sb.length() > 0)
        sb.append(' ');
      sb.append(values.get(i));
    }
    return sb.toString();
  }

  private final List values = new ArrayList();
}
