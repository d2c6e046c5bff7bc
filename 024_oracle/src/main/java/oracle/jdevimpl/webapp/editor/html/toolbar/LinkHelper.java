/*
 * Supplies anchor styling rules to the link transformation, carrying the href set through
 * setHelperData. Style nodes are a elements with that href, and matching compares href values
 * ignoring case. Unstyling strips the href and removes the anchor only when no other attribute
 * remains.
 */
package oracle.jdevimpl.webapp.editor.html.toolbar;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelDomUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LinkHelper extends BaseHelper 
{

  public void setHelperData(Object data)
  {
    // Data must be a String or null; null makes hasSameAttributeAsStyleContent match any anchor
    // that has an href.
    _mHrefValue = (String)data;
  }

  public XmlKey getMetadataKey()
  {
    return (getXmlKey(HtmlMetadataKeys.A_EL_NAME));
  }
   
  public Node getStyleSupportedNode(XmlView xmlView,
                                    Document doc, 
                                    Node     node)
  { 
    Node rtnNode = null;
    if(node != null)
    {
      // An existing anchor is reused and its href overwritten with the stored value; other nodes
      // or null get a new a element.
      if(isSameAsStyleContent(xmlView, node))
        rtnNode = node;
      else
        rtnNode = TransformationUtil.createNode(doc,
                                                xmlView,
                                                HtmlMetadataKeys.A_EL_NAME);
    }
    else
      rtnNode = TransformationUtil.createNode(doc,
                                              xmlView,
                                              HtmlMetadataKeys.A_EL_NAME);
    ((Element)rtnNode).setAttributeNS(null, "href", _mHrefValue);
    return rtnNode;
    
  }
   
  public boolean isSameAsStyleContent(XmlView xmlView, Node node)
  {
    if(xmlView.getNodeXmlKey(node).equals(getMetadataKey()))
      return true;
    return false;
  }
  
  public boolean hasSameAttributeAsStyleContent(XmlView xmlView, Node node)
  {    
    String hrefValue = null;
    XmlKey key = xmlView.getNodeXmlKey(node);
    if(key.equals(getMetadataKey()))
    {
      // An anchor without an href yields no value and so never matches.
      if(((Element)node).hasAttribute("href") == true)
        hrefValue = ((Element)node).getAttributeNS(null, "href");
    }
    if(hrefValue != null)
    {
      if(_mHrefValue == null)
        return true;
      else
      {
        // Example: a stored "Page.html" matches an existing href of "page.html".
        if(hrefValue.compareToIgnoreCase(_mHrefValue) == 0)
          return true;
      }
    }
    return false;
  }

  public boolean unStyleNode(XmlView xmlView, Node styleAncestor)
  {
    boolean checkForDelete = false;
    if(xmlView.getNodeXmlKey(styleAncestor).equals(getMetadataKey()))      
    {
      ((Element)styleAncestor).removeAttributeNS(null, "href");
      checkForDelete = true;
    }
    // An anchor that still has other attributes, such as a name, stays in place and the method
    // returns false.
    if(checkForDelete == true 
       && ((Element)styleAncestor).getAttributes().getLength() == 0)
    {
      ModelDomUtil.removeContainer(styleAncestor);
      return (true);
    }
  
    return (false);
  }
  private String _mHrefValue;
}
