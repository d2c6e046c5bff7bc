// Stand-in for the IDE's coding-style options: the indentation of the current coding style.
package oracle.jdeveloper.style;

public class CodingStyleOptions
{
  private final int indentSize;

  public CodingStyleOptions(int indentSize)
  {
    this.indentSize = indentSize;
  }

  public int getIndentSize()
  {
    return indentSize;
  }

  /** Whether indentation is written with tabs: spaces in this stand-in. */
  public boolean getIndentReplaceWithTabs()
  {
    return false;
  }

  public int getTabSize()
  {
    return 8;
  }
}
