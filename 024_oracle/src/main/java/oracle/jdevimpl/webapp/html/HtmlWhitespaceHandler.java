/*
 * Chooses how whitespace in the content of an HTML element is treated. The shared handler comes
 * from a static getter. Style and script elements, and elements that have a pre element as
 * ancestor or self, keep their whitespace. Any other element goes to the base class's mode lookup.
 * The Impl method keeps a mode that was already specified. Otherwise it looks up the element's
 * lowercased local name in a fixed table and falls back to collapsing.
 */
package oracle.jdevimpl.webapp.html;

import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.dom.whitespace.WhitespaceHandler;
import oracle.bali.xml.dom.whitespace.WhitespaceMode;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Element;

/**
 * {@code HtmlWhitespaceHandler} is a singleton {@link
 * WhitespaceHandler} for producers and consumers of HTML documents.
 *
 **/
public class HtmlWhitespaceHandler
    extends WhitespaceHandler {

    /**
     * HTML-specific whitespace implementation.
     * 
     * @return Return a {@code HtmlWhitespaceHandler}.
     */
    public static WhitespaceHandler getHtmlWhitespaceHandler ()
        {return _sINSTANCE;}

    // Overrides an API method.
    protected WhitespaceMode getElementContentWhitespaceModeImpl (
        TreeTraversal traversal,
        Element       element,
        WhitespaceMode specifiedMode) {
        
        // A mode that was already specified always wins; the table below never overrides it.
        if (specifiedMode != null) {
            return specifiedMode;
        }
        else {
            // Lowercasing lets "B" and "b" find the same entry, since the table keys are
            // lowercase.
            String local =
                DomUtils.getLocalName(element).toLowerCase();
            Object ret = _SPECIAL.get(local);
            // Names not in the table give null, which fails instanceof. For example, "STRONG"
            // becomes "strong" and gives REDUCE, while "span" gives null and then COLLAPSE.
            if (ret instanceof WhitespaceMode) {
                return (WhitespaceMode)ret;
            }
        }
        return WhitespaceMode.MODE_COLLAPSE;
    }


    // Overrides an API method.
    public WhitespaceMode getElementContentWhitespaceMode (
        TreeTraversal traversal,
        Element       element) {

        WhitespaceMode mode;

        // Style and script are found by their metadata node id, not by tag name.
        Object nodeId = MetadataUtils.getNodeId(element);

        if (HtmlMetadataKeys.STYLE_EL.equals(nodeId) ||
            HtmlMetadataKeys.SCRIPT_EL.equals(nodeId)) {
            mode = WhitespaceMode.MODE_PRESERVE;
        }
        else if (XmlDomUtils.getAncestorOrNode(element,
                                               HtmlMetadataKeys.PRE_EL) != null) {
            mode = WhitespaceMode.MODE_PRESERVE;
        }
        else {
            mode = super.getElementContentWhitespaceMode(traversal, element);
        }
        
        return mode;
    }


    /**
     * Constructor.
     */
    protected HtmlWhitespaceHandler () {
        super();
    }


//-------------------------------------------------------------------
// Implementation Details
//-------------------------------------------------------------------


    private static WhitespaceHandler _sINSTANCE =
        new HtmlWhitespaceHandler();


    /**
     * Filled once in the static block and only read after that; every key must be a lowercase
     * local name to match the lookup.
     */
    private static final Map _SPECIAL =
        new HashMap(13);

    static {

        // Inline elements reduce whitespace, block elements trim it.

        _SPECIAL.put("b",  WhitespaceMode.MODE_REDUCE);
        _SPECIAL.put("i",  WhitespaceMode.MODE_REDUCE);
        _SPECIAL.put("em",  WhitespaceMode.MODE_REDUCE);
        _SPECIAL.put("strong",  WhitespaceMode.MODE_REDUCE);

        // Block elements p and div trim their whitespace, while the inline b, i, em and strong
        // reduce it.
        _SPECIAL.put("p",  WhitespaceMode.MODE_TRIM);
        _SPECIAL.put("div",  WhitespaceMode.MODE_TRIM);
    }
}
