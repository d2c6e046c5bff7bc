/*
 * Turns a URL ending in .css into a new HTML link element with type, rel and href attributes, for
 * insertion into an XML document model. canTransform gates transform. potentialKey reports the
 * element key such a transform yields, using the same target and namespace lookup.
 */
package oracle.jdevimpl.webapp.css.addin;

import java.net.URL;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.webapp.datatransfer.URLToNodeTransformer;
import oracle.jdevimpl.webapp.common.html.HtmlUtils;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Transforms a URL that points to a CSS file into a link element that
 * references that CSS file.
 */
public class CSSFileURLToNodeTransformer extends URLToNodeTransformer {
    private static final String LINK_TAG = "link";
    private static final String TYPE_ATTRIBUTE = "type";
    private static final String REL_ATTRIBUTE = "rel";
    private static final String HREF_ATTRIBUTE = "href";

    public CSSFileURLToNodeTransformer() {
        super();
    }

    /**
     * Returns null without touching the model when canTransform rejects the URL.
     */
    public Node transform(URL url, Class nodeType, AbstractModel model, DomPosition position) {
        if (!canTransform(url, nodeType, model, position))
            return null;

        Element linkNode = null;

        // The read lock covers only finding the target, looking up its HTML namespace and creating
        // the element. The attributes are set after release, on the new element, which is not yet
        // attached to the document.
        model.acquireReadLock();
        try {
            // Without a position, the document itself is the target for the namespace lookup.
            Node target = (position == null ? model.getDocument() : position.getTargetNode());
            String namespace = XmlDomUtils.getHtmlNamespace(target, model.getContext());
            linkNode = model.getDocument().createElementNS(namespace, LINK_TAG);
        } finally {
            model.releaseReadLock();
        }

        linkNode.setAttributeNS(null, TYPE_ATTRIBUTE, "text/css");
        linkNode.setAttributeNS(null, REL_ATTRIBUTE, "stylesheet");

        Context context = null;
        XmlContext xmlContext = model.getContext();

        // if this is a JDevXmlContext, then the target file must be in the
        // project's Document Root
        if (xmlContext instanceof JDevXmlContext) {
            JDevXmlContext jdevXmlContext = (JDevXmlContext) xmlContext;
            context = JDevXmlContext.createContext(jdevXmlContext);

            // In a JDev context the URL is replaced by whatever addURLToProject returns, and that
            // value is what the href is built from.
            url =
                HtmlUtils.addURLToProject(url, context,             // nls
                    "This style sheet file is not located under the current Document Root.  Would you like to put it there?", // nls
                    "CSS File Location Problem",                    // nls
                    "Save CSS File");                               // nls
        }

        // The href is the context's relative path for the final URL.
        linkNode.setAttributeNS(null, HREF_ATTRIBUTE, xmlContext.getRelativePathForURL(url));

        return linkNode;
    }

    public XmlKey potentialKey(URL url, Class nodeType, AbstractModel model, DomPosition position) {
        // Chooses the target and namespace the same way transform does, but without taking the
        // model's read lock.
        Node target = (position == null ? model.getDocument() : position.getTargetNode());
        String namespace = XmlDomUtils.getHtmlNamespace(target, model.getContext());
        return MetadataUtils.getElementXmlKey(namespace, LINK_TAG);
    }

    /**
     * Only the .css suffix is checked; nodeType, model and position are ignored.
     */
    public boolean canTransform(URL url, Class nodeType, AbstractModel model, DomPosition position) {
        return URLFileSystem.hasSuffix(url, ".css");
    }
}
