// Stand-in for the IDE's XML code insight: the completion popup of an XML editor pane (what it offers at the caret: after "<" the elements of the default namespace and the prefixes declared, after "<prefix:" the elements of the prefix's namespace, mapped by xmlns:prefix or a JSP taglib directive; Enter writes the one picked).
package oracle.bali.xml.editor.insight;

import oracle.bali.xml.dom.buffer.ParserConfiguration;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.model.XmlContext;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.InsightData;

public class XMLCompletionInsightProvider
  extends oracle.javatools.editor.insight.AbstractInsight implements oracle.javatools.editor.insight.InsightProvider
{
  private final XmlContext _xmlContext;
  private final ParserConfiguration _parserConfiguration;
  private BasicEditorPane _editorPane;

  public XMLCompletionInsightProvider(XmlContext xmlContext, ParserConfiguration parserConfiguration)
  {
    _xmlContext = xmlContext;
    _parserConfiguration = parserConfiguration;
  }

  public XmlContext getXmlContext()
  {
    return _xmlContext;
  }

  public ParserConfiguration getParserConfiguration()
  {
    return _parserConfiguration;
  }

  /** The pane the provider offers insight in. */
  public void setEditorPane(BasicEditorPane pane)
  {
    _editorPane = pane;
  }

  public BasicEditorPane getEditorPane()
  {
    return _editorPane != null ? _editorPane : getEditor();
  }

  public BasicDocument getDocument()
  {
    return getEditorPane() == null ? null : (BasicDocument) getEditorPane().getDocument();
  }

  public ReadTextBuffer getTextBuffer()
  {
    BasicDocument document = getDocument();
    return document == null ? null : document.getTextBuffer();
  }

  public int getCaretPosition()
  {
    return getEditorPane() == null ? 0 : getEditorPane().getCaretPosition();
  }

  /** Whether typing c opens the popup: a tag's start, or a space inside a tag. */
  public boolean isInsightTriggerChar(char c)
  {
    return c == '<' || c == ' ';
  }

  protected boolean supportsAttributeNamespaceInsight()
  {
    return true;
  }

  /**
   * The data for contextType (1 an element name after "<", 2 a local name after a prefix, 5 an attribute value, 7
   * text ...) at loc: for 1 the elements of the default namespace and the prefixes declared, for 2 the elements of
   * the prefix's namespace.
   */
  protected InsightData getInsightDataImpl(BasicEditorPane pane, InsightLocation loc, int contextType)
  {
    if (contextType != 1 && contextType != 2)
      return null;
    ElementInsightData data = new ElementInsightData(this, loc, contextType == 2);
    return data.getData().length == 0 ? null : data;
  }

  protected InsightData updateInsightDataImpl(BasicEditorPane pane, InsightData lastData, InsightLocation loc,
                                              int contextType)
  {
    return getInsightDataImpl(pane, loc, contextType);
  }

  protected oracle.javatools.editor.insight.InsightProvider createInsightProvider()
  {
    return this;
  }

  public InsightData getInsightData(BasicEditorPane editorPane)
  {
    int type = contextTypeAtCaret();
    return type == 0 ? null : getInsightDataImpl(editorPane, locationAtCaret(prefixAtCaret()), type);
  }

  public InsightData updateInsightData(BasicEditorPane editorPane, InsightData lastData)
  {
    int type = contextTypeAtCaret();
    return type == 0 ? null : updateInsightDataImpl(editorPane, lastData, locationAtCaret(prefixAtCaret()), type);
  }

  /** 2 when the caret is in a "<prefix:name", 1 in a "<name" (a name, maybe empty, right after "<"), else 0. */
  private int contextTypeAtCaret()
  {
    if (prefixAtCaret() != null)
      return 2;
    ReadTextBuffer buffer = getTextBuffer();
    if (buffer == null)
      return 0;
    String before = buffer.getString(0, Math.min(getCaretPosition(), buffer.getLength()));
    return java.util.regex.Pattern.compile("<[\\w.-]*$").matcher(before).find() ? 1 : 0;
  }

  public oracle.javatools.editor.insight.InsightView getInsightView()
  {
    return new oracle.javatools.editor.insight.ListInsightView();
  }

  /**
   * Replaces the name typed after "<" (or the local name after the prefix) with the item picked; a prefix picked is
   * written with its ":" and its namespace's elements are offered next.
   */
  public void completeWith(Object item)
  {
    ReadTextBuffer buffer = getTextBuffer();
    int type = contextTypeAtCaret();
    if (item == null || !(buffer instanceof oracle.javatools.buffer.TextBuffer) || type == 0)
      return;
    int caret = getCaretPosition();
    int start = caret;
    while (start > 0 && buffer.getChar(start - 1) != (type == 2 ? ':' : '<'))
      start--;
    boolean prefix = item instanceof oracle.bali.xml.editor.insight.data.NamespaceItem;
    ((oracle.javatools.buffer.TextBuffer) buffer).remove(start, caret - start);
    ((oracle.javatools.buffer.TextBuffer) buffer).insert(start, (prefix ? item + ":" : String.valueOf(item)).toCharArray());
    hideInsight();
    if (prefix)
      showInsight();
  }

  /** The prefix of the element name typed at the caret ("c" in "<c:o"), or null when the caret is in no "<prefix:name". */
  private String prefixAtCaret()
  {
    ReadTextBuffer buffer = getTextBuffer();
    if (buffer == null)
      return null;
    String before = buffer.getString(0, Math.min(getCaretPosition(), buffer.getLength()));
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("<([\\w.-]+):[\\w.-]*$").matcher(before);
    return m.find() ? m.group(1) : null;
  }

  /**
   * The caret's place: the element typed (its namespace that of prefix) and the namespaces declared in the text
   * (xmlns:p="uri" attributes, JSP taglib directives' uri and prefix; jsp the JSP namespace unless declared).
   */
  private InsightLocation locationAtCaret(String prefix)
  {
    ReadTextBuffer buffer = getTextBuffer();
    String text = buffer.getString(0, buffer.getLength());
    oracle.bali.xml.dom.buffer.parser.NamespaceDeclarations declarations =
      new oracle.bali.xml.dom.buffer.parser.NamespaceDeclarations();
    String namespace = null;
    java.util.regex.Matcher m = java.util.regex.Pattern
      .compile("xmlns:([\\w.-]+)\\s*=\\s*[\"']([^\"']*)[\"']|<%@\\s*taglib\\s([^%]*)%>").matcher(text);
    while (m.find())
    {
      String p = m.group(1), uri = m.group(2);
      if (m.group(3) != null)
      {
        java.util.regex.Matcher u = java.util.regex.Pattern.compile("uri\\s*=\\s*[\"']([^\"']*)").matcher(m.group(3));
        java.util.regex.Matcher q = java.util.regex.Pattern.compile("prefix\\s*=\\s*[\"']([^\"']*)").matcher(m.group(3));
        p = q.find() ? q.group(1) : null;
        uri = u.find() ? u.group(1) : null;
      }
      if (p == null || uri == null)
        continue;
      declarations.addNamespaceDeclaration(new String[] { p, uri });
      if (p.equals(prefix))
        namespace = uri;
    }
    if (!java.util.regex.Pattern.compile("xmlns:jsp\\s*=|<%@\\s*taglib\\s[^%]*prefix\\s*=\\s*[\"']jsp[\"']").matcher(text).find())
    {
      // the jsp prefix of a JSP page's standard actions, bound without a declaration
      declarations.addNamespaceDeclaration(new String[] { "jsp", "http://java.sun.com/JSP/Page" });
      if ("jsp".equals(prefix))
        namespace = "http://java.sun.com/JSP/Page";
    }
    java.util.List elements = new java.util.ArrayList();
    elements.add(new oracle.bali.xml.dom.buffer.parser.ElementDeclaration(
      new oracle.bali.xml.dom.buffer.parser.ResolvedName(namespace, ""),
      new oracle.bali.xml.dom.buffer.parser.AttributeDeclarations()));
    return new InsightLocation(buffer, getCaretPosition(), elements, null, declarations);
  }

  protected ValueInsightData getDefaultValueInsightData(InsightLocation loc)
  {
    return new ValueInsightData();
  }

  // the grammars insight offers from
  public oracle.bali.xml.grammar.GrammarProvider getGrammarProvider()
  {
    return _xmlContext == null ? null : _xmlContext.getGrammarProvider();
  }
}
