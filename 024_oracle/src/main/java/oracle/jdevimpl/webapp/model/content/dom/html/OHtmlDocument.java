/*
 * Represents a standard HTML document. Loading the class registers an HTMLContentFactory for the
 * default HTML namespace. Instances report the "text/html" content type and keep the content
 * namespace in the document namespace. They also create a styles manager on first request and
 * reuse it afterwards, and hold the title in a plain field.
 */
package oracle.jdevimpl.webapp.model.content.dom.html;

import oracle.jdevimpl.webapp.model.content.ContentFactoryRegistry;
import oracle.jdevimpl.webapp.model.content.dom.GenericDocument;
import oracle.jdevimpl.webapp.model.css.DocumentStylesManager;
import oracle.jdevimpl.webapp.model.css.html.HtmlDocumentStylesManager;
import oracle.jdevimpl.webapp.util.NamespaceConstants;

/**
 * HTML DOM document.
 *
 * A standard HTML document, which has an HTML namespace DTD.
 *
 */
public class OHtmlDocument extends GenericDocument 
{
  private DocumentStylesManager _mStylesManager;

  private static final String HTML_NS_URI =
    NamespaceConstants.DEFAULT_HTML_NAMESPACE;

  private String _mTitle;

  static 
  {
    // This runs once, when the class is initialized, so the HTML factory is registered before the
    // first instance is constructed.
    ContentFactoryRegistry.registerContentFactory( HTML_NS_URI,
                                                   new HTMLContentFactory()
                                                 );
  }

  public OHtmlDocument( int documentNamespaceID ) 
  {
    super( documentNamespaceID );
  }

  public String getContentType() 
  {
    return "text/html";
  }

  public void setContentNamespace( String contentNamespaceUri ) 
  {
    // The content namespace is stored as the document namespace, so getContentNamespace reads it
    // back through the content info rather than from a field of its own.
    this.setDocumentNamespace( contentNamespaceUri );
  }

  public String getContentNamespace() 
  {
    return this.getContentInfo().getNamespaceUri();
  }
  
  /*
   * Lazily creates the HTML styles manager for this document.
   */
  public DocumentStylesManager getStylesManager()
  {
    if (_mStylesManager == null)
    {
      _mStylesManager = new HtmlDocumentStylesManager(this);
    }
    return _mStylesManager;
  }
  
  public void setTitle(String title)
  {
    _mTitle = title;
  }
  
  public String getTitle()
  {
    return _mTitle;
  }
  
  public OHTMLBodyElement getBody()
  {
    return null;
  }
  
  public void setBody(OHTMLBodyElement o)
  {
    
  }
}
