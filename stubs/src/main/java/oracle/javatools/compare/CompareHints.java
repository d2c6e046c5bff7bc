// Stand-in for the compare library's global hints: whitespace and character-difference options for new compares.
package oracle.javatools.compare;

public final class CompareHints
{
  private static boolean ignoreWhiteSpace;
  private static boolean showCharDifferences;

  private CompareHints()
  {
  }

  public static void setIgnoreWhiteSpace(boolean ignore)
  {
    ignoreWhiteSpace = ignore;
  }

  public static boolean isIgnoreWhiteSpace()
  {
    return ignoreWhiteSpace;
  }

  public static void setShowCharDifferences(boolean show)
  {
    showCharDifferences = show;
  }

  public static boolean isShowCharDifferences()
  {
    return showCharDifferences;
  }
}
