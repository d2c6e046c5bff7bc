// Stand-in for the IDE's XML editor parser: an element found in the buffer text (its prefix and local name, and the offsets of its start tag).
package oracle.bali.xml.editor.parser;

public class DocumentNode
{
  private final String _prefix;
  private final String _name;
  private final int _start;
  private final int _end;

  public DocumentNode(String prefix, String name, int start, int end)
  {
    _prefix = prefix;
    _name = name;
    _start = start;
    _end = end;
  }

  /** The element's prefix, or null when it has none. */
  public String getNamespacePrefix()
  {
    return _prefix;
  }

  /** The element's local name. */
  public String getElementName()
  {
    return _name;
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
