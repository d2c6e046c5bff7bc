// Stand-in for the IDE host's model helpers: null-safe string and equality tests.
package oracle.ide.util;

public final class ModelUtil
{
  private ModelUtil()
  {
  }

  /** True for a string with at least one character. */
  public static boolean hasLength(String s)
  {
    return s != null && s.length() > 0;
  }

  /** Null-safe equals. */
  public static boolean areEqual(Object a, Object b)
  {
    return a == null ? b == null : a.equals(b);
  }

  public static boolean areDifferent(Object a, Object b)
  {
    return !areEqual(a, b);
  }
}
