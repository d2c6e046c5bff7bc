package oracle.jdevimpl.webapp.model.css.dom;

import java.util.HashMap;
import java.util.Map;

/**
 * A CSS keyword (an identifier such as "none" or "bold"). There is one instance per name, so
 * keywords compare by identity.
 */
public class KeywordValue
  extends OCSSPrimitiveValue
{
  private KeywordValue(String name)
  {
    super(name, CSS_IDENT);
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  /**
   * The keyword of this name, or null when no keyword has that name. Case does not matter.
   */
  public static KeywordValue getKeywordFromName(String name)
  {
    if (name == null)
      return null;
    synchronized (keywords)
    {
      return (KeywordValue)keywords.get(name.toLowerCase());
    }
  }

  public static KeywordValue findOrCreateKeyword(String name)
  {
    String key = name.toLowerCase();
    synchronized (keywords)
    {
      KeywordValue k = (KeywordValue)keywords.get(key);
      if (k == null)
      {
        k = new KeywordValue(key);
        keywords.put(key, k);
      }
      return k;
    }
  }

  /**
   * Keywords are shared, so the copy is the keyword itself.
   */
  public OCSSValue copy()
  {
    return this;
  }

  public boolean equals(Object o)
  {
    return o == this;
  }

  public int hashCode()
  {
    return name.hashCode();
  }

  public String toString()
  {
    return name;
  }

  private final String name;

  private static final Map keywords = new HashMap();
}
