/*
 * Represents a component-extension element of the configuration model as a ComponentExtension. All
 * behavior comes from ExtensionImpl, and the constructor only forwards the model, DOM node and
 * key.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.component;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.component.ComponentExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ExtensionImpl;

import org.w3c.dom.Node;

/**
 * Implementation of ComponentExtension
 */
public class ComponentExtensionImpl
  extends ExtensionImpl
  implements ComponentExtension
{
  public ComponentExtensionImpl(XmlModel model,Node node,XmlKey key)
  {
    super(model,node,key);
  }

  public static final XmlKey XML_KEY = createKey("component-extension");
  
}
