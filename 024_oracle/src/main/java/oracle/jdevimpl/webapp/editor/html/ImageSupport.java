/*
 * Turns image URLs dropped into an HTML editor into img elements, through a transformer that
 * initialize registers with the IDE's URL-to-node registry. canTransform filters the URL first,
 * and transform calls it again before building anything. transform then creates the element under
 * the model's read lock, reads the image's size, and copies the image into the project when the
 * context allows. Finally it sets src to a path relative to the current document. potentialKey
 * reports the same img key without loading the image.
 */
package oracle.jdevimpl.webapp.editor.html;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.GraphicsUtils;
import oracle.jdeveloper.webapp.datatransfer.URLToNodeTransformer;
import oracle.jdeveloper.webapp.datatransfer.URLToNodeTransformerRegistry;
import oracle.jdevimpl.webapp.common.html.ImageUtils;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class ImageSupport {
    public static final String WIDTH_ATTRIBUTE_NAME = "width";
    public static final String HEIGHT_ATTRIBUTE_NAME = "height";
    public static final String SRC_ATTRIBUTE_NAME = "src";

    public ImageSupport() {

    }

    /**
     * Until this runs, this class handles no dropped image URLs; shutdown does not unregister the
     * transformer.
     */
    public static void initialize() {
        URLToNodeTransformerRegistry.registerURLToNodeTransformer(
                new ImageURLToNodeTransformer());
    }

    public static void shutdown() {

    }

    /**
     * Turns a dropped image URL into an HTML img element sized to the image.
     */
    private static final class ImageURLToNodeTransformer
            extends URLToNodeTransformer {

        /**
         * Returns null when canTransform rejects the URL or the image fails to load; otherwise
         * returns an unattached img element for the caller to insert.
         */
        public Node transform(URL url, Class nodeType, AbstractModel model,
                DomPosition position) {
            // First check if can create node for this URL and handle position
            if (!canTransform(url, nodeType, model, position))
                return null;
            String htmlNamespace = null;
            Element imgElement = null;
            // The lock covers only the DOM reads and element creation; image loading and copying
            // happen after it is released.
            model.acquireReadLock();
            try {
                // Without a drop position, fall back to the document node
                Node refNode = position == null ? model.getDocument() : position.getTargetNode();
                htmlNamespace = XmlDomUtils.getHtmlNamespace(refNode, model.getContext());
                imgElement = model.getDocument().createElementNS(htmlNamespace,
                        HtmlMetadataKeys.IMG_EL_NAME);
            } finally {
                model.releaseReadLock();
            }


            // Constructing ImageIcon from the Image waits on a MediaTracker, so the load status
            // and size checked below are final.
            Image img = Toolkit.getDefaultToolkit().createImage(url);
            ImageIcon iconImage = new ImageIcon(img);
            // If there was an error creating the image, just return null.
            if (iconImage.getImageLoadStatus() ==
                MediaTracker.ERRORED) {
                return null;
            }
            int height = iconImage.getIconHeight();
            int width  = iconImage.getIconWidth();
            // Icon sizes are -1 when unknown, so both attributes are skipped unless both are
            // positive; a 640x480 image yields height "480" and width "640".
            if (height > 0 && width > 0) {
                imgElement.setAttributeNS(null, HEIGHT_ATTRIBUTE_NAME,
                        Integer.toString(height));
                imgElement.setAttributeNS(null, WIDTH_ATTRIBUTE_NAME,
                        Integer.toString(width));
            }
            Context outputContext = null;
            XmlContext currentContext = model.getContext();
            // Only a JDevXmlContext copies the image into the project, and the returned URL
            // replaces the dropped one so src points at the copy; other contexts keep the original
            // URL.
            if (currentContext instanceof JDevXmlContext) {
                JDevXmlContext jContext = (JDevXmlContext) currentContext;
                outputContext = JDevXmlContext.createContext(jContext);
                url = ImageUtils.addImageToProject(url, outputContext);
            }

            // Now get the relative path for the added image
            String srcValue = currentContext.getRelativePathForURL(url);
            imgElement.setAttributeNS(null, SRC_ATTRIBUTE_NAME, srcValue);
            return imgElement;
        }

        /**
         * Resolves the namespace the same way transform does, so the key matches the element
         * transform would create.
         */
        public XmlKey potentialKey(URL url, Class nodeType, AbstractModel model,
                DomPosition position) {
            model.acquireReadLock();
            try {
                Node refNode = position == null ? model.getDocument() : position.getTargetNode();
                String htmlNamespace = XmlDomUtils.getHtmlNamespace(refNode, model.getContext());
                return MetadataUtils.getElementXmlKey(htmlNamespace,
                        HtmlMetadataKeys.IMG_EL_NAME);
            } finally {
                model.releaseReadLock();
            }
        }

        /**
         * A protocol of "JAR" or "jar" is rejected case-insensitively; any other URL is accepted
         * only when its suffix is one of the IDE's image extensions.
         */
        public boolean
        canTransform(URL url, Class nodeType, AbstractModel model,
                     DomPosition position) {
            // Can't handle jars
            String protocol = url.getProtocol();
            if ("jar".equalsIgnoreCase(protocol)) {
                return false;
            }

            // Can handle only valid image types
            return URLFileSystem.hasSuffix(url,
                    GraphicsUtils.getImageExtensions());
        }
    }

}
