package oracle.jdevimpl.webapp.html;

import oracle.bali.xml.dom.whitespace.WhitespaceHandler;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.util.DefaultPrefixLookup;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.common.WebAppXmlModel;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * HTML/XHTML XmlModel implementation.
 */
@SuppressWarnings("oracle.jdeveloper.java.semantic-warning")
public class HtmlXmlModel extends WebAppXmlModel {
    
    public HtmlXmlModel(MetadataProvider metadataProvider) {
        super(metadataProvider);
    }

    /**
     * Every model gets its own HtmlMetadataResolver, bound to this model as well as to the
     * evaluator.
     */
    protected WebAppMetadataResolver createWebAppMetadataResolver(MetadataEvaluator evaluator) {
        return new HtmlMetadataResolver(evaluator, this);
    }
    
    /**
     * Prefixes are fixed only when parent is non-null and the root element of its document has a
     * namespace URI. Otherwise nothing happens, so documents whose root has no namespace keep
     * their prefixes as they are.
     */
    @SuppressWarnings("oracle.jdeveloper.java.semantic-warning")
    public void fixPrefixes(Node parent, Node subtree, DefaultPrefixLookup defaultPrefixLookup) {
        // prefixes are only fixed for documents whose root element has a namespace
        if (parent != null) {
            String documentNamespace = parent.getOwnerDocument().getDocumentElement().getNamespaceURI();
                
            if (documentNamespace != null) {
                super.fixPrefixes(parent, subtree, defaultPrefixLookup);
            }
        }
    }


    /**
     * All models share the single HTML whitespace handler instance.
     */
    public WhitespaceHandler getWhitespaceHandler() {
        return HtmlWhitespaceHandler.getHtmlWhitespaceHandler();
    }
    
    /**
     * The superclass hook always runs first, and its result is returned unchanged. The link
     * defaults added below never affect the return value.
     */
    protected boolean initializeNewNodeHook(Node node, XmlKey key, boolean wasOk) {
        boolean rtn = super.initializeNewNodeHook(node, key, wasOk);

        if (node == null) {
            return rtn;
        }

        // we want to insert default elements gracefully.  If we are inserting a link element
        // with an href attribute ending in "css", we will add rel="stylesheet" and media="screen" attributes
        // if and only if the rel and media attributes have not been specified.
        if (key != null && key.getNodeType() == Node.ELEMENT_NODE && node != null && node.getNodeType() == Node.ELEMENT_NODE) {
            // Only a top-level key (a QName path of length one) in an HTML namespace naming a link
            // element qualifies. For example, href="styles/site.css" gets rel="stylesheet" and
            // media="screen".
            if (key.getElementQNamePath().size() == 1 && 
                NamespaceManager.getInstance().isHtmlNamespace(key.getTargetNamespace(), 
                    getContext().getGrammarResolver()) &&
                "link".equals(node.getLocalName())) {
                
                Element linkEl = (Element) node;
                String href = linkEl.getAttributeNS(null, "href");

                if (href != null && href.endsWith("css")) {
                    // we have a candidate
                    if (linkEl.getAttributeNodeNS(null, "rel") == null) {
                        linkEl.setAttributeNS(null, "rel", "stylesheet");
                    }

                    if (linkEl.getAttributeNodeNS(null, "media") == null) {
                        linkEl.setAttributeNS(null, "media", "screen");
                    }
                }
            }
        }

        return rtn;
    }


}
