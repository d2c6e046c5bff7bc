// Stand-in for the IDE host's model helpers: null-safe equality, text checks and deep copies of lists of Copyable objects.
package oracle.ide.util;

import java.util.Iterator;
import java.util.List;

import oracle.javatools.util.Copyable;

public final class ModelUtil
{
  private ModelUtil()
  {
  }

  /** Equal when both are null or a.equals(b). */
  public static boolean areEqual(Object a, Object b)
  {
    return a == null ? b == null : a.equals(b);
  }

  /** True when s holds at least one character. */
  public static boolean hasLength(String s)
  {
    return s != null && s.length() > 0;
  }

  /** Adds to target a copy of each element of source (Copyable elements copied, others shared). */
  public static void deepCopy(List source, List target)
  {
    for (Iterator i = source.iterator(); i.hasNext(); )
    {
      Object o = i.next();
      target.add(o instanceof Copyable ? ((Copyable) o).copyTo(null) : o);
    }
  }

  public static boolean areDifferent(Object a, Object b)
  {
    return !areEqual(a, b);
  }

  /** null for an empty string, else s. */
  public static String nullifyIfEmpty(String s)
  {
    return s == null || s.length() == 0 ? null : s;
  }

  /** The strings joined by single spaces. */
  public static String concat(String[] strings)
  {
    return String.join(" ", strings);
  }

  // whether the array holds an element (not null)
  public static boolean hasNonNullElement(Object[] array)
  {
    if (array != null)
      for (Object o : array)
        if (o != null)
          return true;
    return false;
  }
}
