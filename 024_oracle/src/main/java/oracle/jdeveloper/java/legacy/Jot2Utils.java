package oracle.jdeveloper.java.legacy;

/**
 * Checks of Java names (for the newer Java model), the same rules as
 * JotNames.
 */
public final class Jot2Utils
{
  private Jot2Utils()
  {
  }

  /** A Java identifier that is no keyword. */
  public static boolean isValidIdentifier(String id)
  {
    return JotNames.isValidIdentifier(id);
  }

  /** A (dotted) class or package name of identifiers. */
  public static boolean isValidClassName(String name)
  {
    return JotNames.isValidClassName(name);
  }
}
