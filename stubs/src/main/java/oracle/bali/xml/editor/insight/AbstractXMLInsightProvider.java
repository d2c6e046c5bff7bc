// Stand-in for the IDE's XML code insight: the base of an insight installed in an XML editor pane (the pane's text and caret, where the caret stands).
package oracle.bali.xml.editor.insight;

import java.util.List;

import oracle.bali.xml.dom.buffer.locator.Locator;
import oracle.bali.xml.dom.buffer.parser.AttributeDeclarations;
import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.editor.insight.parser.InsightParser;
import oracle.bali.xml.model.XmlContext;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.InsightProvider;

public abstract class AbstractXMLInsightProvider implements InsightProvider
{
  private final XmlContext _xmlContext;
  private final InsightParser _parser = new InsightParser();
  private BasicEditorPane _editorPane;

  public AbstractXMLInsightProvider(XmlContext xmlContext)
  {
    _xmlContext = xmlContext;
  }

  public XmlContext getXmlContext()
  {
    return _xmlContext;
  }

  /** Installs the insight in the editor pane of the XML document. */
  public void install(BasicEditorPane editor)
  {
    _editorPane = editor;
  }

  public void deinstall(BasicEditorPane editor)
  {
    if (_editorPane == editor)
      _editorPane = null;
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

  public InsightParser getInsightParser()
  {
    return _parser;
  }

  /** 5 when the caret stands in an attribute value (inside its quotes) of the tag it is in; else 0. */
  public int getContextType(InsightLocation location)
  {
    List declarations = location.getElementDeclarations();
    if (declarations.isEmpty())
      return 0;
    AttributeDeclarations attributes =
      ((ElementDeclaration) declarations.get(declarations.size() - 1)).getAttributeDeclarations();
    int caret = location.getCaretPosition();
    for (int i = 0; i < attributes.getLength(); i++)
    {
      Locator value = attributes.getLocator(i).getValueLocator();
      if (value != null && caret > value.getStartOffset()
          && (caret < value.getEndOffset() || !closed(location.getTextBuffer(), value)))
        return 5;
    }
    return 0;
  }

  /** Whether the value ends with the quote it starts with. */
  private static boolean closed(ReadTextBuffer buffer, Locator value)
  {
    int end = value.getEndOffset();
    return end - value.getStartOffset() >= 2
      && buffer.getChar(end - 1) == buffer.getChar(value.getStartOffset());
  }
}
