/*
 * Supplies toolbar styling for the underline element. It reuses or creates an underline node to
 * wrap content, and unwraps one to remove the style. Every check compares a node's key in the
 * given view with getMetadataKey, so all the checks agree on what counts as underline.
 */
package oracle.jdevimpl.webapp.editor.html.toolbar;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelDomUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class UnderlineHelper extends BaseHelper 
{
    /**
     * The argument is ignored, since this helper needs no extra data.
     */
    public void setHelperData(Object helperData)
    {
    }

    public XmlKey getMetadataKey()
    {
        return getXmlKey(HtmlMetadataKeys.U_EL_NAME);
    }

    public Node getStyleSupportedNode(XmlView xmlView, Document doc, Node refNode)
    {
        // A node that is already an underline element is returned as it is, so styling never nests
        // a second underline inside it.
        if (refNode != null && isSameAsStyleContent(xmlView, refNode))
            return refNode;

        return TransformationUtil.createNode(doc, xmlView, HtmlMetadataKeys.U_EL_NAME);
    }

    /**
     * Un Style is the reverse methodology of style.
     * The UnStyle methodology unwraps an underline element, keeping its children.
     */
    public boolean unStyleNode(XmlView xmlView, Node node)
    {
        // Only an underline node is unwrapped; any other node is left untouched and false is
        // returned.
        if (xmlView.getNodeXmlKey(node).equals(getMetadataKey()))
        {
            ModelDomUtil.removeContainer(node);
            return true;
        }

        return false;
    }

    /*
     * Checks whether the given node is itself an underline element.
     */
    public boolean hasSameAttributeAsStyleContent(XmlView xmlView, Node possibleAncestor)
    {
        if (xmlView.getNodeXmlKey(possibleAncestor).equals(getMetadataKey()))
            return true;

        return false;
    }

    public boolean isSameAsStyleContent(XmlView xmlView, Node contentNode)
    {
        if (xmlView.getNodeXmlKey(contentNode).equals(getMetadataKey()))
            return true;

        return false;
    }
}
