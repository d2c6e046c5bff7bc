/*
 * Source node for XHTML files that reuses the HTML source node with the XHTML namespace as its
 * default content namespace. It wraps the inherited parser configuration in an XHTML
 * configuration. It also loads the XHTML 1.0 transitional DTD as the default grammar and registers
 * a metadata provider for that DTD under the XHTML namespace.
 */
package oracle.jdevimpl.webapp.html;

import java.io.IOException;
import java.net.URL;

import oracle.bali.xml.dom.buffer.ParserConfiguration;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.jdeveloper.xml.dtd.DtdRegistry;
import oracle.jdevimpl.webapp.metadata.MultiplexMetadataProvider;

/**
 * Specializes HtmlSourceNode for XHTML documents.
 */
public class XHtmlSourceNode extends HtmlSourceNode {

  public static final String EXT = ".xhtml";
  
  public XHtmlSourceNode(URL url) {
    super(url);
    // Both constructors set the same default namespace, so a node gets it whichever way it is
    // created.
    setDefaultContentNamespace("http://www.w3.org/1999/xhtml");
  }
  
  public XHtmlSourceNode() {
    setDefaultContentNamespace("http://www.w3.org/1999/xhtml");
  }

  @SuppressWarnings("oracle.jdeveloper.java.semantic-warning")
  public ParserConfiguration getParserConfiguration(JDevXmlContext xmlContext) {
    // The inherited configuration is fetched first so that it becomes the base wrapped by the
    // XHTML decorator.
    ParserConfiguration conf = super.getParserConfiguration(xmlContext);
    
    // override the document scanner to recognize xml declaration tokens
    return new XHtmlParserConfiguration(xmlContext, conf);
  }

  protected Grammar createDefaultHtmlGrammar() {
    try {
      return DtdRegistry.getGrammarDefinition("http://www.w3.org/1999/xhtml",
          "html", "http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd");
    } catch (IOException ioExc) {
      // When the DTD cannot be read, the stack trace is printed and null is returned, so the
      // caller gets no default grammar.
      ioExc.printStackTrace();
      return null;
    }
  }
  
  protected MultiplexMetadataProvider createHtmlMetadataProvider(JDevXmlContext xmlContext,
      MetadataProvider metadataProvider) 
  {
    // Wraps the given provider. If loading the XHTML metadata throws, the wrapper is still
    // returned, holding only the given provider.
    MultiplexMetadataProvider md = new MultiplexMetadataProvider(metadataProvider);
    
    try {
      MetadataProvider htmlMdProvider = getHtmlMetadataProvider("http://www.w3.org/1999/xhtml",
        "http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd");    
        
      md.addMetadataProvider("http://www.w3.org/1999/xhtml", htmlMdProvider);
    } catch (IOException ioExc) {
      ioExc.printStackTrace();
    }
    
    return md;
  }
}
