// Stand-in for the IDE's XML code insight parser: reads a document's text up to the caret for the start tags open there.
package oracle.bali.xml.editor.insight.parser;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.dom.buffer.locator.AttributeLocator;
import oracle.bali.xml.dom.buffer.parser.AttributeDeclarations;
import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;
import oracle.javatools.buffer.ReadTextBuffer;

public class InsightParser
{
  /**
   * The start tags open at caret, outermost first; when the caret stands in a start tag, that tag
   * is the last one (read whole, past the caret, to its end).
   */
  public InsightLocation determineInsightLocation(ReadTextBuffer buffer, int caret)
  {
    String text = buffer.getString(0, buffer.getLength());
    List open = new ArrayList();
    int i = 0;
    while (i < caret)
    {
      int lt = text.indexOf('<', i);
      if (lt < 0 || lt >= caret || lt + 1 >= text.length())
        break;
      if (text.startsWith("<!--", lt))
      {
        int e = text.indexOf("-->", lt);
        if (e < 0)
          break;
        i = e + 3;
        continue;
      }
      int end = tagEnd(text, lt);
      if (text.charAt(lt + 1) == '?' || text.charAt(lt + 1) == '!')
      {
        i = end < 0 ? text.length() : end + 1;
        continue;
      }
      if (text.charAt(lt + 1) == '/')
      {
        if (!open.isEmpty())
          open.remove(open.size() - 1);
        i = end < 0 ? text.length() : end + 1;
        continue;
      }
      int stop = end < 0 ? text.length() : end;
      ElementDeclaration decl = parseStartTag(text, lt, stop);
      if (end < 0 || end >= caret)
      {
        open.add(decl);
        break;
      }
      if (text.charAt(end - 1) != '/')
        open.add(decl);
      i = end + 1;
    }
    return new InsightLocation(buffer, caret, open, null);
  }

  /** The offset of the '>' closing the tag at lt (quotes skipped), or -1. */
  private static int tagEnd(String text, int lt)
  {
    char quote = 0;
    for (int k = lt + 1; k < text.length(); k++)
    {
      char c = text.charAt(k);
      if (quote != 0)
      {
        if (c == quote)
          quote = 0;
      }
      else if (c == '"' || c == '\'')
        quote = c;
      else if (c == '>')
        return k;
      else if (c == '<')
        return -1;
    }
    return -1;
  }

  private static ElementDeclaration parseStartTag(String text, int lt, int stop)
  {
    int k = lt + 1;
    int nameStart = k;
    while (k < stop && !Character.isWhitespace(text.charAt(k)) && text.charAt(k) != '/')
      k++;
    String name = text.substring(nameStart, k);
    AttributeDeclarations attributes = new AttributeDeclarations();
    while (k < stop)
    {
      while (k < stop && (Character.isWhitespace(text.charAt(k)) || text.charAt(k) == '/'))
        k++;
      int attrStart = k;
      while (k < stop && text.charAt(k) != '=' && !Character.isWhitespace(text.charAt(k)))
        k++;
      if (k == attrStart)
        break;
      String attr = text.substring(attrStart, k);
      while (k < stop && (Character.isWhitespace(text.charAt(k)) || text.charAt(k) == '='))
        k++;
      if (k >= stop || (text.charAt(k) != '"' && text.charAt(k) != '\''))
      {
        attributes.addAttribute(new ResolvedName(null, attr), new AttributeLocator(attrStart, k));
        continue;
      }
      int valueStart = k;
      int close = text.indexOf(text.charAt(k), k + 1);
      int valueEnd = (close < 0 || close >= stop) ? stop : close + 1;
      attributes.addAttribute(new ResolvedName(null, attr),
                              new AttributeLocator(attrStart, valueEnd, valueStart, valueEnd));
      k = valueEnd;
    }
    return new ElementDeclaration(new ResolvedName(null, name), attributes);
  }
}
