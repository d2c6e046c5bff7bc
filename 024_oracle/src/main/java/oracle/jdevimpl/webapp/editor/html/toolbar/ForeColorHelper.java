package oracle.jdevimpl.webapp.editor.html.toolbar;

import java.awt.Color;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelDomUtil;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ForeColorHelper extends BaseHelper
{
    private Color _color;
    
    public void setHelperData(Object data)
    {
        // The data must be a Color or null. Null makes hasSameAttributeAsStyleContent match any
        // color, but getStyleSupportedNode needs a non-null color to write.
        _color = (Color) data;
    }
    /**
     * Returns the specific xml metadata element key, the ancestor
     * element for which the actual style is applied.
     * @return
     */
    public XmlKey getMetadataKey()
    {
        return getXmlKey(HtmlMetadataKeys.FONT_EL_NAME);
    }
    
    /**
     * Returns the specific styleSupportedNode
     * @param xmlView
     * @param doc
     * @return
     */
    public Node getStyleSupportedNode(XmlView xmlView, Document doc, Node node)
    {
        Node nodeToReturn = null;
        // An existing font element is reused and its color attribute overwritten. Any other node
        // gets a new font element.
        if (node != null && xmlView.getNodeXmlKey(node).equals(getMetadataKey()))
        {
            nodeToReturn = node;
        }
        else
        {
            nodeToReturn =
              TransformationUtil.createNode(doc, xmlView, 
                                            HtmlMetadataKeys.FONT_EL_NAME);
        }
        
        
        ((Element) nodeToReturn).setAttributeNS(null, "color", toHexString(_color));
        return nodeToReturn;
    }
    
    /**
     * Returns true if the specified node equals the style content.
     * This will be used in DOM tree traversal.
     * @param xmlView
     * @param node
     * @return
     */
    public boolean isSameAsStyleContent(XmlView xmlView, Node node)
    {
        if (xmlView.getNodeXmlKey(node).equals(getMetadataKey()))
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * Returns true if the attribute is defined, not matter
     * what the value is
     * @param xmlView
     * @param node
     * @return
     */
    public boolean isAttributeDefined(XmlView xmlView, Node node)
    {
        return XmlDomUtils.isElementNode(node) && ((Element) node).hasAttribute("color");
    }
    
    /**
     * Returns true if the specified node has the same attribute 
     * as the style content.
     * This will be used in DOM tree traversal.
     * @param xmlView
     * @param node
     * @return
     */
    public boolean hasSameAttributeAsStyleContent(XmlView xmlView, Node node)
    {
        String colorVal = null;
        // The Element cast runs only after the key has matched the font element.
        if (xmlView.getNodeXmlKey(node).equals(getMetadataKey()) && ((Element) node).hasAttribute("color"))
        {
            colorVal = ((Element) node).getAttributeNS(null, "color");
        }
        
        if (colorVal != null)
        {
            // With no helper color set, any font color matches, so unstyling clears every colored
            // font element.
            if (_color == null) // want to use any color
                return true;
            
            // Parsed Color values are compared, not attribute strings. A value that does not parse
            // gives false.
            Color color = TransformationUtil.getColor(colorVal);
            if (color != null && color.equals(_color))
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Removes the color attribute from a font element, and removes
     * the element itself if no other attributes are left.
     * @param xmlView
     * @param styleAncestor
     */
    public boolean unStyleNode(XmlView xmlView, Node styleAncestor)
    {   
        if (xmlView.getNodeXmlKey(styleAncestor).equals(getMetadataKey()) &&
            (((Element) styleAncestor).hasAttribute("color")))
        {
            String color = ((Element) styleAncestor).getAttributeNS(null, "color");
            if (color != null)
            {
                ((Element) styleAncestor).removeAttributeNS(null, "color");
                
                // Check where there is no other attributes. If there are 
                // no other attributes, then remove this element (font)
                if (styleAncestor.getAttributes().getLength() == 0)
                {
                    ModelDomUtil.removeContainer(styleAncestor);    
                    return true;
                }
            }
            
        }
        return false;
    }

    public boolean checkForDescendantWithSameAttrValue(XmlView xmlView,
                                                       Node    styleContent)
    {
        // Returns false for every input.
        return false;
    }

    private static String toHexString(Color color)
    {
        // Produces "#" followed by the red, green and blue components in that order, each
        // formatted by TransformationUtil.toHexString.
        return new StringBuffer("#")
               .append(TransformationUtil.toHexString(color.getRed()))
               .append(TransformationUtil.toHexString(color.getGreen()))
               .append(TransformationUtil.toHexString(color.getBlue()))
            .toString();
    }
}
