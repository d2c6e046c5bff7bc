// Stand-in for the IDE's code editor: a range of offsets from start to end.
package oracle.javatools.editor.language;

public class NumberRange
{
  public int start;
  public int end;

  public NumberRange(int start, int end)
  {
    this.start = start;
    this.end = end;
  }
}
