// Stand-in for the IDE's coding-style preferences: the formatting settings kept in the client settings (the indent size).
package oracle.jdevimpl.style.preferences;

public class CodingStylePreferences
{
  private int indentSize = 2;

  public int getIndentSize()
  {
    return indentSize;
  }

  public void setIndentSize(int indentSize)
  {
    this.indentSize = indentSize;
  }
}
