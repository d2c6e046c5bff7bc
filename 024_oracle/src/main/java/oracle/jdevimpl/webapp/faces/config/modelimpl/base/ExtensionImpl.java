package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.base.Extension;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base class of the *-extension elements, which hold vendor elements of another namespace.
 */
public class ExtensionImpl extends NodeHolder
  implements Extension
{
  /**
   * Builds an extension element called name. The parent only supplies the owner document; the
   * caller attaches the element. A non-null namespaceURI (the namespace of the extension's
   * content) is declared on it.
   */
  public static final Node createExtensionNode(Node parent, String name, Object namespaceURI)
  {
    Element e = parent.getOwnerDocument().createElementNS(FACES_CONFIG_NAMESPACE, name);
    if (namespaceURI != null)
      e.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:ext", namespaceURI.toString());
    return e;
  }

  public ExtensionImpl(XmlModel model, Node node, XmlKey key)
  {
    super(model, node, key);
  }

  /**
   * The vendor content of the extension: the first child node of the extension element (its
   * siblings follow it), or null when the element is empty.
   */
  public Object getExtension()
  {
    Node node = getNode();
    return node == null ? null : node.getFirstChild();
  }
}
