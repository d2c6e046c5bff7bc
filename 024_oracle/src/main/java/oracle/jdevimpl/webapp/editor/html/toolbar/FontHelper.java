/*
 * Applies, detects and removes one attribute of the HTML font element: the attribute name is fixed
 * when the helper is made and its value comes later from setHelperData. getStyleSupportedNode
 * reuses a node that is already a font element or makes a new one, then writes the attribute.
 * hasSameAttributeAsStyleContent and unStyleNode first check, through getMetadataKey, that the
 * node is a font element, so setNamespace must be called before any of them.
 */
package oracle.jdevimpl.webapp.editor.html.toolbar;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelDomUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Style helper for one attribute of font elements: the face (font name) or the size. The value to
 * apply or match comes from setHelperData.
 */
public class FontHelper extends BaseHelper
{
  /**
   * The attribute name; TransformationManager passes "face" or "size".
   */
  private final String _mAttribute;
  private String _mValue;

  public FontHelper(String attribute)
  {
    _mAttribute = attribute;
  }

  public void setHelperData(Object data)
  {
    // Any data that is not a String fails here with a ClassCastException.
    _mValue = (String) data;
  }

  public XmlKey getMetadataKey()
  {
    return getXmlKey(HtmlMetadataKeys.FONT_EL_NAME);
  }

  public Node getStyleSupportedNode(XmlView xmlView, Document doc, Node node)
  {
    // The attribute is written on either node, overwriting any value a reused font element already
    // had.
    Node rtnNode = (node != null && isSameAsStyleContent(xmlView, node))
      ? node : TransformationUtil.createNode(doc, xmlView, HtmlMetadataKeys.FONT_EL_NAME);
    ((Element) rtnNode).setAttributeNS(null, _mAttribute, _mValue);
    return rtnNode;
  }

  public boolean isSameAsStyleContent(XmlView xmlView, Node node)
  {
    return getMetadataKey().equals(xmlView.getNodeXmlKey(node));
  }

  public boolean hasSameAttributeAsStyleContent(XmlView xmlView, Node node)
  {
    if (!isSameAsStyleContent(xmlView, node) || !((Element) node).hasAttribute(_mAttribute))
      return false;
    // A null value matches any value; otherwise the comparison ignores case, so "Arial" matches
    // "arial".
    return _mValue == null ||
      _mValue.equalsIgnoreCase(((Element) node).getAttributeNS(null, _mAttribute));
  }

  /** Removes the attribute; a font element left with no attributes goes, its content staying. */
  public boolean unStyleNode(XmlView xmlView, Node styleAncestor)
  {
    if (isSameAsStyleContent(xmlView, styleAncestor) &&
        ((Element) styleAncestor).hasAttribute(_mAttribute))
    {
      ((Element) styleAncestor).removeAttributeNS(null, _mAttribute);
      // The element goes only when nothing else is left on it: removing face from a font element
      // that also has size="2" keeps the element and returns false.
      if (styleAncestor.getAttributes().getLength() == 0)
      {
        ModelDomUtil.removeContainer(styleAncestor);
        return true;
      }
    }
    return false;
  }
}
