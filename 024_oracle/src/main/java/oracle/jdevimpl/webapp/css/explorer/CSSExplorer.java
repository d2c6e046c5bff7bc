package oracle.jdevimpl.webapp.css.explorer;

import java.io.StringReader;

import oracle.ide.Context;
import oracle.ide.explorer.TNode;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.model.Element;
import oracle.ide.model.TextNode;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferListener;
import oracle.jdevimpl.webapp.css.addin.CSSSourceNode;
import oracle.jdevimpl.webapp.model.css.sacext.ExtendedParser;
import oracle.jdevimpl.webapp.parser.css.ParserFactory;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.CSSParseException;
import org.w3c.css.sac.DocumentHandler;
import org.w3c.css.sac.ErrorHandler;
import org.w3c.css.sac.InputSource;
import org.w3c.css.sac.LexicalUnit;
import org.w3c.css.sac.SACMediaList;
import org.w3c.css.sac.SelectorList;

/**
 * The structure of a style sheet (the node of the context, a CSSSourceNode): its parse errors,
 * its @import rules and its selectors, each at its place in the text. update() reads the text
 * again, and runs a short pause after each change of the text, the tree shown following; an edit
 * made from the structure itself (a declaration changed through a selector's model) asks for the
 * next update to be skipped.
 */
public class CSSExplorer
{
  public CSSExplorer(Context context)
  {
    this.context = context;
    root = new CSSNode(this);
    tree = new TreeExplorer(root);
    final javax.swing.Timer pause = new javax.swing.Timer(300, e -> update());
    pause.setRepeats(false);
    getTextBuffer().addTextBufferListener(new TextBufferListener()
    {
      public void insertUpdate(TextBuffer buffer, int offset, int count, char[] insertedData)
      {
        pause.restart();
      }

      public void removeUpdate(TextBuffer buffer, int offset, int count, char[] removedData)
      {
        pause.restart();
      }

      public void attributeUpdate(TextBuffer buffer, int attribute)
      {
      }
    });
  }

  public Context getContext()
  {
    return context;
  }

  /**
   * The text of the style sheet.
   */
  public TextBuffer getTextBuffer()
  {
    if (buffer == null)
    {
      TextNode node = (CSSSourceNode)context.getNode();
      buffer = node.acquireTextBuffer();
      node.releaseTextBuffer();
    }
    return buffer;
  }

  public CSSNode getRootNode()
  {
    return root;
  }

  public TreeExplorer getTreeExplorer()
  {
    return tree;
  }

  /**
   * The next update does not read the text again.
   */
  public void ignoreNextChange()
  {
    ignoreNextChange = true;
  }

  /**
   * Reads the style sheet's text again and rebuilds the structure from it.
   */
  public void update()
  {
    if (ignoreNextChange)
    {
      ignoreNextChange = false;
      return;
    }
    root.release();
    final TextBuffer text = getTextBuffer();
    final ExtendedParser parser;
    try
    {
      parser = ParserFactory.getFactory().makeExtendedParser();
    }
    catch (Exception e)
    {
      throw new CSSException(e);
    }
    Handler handler = new Handler(parser, text);
    parser.setDocumentHandler(handler);
    parser.setErrorHandler(handler);
    text.readLock();
    try
    {
      parser.parseStyleSheet(new InputSource(new StringReader(text.getString(0, text.getLength()))));
    }
    catch (Exception e)
    {
      handler.error(new CSSParseException(String.valueOf(e.getMessage()), null, parser.getLine(),
                                          parser.getColumn()));
      root.endDocument();
    }
    finally
    {
      text.readUnlock();
    }
    tree.refresh();
    root.expand();
  }

  public TNode findTNode(Element element)
  {
    return tree.findTNode(element, null);
  }

  public void expand(TNode node, boolean all)
  {
    tree.expand(node, all);
  }

  public void refresh(TNode node)
  {
    tree.refresh();
  }

  /**
   * Builds the structure from what the parser reads: each selector of a rule spans the rule,
   * from the selector text to after its '}'.
   */
  private class Handler
    implements DocumentHandler, ErrorHandler
  {
    Handler(ExtendedParser parser, TextBuffer text)
    {
      this.parser = parser;
      this.text = text;
      this.lines = text.getLineMap();
    }

    /** The offset of the parser's current token. */
    private int current()
    {
      return offsetOf(parser.getLine(), parser.getColumn());
    }

    private int offsetOf(int line, int column)
    {
      if (line < 1)
        return 0;
      if (line > lines.getLineCount())
        return text.getLength();
      return Math.min(text.getLength(), lines.getLineStartOffset(line - 1) + Math.max(column, 1) - 1);
    }

    /** The first offset from the one given that is not white space or a comment. */
    private int skipSpace(int offset)
    {
      int len = text.getLength();
      while (offset < len)
      {
        if (Character.isWhitespace(text.getChar(offset)))
          offset++;
        else if (offset + 1 < len && text.getChar(offset) == '/' && text.getChar(offset + 1) == '*')
        {
          offset += 2;
          while (offset + 1 < len && !(text.getChar(offset) == '*' && text.getChar(offset + 1) == '/'))
            offset++;
          offset = Math.min(offset + 2, len);
        }
        else
          break;
      }
      return offset;
    }

    public void startDocument(InputSource source)
    {
      root.startDocument();
    }

    public void endDocument(InputSource source)
    {
      root.endDocument();
    }

    public void importStyle(String uri, SACMediaList media, String defaultNamespaceURI)
    {
      int end = current() + 1;
      root.getImportsNode().add(new CSSImportNode(CSSExplorer.this, uri,
        text.addOffsetMark(skipSpace(lastEnd)), text.addOffsetMark(end)));
      lastEnd = end;
    }

    /**
     * The parser has read a token past the rule's '{' by now, so the '{' is looked up back from
     * there. The rule's text starts after the '{' of an at-rule it stands in, or after the '}' or ';'
     * of a rule or at-rule before it, also one the parser dropped.
     */
    public void startSelector(SelectorList selectors)
    {
      selectorStart = skipSpace(lastEnd);
      ruleStart = Math.min(current(), text.getLength() - 1);
      while (ruleStart > selectorStart && text.getChar(ruleStart) != '{')
        ruleStart--;
      selectorStart = skipSpace(afterDropped(selectorStart, ruleStart));
    }

    /** The offset after the last '{', '}' or ';' from start to end (not in a comment or string), or start. */
    private int afterDropped(int start, int end)
    {
      int after = start;
      for (int i = start; i < end; i++)
      {
        char c = text.getChar(i);
        if (c == '/' && i + 1 < end && text.getChar(i + 1) == '*')
        {
          i += 2;
          while (i + 1 < end && !(text.getChar(i) == '*' && text.getChar(i + 1) == '/'))
            i++;
          i++;
        }
        else if (c == '"' || c == '\'')
        {
          i++;
          while (i < end && text.getChar(i) != c && text.getChar(i) != '\n')
            i += text.getChar(i) == '\\' ? 2 : 1;
        }
        else if (c == '{' || c == '}' || c == ';')
          after = i + 1;
      }
      return after;
    }

    public void endSelector(SelectorList selectors)
    {
      int end = Math.min(current() + 1, text.getLength());
      for (int i = 0; i < selectors.getLength(); i++)
      {
        CSSSelectorsNode.SelectorWithPosition position =
          new CSSSelectorsNode.SelectorWithPosition(text.addOffsetMark(selectorStart),
                                                    text.addOffsetMark(end),
                                                    text.addOffsetMark(ruleStart));
        root.getSelectorsNode().add(new CSSSelectorNode(CSSExplorer.this, selectors.item(i), position));
      }
      lastEnd = end;
    }

    public void startMedia(SACMediaList media)
    {
      lastEnd = current() + 1;
    }

    public void endMedia(SACMediaList media)
    {
      lastEnd = current() + 1;
    }

    public void startPage(String name, String pseudoPage)
    {
      lastEnd = current() + 1;
    }

    public void endPage(String name, String pseudoPage)
    {
      lastEnd = current() + 1;
    }

    public void startFontFace()
    {
      lastEnd = current() + 1;
    }

    public void endFontFace()
    {
      lastEnd = current() + 1;
    }

    public void comment(String text)
    {
    }

    public void ignorableAtRule(String atRule)
    {
    }

    public void namespaceDeclaration(String prefix, String uri)
    {
    }

    public void property(String name, LexicalUnit value, boolean important)
    {
    }

    public void warning(CSSParseException e)
    {
    }

    public void error(CSSParseException e)
    {
      root.getErrorsNode().add(e.getMessage(), text.addOffsetMark(offsetOf(e.getLineNumber(),
                                                                         e.getColumnNumber())));
    }

    public void fatalError(CSSParseException e)
    {
      error(e);
    }

    private final ExtendedParser parser;
    private final TextBuffer text;
    private final LineMap lines;
    private int lastEnd;
    private int ruleStart;
    private int selectorStart;
  }

  private final Context context;
  private final CSSNode root;
  private final TreeExplorer tree;
  private TextBuffer buffer;
  private boolean ignoreNextChange;
}
