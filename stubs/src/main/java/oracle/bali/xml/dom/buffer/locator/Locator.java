// Stand-in for the IDE's buffer DOM parser: where a piece of a document (a value, a tag) lies in its text.
package oracle.bali.xml.dom.buffer.locator;

public class Locator
{
  private final int _start;
  private final int _end;

  public Locator(int start, int end)
  {
    _start = start;
    _end = end;
  }

  public int getStartOffset()
  {
    return _start;
  }

  public int getEndOffset()
  {
    return _end;
  }
}
