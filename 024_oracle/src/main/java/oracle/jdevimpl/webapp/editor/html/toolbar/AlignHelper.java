package oracle.jdevimpl.webapp.editor.html.toolbar;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelDomUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Style helper for the alignment of blocks ("left", "center", "right"; "none" for none): the align
 * attribute of a block element (div, p, h1-h6), or a center element, which aligns its content to
 * the center with no attribute.
 */
public class AlignHelper extends BaseHelper
{
  private static final String[] BLOCK_ELEMENTS =
  {
    HtmlMetadataKeys.DIV_EL_NAME, HtmlMetadataKeys.P_EL_NAME, HtmlMetadataKeys.H1_EL_NAME,
    HtmlMetadataKeys.H2_EL_NAME, HtmlMetadataKeys.H3_EL_NAME, HtmlMetadataKeys.H4_EL_NAME,
    HtmlMetadataKeys.H5_EL_NAME, HtmlMetadataKeys.H6_EL_NAME
  };

  private String _mAlign;

  public AlignHelper(String align)
  {
    _mAlign = align;
  }

  public void setHelperData(Object data)
  {
    _mAlign = (String) data;
  }

  /** key is a block element of namespace that takes an align attribute. */
  public static boolean isAlignBlockKey(String namespace, XmlKey key)
  {
    for (int i = 0; i < BLOCK_ELEMENTS.length; i++)
      if (MetadataUtils.getElementXmlKey(namespace, BLOCK_ELEMENTS[i]).equals(key))
        return true;
    return false;
  }

  /** key is the center element of namespace. */
  public static boolean isAlignCenterKey(String namespace, XmlKey key)
  {
    return MetadataUtils.getElementXmlKey(namespace, HtmlMetadataKeys.CENTER_EL_NAME).equals(key);
  }

  /** A new alignment goes on a div. */
  public XmlKey getMetadataKey()
  {
    return getXmlKey(HtmlMetadataKeys.DIV_EL_NAME);
  }

  public Node getStyleSupportedNode(XmlView xmlView, Document doc, Node node)
  {
    Node rtnNode = (node != null && isSameAsStyleContent(xmlView, node) &&
                    !isAlignCenterKey(node.getNamespaceURI(), xmlView.getNodeXmlKey(node)))
      ? node : TransformationUtil.createNode(doc, xmlView, HtmlMetadataKeys.DIV_EL_NAME);
    ((Element) rtnNode).setAttributeNS(null, "align", _mAlign);
    return rtnNode;
  }

  public boolean isSameAsStyleContent(XmlView xmlView, Node node)
  {
    XmlKey key = xmlView.getNodeXmlKey(node);
    return isAlignBlockKey(node.getNamespaceURI(), key) || isAlignCenterKey(node.getNamespaceURI(), key);
  }

  public boolean hasSameAttributeAsStyleContent(XmlView xmlView, Node node)
  {
    XmlKey key = xmlView.getNodeXmlKey(node);
    String align = null;
    if (isAlignCenterKey(node.getNamespaceURI(), key))
      align = "center";
    else if (isAlignBlockKey(node.getNamespaceURI(), key) && ((Element) node).hasAttribute("align"))
      align = ((Element) node).getAttributeNS(null, "align");
    if (align == null)
      return false;
    return _mAlign == null || _mAlign.equalsIgnoreCase(align);
  }

  /** Removes the align attribute; a center element, or a div left with no attributes, goes. */
  public boolean unStyleNode(XmlView xmlView, Node styleAncestor)
  {
    XmlKey key = xmlView.getNodeXmlKey(styleAncestor);
    String namespace = styleAncestor.getNamespaceURI();
    if (isAlignCenterKey(namespace, key))
    {
      ModelDomUtil.removeContainer(styleAncestor);
      return true;
    }
    if (isAlignBlockKey(namespace, key) && ((Element) styleAncestor).hasAttribute("align"))
    {
      ((Element) styleAncestor).removeAttributeNS(null, "align");
      if (key.equals(MetadataUtils.getElementXmlKey(namespace, HtmlMetadataKeys.DIV_EL_NAME)) &&
          styleAncestor.getAttributes().getLength() == 0)
      {
        ModelDomUtil.removeContainer(styleAncestor);
        return true;
      }
    }
    return false;
  }
}
