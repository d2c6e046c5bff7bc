/*
 * Wraps a property-extension element of the XML model as a PropertyExtension. PropertyImpl tags
 * with XML_KEY both the wrappers in its extension list and those made by createPropertyExtension.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.property;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.property.PropertyExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ExtensionImpl;

import org.w3c.dom.Node;

public class PropertyExtensionImpl extends ExtensionImpl
  implements PropertyExtension {
  /**
   * Create a <code>PropertyExtensionImpl</code> for the given node and model.
   */
  public PropertyExtensionImpl(XmlModel model, Node node, XmlKey key) {
    // The model, node and key pass unchanged to ExtensionImpl, since this class keeps no state of
    // its own.
    super(model, node, key);
  }

  // The XmlKey
  public static final XmlKey XML_KEY = createKey("property-extension");
}
