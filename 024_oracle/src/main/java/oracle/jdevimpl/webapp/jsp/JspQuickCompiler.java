package oracle.jdevimpl.webapp.jsp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdevimpl.webapp.html.ErrorMessage;

/**
 * The quick check of a JSP page that the background error check runs: it reads the page's actions
 * (jsp: elements and the tags of the prefixes its taglib directives and xmlns attributes declare)
 * and reports an action left unterminated or an end tag that closes none. Translating the page to
 * Java needs the JSP translator, which is not in the code base, so no Java source is produced:
 * translate returns false and no Java (semantic) check follows.
 */
public class JspQuickCompiler
{
  private static final Pattern TAGLIB_PREFIX =
    Pattern.compile("<%@\\s*taglib\\b[^%]*?\\bprefix\\s*=\\s*[\"']([^\"']+)[\"']");
  private static final Pattern XMLNS_PREFIX = Pattern.compile("\\bxmlns:([\\w.-]+)\\s*=");
  private static final Pattern TAG = Pattern.compile("<(/?)([\\w.-]+):([\\w.-]+)");

  private final List _translationErrors = new ArrayList();

  /**
   * Checks the page of the XML context held by context (see JDevXmlContext.createContext).
   * @param transform unused: no Java source is produced
   * @return whether the page translated to Java: never, as no JSP translator is at hand
   */
  public boolean translate(Context context, boolean transform)
  {
    _translationErrors.clear();
    JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);
    XMLSourceNode node = xmlContext == null ? null : xmlContext.getIdeDocument();
    if (node == null)
      return false;
    TextBuffer buffer = node.acquireTextBuffer();
    if (buffer == null)
      return false;
    String text;
    try
    {
      text = buffer.getString(0, buffer.getLength());
    }
    finally
    {
      node.releaseTextBuffer();
    }
    _translationErrors.addAll(checkActions(text));
    return false;
  }

  /** Checks the page of editor's context (see translate(Context, boolean)). */
  public boolean translate(oracle.ide.ceditor.CodeEditor editor)
  {
    return translate(editor.getContext(), true);
  }

  /**
   * The offset in the translated Java buffer of the page editor's caret: -1, as no Java is
   * produced (see translate).
   */
  public int mapJsp2JavaCaretPosition(TextBuffer javaBuffer)
  {
    return -1;
  }

  /** The errors and warnings (ErrorMessage) of the last translate. */
  public Collection getTranslationErrors()
  {
    return new ArrayList(_translationErrors);
  }

  /** The Java node the page translated to: none (see translate). */
  public Node getDestinationNode()
  {
    return null;
  }

  /** How offsets of the translated Java map back into the page of buffer. */
  public RangeMap getRangeMap(TextBuffer buffer)
  {
    return new RangeMap();
  }

  /**
   * The unterminated actions and unmatched end tags of a JSP page's text, each at the line and
   * column (from 1) of its tag.
   */
  static List checkActions(String text)
  {
    Set prefixes = new HashSet();
    prefixes.add("jsp");
    Matcher m = TAGLIB_PREFIX.matcher(text);
    while (m.find())
      prefixes.add(m.group(1));
    m = XMLNS_PREFIX.matcher(text);
    while (m.find())
      prefixes.add(m.group(1));

    List errors = new ArrayList();
    LinkedList open = new LinkedList(); // the offsets of the open actions, innermost first
    LinkedList openNames = new LinkedList(); // their names
    int i = 0;
    int n = text.length();
    while (i < n)
    {
      int lt = text.indexOf('<', i);
      if (lt < 0)
        break;
      if (text.startsWith("<%--", lt))
      {
        int end = text.indexOf("--%>", lt + 4);
        i = end < 0 ? n : end + 4;
        continue;
      }
      if (text.startsWith("<%", lt))
      {
        int end = text.indexOf("%>", lt + 2);
        i = end < 0 ? n : end + 2;
        continue;
      }
      m = TAG.matcher(text);
      m.region(lt, n);
      if (!m.lookingAt() || !prefixes.contains(m.group(2)))
      {
        i = lt + 1;
        continue;
      }
      String name = m.group(2) + ":" + m.group(3);
      int end = tagEnd(text, m.end());
      boolean endTag = m.group(1).length() > 0;
      boolean empty = !endTag && end > 0 && text.charAt(end - 1) == '/';
      if (endTag)
      {
        int depth = openNames.indexOf(name);
        if (depth < 0)
          errors.add(error("End tag </" + name + "> has no matching start tag", text, lt));
        else
        {
          // the actions opened inside the one this tag ends are left unterminated
          for (int k = 0; k < depth; k++)
            errors.add(unterminated(text, ((Integer) open.removeFirst()).intValue(),
                                    (String) openNames.removeFirst()));
          open.removeFirst();
          openNames.removeFirst();
        }
      }
      else if (!empty)
      {
        open.addFirst(Integer.valueOf(lt));
        openNames.addFirst(name);
      }
      i = end < 0 ? n : end + 1;
    }
    while (!open.isEmpty())
      errors.add(unterminated(text, ((Integer) open.removeLast()).intValue(), (String) openNames.removeLast()));
    return errors;
  }

  /** The offset of the '>' ending a tag whose attributes start at from (quoted values may hold '>'), or -1. */
  private static int tagEnd(String text, int from)
  {
    char quote = 0;
    for (int i = from; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if (quote != 0)
      {
        if (c == quote)
          quote = 0;
      }
      else if (c == '"' || c == '\'')
        quote = c;
      else if (c == '>')
        return i;
    }
    return -1;
  }

  private static ErrorMessage unterminated(String text, int offset, String name)
  {
    return error("Unterminated <" + name + "> tag", text, offset);
  }

  private static ErrorMessage error(String message, String text, int offset)
  {
    int line = 1;
    int lineStart = 0;
    for (int i = 0; i < offset; i++)
      if (text.charAt(i) == '\n')
      {
        line++;
        lineStart = i + 1;
      }
    return new ErrorMessage(message, line, offset - lineStart + 1, false);
  }

  /** Maps offsets of the translated Java source to the page's: the same offsets, as no Java is produced. */
  public static class RangeMap
  {
    public int convertJspIndexToSourceIndex(int index, boolean forward)
    {
      return index;
    }
  }
}
