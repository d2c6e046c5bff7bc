// Stand-in for the IDE's XML code insight: a namespace prefix offered in the completion popup.
package oracle.bali.xml.editor.insight.data;

public class NamespaceItem
{
  private final String _namespace;
  private final String _prefix;

  public NamespaceItem(String namespace, String prefix)
  {
    _namespace = namespace;
    _prefix = prefix;
  }

  public String toString()
  {
    return _prefix;
  }
}
