/*
 * Value object for a CSS counter: an identifier, a list style and an optional separator whose
 * presence marks the counter as nested. Equality and hashing cover all three fields through
 * null-safe helpers, so a counter whose list style is changed no longer matches its earlier hash.
 */
package oracle.jdevimpl.webapp.model.css.dom;

import org.w3c.dom.css.Counter;

public class OCounter
  implements Counter
{
  public OCounter(String id, String style, String separ)
  {
    identifier = id;
    listStyle = style;
    separator = separ;
  }

  public OCounter(String id, String style)
  {
    // Leaves the separator null, so isNested returns false.
    this(id, style, null);
  }

  public String getIdentifier()
  {
    return identifier;
  }

  public String getListStyle()
  {
    return listStyle;
  }

  public void setListStyle(String style)
  {
    listStyle = style;
  }

  public String getSeparator()
  {
    return separator;
  }

  public boolean isNested()
  {
    return separator!=null;
  }

  /**
   * Any argument that is not an OCounter is caught as a ClassCastException and yields false.
   */
  public boolean equals(Object o)
  {
    if (o == null) {
      return false;
    }
    try {
      OCounter c = (OCounter)o;
      return (eq(c.listStyle, listStyle) &&
              eq(c.identifier, identifier) &&
              eq(c.separator, separator));
    } catch (ClassCastException cce) {
      return false;
    }
  }

  public int hashCode()
  {
    return (hash(identifier) * 31 + hash(listStyle)) * 31 + hash(separator);
  }

  private static boolean eq(String a, String b)
  {
    return a == null ? b == null : a.equals(b);
  }

  private static int hash(String s)
  {
    return s == null ? 0 : s.hashCode();
  }

  /**
   * A missing separator prints as the text null, e.g. counter(item, decimal, null).
   */
  public String toString()
  {
    return (new StringBuffer())
      .append("counter(")
      .append(identifier)
      .append(", ")
      .append(listStyle)
      .append(", ")
      .append(separator)
      .append(")")
      .toString();
  }
  
  private String identifier;
  private String listStyle;
  private String separator;
}
