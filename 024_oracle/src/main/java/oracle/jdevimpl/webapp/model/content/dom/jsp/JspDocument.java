package oracle.jdevimpl.webapp.model.content.dom.jsp;

import oracle.jdevimpl.webapp.model.content.ContentFactoryRegistry;
import oracle.jdevimpl.webapp.model.content.dom.OCommentContent;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.html.OHtmlDocument;
import oracle.jdevimpl.webapp.util.NamespaceConstants;

/**
 * The JspDocument is meant to represent a JSP content document.
 *
 */
public class JspDocument extends OHtmlDocument implements JspPageDocument
{
  /**
   * This defaults to HTML, so the page's non-JSP content counts as HTML until setContentNamespace
   * changes it.
   */
  private String _mContentNs =
    NamespaceConstants.DEFAULT_HTML_NAMESPACE;

  // Registers the JSP content factory for the JSP namespace.
  static 
  {
    ContentFactoryRegistry.registerContentFactory(
      "http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd", new JSPContentFactory());
  }

  /**
   * Constructor for class JspDocument.
   *
   * @param documentNamespaceID the namespace for this document
   */
  public JspDocument( int documentNamespaceID ) 
  {
    super( documentNamespaceID );
    setForeignContent( true );
  }

  public String getContentType() 
  {
    return "text/jsp";
  }

  /**
   * Set the local URI namespace root
   *
   * @param contentNamespaceUri the namespace for the content of this document
   */
  public void setContentNamespace( String contentNamespaceUri ) 
  {
    // Unlike the superclass, this only records the value and leaves the document namespace
    // unchanged.
    _mContentNs = contentNamespaceUri;
  }

  /**
   * Return the default namespace for a 'non-foreign' content document
   * Must never return the value of the JSP content namespace, but must
   * pick something appropriate.  For HTML/JSP mixing, HTML is usually
   * a reasonable choice.
   *
   * @return the content's namespace root
   */
  public String getContentNamespace() 
  {
    return _mContentNs;
  }

  /**
   * Create an JSP comment.
   *
   * @param  commentText the comment string
   * @return the comment node
   */
  public OCommentContent createJspComment( String commentText ) 
  {
    // In JSPX documents no comment node is made, and callers get null.
    if ( this.isJSPX() == true )
    {
      return null;
    }
    OCommentContent comment = null;
    comment = (OCommentContent)
                this.createNode( "http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd",
                                 "JSPcomment"
                               );
    // createNode may give null, in which case null is returned with no text set.
    if ( comment != null )
    {
      comment.setText( commentText,true );
    }

    return comment;
  }
  
  /**
   * Create an JSP directive
   */
  public ONode createDirective(String directiveName)
  {
    // In JSPX, taglib returns null. Other names get the prefix, so 'page' becomes
    // 'jsp:directive.page'.
    if ((isJSPX() == true) &&
        "taglib".equals(directiveName))
    {
      return null;
    }

    if (isJSPX())
    {
      directiveName = "jsp:directive."+directiveName;
    }
    ONode directive = (ONode)this.createNode(getContentInfo().getNamespaceUri(),
                                             directiveName);
    return directive;
  }
  
  /**
   * Create an JSP Scripting element
   */
  public JspScriptingElement createScriptingElement(String elementName, 
                                                    String script)
  {
    if (isJSPX())
    {
      elementName = "jsp:"+elementName;
    }
    JspScriptingElement scriptlet = null;
    ONode newNode = (ONode) this.createNode(getContentInfo().getNamespaceUri(),
                                            elementName);
    // A node of any other type leaves scriptlet null, and null is returned.
    if (newNode instanceof JspScriptingElement )
    {
      scriptlet = (JspScriptingElement)newNode;
    }
    if (scriptlet != null)
    {
      // JSPX keeps the script as a child text node; JSP syntax stores it as the element's own
      // text.
      if (isJSPX())
      {
        scriptlet.appendChildTo(createTextContent(script,true));
      }
      else
      {
        scriptlet.setText(script);
      }
    }
    return scriptlet;
  }
  
  public boolean isJSPX()
  {
    // A document counts as JSPX when its content info namespace is the JSP namespace whose factory
    // the static block registers.
    return "http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd".equals(getContentInfo().getNamespaceUri());
  }
}
