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

  private Locator _value;

  /** An attribute from start to end whose value (with its quotes) lies from valueStart to valueEnd. */
  public AttributeLocator(int start, int end, int valueStart, int valueEnd)
  {
    this(start, end);
    _value = new Locator(valueStart, valueEnd);
  }

  /** Where the value lies, with its quotes; null when not known. */
  public Locator getValueLocator()
  {
    return _value;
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
