package oracle.adfdtinternal.view.faces.addin;

import java.net.URL;

import javax.swing.ImageIcon;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.GraphicsUtils;
import oracle.jdeveloper.webapp.datatransfer.URLToNodeTransformer;
import oracle.jdeveloper.webapp.utils.WebDocumentUtil;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An image file dropped in the component library's content of a page becomes an image of the page
 * (the page's HTML img, its src relative to the page, sized from the image). The library's own
 * image component is declared in its tag library, which is not in the code base.
 */
public class ADFImageToNodeTransformer extends URLToNodeTransformer
{
  private static final String ADF_FACES_NAMESPACE = "http://xmlns.oracle.com/adf/faces";

  /** An image (by suffix), not in an archive, dropped inside an element of the library. */
  public boolean canTransform(URL url, AbstractModel model, DomPosition position)
  {
    if (url == null || "jar".equalsIgnoreCase(url.getProtocol()) || position == null
        || !URLFileSystem.hasSuffix(url, GraphicsUtils.getImageExtensions()))
      return false;
    for (Node n = position.getContainerNode(); n != null; n = n.getParentNode())
      if (ADF_FACES_NAMESPACE.equals(n.getNamespaceURI()))
        return true;
    return false;
  }

  public XmlKey potentialKey(URL url, AbstractModel model, DomPosition position)
  {
    return ImmutableXmlKey.createElementKey(WebDocumentUtil.getHtmlNamespace(model), "img");
  }

  public Node transform(URL url, AbstractModel model, DomPosition position)
  {
    if (!canTransform(url, model, position))
      return null;
    Element img;
    model.acquireReadLock();
    try
    {
      img = model.getDocument().createElementNS(WebDocumentUtil.getHtmlNamespace(model), "img");
    }
    finally
    {
      model.releaseReadLock();
    }
    ImageIcon icon = new ImageIcon(url);
    if (icon.getIconWidth() > 0 && icon.getIconHeight() > 0)
    {
      img.setAttributeNS(null, "width", Integer.toString(icon.getIconWidth()));
      img.setAttributeNS(null, "height", Integer.toString(icon.getIconHeight()));
    }
    img.setAttributeNS(null, "src", model.getContext().getRelativePathForURL(url));
    return img;
  }
}
