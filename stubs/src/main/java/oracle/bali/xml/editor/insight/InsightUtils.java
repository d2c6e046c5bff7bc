// Stand-in for the IDE's XML code insight: helpers over the parsed tags at the caret.
package oracle.bali.xml.editor.insight;

import oracle.bali.xml.dom.buffer.locator.AttributeLocator;
import oracle.bali.xml.dom.buffer.parser.AttributeDeclarations;

public final class InsightUtils
{
  private InsightUtils()
  {
  }

  /** The index of the attribute whose text holds position, or -1. */
  public static int getAttributeAtCaretPosition(AttributeDeclarations attributes, int position)
  {
    for (int i = 0; attributes != null && i < attributes.getLength(); i++)
    {
      AttributeLocator l = attributes.getLocator(i);
      if (l != null && position >= l.getStartOffset() && position <= l.getEndOffset())
        return i;
    }
    return -1;
  }

  // the prefix a namespace is declared with
  /** The prefix declared last for namespace (declarations are { prefix, namespace } pairs), or null. */
  public static String getPrefix(oracle.bali.xml.dom.buffer.parser.NamespaceDeclarations declarations, String namespace)
  {
    String prefix = null;
    for (Object d : declarations == null ? java.util.Collections.emptyList() : declarations.getNamespaceDeclarations())
      if (d instanceof String[] && ((String[]) d).length == 2 && ((String[]) d)[0].length() > 0
          && ((String[]) d)[1].equals(namespace))
        prefix = ((String[]) d)[0];
    return prefix;
  }

  // the prefix two names share (letters compared ignoring case), in the first name's letters
  public static String getCommonPrefix(String first, String second)
  {
    int n = 0;
    while (n < first.length() && n < second.length()
           && Character.toLowerCase(first.charAt(n)) == Character.toLowerCase(second.charAt(n)))
      n++;
    return first.substring(0, n);
  }
}
