/*
 * Wraps a renderer-extension element of the XML model as a RendererExtension, with all behavior
 * inherited from ExtensionImpl.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.renderer;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.renderer.RendererExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ExtensionImpl;

import org.w3c.dom.Node;

public class RendererExtensionImpl extends ExtensionImpl
  implements RendererExtension {
  /**
   * Create a  <code>RendererExtensionImpl</code> instance for the given XML
   * node and model.
   */
  public RendererExtensionImpl(XmlModel model, Node node, XmlKey key) {
    super(model, node, key);
  }

  /**
   * Key for renderer-extension elements, built once when the class loads through the inherited
   * createKey.
   */
  public static final XmlKey XML_KEY = createKey("renderer-extension");
}
