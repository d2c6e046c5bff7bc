// Stand-in for the IDE's buffer DOM parser: where an attribute (or text) lies in the document's text.
package oracle.bali.xml.dom.buffer.locator;

public class AttributeLocator
{
  private final int _start;
  private final int _end;

  public AttributeLocator(int start, int end)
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
