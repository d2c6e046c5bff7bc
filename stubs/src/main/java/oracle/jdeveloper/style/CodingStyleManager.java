// Stand-in for the IDE's coding-style manager slot: the manager of the code formatting preferences, set by the add-in that provides it.
package oracle.jdeveloper.style;

public abstract class CodingStyleManager
{
  private static CodingStyleManager manager;

  public static CodingStyleManager getCodingStyleManager()
  {
    return manager;
  }

  public static void setCodingStyleManager(CodingStyleManager m)
  {
    manager = m;
  }

  /** The indent of one nesting level. */
  public abstract int getIndentSize();

  /** The options of the current coding style. */
  public CodingStyleOptions getCodingStyleOptions()
  {
    return new CodingStyleOptions(getIndentSize());
  }
}
