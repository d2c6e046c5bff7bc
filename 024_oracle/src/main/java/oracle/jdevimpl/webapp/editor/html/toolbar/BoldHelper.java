package oracle.jdevimpl.webapp.editor.html.toolbar;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelDomUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class BoldHelper extends BaseHelper
{
    // set the tag to use
    private boolean _useStrong = true;
    /**
     * Returns the specific xml metadata element key, the ancestor
     * element for which the actual style is applied. 
     * It uses strong as default, It can be strong or b. 
     * @return
     */
    public XmlKey getMetadataKey()
    {
        // use strong first
        if (_useStrong) 
            return getXmlKey(HtmlMetadataKeys.STRONG_EL_NAME);
        else
            return getXmlKey(HtmlMetadataKeys.B_EL_NAME);
    }
    
    /**
     * Returns the specific styleSupportedNode
     * @param xmlView
     * @param doc
     * @return
     */
    public Node getStyleSupportedNode(XmlView xmlView, Document doc, Node node)
    {
        // An existing bold element (strong or b) is reused instead of wrapping it in another one.
        if (node != null && isSameAsStyleContent(xmlView, node))
        {
            return node;
        }
        // Create a new node
        if (_useStrong)
        {
            return TransformationUtil.createNode(doc, xmlView, 
                                                HtmlMetadataKeys.STRONG_EL_NAME);
        }
        else
        {
            return TransformationUtil.createNode(doc, xmlView, 
                                                HtmlMetadataKeys.SPAN_EL_NAME);
        }
    }
    
    /**
     * Returns the true if the specified node equals the style content.
     * This will be used in DOM tree traversal.
     * @param xmlView
     * @param node
     * @return
     */
    public boolean isSameAsStyleContent(XmlView xmlView, Node node)
    {
        // use key instead of the html style
        return isSameKey(xmlView.getNodeXmlKey(node));
    }
    
    /**
     * For bold the element itself is the style, so the attribute check is the same as the element
     * check.
     */
    public boolean hasSameAttributeAsStyleContent(XmlView xmlView, Node node)
    {
        // use key instead of the html style sheet
        return isSameKey(xmlView.getNodeXmlKey(node));
    }
    
    /**
     * Remove Node , if an object is unstyled, i.e. "un-bolded".
     * AS of now only b and strong are used for bolding. Need
     * to remove all.
     * @param xmlView
     * @param styleAncestor
     */
    public boolean unStyleNode(XmlView xmlView, Node styleAncestor)
    {
        // A true result means the element was removed as a container. Any other element is left
        // unchanged and gives false.
        if (isSameKey(xmlView.getNodeXmlKey(styleAncestor)))
        {
           ModelDomUtil.removeContainer(styleAncestor); 
           return true;
        }
        return false;
    }
    
    /**
     * Both strong and b count as bold, whichever key getMetadataKey returns, so unstyling removes
     * either kind. The key must be non-null.
     */
    private boolean isSameKey(XmlKey key)
    {
        if (key.equals(getXmlKey(HtmlMetadataKeys.STRONG_EL_NAME)))
        {
            return true;
        }
        
        if (key.equals(getXmlKey(HtmlMetadataKeys.B_EL_NAME)))
        {
            return true;
        }
        
        return false;
    }
}
