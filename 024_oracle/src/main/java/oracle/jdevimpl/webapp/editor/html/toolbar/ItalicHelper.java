/*
 * Supplies italic styling rules to the style transformations. Both i and em elements count as
 * italic, an existing italic node is reused, new ones are created as em, and unstyling removes the
 * i or em container.
 */
package oracle.jdevimpl.webapp.editor.html.toolbar;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelDomUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class ItalicHelper extends BaseHelper 
{
  /**
   * Italic takes no parameter, so any data passed here is ignored.
   */
  public void setHelperData(Object data)
  {
  }

  public XmlKey getMetadataKey()
  {
    return (getXmlKey(HtmlMetadataKeys.EM_EL_NAME));
  }

  public Node getStyleSupportedNode(XmlView xmlView,
                                    Document doc, 
                                    Node     node)
  {
    if(node != null)
    {
      // Reuses an existing i or em node; any other node, or null, gets a newly created em element
      // instead.
      if(isSameAsStyleContent(xmlView, node))
        return node;        
    }
    return (TransformationUtil.createNode(doc,
                                          xmlView,
                                          HtmlMetadataKeys.EM_EL_NAME));
  }
  public boolean isSameAsStyleContent(XmlView xmlView, Node node)
  {
    XmlKey key = xmlView.getNodeXmlKey(node);
    if(key.equals(getXmlKey(HtmlMetadataKeys.I_EL_NAME))
       || key.equals(getXmlKey(HtmlMetadataKeys.EM_EL_NAME)))
      return true;
    return false;
  }
  public boolean hasSameAttributeAsStyleContent(XmlView xmlView, Node node)
  {
    // Compares node ids rather than XmlKeys; since italic carries no attribute, this matches only
    // the element types i and em.
    Object key = MetadataUtils.getNodeId(node);

    if(key.equals(HtmlMetadataKeys.I_EL) || key.equals(HtmlMetadataKeys.EM_EL))
      return true;
    return false;
  }

  public boolean unStyleNode(XmlView xmlView, Node styleAncestor)
  {
    Object key = MetadataUtils.getNodeId(styleAncestor);
    if(key.equals(HtmlMetadataKeys.I_EL) || key.equals(HtmlMetadataKeys.EM_EL))
    {
      ModelDomUtil.removeContainer(styleAncestor);
      return true;
    }
    return false;
  }

}
