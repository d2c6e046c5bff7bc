/*
 * Data binding handler for JSF tags in JSP pages. It sets bindings through
 * JSPELDatabindingHandler's shared code, and rejects the binding attribute and method-binding
 * attributes before deferring to the JSF base check.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

import oracle.bali.xml.gui.base.binding.JSFELDatabindingHandler;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.jsp.JSPELDatabindingHandler;

import org.w3c.dom.Node;

public class JSFJSPELDatabindingHandler 
  extends JSFELDatabindingHandler 
{
	public JSFJSPELDatabindingHandler()
  {
    super();
  }
  
  public void setDatabound(XmlContext xmlContext, XmlKey xmlKey, Node nodeToBind, Node mainBindingNode, boolean auto) 
  {
    // Passes this handler's expression character to the shared JSP implementation.
    JSPELDatabindingHandler.setDataboundImpl(xmlContext, xmlKey, nodeToBind, mainBindingNode, auto,
    		getExpressionChar());
  }

  /**
   * Do not allow binding of method-bindings
   */
  public boolean isDatabound(XmlContext xmlContext, XmlKey xmlKey, Node nodeToBind, Node mainBindingNode, Object databinding)
  {
  	// Check for 'binding' attribute.
  	if( xmlKey.getLocalName().equals("binding") )
  		return false;
  	
    // The cast requires the model's metadata resolver to be a WebAppMetadataResolver, or it throws
    // ClassCastException.
    WebAppMetadataResolver webAppMetadataResolver = (WebAppMetadataResolver)xmlContext.getModel().getXmlMetadataResolver();
    // Check for method-bindings.
  	if( webAppMetadataResolver.getFacesMethodBinding(xmlKey) != null )
    	return false;
  	
  	return super.isDatabound(xmlContext, xmlKey, nodeToBind, mainBindingNode, databinding);
  }
}
