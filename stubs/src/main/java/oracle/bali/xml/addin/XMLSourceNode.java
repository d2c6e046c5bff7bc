// Stand-in for the IDE's XML source node: a text node holding an XML file, with the XML model and context of its document.
package oracle.bali.xml.addin;

import java.net.URL;

import oracle.bali.xml.dom.whitespace.WhitespaceHandler;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.TextNode;

import org.w3c.dom.DOMImplementation;

public class XMLSourceNode extends TextNode
{
  private XmlModel model;
  private oracle.bali.xml.gui.jdev.JDevXmlContext xmlContext;

  public XMLSourceNode()
  {
  }

  public XMLSourceNode(URL url)
  {
    super(url);
  }

  /**
   * The XML model of the node's file, made the first time by createXmlModel (the node type's model; the XML
   * context and its metadata are made from the model afterwards, so none are given here).
   */
  public synchronized XmlModel getModel(oracle.ide.model.Project project)
  {
    if (model == null)
    {
      model = createXmlModel(null, null);
      model.setURL(getURL());
    }
    return model;
  }

  /** The XML context of the node's document, a file of project, made the first time. */
  public synchronized oracle.bali.xml.gui.jdev.JDevXmlContext getXmlContext(oracle.ide.model.Project project)
  {
    if (xmlContext == null)
      xmlContext = createXmlContext(project);
    return xmlContext;
  }

  // the context a node type edits its documents in
  /** The XML context of the node's document in project (a web page node makes its own kind). */
  protected oracle.bali.xml.gui.jdev.JDevXmlContext createXmlContext(oracle.ide.model.Project project)
  {
    return new oracle.bali.xml.gui.jdev.JDevXmlContext(this, project);
  }

  /** The DOM implementation documents of this node are made with (the XML parser's). */
  public DOMImplementation getDOMImplementation()
  {
    return new oracle.xml.parser.v2.XMLDocument().getImplementation();
  }

  /** The parser configuration a copy of the node's DOM model is built with: the default one in this stand-in. */
  public Object createDomModelCopyParserConfiguration()
  {
    return null;
  }

  /** Which whitespace of the document is ignorable: none in this stand-in. */
  public WhitespaceHandler getWhitespaceHandler()
  {
    return null;
  }

  private oracle.bali.xml.grammar.GrammarProvider grammarProvider;

  /** The grammar provider of the node's document (a file of project), made the first time by createGrammarProvider. */
  public synchronized oracle.bali.xml.grammar.GrammarProvider getGrammarProvider(oracle.ide.model.Project project)
  {
    if (grammarProvider == null)
    {
      XmlContext context = getXmlContext(project);
      grammarProvider = createGrammarProvider(context instanceof oracle.bali.xml.gui.jdev.JDevXmlContext
                                              ? (oracle.bali.xml.gui.jdev.JDevXmlContext) context : null);
    }
    return grammarProvider;
  }

  /** The grammars the document is edited with: none unless a node type names its schemas. */
  public oracle.bali.xml.grammar.GrammarProvider createGrammarProvider(oracle.bali.xml.gui.jdev.JDevXmlContext context)
  {
    return null;
  }

  // how the node's text is parsed
  public oracle.bali.xml.dom.buffer.ParserConfiguration getParserConfiguration(
    oracle.bali.xml.gui.jdev.JDevXmlContext xmlContext)
  {
    return new oracle.bali.xml.dom.buffer.ParserConfiguration();
  }

  // the pieces a node's XML model is made of (with createGrammarProvider above); subclasses (the web page nodes) add their own

  /** The metadata of the node's documents (for the source model when isSourceModel): none of its own by default. */
  protected oracle.bali.xml.metadata.MetadataProvider createMetadataProvider(
    oracle.bali.xml.gui.jdev.JDevXmlContext context, boolean isSourceModel)
  {
    return null;
  }

  /** The XML model of a document of the node, resolving metadata through metadataProvider. */
  protected XmlModel createXmlModel(oracle.bali.xml.gui.jdev.JDevXmlContext xmlContext,
    oracle.bali.xml.metadata.MetadataProvider metadataProvider)
  {
    return new XmlModel(metadataProvider);
  }

  /** Registers the views (explorer, design ...) the node's documents offer: none by default. */
  protected void registerViewFactories(oracle.bali.xml.gui.jdev.JDevXmlContext context)
  {
  }

  /** Registers the editors' GUI factories: none by default. */
  protected void registerGuiFactories(oracle.bali.xml.gui.jdev.JDevXmlContext context)
  {
  }

  /** The code-insight provider of the node's source editor: the XML insight of its context (the elements its grammars allow). */
  public oracle.bali.xml.editor.insight.XMLCompletionInsightProvider createInsightProvider(
    oracle.bali.xml.gui.jdev.JDevXmlContext xmlContext)
  {
    return new oracle.bali.xml.editor.insight.XMLCompletionInsightProvider(xmlContext, getParserConfiguration(xmlContext));
  }

  /** Whether the node's document is in XML syntax (the code editor reads it as XML): true; a JSP page node tells. */
  public boolean isXml(oracle.bali.xml.gui.jdev.JDevXmlContext xmlContext)
  {
    return true;
  }

  // whether the node's XML context has been made, (whether its text is empty: TextNode)
  public synchronized boolean hasXmlContextBeenCreated()
  {
    return xmlContext != null;
  }
}
