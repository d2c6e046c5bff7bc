// Stand-in for the IDE's XML DOM library: how the whitespace of an element's content is treated (kept, collapsed, reduced, trimmed).
package oracle.bali.xml.dom.whitespace;

public final class WhitespaceMode
{
  public static final WhitespaceMode MODE_PRESERVE = new WhitespaceMode("preserve");
  public static final WhitespaceMode MODE_COLLAPSE = new WhitespaceMode("collapse");
  public static final WhitespaceMode MODE_REDUCE = new WhitespaceMode("reduce");
  public static final WhitespaceMode MODE_TRIM = new WhitespaceMode("trim");

  private final String _name;

  private WhitespaceMode(String name)
  {
    _name = name;
  }

  public String toString()
  {
    return _name;
  }
}
