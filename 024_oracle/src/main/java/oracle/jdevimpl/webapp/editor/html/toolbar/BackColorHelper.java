/*
 * Applies, detects and removes a background color on HTML nodes for the style transformations. The
 * color arrives through setHelperData. A node is handled either as a span element, whose "style"
 * attribute carries a CSS background-color, or as a node that supports the loose HTML4 bgcolor
 * attribute, which gets that attribute instead. getStyleSupportedNode writes the color and creates
 * a span when the given node fits neither form. isAttributeDefined and
 * hasSameAttributeAsStyleContent read the color back, and unStyleNode strips it, deleting a span
 * left with no attributes.
 */
package oracle.jdevimpl.webapp.editor.html.toolbar;

import java.awt.Color;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelDomUtil;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;
import oracle.jdevimpl.webapp.model.css.dom.DocumentUtils;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleDeclaration;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.model.css.dom.PropertyDecl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/*
 * StyleTranformationHelper for handling background color transformation on a node.
 * Used by inline or block style transformation
 */
public class BackColorHelper extends BaseHelper
{
  @Override
  public void setHelperData(Object data)
  {
    // The cast requires a Color or null; a null color makes hasSameAttributeAsStyleContent match
    // any non-blank background color.
    _color = (Color) data;
  }
  
  @Override
  public XmlKey getMetadataKey()
  {
    return getXmlKey(HtmlMetadataKeys.SPAN_EL_NAME);
  }
  
  @Override
  public Node getStyleSupportedNode(XmlView xmlView, Document doc, Node node)
  {
    Node nodeToReturn = null;    
    nodeToReturn = null;
    boolean inlineStyle = true;
    if(node != null)
      {
        // A span element is styled inline, and a node that supports bgcolor gets the attribute
        // instead; a null node, or one fitting neither case, falls through to a new span.
        if(xmlView.getNodeXmlKey(node).equals(getMetadataKey()) &&
                 XmlDomUtils.isElementNode(node))
          nodeToReturn = node;
        else if(TransformationUtil.doesNodeSupportAttr(xmlView, node, "http://www.w3.org/TR/html4/loose.dtd", "bgcolor"))
          {
            nodeToReturn = node;
            inlineStyle = false;
          }
      }
      if(nodeToReturn == null)
      {
        // The new span keeps inlineStyle true, so it gets the CSS property below.
        nodeToReturn = TransformationUtil.createNode(doc, xmlView, HtmlMetadataKeys.SPAN_EL_NAME);  
      }
       
      //Add the styles
      if(inlineStyle)
      {
        OCSSStyleDeclaration styleDecl = DocumentUtils.getStyleDeclaration((Element)nodeToReturn, "style");
        // With no declaration, one is added; otherwise the existing value is overwritten and the
        // declaration set back, so the entry is updated rather than added twice.
        PropertyDecl pDecl = styleDecl.getDeclaration("background-color");
        if(pDecl == null)
        {
          styleDecl.setProperty("background-color",toHexString(_color),"");
        }
        else
        {
          OCSSValue val = OCSSStyleDeclaration.getProperty(styleDecl,"background-color",true);
          if (val != null)
            val.setCssText(toHexString(_color));
          styleDecl.setDecl(pDecl);
        }
    }
    else
    {
      ((Element)nodeToReturn).setAttributeNS(null, "bgcolor", toHexString(_color));
    }
      
      return nodeToReturn;
  }
  
  @Override
  public boolean isSameAsStyleContent(XmlView xmlView, Node node)
  {
    XmlKey key = xmlView.getNodeXmlKey(node);
    if(key.equals(getMetadataKey())) 
      return true;
    else if(TransformationUtil.doesNodeSupportAttr(xmlView, node, "http://www.w3.org/TR/html4/loose.dtd", "bgcolor"))
      return true;
    return false;
  }

  @Override
  public boolean isAttributeDefined(XmlView xmlView, Node node)
  {
      //Look for the background color in the style attribute, otherwise in the bgcolor attribute
      if(xmlView.getNodeXmlKey(node).equals(getMetadataKey()) &&
               XmlDomUtils.isElementNode(node))
      {
        // For a span, only the style attribute is read; a bgcolor on a span is not looked at.
        OCSSStyleDeclaration styleDecl = DocumentUtils.getStyleDeclaration((Element)node, "style");
        String colorVal = styleDecl.getPropertyValue("background-color");
       return (colorVal != null);
      }
      else if(TransformationUtil.doesNodeSupportAttr(xmlView, node, "http://www.w3.org/TR/html4/loose.dtd", "bgcolor"))
      {
        // This checks presence only, so an empty bgcolor still counts as defined, unlike in
        // hasSameAttributeAsStyleContent, which ignores blank values.
        return ((Element)node).hasAttribute("bgcolor");
      } 
      return false;
  }
  
  @Override
  public boolean hasSameAttributeAsStyleContent(XmlView xmlView, Node node)
  {
    String colorVal = null;
    if(xmlView.getNodeXmlKey(node).equals(getMetadataKey()) &&
               XmlDomUtils.isElementNode(node))
    {
      OCSSStyleDeclaration styleDecl = DocumentUtils.getStyleDeclaration((Element)node, "style");
      colorVal = styleDecl.getPropertyValue("background-color");
    }
    else if(TransformationUtil.doesNodeSupportAttr(xmlView, node, "http://www.w3.org/TR/html4/loose.dtd", "bgcolor"))
    {
      if(XmlDomUtils.isElementNode(node) && ((Element)node).hasAttribute("bgcolor"))
      {
        colorVal = ((Element)node).getAttributeNS(null, "bgcolor");
      }
    }
    
    //Check for attribute in node if present
    if(colorVal != null && colorVal.trim().length() > 0)
    {
      //match any back color
      if(_color == null)
      {
        return true;
      }
      // The text is parsed back to a Color and compared with Color.equals on its RGB and alpha
      // value; text that getColor cannot parse gives false.
      Color color = TransformationUtil.getColor(colorVal);
      if(color != null && color.equals(_color))
      {
        return true;
      }
      return false;
    }
    return false;
  }
  
  @Override
  public boolean unStyleNode(XmlView xmlView, Node styleAncestor)
  {
     boolean checkForDelete = false;
     // For a span, the CSS property is removed and the span becomes a candidate for deletion; for
     // other elements, only a non-blank bgcolor is removed and the element is kept.
     if(xmlView.getNodeXmlKey(styleAncestor).equals(getMetadataKey()) && XmlDomUtils.isElementNode(styleAncestor))
     {
       OCSSStyleDeclaration styleDecl = DocumentUtils.getStyleDeclaration((Element)styleAncestor, "style");
       styleDecl.removeProperty("background-color");
       checkForDelete = true;
     }
     else if(((Element)styleAncestor).hasAttribute("bgcolor"))
     {
       String bgColorVal = ((Element)styleAncestor).getAttributeNS(null, "bgcolor");
       if(bgColorVal != null && bgColorVal.trim().length() > 0)
       {
         ((Element)styleAncestor).removeAttributeNS(null, "bgcolor");
       }
     }
     
     if(checkForDelete)
     {
       // The span is removed only when no attributes remain and it does not support bgcolor;
       // returning true tells the caller the node is gone.
       if(styleAncestor.getAttributes().getLength() == 0)
       {
         //check for if the node should be deleted or not
         boolean delete = true;
         if(TransformationUtil.doesNodeSupportAttr(xmlView, styleAncestor, "http://www.w3.org/TR/html4/loose.dtd", "bgcolor"))
         {
           delete = false;
         }
         
         if(delete)
         {
           //delete and return
           ModelDomUtil.removeContainer(styleAncestor);
           return true;
         }
       }     
    }
    return false;
  }
  
  @Override
  public boolean checkForDescendantWithSameAttrValue(XmlView xmlView, Node styleContent)
  {
    // Returns true for any node that supports bgcolor without reading its value, and false
    // otherwise.
    if(TransformationUtil.doesNodeSupportAttr(xmlView, styleContent, "http://www.w3.org/TR/html4/loose.dtd", "bgcolor"))
      return true;
    return false;
  }
  
  
  /**
   * The color to write or match, set by setHelperData.
   */
  private Color _color;
  
   
  //
  // Helper methods
  //
  
  private static String toHexString(Color color) {
    // Builds "#" followed by the red, green and blue parts in that order, each from
    // TransformationUtil.toHexString; the same text is used for the CSS value and for the bgcolor
    // attribute.
    return new StringBuffer("#")
      .append(TransformationUtil.toHexString(color.getRed()))
      .append(TransformationUtil.toHexString(color.getGreen()))
      .append(TransformationUtil.toHexString(color.getBlue())).toString();
  } 
  
}
