// Stand-in for the IDE's XML code insight: the completion popup of an XML editor pane (what it offers at the caret; the stand-in offers nothing of its own).
package oracle.bali.xml.editor.insight;

import oracle.bali.xml.dom.buffer.ParserConfiguration;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.model.XmlContext;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.InsightData;

public class XMLCompletionInsightProvider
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
    return _editorPane;
  }

  public BasicDocument getDocument()
  {
    return _editorPane == null ? null : (BasicDocument) _editorPane.getDocument();
  }

  public ReadTextBuffer getTextBuffer()
  {
    BasicDocument document = getDocument();
    return document == null ? null : document.getTextBuffer();
  }

  public int getCaretPosition()
  {
    return _editorPane == null ? 0 : _editorPane.getCaretPosition();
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

  /** The data for contextType (5 an attribute value, 7 text ...) at loc: none of its own. */
  protected InsightData getInsightDataImpl(BasicEditorPane pane, InsightLocation loc, int contextType)
  {
    return null;
  }

  protected InsightData updateInsightDataImpl(BasicEditorPane pane, InsightData lastData, InsightLocation loc,
                                              int contextType)
  {
    return null;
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
