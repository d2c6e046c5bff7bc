/*
 * Turns an image URL into a JSF html graphicImage element. canTransform gates the work: jar URLs
 * are refused, the target must lie inside a JSF core view element, and the URL must carry an image
 * suffix. transform re-checks that gate and creates the element under the model's read lock. It
 * then loads the image through AWT to set height and width, copies the file into the project when
 * the model's context is a JDevXmlContext, and sets the url attribute to a path relative to that
 * context. potentialKey reports the graphicImage key whatever the input.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.GraphicsUtils;
import oracle.jdeveloper.webapp.datatransfer.URLToNodeTransformer;
import oracle.jdeveloper.webapp.datatransfer.URLToNodeTransformerConstants;
import oracle.jdevimpl.webapp.common.html.ImageUtils;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JsfImageURLToNodeTransformer extends URLToNodeTransformer
{
  private static final String HEIGHT_ATTRIBUTE_NAME = "height";
  private static final String WIDTH_ATTRIBUTE_NAME = "width";
  private static final String URL_ATTRIBUTE_NAME = "url";
  private static final String IMG_EL_NAME = "graphicImage";

  public float getSuitabilityRank()
  {
    return URLToNodeTransformerConstants.JSF_IMAGE_SUITABILITY_RANK;
  }

  public Node transform(URL url, Class targetNodeType, AbstractModel model,
                        DomPosition beforeNode)
  {

    // Repeating the gate means callers that skip canTransform still get null for unsuitable URLs.
    if (!canTransform(url, targetNodeType, model, beforeNode))
      return null;

    String ns = "http://java.sun.com/jsf/html";
    Element imgNode = null;
    // The lock is held only while the element is created; the new element is not attached to the
    // tree here, so the attributes below are set without the lock.
    model.acquireReadLock();
    try
    {
      // add the image node first
      Node parent =
          beforeNode == null ? model.getDocument() : beforeNode.getTargetNode();
      imgNode = model.getDocument().createElementNS(ns, IMG_EL_NAME);
    }
    finally
    {
      model.releaseReadLock();
    }
    if (imgNode == null)
      return null;

    Image image = Toolkit.getDefaultToolkit().createImage(url);
    // ImageIcon waits on a MediaTracker until the image finishes loading, so the status check
    // below sees the final result.
    ImageIcon img = new ImageIcon(image);

    // if the image failed to load, give up
    if (img.getImageLoadStatus() == MediaTracker.ERRORED)
      return null;

    int height = img.getIconHeight();
    int width = img.getIconWidth();

    // Size attributes are written only when both dimensions are positive; an unknown size comes
    // back as -1, so a height of -1 leaves both height and width unset.
    if (height > 0 && width > 0)
    {
      imgNode.setAttributeNS(null, HEIGHT_ATTRIBUTE_NAME,
                             Integer.toString(height));
      imgNode.setAttributeNS(null, WIDTH_ATTRIBUTE_NAME,
                             Integer.toString(width));
    }

    // copy the image file to dir of the model - if appropriate
    Context jdevContext = null;
    XmlContext context = model.getContext();
    if (context instanceof JDevXmlContext)
    {
      JDevXmlContext jContext = (JDevXmlContext)context;
      jdevContext = JDevXmlContext.createContext(jContext);
      // url is replaced by the value addImageToProject returns, so the relative path below is
      // computed for that returned location.
      url = ImageUtils.addImageToProject(url, jdevContext);
    }

    String srcValue = context.getRelativePathForURL(url);

    imgNode.setAttributeNS(null, URL_ATTRIBUTE_NAME, srcValue);
    return imgNode;
  }

  public XmlKey potentialKey(URL url, Class targetNodeType, AbstractModel model,
                             DomPosition beforeNode)
  {

    return IMAGE_TAG_KEY;
  }

  public boolean canTransform(URL url, Class targetNodeType,
                              AbstractModel model, DomPosition beforeNode)
  {
    // jars are not allowed
    String prot = url.getProtocol();
    if ("jar".equalsIgnoreCase(prot))
      return false;

    // Is the destination inside a faces view tag?
    boolean isWithinViewTag = false;
    // With no beforeNode, isWithinViewTag stays false and canTransform returns false.
    if (beforeNode != null)
    {
      isWithinViewTag =
          XmlDomUtils.getAncestorOrNode(beforeNode.getContainerNode(),
                                        VIEW_TAG_KEY) != null;
    }

    // check suffix list
    return (isWithinViewTag &&
            URLFileSystem.hasSuffix(url, GraphicsUtils.getImageExtensions()));
  }

  /**
   * Key of the faces view element that canTransform looks for among the target's ancestors.
   */
  private static final QualifiedName VIEW_TAG_NAME =
    QualifiedName.getQualifiedName("http://java.sun.com/jsf/core", "view");
  private static final XmlKey VIEW_TAG_KEY =
    ImmutableXmlKey.createElementKey(VIEW_TAG_NAME);
  private static final QualifiedName IMAGE_TAG_NAME =
    QualifiedName.getQualifiedName("http://java.sun.com/jsf/html",
                                   "graphicImage");
  private static final XmlKey IMAGE_TAG_KEY =
    ImmutableXmlKey.createElementKey(IMAGE_TAG_NAME);


}
