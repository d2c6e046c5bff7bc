/*
 * Wraps an attribute-extension DOM element as a model object; the constructor only passes model,
 * node and key up to ExtensionImpl, and XML_KEY is the key AttributeImpl uses for its extensions.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.attribute;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.attribute.AttributeExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ExtensionImpl;

import org.w3c.dom.Node;

/**
 * The implementation of the attribute-extension element, the
 * extension object of an attribute.
 */
public class AttributeExtensionImpl extends ExtensionImpl 
  implements AttributeExtension {

  public AttributeExtensionImpl(XmlModel model, Node node, XmlKey key) {
    super(model, node, key);
  }

  public static final XmlKey XML_KEY = createKey("attribute-extension");
}
