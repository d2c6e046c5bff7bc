// Stand-in for the IDE's XML code insight: the completion popup of an XML editor pane (what it offers at the caret: after "<prefix:" the elements of the prefix's namespace, mapped by xmlns:prefix or a JSP taglib directive; Enter writes the one picked).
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

  /** The data for contextType (2 a local name after a prefix, 5 an attribute value, 7 text ...) at loc: the elements of the prefix's namespace for 2. */
  protected InsightData getInsightDataImpl(BasicEditorPane pane, InsightLocation loc, int contextType)
  {
    if (contextType != 2)
      return null;
    ElementInsightData data = new ElementInsightData(this, loc, true);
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
    String prefix = prefixAtCaret();
    return prefix == null ? null : getInsightDataImpl(editorPane, locationAtCaret(prefix), 2);
  }

  public InsightData updateInsightData(BasicEditorPane editorPane, InsightData lastData)
  {
    String prefix = prefixAtCaret();
    return prefix == null ? null : updateInsightDataImpl(editorPane, lastData, locationAtCaret(prefix), 2);
  }

  public oracle.javatools.editor.insight.InsightView getInsightView()
  {
    return new oracle.javatools.editor.insight.ListInsightView();
  }

  /** Replaces the local name typed after the prefix with the item picked. */
  public void completeWith(Object item)
  {
    ReadTextBuffer buffer = getTextBuffer();
    if (item == null || !(buffer instanceof oracle.javatools.buffer.TextBuffer) || prefixAtCaret() == null)
      return;
    int caret = getCaretPosition();
    int start = caret;
    while (start > 0 && buffer.getChar(start - 1) != ':')
      start--;
    ((oracle.javatools.buffer.TextBuffer) buffer).remove(start, caret - start);
    ((oracle.javatools.buffer.TextBuffer) buffer).insert(start, String.valueOf(item).toCharArray());
    hideInsight();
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
   * (xmlns:p="uri" attributes, JSP taglib directives' uri and prefix).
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
